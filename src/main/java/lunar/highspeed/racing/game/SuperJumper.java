package lunar.highspeed.racing.game;

import android.content.Intent;
import android.view.KeyEvent;

import lunar.androidgames.framework.Screen;
import lunar.androidgames.framework.impl.AndroidGame;
import lunar.highspeed.racing.FastStoryEndAct;

/**
 * The race: one lap of the track given by the STORY extra, in the car stored under CAR.
 */
public class SuperJumper extends AndroidGame {

	@Override
	public Screen getStartScreen() {
		int story = getIntent().getIntExtra("STORY", 0);
		int car = getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("CAR", 0);
		// The same top speed that CarViewAct shows for the car.
		return new RaceScreen(this, story, car * 20 + 150);
	}

	/**
	 * Opens the lap result and ends the race; safe to call from the render thread.
	 */
	void lapFinished(final int story, final float time) {
		runOnUiThread(new Runnable() {
			public void run() {
				Intent intent = new Intent(getApplicationContext(), FastStoryEndAct.class);
				intent.putExtra("STORY", story);
				intent.putExtra("TIME", time);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
