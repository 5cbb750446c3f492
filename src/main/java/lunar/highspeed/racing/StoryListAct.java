/*
 * Lists the race tracks the player has unlocked, based on the LEVEL value kept in the
 * package-named preferences file. Picking a track starts SuperJumper with the list position as
 * STORY. The static helpers map a score to one of the RANKS titles.
 */
package lunar.highspeed.racing;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import lunar.highspeed.racing.game.SuperJumper;

public class StoryListAct extends ListActivity {
	public static final String[] TRACKS = { "Adelaide", "Marina Bay, Singapore",
		"Circuit de la Sar",
		"Laguna Seca",
		"Albert Park and Lake"};
	public static final String[] RANKS = { "Racer", 
		"Good Racer"	,
		"Great Racer"	,
		"Highspeed Racer"	,
		"Lightspeed Racer"};
	public static final String[] MASTERS = { "Feynman",
		 "Maxwell",
		 "Einstein",
		 "Avicenna",
		 "Al-Biruni"};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = 
				getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
	      int currentLevel= prefs.getInt("LEVEL",0);
	    	
	      
	      String username = prefs.getString("username","ss");

		    Log.d("StoryListAct", "user " + username);


		
		
		// Shows one track more than the levels cleared, capped at all five. For example, a stored
		// 0 lists only Adelaide, and a stored 4 or 5 lists all five.
		if (currentLevel<TRACKS.length){
			currentLevel++;
		}
		ArrayList<String> tracks = new ArrayList<String>();
		for (int x=0;x<currentLevel;x++){			
			tracks.add(TRACKS[x]);
		}
		 setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tracks));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);


	
		Intent intent = new Intent(this, SuperJumper.class);
		intent.putExtra("STORY", position);

		// Request code 0 is matched in onActivityResult, where a result code of 1 closes this list
		// as well.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode==0)
			if (resultCode==1)
				finish();
	}

	/**
	 * Lower scores map to higher indexes, e.g. 12 gives 4 ("Lightspeed Racer"), 22 gives 2, and 30
	 * or more gives 0.
	 */
	public static int getIntRank(float highscore) {

		int rank;
		if (highscore < 15)
			rank = 4;
		else if (highscore < 20) 
			rank = 3;
		else if (highscore < 25) 
			rank = 2;
		else if (highscore < 30) 
			rank = 1; 
		else rank =0;
		return rank;
	}

	public static String getStringRank(float highscore) {
		return RANKS [getIntRank(highscore)];
	}


}
