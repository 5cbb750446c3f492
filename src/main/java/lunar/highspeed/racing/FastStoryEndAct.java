/*
 * Shows the result after a story race. It reads the story level and lap time from the intent,
 * prints the time, submits it to a leaderboard and unlocks an achievement chosen from the time's
 * rank. The best time is kept under "SCORE" in the package-named preferences, which CarListAct and
 * GalleryListAct read when building their lists. The message shows the better of the new and
 * stored times with its rank, and the button returns to StoryListAct with the same level.
 */
package lunar.highspeed.racing;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.swarmconnect.SwarmLeaderboard;

import java.util.Vector;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.ItemListBaseAdapter;
import lunar.highspeed.racing.blackjack.RandomDeck;

public class FastStoryEndAct extends SwarmActivity  {

	
	
	TextView message;
    String  message_s;
    TextView player_message;
    TextView dealer_message;
    TextView status_message;
    LinearLayout messageBar;
    LinearLayout linear;
    Button yes;
    ImageView []ib =new ImageView[8];
    /**
     * Story level from the "STORY" extra, passed back unchanged when the button opens the story
     * list.
     */
    private int level;
    
    protected static final char HIT = 'H';
    protected static final char STAND = 'S';
    protected static final int    START         = 0;
    protected static final int    WAITING_YOUR  = 1;
    protected static final int    FINISH_GAME   = 2;
    protected static final int    WAITING_DEALER= 3;
 
	
	protected int playerPoints;
    protected int dealerPoints;
    private static final String TAG = "GameAct";
	
	protected char input;
    char answer;
    
    protected RandomDeck deck;
    int status;
    
    /***** add bannerads ****/
 	private AdView adView;
 	
 	/** cards **/
    protected Vector<Card> playerHand; // punya anda
    protected Vector<Card> dealerHand; // "" punya dealer
    
    ListView dealer_cards; // listview 
    ItemListBaseAdapter dealerCardAdapter; // adapter dealer
    
    ImageView playerPhoto;
    ImageView dealerPhoto;
    
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storyend);
		
		yes = (Button)findViewById(R.id.button_hit);
		message = (TextView)findViewById(R.id.message);
		messageBar = (LinearLayout)findViewById(R.id.messagebar_game);
		
		
		player_message = (TextView)findViewById(R.id.player_msg);
		dealer_message = (TextView)findViewById(R.id.dealer_msg);
		status_message = (TextView)findViewById(R.id.status_message);
		
		
		playerPhoto=(ImageView)findViewById(R.id.player);
		dealerPhoto=(ImageView)findViewById(R.id.dealer);
		
		
		yes.setOnClickListener(yesListener);
		linear=(LinearLayout)findViewById(R.id.game_linear_main);
		
		level=getIntent().getIntExtra("STORY", 0); // defaultnya 0
		String level_bg = "bg"+level;
		// Resource names are built from the level, so level 2 looks up bg2, m2 and s2;
		// getIdentifier gives 0 when a name is absent.
		int resBack = getApplicationContext().getResources().getIdentifier(level_bg , "drawable", getApplicationContext().getPackageName());
		
		String medal = "m"+level;		
		int resM = getApplicationContext().getResources().getIdentifier(medal , "drawable", getApplicationContext().getPackageName());
		
		String isi= "s"+level;
		Log.d("StoryEnd", isi);
		int resS = getApplicationContext().getResources().getIdentifier(isi , "string", getApplicationContext().getPackageName());
		
		// Without a "TIME" extra the run counts as 60 seconds.
		float time=getIntent().getFloatExtra("TIME", 60.0f);
		
		dealer_message.setText("Your time : "+time+" s");
		
		
		
		// Every run is submitted, not only a new best, and this happens before the preferences are
		// read.
		SwarmLeaderboard.submitScore(9211, time);
		message.setOnClickListener(startListener);
		
		// set score here and unlock achievement
		SharedPreferences pref = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		// The 99999 default means the first finished run always becomes the stored best.
		float score = pref.getFloat("SCORE", 99999);
		
		/** unlock achievement **/
		SwarmAchievement.unlock(13981+(StoryListAct.getIntRank(time))*2);
		
		// Strict comparison, so an equal time leaves SCORE unchanged. Both branches show the rank
		// of the fastest lap they print.
		if(time<score){
			// Example: a run of 17.5 s with 22.0 stored prints and saves 17.5, while a run of 25.0
			// with 22.0 stored prints 22.0 and the rank for 22.0.
			message.setText("Your Fastest Lap is "+time+" s\n Rank "+StoryListAct.getStringRank(time));
		    SharedPreferences.Editor edit = pref.edit();
		    edit.putFloat("SCORE", time);
		    edit.commit();
		} else message.setText("Your Fastest Lap is "+score+ " s"+"\n Rank "+StoryListAct.getStringRank(score));
	
        // Ad
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        
	    // The banner is appended to the game layout after the views already in it.
	    linear.addView(adView);
	    adView.loadAd(new AdRequest());
	    
	    
    } // end of oncreate
	
	private View.OnClickListener yesListener=new View.OnClickListener() {

		// The story list opens and this screen closes only if StoryListAct is found in the
		// application package. Otherwise the stack trace is printed and the screen stays open.
		public void onClick(View v) {
			Class<?> clazz;
			try {
				clazz = Class.forName(getApplicationContext().getPackageName()+"."+"StoryListAct");
				Intent intent = new Intent(getApplicationContext(),clazz);
				// The level goes back under "STORY", the same key this screen read it from.
				intent.putExtra("STORY", level);
				startActivity(intent);
		 		finish();
			} catch(ClassNotFoundException e){
				e.printStackTrace();
			}
			// This print runs after either outcome, whether or not the story list opened.
			System.out.println("Yes");
			
		}
		
		};
		
	/**
	 * Attached to the message text, but its handler is empty, so taps on the message do nothing.
	 */
	private View.OnClickListener startListener = new View.OnClickListener()
	{
	    public void onClick(View v)
	    {
	    }
	};
}
