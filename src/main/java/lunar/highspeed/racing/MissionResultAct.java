/*
 * Shows the outcome of one mission from the intent extras SCORE, LEVEL and SUKSES. On a win it
 * unlocks a per-level Swarm achievement. If the won level equals the LEVEL value stored in the
 * package-named preferences file, it raises that value by one, which StoryListAct reads to decide
 * how many tracks to list. The buttons lead back to the track list, into StoryAct for the same
 * level, to the store page or to the Swarm achievements screen.
 */
package lunar.highspeed.racing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActivity;

public class MissionResultAct extends SwarmActivity {
	
	TextView score_message;
	Button more,mulai,swarm_db;
	String teks="";
	int score;
	private int gameLevel,level;
	private Button exam_bt;
	private Button rate;
	private boolean sukses;
	private int currentLevel;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.missionresult);
		Intent in = getIntent();
		score = in.getIntExtra("SCORE", 0);
		gameLevel=in.getIntExtra("LEVEL", 0);
		SharedPreferences prefs = 
			    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
			  // This local value, not the field of the same name, is what the success branch
			  // compares and increments; it holds the highest level unlocked so far.
			  int currentLevel = prefs.getInt("LEVEL",0);
			  Log.d("CURRENT LEVEL",""+currentLevel);

		sukses=in.getBooleanExtra("SUKSES", false);
		mulai=(Button) findViewById(R.id.rank_result);
		more=(Button) findViewById(R.id.moregame);
		swarm_db=(Button) findViewById(R.id.swarm_dashboard);
		exam_bt=(Button) findViewById(R.id.examination2);

		score_message=(TextView) findViewById(R.id.score);
		score_message.setText("" +score +" Points");			    	

		score_message.setTextSize(25);
		score_message.setTextColor(Color.GREEN);
		rate=(Button) findViewById(R.id.rate);
		rate.setOnClickListener(komenListener);
		if (sukses){
			// The achievement id steps by two per level, e.g. level 3 unlocks 13281 + 6 = 13287.
			SwarmAchievement.unlock(13281+2*gameLevel);
			level=in.getIntExtra("LEVEL", 0);
			// Progress only moves when the newest unlocked mission is won. Replaying an earlier
			// one, e.g. level 1 while the stored value is 3, leaves it unchanged.
			if (level==currentLevel){
				currentLevel++;				
				SharedPreferences.Editor mEditor = prefs.edit();
				mEditor.putInt("LEVEL", currentLevel).commit();				   
			}
			
		// Replaces the "N Points" text set above, so a won mission shows its number instead of the
		// score.
		score_message.setText("Mission "+level +" Accomplished" );
		Toast.makeText(getApplicationContext(), "Mission "+level +" Accomplished" , Toast.LENGTH_LONG).show();			    	

		}
		else {
			Toast.makeText(getApplicationContext(), "Mission Failed" , Toast.LENGTH_LONG).show();
			score_message.setText("Mission  Failed" );
			score_message.setTextColor(Color.RED);
	
		}
		
		mulai.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent game= new Intent (getApplicationContext(),StoryListAct.class);
				startActivity(game);
				finish();
			}
		});
 
		more.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
			}
		});
		more.setVisibility(View.GONE);
		swarm_db.setOnClickListener(swarm_dbListener);

		// StoryAct is looked up by name at run time. If it cannot be found, the stack trace is
		// printed and the screen stays open.
		exam_bt.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Class<?> clazz;
				try {
					clazz = Class.forName(getApplicationContext().getPackageName()+"."+
							"StoryAct");
					Intent intent = new Intent(getApplicationContext(), clazz);
					intent.putExtra("STORY", gameLevel);	
					startActivity(intent);
					finish();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}


		});

	}
	/**
	 * Opens the app's own store listing through a market: URI built from the package name.
	 */
	private OnClickListener komenListener = new OnClickListener() {    	
		public void onClick(View arg0) {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id="+getApplicationContext().getPackageName()));
			startActivity(intent);
		} 
	};
	private OnClickListener swarm_dbListener = new OnClickListener() {    	
		public void onClick(View v) {
			Swarm.showAchievements();
			return;
		} 
	};
	/**
	 * Called whenever the user pushes a hardware key
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held Back key closes the screen; key repeats fall through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
