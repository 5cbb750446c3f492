/*
 * Scores one exam run by submitting the SCORE extra to a Swarm leaderboard. If the score beats the
 * best kept in the "myDataStorage" preferences, it derives a rank, unlocks the matching
 * achievement and stores both. The rank, clamped to the RANKS table, is shown on the button that
 * opens StoryListAct. Other buttons start StoryAct, open the leaderboard or open the store page.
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

import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;

public class ResultExamAct extends SwarmActivity {
	/**
	 * Ten titles indexed by rank, so the displayed rank must fall between 0 and 9.
	 */
	public static final String[] RANKS = { "Officer cadet", "Lieutenant","Brigadier",
		"Premier assistant",
		"Chef de travaux",
		"Maître de conférences",
		"Chargé de cours définitif",
		"Professeur",
		"Professeur ordinaire",
		"Professeur extraordinaire"};
	public static final String[] MASTERS = { "Hilbert", "Nash","Gauss",
		"Jabeer",
		"Roosdy",
		"Isaac",
		"Phytagoras",
		"Alkhawarizmi",
		"Avicenna",
		"Cormen",
		"Al-Ghazali"};

	TextView score_message;
	Button more,mulai,swarm_db;
	String teks="";
	int score;
	private Button exam_bt;
	private Button rate;
	private String rank_s;
	private int rank;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		Intent in = getIntent();
		score = in.getIntExtra("SCORE", 0);
//Swarm
		SwarmLeaderboard.submitScore(8361, score);
		SharedPreferences prefs = 
				getSharedPreferences("myDataStorage", Context.MODE_PRIVATE);
		  int exam_score = prefs.getInt("SCORE",0);
		  rank =prefs.getInt("RANK",0);
		  Log.d("Result Exam","rank "+rank);
		    Log.d("Exam Top Score","top  "+exam_score);  
		    // Only a strict improvement runs the rank and achievement logic; a score equal to or
		    // below the stored best leaves the stored RANK to be shown.
		    if (score>exam_score){
		    	Log.d("EXAM HIGHEST SCORE",score+">"+exam_score);  
			   // Thresholds are upper bounds tested in order, e.g. 150 fails <10, <20, <50 and
			   // <100 and lands on rank 4.
			   if (score<10){
				   rank=0;
				   rank_s = "";
				   SwarmAchievement.unlock(12685);
				    }
				    else if (score<20){
				    	rank=1;
					   SwarmAchievement.unlock(12751);
				    }
				    else if (score<50){
				    	rank=2;
					   SwarmAchievement.unlock(12753);
				    }
				    else if (score<100){
				    	rank=3;
					   SwarmAchievement.unlock(12755);
				    }
				    else if (score<200){
				    	rank=4;
					   SwarmAchievement.unlock(12757);
				    }
				    else if (score<400){
				    	rank=5;
					   SwarmAchievement.unlock(12759);
				    }
				    else if (score<500){
				    	rank=6;
					   SwarmAchievement.unlock(12761);
				    }
				    else if (score<700){
				    	rank=7;
					   SwarmAchievement.unlock(12763);
				    }
				    else if (score<1000){
				    	rank=8;
					   SwarmAchievement.unlock(12765);
				    }
				    else{
				    	// From 1000 points up, the rank grows by one per 300 points, e.g. 1200
				    	// gives 8 + 4 = 12, so the stored value can exceed 9.
				    	rank=8+score/300;
					   SwarmAchievement.unlock(12767);
				    }		    
			   // commit() writes both values together, synchronously, before the screen is built.
			   SharedPreferences.Editor mEditor = prefs.edit();
			   mEditor.putInt("SCORE", score);
			   mEditor.putInt("RANK", rank);
			   mEditor.commit();
			   Log.d("EXAM SCORE saved",""+score);			    	
		  }
		  mulai=(Button) findViewById(R.id.rank_result);
		  more=(Button) findViewById(R.id.moregame);
		  swarm_db=(Button) findViewById(R.id.swarm_dashboard);
		  exam_bt=(Button) findViewById(R.id.examination2);
		  rate=(Button) findViewById(R.id.rate);
		  rate.setOnClickListener(komenListener);

		  score_message=(TextView) findViewById(R.id.score);
		  score_message.setText("" +score +" Points");			    	

		  score_message.setTextSize(50);
		  score_message.setTextColor(Color.GREEN);


			// Keeps the RANKS lookup in range, e.g. a stored 12 displays as "Professeur
			// extraordinaire".
			if (rank>9){
				rank=9;
			}
			mulai.setText("Your Rank : "+RANKS[rank]+", Start Mission!");	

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

		exam_bt.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Class<?> clazz;
				try {
					clazz = Class.forName(getApplicationContext().getPackageName()+"."+
							"StoryAct");
					Intent intent = new Intent(getApplicationContext(), clazz);
					// Passes -1 as STORY instead of a mission level.
					intent.putExtra("STORY", -1);
					startActivity(intent);
					finish();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}


		});

	}
	private OnClickListener swarm_dbListener = new OnClickListener() {    	
		public void onClick(View arg0) {
			// Uses the same leaderboard id the score was submitted to.
			SwarmLeaderboard.showLeaderboard(8361);
			return;
		} 
	};
	private OnClickListener komenListener = new OnClickListener() {    	
		public void onClick(View arg0) {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id="+getApplicationContext().getPackageName()));
			startActivity(intent);
		} 
	};
	/**
	 * Called whenever the user pushes a hardware key
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event closes the screen; key repeats go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
