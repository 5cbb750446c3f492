/*
 * Lists the cars unlocked by the best lap time stored under "SCORE" and opens CarViewAct for the
 * tapped one, closing itself when that screen returns result 1. getIntRank turns a lap time into a
 * rank from 0 to 4, and getStringRank names that rank from RANKS.
 */
package lunar.highspeed.racing;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class CarListAct extends ListActivity {

	public static final String[] CARS = { "KIA Picanto", "Honda Fit",
			"Toyota Yaris", "Ford Focus", "BMW 650i"};

	public static final String[] RANKS = { "Racer", "Good Racer",
		"Great Racer",  "Highspeed Racer", "Lightspeed Racer"};
	
	public static final String[] MASTERS = { "Feynman", "Maxwell", "Einstein",
		  "Avicenna", "Al-Biruni"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		int level;
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		// When no lap has been saved yet, 9999 is read as the time.
		float time = prefs.getFloat("SCORE", 9999);
		level = StoryListAct.getIntRank(time);
		
		
		// Rank 0..4 becomes 1..5 cars. CARS has five entries, so rank 4 lists them all.
		if(level<CARS.length) level++;
		
		ArrayList<String> cars = new ArrayList<String>();		
		for(int x=0;x<level;x++) cars.add(CARS[x]);
		
		ArrayAdapter<String> list = new ArrayAdapter<String>(
			this, android.R.layout.simple_list_item_1, cars );
		setListAdapter(list);
	}

	@Override
	protected void onListItemClick( ListView list, View view, int position, long id ) {
	
		super.onListItemClick(list, view, position, id);

		Intent intent = new Intent(this, CarViewAct.class);
		// position equals the CARS index because the list is built in CARS order.
		intent.putExtra("CAR" , position);
		startActivityForResult(intent, 0);
	}
	
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		
		// Any other request code or result code leaves the list open.
		if ((requestCode == 0) && (resultCode == 1)) {
			finish();
		}
	}
	
	/**
	 * Brackets are checked fastest first with strict bounds: 14.9 gives 4, 15.0 gives 3, 27 gives
	 * 1, and 30 or more gives 0.
	 */
	public static int getIntRank(float time){
		int rank = 0;
		
		if(time<15) rank = 4;
		else if(time<20) rank = 3;
		else if(time<25) rank = 2;
		else if(time<30) rank = 1;
		
		return rank;
	}
	
	/**
	 * The rank is always 0 to 4, inside RANKS; for example 22 s gives rank 2, "Great Racer".
	 */
	public static String getStringRank(float time){
		return RANKS[getIntRank(time)];
	}
	
}
