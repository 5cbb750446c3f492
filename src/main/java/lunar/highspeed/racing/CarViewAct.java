/*
 * Shows one car from CarListAct and lets the player select it. The "CAR" intent extra picks the
 * name from CarListAct.CARS, the computed top speed and the car<N> background, and a banner ad is
 * appended below. The stored choice lives under "CAR" in the package-named preferences. If it
 * already equals this car, the button starts disabled as "Current Car"; otherwise tapping it saves
 * the index and switches the button to that state.
 */
package lunar.highspeed.racing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.swarmconnect.SwarmActivity;

import java.util.Vector;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.ItemListBaseAdapter;
import lunar.highspeed.racing.blackjack.RandomDeck;

public class CarViewAct extends SwarmActivity   {

	
	TextView message;
    String  message_s;
    TextView player_message;
    TextView dealer_message;
    TextView status_message;
    LinearLayout linear;
    ListView dealer_cards;
    ItemListBaseAdapter dealerCardAdapter;
    ImageView playerPhoto;
    ImageView dealerPhoto;
    Button no;
    Button yes;
    private Button getin;
    ImageView []ib =new ImageView[8];
    private int resBack;//id background / res background
    
	private String speed_s;
	private String face_s;
	private String car_name;
	private TextView name;
	private TextView value;
	private TextView speed;
	

	
	protected static final char HIT = 'H';
    protected static final char STAND = 'S';
    protected static final int    START         = 0;
    protected static final int    WAITING_YOUR  = 1;
    protected static final int    FINISH_GAME   = 2;
    protected static final int    WAITING_DEALER= 3;
 
	
	protected int playerPoints;
    protected int dealerPoints;
	
	protected char input;
    char answer;
    
    protected Vector<Card> playerHand;
    protected Vector<Card> dealerHand;
    protected RandomDeck deck;
    int status;
    // access to shared preferences
    SharedPreferences prefs;
    /***** add bannerads ****/
 	private AdView adView;
    /**
     * Car index read in onCreate; the click handler reads it again when saving.
     */
    int car_no;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car);
		
    		linear=(LinearLayout)findViewById(R.id.card_linear_main);
    		
    		name=(TextView)findViewById(R.id.name);
    		value=(TextView)findViewById(R.id.value);
    		speed=(TextView)findViewById(R.id.face);
    		
    		
    		getin=(Button)findViewById(R.id.select);
    		
    		// car_no indexes CarListAct.CARS (five entries) and names the car<N> drawable, so it
    		// must be 0 to 4.
    		car_no=getIntent().getIntExtra("CAR", 0); // defaultnya 0, secara manual
    		
    		// This is the same preferences file and "CAR" key that CarGalleryAct uses, so a choice
    		// made here marks that index current there too.
    		prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    		// to store current car choosed
    		int car_in = prefs.getInt("CAR", 0);
    		// Unset preferences read as 0, so car 0 shows as current until another car is chosen.
    		if( car_in == car_no ) {
    			getin.setEnabled(false);
    			// get in buat button ganti  pke ... current
    			getin.setText("Current Car");
    		}  
    		
    		
    		car_name = CarListAct.CARS[car_no];
    		value.setText(car_name);
    		
    		
    		// The five cars get 150, 170, 190, 210 and 230 Km/h; car 2 is 2*20+150 = 190.
    		speed_s="Max Speed: "+(car_no*20+150)+" Km/h";

    		speed.setText(speed_s);
    		
    		/*** ini bakal ganti gambar ***/
    		resBack = getApplicationContext().getResources().getIdentifier("car"+car_no , "drawable", getApplicationContext().getPackageName());
    		// The drawable is looked up by name, so car3 must exist for index 3; an unknown name
    		// yields id 0.
    		linear.setBackgroundResource(resBack);
    		
    		
    		// The banner goes after the existing children of the car layout.
    		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
    	    linear.addView(adView);
    	    adView.loadAd(new AdRequest());
    	    
    	    getin.setOnClickListener(new View.OnClickListener() {
    	    	public void onClick(View v) {
    	    		// commit writes before the button changes. The disabled state lasts only for
    	    		// this activity instance, and a new instance rechecks the preferences.
    	    		SharedPreferences.Editor ed = prefs.edit();
    	    		ed.putInt("CAR", car_no);
    	    		ed.commit();
    	    		getin.setEnabled(false);
    				// get in buat button ganti  pke ... current
    	    		getin.setText("Current Car");
    	    	}

    	    });
				
    }
}
