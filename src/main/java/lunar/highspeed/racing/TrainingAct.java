package lunar.highspeed.racing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;

import java.io.IOException;
import java.util.Vector;

import lunar.highspeed.racing.blackjack.Card;
import lunar.highspeed.racing.blackjack.ItemListBaseAdapter;
import lunar.highspeed.racing.blackjack.RandomDeck;

/**
 * One blackjack round per activity instance. The streak arrives in the "STREAK" extra; after a
 * win, OK starts a fresh instance with the streak raised by one.
 */
public class TrainingAct extends SwarmActivity {

	
	/**
	 * Round states. onClickCheck routes both buttons by the current value, so the same tap means
	 * hit, stand or continue depending on it.
	 */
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
	
	/**
	 * hasil starts at 0, which equals PUSH. A round that never sets WIN or LOSE is therefore
	 * handled as a push.
	 */
	public static final int PUSH = 0;

	/**
	 * Dealer wins
	 */
	public static final int LOSE = 1;

	/**
	 * play wins
	 */
	public static final int WIN = 2;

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
	SharedPreferences prefs;

	Button yes, no;

	TextView message;

	TextView player_message;

	TextView dealer_message;

	TextView status_message;
	
	TextView score_message;
	String message_s;

	LinearLayout linear;
	ImageView playerPhoto;
	ImageView dealerPhoto;

	private int streak;
	private int currentLevel;
	private ItemListBaseAdapter playerCardAdapter;
	private ListView player_cards;
	ItemListBaseAdapter dealerCardAdapter;
	ListView dealer_cards;
	private int hasil;

	/**
	 * HIT during play. In FINISH_GAME this button is relabelled OK and continues the run after a
	 * win or a push.
	 */
	private View.OnClickListener yesListener = new View.OnClickListener() {
		public void onClick(View v) {
		

			input = HIT;
			System.out.println("Yes");
			onClickCheck(status, input);
			
					
		}

	};
	/**
	 * STAND during play. In FINISH_GAME any answer other than HIT after a win or push ends the
	 * run.
	 */
	private View.OnClickListener noListener = new View.OnClickListener() {
		public void onClick(View v) {

		
			
			input = STAND;
			System.out.println("No");
			onClickCheck(status, input);
		}
	};

