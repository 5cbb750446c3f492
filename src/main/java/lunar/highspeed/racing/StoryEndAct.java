/*
 * Shows the closing scene for the story level given by the STORY extra and unlocks a per-level
 * Swarm achievement. It loads the level's background, character image and closing line by resource
 * name, and names the next character when one exists. The button returns to StoryListAct, and a
 * banner ad is appended to the main layout.
 */
package lunar.highspeed.racing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActivity;

import java.util.Vector;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.ItemListBaseAdapter;
import lunar.highspeed.racing.blackjack.RandomDeck;

public class StoryEndAct extends SwarmActivity {
	private static final String TAG = "GameAct";

	ImageView playerPhoto,dealerPhoto;

	
	
	TextView message,player_message,dealer_message;

	String message_s;
	
	TextView status_message;
	
	protected static final char STAND = 'S';

	protected static final char HIT = 'H';

	protected static final int START = 0;

	protected static final int WAITING_YOUR = 1;

	protected static final int WAITING_DEALER = 3;

	protected static final int FINISH_GAME = 2;

	
	protected int playerPoints;

	
	protected int dealerPoints;

	
	protected Vector<Card> playerHand;

	
	protected Vector<Card> dealerHand;
	

	protected RandomDeck deck;

	
	protected char input;

	char answer;
	
	Button yes;
	ImageView[] ib = new ImageView[8];

	

	int status;

	
	ItemListBaseAdapter dealerCardAdapter;

	

	/**
	 * StoryListAct is reached by name at run time; if the lookup fails, the stack trace is printed
	 * and the screen stays open. level is set in onCreate before any click can arrive.
	 */
	private View.OnClickListener yesListener = new View.OnClickListener() {

		public void onClick(View arg0) {
			try {
				Class<?> clazz = Class.forName(getApplicationContext().getPackageName()+"."+
						"StoryListAct");
				Intent intent = new Intent(getApplicationContext(), clazz);
				intent.putExtra("STORY", level);
				startActivity(intent);
				finish();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			System.out.println("Yes");
		}
	};
	

	private View.OnClickListener startListener = new View.OnClickListener() {

		public void onClick(View arg0) {
		}
	};
	private AdView adView;
	LinearLayout messageBar,linear;
	private int level;
	ListView dealer_cards;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.storyend);

		
		yes = (Button) findViewById(R.id.button_hit);
		message = (TextView) findViewById(R.id.message);
		messageBar = (LinearLayout) findViewById(R.id.messagebar_game);
		player_message = (TextView) findViewById(R.id.player_msg);
		dealer_message = (TextView) findViewById(R.id.dealer_msg);
		status_message = (TextView) findViewById(R.id.status_message);
		playerPhoto = (ImageView) findViewById(R.id.player);
		dealerPhoto = (ImageView) findViewById(R.id.dealer);
		
		yes.setOnClickListener(yesListener);
		
		linear = (LinearLayout) findViewById(R.id.game_linear_main);
		// Defaults to 0 when the extra is missing. It must be a valid index into
		// StoryListAct.MASTERS (0 to 4) for the name lookup below.
		level=getIntent().getIntExtra("STORY", 0);
		
		// The achievement id steps by two per level, e.g. level 2 unlocks 13995 + 4 = 13999.
		SwarmAchievement.unlock(13995+2*level);
		
		String level_bg = "bg" + level;

		
		// Resources are found by name, e.g. level 2 uses drawable bg2, drawable m2 and string s2.
		// getIdentifier returns 0 when no such name exists.
		int resBack = this.getApplicationContext().getResources()
				.getIdentifier(level_bg,
						"drawable", this.getApplicationContext().getPackageName());
		messageBar.setBackgroundResource(resBack);
		
		int resDeal = this.getApplicationContext().getResources()
				.getIdentifier(
						"m" + level,
						"drawable",
						this.getApplicationContext().getPackageName());
		dealerPhoto.setImageResource(resDeal);
		String isi="s"+level;
		Log.d("StoryEnd", isi);
		int resS = this.getApplicationContext().getResources()
				.getIdentifier(
						"s" + level,
						"string",
						this.getApplicationContext().getPackageName());
		dealer_message.setText(resS);
		
		// Reads back the text just set from the s+level string and prefixes the character's name.
		dealer_message.setText(StoryListAct.MASTERS[level]+" : "+dealer_message.getText());
		
		message.setOnClickListener(startListener);
	
		
		// On the last level, e.g. level 4 with five names, there is no next character, so the
		// message keeps its layout text.
		if ( level + 1 < StoryListAct.MASTERS.length) 
			message.setText("Now, Meet "+StoryListAct.MASTERS[level + 1]);
		

		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// Added after the layout's existing children, so the banner sits at the end.
		linear.addView(adView);		
		adView.loadAd(new AdRequest());

	}




}
