/*
 * Builds the main menu from R.layout.menu and wires its six buttons. Four of them each start
 * another activity of the app through opens. One shows a leaderboard, and one opens the app's page
 * in the store.
 */
package lunar.highspeed.racing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;

public class MenuAct extends SwarmActivity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// Each of these buttons starts the given activity; the last two use the listener fields
		// below.
		opens(R.id.mulai, StoryListAct.class);
		opens(R.id.garager, CarListAct.class);
		opens(R.id.gallery, GalleryListAct.class);
		opens(R.id.lightspeed, TutorialStartAct.class);
		((Button) findViewById(R.id.swarm_dashboard)).setOnClickListener(swarm_dbListener);
		((Button) findViewById(R.id.rate)).setOnClickListener(komenListener);
	}

	/**
	 * The intent is built from the application context, and screen is final so the anonymous
	 * listener can capture it.
	 */
	private void opens(int buttonId, final Class<?> screen) {
		((Button) findViewById(buttonId)).setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(getApplicationContext(), screen));
			}
		});
	}

	private OnClickListener swarm_dbListener = new OnClickListener() {
		public void onClick(View arg0) {
			SwarmLeaderboard.showLeaderboard(9211);
		}
	};
	private OnClickListener komenListener = new OnClickListener() {
		public void onClick(View arg0) {
			// Opens this app's own store details page, addressed by the package name read at click
			// time.
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id="+getApplicationContext().getPackageName()));
			startActivity(intent);
		}
	};
}