	/**
	 * Only acts in START. play() moves status on at once, so further taps on the message do
	 * nothing.
	 */
	private View.OnClickListener startListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (status == START) {
				yes.setVisibility(View.VISIBLE);
				no.setVisibility(View.VISIBLE);
				message.setText("Deal ?");
				play();
			}
			
		

		}
	};
	
	
		
    /** Called when the activity is first created. */
      @Override
      public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
             
              setContentView(R.layout.training);
              prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
           
              yes = (Button) findViewById(R.id.button_hit);
    		  no = (Button) findViewById(R.id.button_stand);
    		  
    		  message = (TextView) findViewById(R.id.message);
    		  player_message = (TextView) findViewById(R.id.player_msg);
    		  dealer_message = (TextView) findViewById(R.id.dealer_msg);
    		  status_message = (TextView) findViewById(R.id.status_message);
    		  score_message =(TextView) findViewById(R.id.streak);
    		  playerPhoto = (ImageView)findViewById(R.id.player);
    		  dealerPhoto = (ImageView)findViewById(R.id.dealer);
    		  
    		  
    		  yes.setOnClickListener(yesListener);
    		  no.setOnClickListener(noListener);
    		
    		
    		  linear = (LinearLayout) findViewById(R.id.game_linear_main);
    		  // 0 on the first round of a run.
    		  streak = getIntent().getIntExtra("STREAK", 0);
    		  Log.d("BLACKJACK STREAK",
                          "streak " + streak);
    		  int tugu =0;
    		  // Background tier from the streak: 0-4 gives 0, 5-19 gives 1, 20-49 gives 2, 50-99
    		  // gives 3, 100 and up gives 4. For example, a streak of 37 loads "tugu2".
    		  if(streak<5){
    			  tugu =0;
    		  }else if(streak <20){
    			  tugu =1;
    			  Log.d("BLACKJACK STREAK",
                          "streak " + streak);
    		  }else if(streak <50){
    			  tugu = 2;
    		  }else if (streak <100){
    			  tugu = 3;
    		  }else if(streak >=100){
    			  tugu = 4;
    		  }
    		  
    		  String level_bg = "tugu" + tugu;
    		  int resBack = getApplicationContext().getResources().getIdentifier(
                      level_bg, "drawable",
                      getApplicationContext().getPackageName());
    		  
    		  Log.d("BLACKJACK bg ",
                          "tugu " + level_bg);
    		  linear.setBackgroundResource(resBack);
    		  String id_m ="m"+streak;
    		  int resM = getApplicationContext().getResources().getIdentifier(
                      id_m, "drawable",
                      getApplicationContext().getPackageName());
    		
    		// The hit and stand buttons stay hidden until the start message is tapped.
    		status = START;
    		yes.setVisibility(View.GONE);
    		no.setVisibility(View.GONE);
    		message.setText("Click here to Start!");
    		
    		message.setOnClickListener(startListener);
    		
    		

    		// Must run before the adapters are built. They are handed these hand vectors, and
    		// play() clears and refills the same vectors rather than replacing them, so the lists
    		// stay bound to them.
    		initGame();  
    		dealer_cards = (ListView) findViewById(R.id.dealer_listview);
    		
    		dealerCardAdapter = new ItemListBaseAdapter(this, dealerHand );
    		dealer_cards.setAdapter(dealerCardAdapter);
    		dealer_cards.setCacheColorHint(0);
    		
    		player_cards = (ListView) findViewById(R.id.player_listview);
    		playerCardAdapter = new ItemListBaseAdapter(this, playerHand);
     		player_cards.setAdapter(playerCardAdapter);
     		player_cards.setCacheColorHint(0);
     		
     		// Tapping a card opens CardViewAct, found by class name, with the card's details as
     		// extras. A failed lookup is only printed.
     		dealer_cards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     		    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
     		        Card obj_itemDetails = (Card) dealer_cards.getItemAtPosition(position);
     		        Toast.makeText(getApplicationContext(), "Viewing "+ obj_itemDetails.toString()+" Card", Toast.LENGTH_LONG).show();
     		        Class<?> clazz;
					try {
						clazz = Class.forName(getApplicationContext().getPackageName() + "." + "CardViewAct");
						Intent intent = new Intent(getApplicationContext(), clazz);
						intent.putExtra("FACEVALUE", obj_itemDetails.getValueString());
						intent.putExtra("SUIT", obj_itemDetails.getSuitString());
						intent.putExtra("VALUE", obj_itemDetails.getActualValue());
						intent.putExtra("FACE", obj_itemDetails.getFaceString());
	   				
	   				startActivity(intent);  
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
	   			
               		
               		
     		    }
     		});
     		
     		player_cards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     		    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
     		        Card obj_itemDetails = (Card) player_cards.getItemAtPosition(position);
     		        Toast.makeText(getApplicationContext(), "Viewing "+ obj_itemDetails.toString()+" Card", Toast.LENGTH_LONG).show();
     		        Class<?> clazz;
					try {
						clazz = Class.forName(getApplicationContext().getPackageName() + "." + "CardViewAct");
						Intent intent = new Intent(getApplicationContext(), clazz);
						intent.putExtra("FACEVALUE", obj_itemDetails.getValueString());
						intent.putExtra("SUIT", obj_itemDetails.getSuitString());
						intent.putExtra("VALUE", obj_itemDetails.getActualValue());
						intent.putExtra("FACE", obj_itemDetails.getFaceString());
	   						startActivity(intent);  
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
	   			
     		       
     		    }
     		});
     		
     		
     		score_message.setText("\nSalkhi's Victory: "+streak);
}
      
      /**
       * Marks the round as won. hasil == WIN is what hides "No" and lets OK raise the streak.
       */
      public void menangNext(boolean sukses){
    	  if(sukses){
    		  currentLevel = prefs.getInt("LEVEL", 0);
    		  if(streak == currentLevel){
    			  currentLevel++;
    			  prefs.edit().putInt("LEVEL", currentLevel).commit();
    		  
    		  }
    		 
    	  }
    	  hasil = WIN;
      }
      
	/**
	 * Initialize the game variables
	 */
	public void initGame() {

		// set up the vector to contain the cards in the dealer's hand
		dealerHand = new Vector<Card>();

		// set up the vector to contain the cards in the play's hand
		playerHand = new Vector<Card>();

		// create a deck of cards
		deck = new RandomDeck();

		// set up the point values of the card values
		for (int c = 0; c < deck.getNumCards(); c++) {
			// get card
			Card card = deck.getCard(c);

			// is the card a picture card?
			if (card.isPictureCard())
				card.setValue(10);

			// is the card an ace?
			else if (card.getFaceValue() == 14)
				card.setValue(1);
		}

	}

	/**
	 * Begins playing
	 */
	public void play() {

			// change game to WAITING_YOUR
			status = WAITING_YOUR;
			
			// clear everything from previous game

			dealerHand.clear();
			// Only the hands are reset; the deck carries over, reshuffled once 15 or fewer cards
			// remain.
			playerHand.clear();

			// if there are only 15 cards left in the deck
			// time to reshuffle
			if (deck.getNumCardsLeft() <= 15) {
				// reshuffle
				System.out.println("shuffling...");
				deck.shuffle();
			}

			// deal the first two cards to each player

			deal();

			// output everything
			output();

			// check to see if player or dealer has a black jack and update
			// status accordingly
			if (playerBlackJack()) {
				System.out.println("player has black jack!!!");
				// The hole card is turned before output() so the dealer's total can be shown.
				dealerHand.elementAt(0).setVisible(true);
				status = FINISH_GAME;
				output();
				// Both hold blackjack: hasil stays PUSH, so OK replays at the same streak.
				if (dealerBlackJack()) {
					System.out.println("dealer also has black jack!!!");
					System.out.println("game is a push!!!");
					status_message.setText("PUSH...");
				} else {
					System.out.println("player has won..");
					status_message.setText("YOU WIN...");
					menangNext(true);
				}
			} else if (dealerBlackJack()) {
				status = FINISH_GAME;
				dealerHand.elementAt(0).setVisible(true);
				System.out.println("dealer has black jack!!!");
				hasil = LOSE;
				output();
				System.out.println("player loses !!");
				status_message.setText("YOU LOSE...");

			} else {
				status = WAITING_YOUR;
				Log.d(TAG, "play dealer hand length" + dealerHand.size());
				Log.d(TAG, "play player hand length" + playerHand.size());

			}

		
		// Must follow every status change so the buttons match the new state.
		ubahOpsi();
	}

	/**
	 * A method that handles the input and does something with it
	 * 
	 * @param input
	 *            play's input
	 */
	void checkInput(char input) {
		// input is hit
		// diprint card baru

		/*
		 * Show prev dealer hand and status.
		 */

		if (input == HIT) {

			System.out.println("dealt, !" + hitPlayer());
			output();

		}
		/*
		 * Check if someone bust
		 */

		if (playerPoints > 21) {
			System.out.println("player busts");
			dealerHand.elementAt(0).setVisible(true);
			status = FINISH_GAME;
			hasil = LOSE;
			output();

			System.out.println("player loses");
			status_message.setText("YOU BUST, YOU LOSE");
			status = FINISH_GAME;
		}
		/*
		 * Check if user has stand
		 */
		if (input == STAND && playerPoints <= 21) {
			// eligible for the dealer to play
			status = WAITING_DEALER;
			System.out.println("dealer's turn...");
			Log.d(TAG, "dealer hand length " + dealerHand.size());
			Log.d(TAG, "player hand length " + playerHand.size());

			// status is set to FINISH_GAME before the dealer draws, so output() shows dealer
			// points after each card.
			dealerHand.elementAt(0).setVisible(true);
			status = FINISH_GAME;

			// dealer hits
			output();
			// The dealer draws on 16 or less and stands on any 17, including a soft one. For
			// example, A+6 counts 1+6+10 = 17 and stands.
			while (dealerPoints <= 16) {

				System.out.println("dealer gets " + hitDealer());
				output();
			}

			/*
			 * Check if the dealer busts
			 */
			if (dealerPoints > 21) {

				System.out.println("dealer busts");
				System.out.println("dealer loses...player wins");
				menangNext(true);
				status_message.setText("ENEMY BUSTS,YOU WIN...");
			}
			/*
			 * Check for dealer Black jack
			 */
			else if (dealerBlackJack()) {
				System.out.println("dealer blackjacks");
				System.out.println("dealer won...player lost");
				hasil = LOSE;
				status_message.setText("ENEMY BLACKJACKS, YOU LOSE...");
			} else if ((dealerPoints == playerPoints)) {
				System.out.println("push...");
				status_message.setText("PUSH...");
			} else if (dealerPoints > playerPoints) {
				System.out.println("dealer is higher");
				System.out.println("dealer won...player lost");
				hasil = LOSE;
				status_message.setText("YOU LOSE...");

			} else {
				System.out.println("player won");
				status_message.setText("YOU WIN...");
				menangNext(true);

			}
		}

		ubahOpsi();

	}

	/**
	 * Deal order is player, player, dealer hole card (hidden), dealer up card. Points include the
	 * hidden card.
	 */
	protected void deal() {

		playerHand.add(deck.deal());
		playerHand.add(deck.deal());
		Card card = deck.deal();
		card.setVisible(false);
		dealerHand.add(card);
		dealerHand.add(deck.deal());
		updatePoints();
	}

	/**
	 * Outputs everything to the screen
	 */
	protected void output() {

		String d = "dealer's hands :";
		String p = "your hands :";

		// loops through dealer's hand and adds to output

		for (int c = 0; c < dealerHand.size(); c++)
			d += dealerHand.elementAt(c) + " ";

		// loops through player's hand and adds to output

		for (int c = 0; c < playerHand.size(); c++)
			p += playerHand.elementAt(c) + " ";

		// only display dealerpoints if the first card is face up
		if (d.indexOf('?') == -1)
			d = d + " (" + dealerPoints + ") ";

		// display playerpoints
		p = p + " (" + playerPoints + ") ";

		// print output

		System.out.println(d);
		// The dealer total reaches the screen only once the round is over.
		if (status == FINISH_GAME) {
			dealer_message.setText("Dealer:\n " + dealerPoints);
		}
		System.out.println(p);
		player_message.setText("Player:\n " + playerPoints + "\n Win :"
				+ streak);
		dealerCardAdapter.notifyDataSetChanged();
		playerCardAdapter.notifyDataSetChanged();
	}

	/**
	 * Card dealt to the player
	 * 
	 * @return Card dealt
	 */
	protected Card hitPlayer() {
		return hit(playerHand);
	}

	/**
	 * Card dealt to the dealer
	 * 
	 * @return Card dealt
	 */
	protected Card hitDealer() {
		return hit(dealerHand);
	}

	/**
	 * Reads input from the play
	 * 
	 * @return The input recieved
	 * @throws
	 */
	protected char getUserInput() throws IOException {
		this.input = 'J';

		System.out.println("(H)it or (S)tand?");

		return input;
	}

	/*
	 * Update options
	 */
	private void ubahOpsi() {
		// At the end of a round, yes becomes OK. After a win "No" is hidden, so continuing is the
		// only choice.
		switch (status) {
		case START:
			Log.d(TAG, "case START");
			break;
		case WAITING_DEALER:
			Log.d(TAG, "case WAITING DEALER");
			break;
		case FINISH_GAME:
			Log.d(TAG, "case FINISH GAME");
			message.setText("Finish?");
			yes.setText("OK");
			no.setText("No");
			if (hasil == WIN) {

				no.setVisibility(View.GONE);

			}
			break;
		case WAITING_YOUR:
			// nothing
			Log.d(TAG, "case waiting your deal");
			break;
		default:
			Log.d(TAG, "case default");
			break;
		}
	}

	/**
	 * Checks to see if dealer has black jack
	 * 
	 * @return true if dealer has possible black jack, false otherwise
	 */
	protected boolean dealerBlackJack() {
		// compare relevant point information to 'simulate' dealer's points
		return dealerHand.size() == 2 // only two cards per hand
				&& ((dealerHand.elementAt(1).getFaceValue() == 14) || // second card is an ace
						dealerHand.elementAt(0).getVisible()) // or first card is face up
				&& dealerPoints == 21;
	}

	/**
	 * Checks to see if player has black jack
	 * 
	 * @return true if player has black jack, false otherwise
	 */
	protected boolean playerBlackJack() {
		// Any two-card 21 counts, e.g. ace plus a picture card: 1+10, then +10 = 21.
		return playerHand.size() == 2 && playerPoints == 21;
	}

	/**
	 * Adds a card to a hand
	 * 
	 * @param hand
	 *            Hand to add it to
	 * @return Card added
	 */

	private Card hit(Vector<Card> hand) {
		// deal card
		Card card = deck.deal();

		// adds card to hand vector
		hand.add(card);

		// update points
		updatePoints();

		// return card
		return card;
	}

	/**
	 * Both totals are recomputed from scratch after every deal or hit.
	 */
	protected void updatePoints() {

		playerPoints = addUpPoints(playerHand);
		dealerPoints = addUpPoints(dealerHand);

	}

	private int addUpPoints(Vector<Card> hand) {

		// create local vars
		int points = 0;
		int nAces = 0;

		// create an array of cards and copy contents of vector to array
		Card[] cards = new Card[hand.size()];
		hand.copyInto(cards);

		for (int c = 0; c < cards.length; c++) {
			// Aces are stored as 1 (see initGame), so this is the hard total.
			points += cards[c].getValue();

			if (cards[c].getFaceValue() == 14)
				nAces++;

		}

		// count one ace as 11 when it does not bust the hand
		if (points <= 11 && nAces > 0)
			points += 10;

		return points;

	}

	private void onClickCheck(int state_click, char ans) {
		switch (state_click) {
		case START:
			Log.d(TAG, "case START");
			break;
		case WAITING_DEALER:
			Log.d(TAG, "case WAITING DEALER");
			break;
		case FINISH_GAME:
			Log.d(TAG, "case FINISH GAME");

			// Win and OK: the streak grows, the achievement for the new streak's tier is unlocked,
			// and a fresh round starts. finish() keeps back from returning to the ended round.
			if (ans == HIT && hasil == WIN) {
				try {
					Class<?> clazz = Class.forName(getApplicationContext().getPackageName() + "."
							+ "TrainingAct");
					Intent intent = new Intent(getApplicationContext(), clazz);
					streak++;
					// Same tier bounds as the background in onCreate, applied to the raised
					// streak. For example, winning at streak 4 gives 5, the second tier.
					if(streak<5){
		    			  SwarmAchievement.unlock(13395);
		    		  }else if(streak <20){
		    			  SwarmAchievement.unlock(13397);
		    		  }else if(streak <50){
		    			  SwarmAchievement.unlock(13399);
		    		  }else if(streak <100){
		    			  SwarmAchievement.unlock(13405);
		    		  }else{
		    			  SwarmAchievement.unlock(13415);
		    		  }
					intent.putExtra("STREAK", streak);

					startActivity(intent);
					finish();
				} catch (ClassNotFoundException e) {

					e.printStackTrace();
				}

			} else if (ans == HIT && hasil == PUSH) {
				// a push restarts the round with the same streak
				try {
					Class<?> clazz = Class.forName(getApplicationContext().getPackageName() + "."
							+ "TrainingAct");
					Intent intent = new Intent(getApplicationContext(), clazz);
					intent.putExtra("STREAK", streak);

					startActivity(intent);
					finish();
				} catch (ClassNotFoundException e) {

					e.printStackTrace();
				}
			} else {
				Class<?> clazz;
				try {
					clazz = Class.forName(getApplicationContext().getPackageName() + "."
							+ "StoryListAct");
					
					// Any other end (stand on OK, or either button after a loss) submits the
					// streak to the leaderboard and closes the screen.
					SwarmLeaderboard.submitScore( 9211, streak );
					

					finish();

				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}

			break;
		case WAITING_YOUR:
			Log.d(TAG, "case waiting your deal");
			checkInput(ans);
			break;
		default:
			Log.d(TAG, "case default");
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   
		// Only the first press counts, not auto-repeats. Leaving this way submits no score.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
		   
		    	finish();

		        return true;
		}
	    return super.onKeyDown(keyCode, event);

	 
	}

}
