/*
 * Shows a spinner while a background thread opens the vocabulary database and reads the last
 * stored vocab id, then moves on to MenuAct. onResume asks for dialog 0, and onCreateDialog builds
 * that dialog and starts the thread. The thread's empty message brings control back to the UI
 * thread, which dismisses the dialog, opens the menu and finishes.
 */
package lunar.highspeed.racing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import lunar.highspeed.storage.MyDB;

public class OpenLoadAct extends Activity{
	String TAG="OpenLoadAct";
	int baru=0;
	
	int typeBar=0;
	ProgressDialog progDialog;
	ProgressThread progThread;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

	}
	@Override
	  protected void onResume(){
	  	super.onResume();
	  		// typeBar stays 0, the only id onCreateDialog builds. A managed dialog is created only
	  		// the first time it is shown, so later resumes reuse it rather than start another
	  		// thread.
	  		showDialog(typeBar);
	  		
	 }
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
		case 0:
			progDialog = new ProgressDialog(this);
			progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progDialog.setMessage("Loading...");
			progThread = new ProgressThread(handler);
			progThread.start();
			return progDialog;

		default:
			return null;
		}
	}

	/**
	 * Created in a field initializer on the UI thread, so handleMessage runs there and can show
	 * toasts and start activities.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Toast.makeText(getBaseContext(), baru +" new Vocabs added", Toast.LENGTH_LONG).show();
			dismissDialog(typeBar);
			  Intent menu = new Intent (getApplicationContext(),MenuAct.class);
			  startActivity(menu);
			  finish();

		}
	};

	private class ProgressThread extends Thread {
		Handler mHandler;
		final static int RUNNING = 1;

		int mState;
		/** Constructor with an argument i.e. the handler evoking this thread */

		ProgressThread(Handler h) {
			mHandler = h;
		}

		/** Main execution method */
		@Override
		public void run() {
			mState = RUNNING;
			MyDB vocabDB= new MyDB(getApplicationContext());

			vocabDB.open();
			
			
			long lastid=vocabDB.getLastVocab_Id();
			String newDownloadUrl= null;
		
			if (lastid>0){
				newDownloadUrl="http://api.twitter.com/1/statuses/user_timeline.xml?" +
				"screen_name=example_account&count=50&since_id="+lastid;
			
			}
		
			vocabDB.close();
			// Sent after close(), so the database is released before the menu opens.
			mHandler.sendEmptyMessage(0);
		}

		public void setState(int state) {
			mState = state;
		}
	}
}
