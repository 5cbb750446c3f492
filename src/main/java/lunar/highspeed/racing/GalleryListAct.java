/*
 * Lists the gallery cars from CARS and opens CarGalleryAct for the tapped one, closing itself when
 * that screen returns result 1. The best time under "SCORE" is read and ranked, but the count that
 * rank yields is then replaced by the full length of CARS, so all ten names show whatever the
 * score. getIntRank and getStringRank use the same brackets and rank names as CarListAct.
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

public class GalleryListAct extends ListActivity {

	public static final String[] CARS = { "Ferrari FF", "Ferrari F12 Berlinetta", "Toyota Prius",
			"Mercedes-Benz A-Class", "Lexus LS-h", "Mazda Cosmo Sport", "Toyota Camry",
			"Ferrari 458 Italia", "Ferrari California", "Toyota FT-EV III",};

	public static final String[] RANKS = { "Racer", "Good Racer",
		"Great Racer",  "Highspeed Racer", "Lightspeed Racer"};
	
	public static final String[] MASTERS = { "Feynman", "Maxwell", "Einstein",
		  "Avicenna", "Al-Biruni"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		int level;
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		float time = prefs.getFloat("SCORE", 9999);
		level = StoryListAct.getIntRank(time);
		
		
		if(level<CARS.length) level++;
		else level = CARS.length;
		// Overrides the rank-based count above, so the loop below adds all ten cars.
		level = CARS.length;
		
		ArrayList<String> cars = new ArrayList<String>();		
		for(int x=0;x<level;x++) cars.add(CARS[x]);
		
		ArrayAdapter<String> list = new ArrayAdapter<String>(
			this, android.R.layout.simple_list_item_1, cars );
		setListAdapter(list);
	}

	@Override
	protected void onListItemClick( ListView list, View view, int position, long id ) {
	
		super.onListItemClick(list, view, position, id);

		// position is the CARS index that CarGalleryAct uses to look up the name and the auto<N>
		// image.
		Intent intent = new Intent(this, CarGalleryAct.class);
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
	 * Strict thresholds are checked fastest first: 19.99 gives 3, 20 gives 2, 29.5 gives 1, and
	 * anything from 30 up gives 0.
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
	 * The rank is always between 0 and 4, so the index stays inside RANKS; 10 s gives "Lightspeed
	 * Racer".
	 */
	public static String getStringRank(float time){
		return RANKS[getIntRank(time)];
	}
	
}
