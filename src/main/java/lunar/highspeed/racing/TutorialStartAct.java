/*
 * Shows a tutorial start screen whose two buttons either move on to the training game or close the
 * screen. onCreate reads the "STORY" level from the launching intent, wires the buttons and
 * portrait taps, and appends a banner ad to the main layout. The hit button resolves TrainingAct
 * by name, passes the level on under the same "STORY" key, then finishes this activity; the stand
 * button only finishes it.
 */
package lunar.highspeed.racing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.swarmconnect.SwarmActivity;

import java.util.Vector;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.RandomDeck;

public class TutorialStartAct extends SwarmActivity {

	
	protected static final int START = 0;
	/**
	 * Status used when waiting for your play
	 */
	protected static final int WAITING_YOUR = 1;

	/**
	 * Status used when finish this level
	 */
	protected static final int FINISH_GAME = 2;

	/**
	 * Status used when waiting for dealer's play
	 */
	protected static final int WAITING_DEALER = 3;

	protected static final char HIT = 'H';

	protected static final char STAND = 'S';

	

	private static final String TAG = "GameAct";
	/**
	 * Dealer's hand
	 */
	protected Vector<Card> dealerHand;

	/**
	 * play's hand
	 */
	protected Vector<Card> playerHand;

	/**
	 * The cards
	 */
	protected RandomDeck deck;

	/**
	 * Stores dealer's points
	 */
	protected int dealerPoints;

	/**
	 * Stores play's points
	 */
	protected int playerPoints;

	/**
	 * play's input
	 */
	protected char input;

	/**
	 * Stores game status
	 */
	int status;

	char answer;

	ImageView[] ib = new ImageView[8];
	

	Button yes, no;

	TextView message;

	TextView player_message;

	TextView dealer_message;

	TextView status_message;
	String message_s;

	LinearLayout linear;
	ImageView playerPhoto;
	ImageView dealerPhoto;

	/**
	 * Level number from the "STORY" intent extra; it is set in onCreate and read when the yes
	 * button forwards it to the next screen.
	 */
	private int level;

	/**
	 * Resolves the class from the package name at run time. If the lookup fails, the stack trace
	 * is printed and this screen stays open. Otherwise finish() runs after startActivity, so
	 * pressing Back in the training game skips this screen.
	 */
	private View.OnClickListener yesListener = new View.OnClickListener() {
		public void onClick(View v) {
			try {
				Class<?> clazz = Class.forName(getApplicationContext().getPackageName() + "." + "TrainingAct");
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
	/**
	 * Closing the activity returns to whatever screen launched it.
	 */
	private View.OnClickListener noListener = new View.OnClickListener() {
		public void onClick(View v) {

		
			
			input = STAND;
			System.out.println("No");
			
			finish();
			
		}
	};

	private View.OnClickListener startListener = new View.OnClickListener() {
		public void onClick(View v) {
			
			
		

		}
	};
	private AdView adView;
	
	
		
    /** Called when the activity is first created. */
      @Override
      public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
             
              // The layout must hold every id looked up below. A missing button, photo or layout
              // would make its later setOnClickListener or addView call throw a
              // NullPointerException.
              setContentView(R.layout.tutorialstart);
             
           
              yes = (Button) findViewById(R.id.button_hit);
    		  no = (Button) findViewById(R.id.button_stand);
    		  
    		  message = (TextView) findViewById(R.id.message);
    		  player_message = (TextView) findViewById(R.id.player_msg);
    		  dealer_message = (TextView) findViewById(R.id.dealer_msg);
    		  status_message = (TextView) findViewById(R.id.status_message);
    		  playerPhoto = (ImageView)findViewById(R.id.player);
    		  dealerPhoto = (ImageView) findViewById(R.id.dealer);
    		  
    		  yes.setOnClickListener(yesListener);
    		  no.setOnClickListener(noListener);
    		
    		
    		  linear = (LinearLayout) findViewById(R.id.game_linear_main);
    		  // This defaults to 0 when the extra is absent. The names below are then built from
    		  // it, so level 3 gives "bg3" and "m3". getIdentifier returns 0 when no drawable has
    		  // that name.
    		  level = getIntent().getIntExtra("STORY", 0);
    		  
    		  String level_bg = "bg" + level;
    		  int resBack = getApplicationContext().getResources().getIdentifier(
                      level_bg, "drawable",
                      getApplicationContext().getPackageName());
    		  
    		  String id_m ="m"+level;
    		  int resM = getApplicationContext().getResources().getIdentifier(
                      id_m, "drawable",
                      getApplicationContext().getPackageName());
    		  
    		
    	
    		message.setOnClickListener(startListener);
    		
    		// Create the banner AdView and load a request.
    	     
           adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

           // Add the adView to it
           linear.addView(adView);

           // Initiate a generic request to load it with an ad
           adView.loadAd(new AdRequest());
    		
    		
		
    		

    
    		// Each portrait tap shows a long toast naming the character. No other state changes.
    		playerPhoto.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v){
    				Toast.makeText(getApplicationContext(), "My Name is Salkhi, a new bie Mathematician.", Toast.LENGTH_LONG).show();
    			}
    		});
    		dealerPhoto.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v){
    				Toast.makeText(getApplicationContext(), "My Name is Hilbert, a Expert Mathematician.", Toast.LENGTH_LONG).show();
    			}
    		});
	
    		
}
      
     
	
	

}
