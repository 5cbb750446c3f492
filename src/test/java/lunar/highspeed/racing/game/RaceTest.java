/*
 * Drives the race that the track list starts, calling update and present directly at a fixed 60
 * frames per second instead of waiting on the game's own loop. Preferences set the level and car
 * before the list is built, a touch on the content view holds or releases the throttle, and the
 * result intent or finishing state is read after idling the main looper. The tests pin lap times
 * for two cars, the speed curve after release, and the engine sound following pause.
 */
package lunar.highspeed.racing.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import lunar.highspeed.racing.FastStoryEndAct;
import lunar.highspeed.racing.StoryListAct;

/** The race as StoryListAct starts it, driven frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	/**
	 * One frame at 60 Hz, so 60 updates make one simulated second.
	 */
	static final float FRAME = 1 / 60f;

	@Before
	public void registerMedia() {
		// Gives every data source empty media info so the race's MediaPlayer can be set up under
		// Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Taps the third track in StoryListAct and builds the race it starts, with the given car. */
	static ActivityController<SuperJumper> raceFromTrackList(int car) {
		Context app = RuntimeEnvironment.getApplication();
		// LEVEL 2 lists three tracks, so row 2 exists to tap.
		app.getSharedPreferences(app.getPackageName(), 0).edit()
				.putInt("LEVEL", 2).putInt("CAR", car).commit();
		StoryListAct list = Robolectric.buildActivity(StoryListAct.class).setup().get();
		ListView view = list.getListView();
		view.performItemClick(view.getChildAt(2), 2, 2);
		Intent race = shadowOf(list).getNextStartedActivity();
		// Only create and start run; the tests step frames themselves, and the engine test resumes
		// the controller on its own.
		return Robolectric.buildActivity(SuperJumper.class, race).create().start();
	}

	static void touch(SuperJumper game, int action) {
		long now = SystemClock.uptimeMillis();
		((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, 200, 0));
	}

	/** Updates frame by frame with the screen held until the lap ends; returns what opens next. */
	static Intent heldLap(SuperJumper game) {
		RaceScreen race = (RaceScreen) game.getCurrentScreen();
		touch(game, MotionEvent.ACTION_DOWN);
		// Capped at 3600 frames, one simulated minute, so a lap that never ends stops the loop and
		// the missing intent fails the test.
		for (int i = 0; i < 60 * 60 && !race.finished; i++) {
			race.update(FRAME);
			race.present(FRAME);
		}
		// Idling runs anything posted to the main thread, such as starting the result screen,
		// before the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game).getNextStartedActivity();
	}

	@Test
	public void heldLapOpensTheLapResultFasterInAFasterCar() {
		SuperJumper game = raceFromTrackList(0).get();
		Intent result = heldLap(game);
		assertEquals(FastStoryEndAct.class.getName(), result.getComponent().getClassName());
		assertEquals(2, result.getIntExtra("STORY", -1));
		// Car 0 finishes the held lap in about 19.9 s and car 4 in about 13.6 s, within 0.05 s
		// either way.
		assertEquals(19.9f, result.getFloatExtra("TIME", -1), 0.05f);
		assertTrue(game.isFinishing());

		float fastest = heldLap(raceFromTrackList(4).get()).getFloatExtra("TIME", -1);
		assertEquals(13.6f, fastest, 0.05f);
	}

	@Test
	public void lettingGoSlowsTheCarAndBackEndsTheRace() {
		SuperJumper game = raceFromTrackList(0).get();
		RaceScreen race = (RaceScreen) game.getCurrentScreen();
		touch(game, MotionEvent.ACTION_DOWN);
		for (int i = 0; i < 60; i++)
			race.update(FRAME);
		// Held for one second, speed reaches 30; once released it loses 30 per second, so 15 after
		// half a second, and after another full second it would be -15 but is held at exactly 0.
		assertEquals(30, race.speed, 0.01f);
		touch(game, MotionEvent.ACTION_UP);
		for (int i = 0; i < 30; i++)
			race.update(FRAME);
		assertEquals(15, race.speed, 0.01f);
		for (int i = 0; i < 60; i++)
			race.update(FRAME);
		assertEquals(0, race.speed, 0);
		// Standing still does not count as finishing the lap.
		assertFalse(race.finished);

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(game.isFinishing());
	}

	@Test
	public void engineLoopsWhileTheRaceRunsAndPausesWithIt() {
		ActivityController<SuperJumper> controller = raceFromTrackList(0).resume();
		RaceScreen race = (RaceScreen) controller.get().getCurrentScreen();
		assertTrue(race.engine.isPlaying());
		assertTrue(race.engine.isLooping());
		controller.pause();
		assertFalse(race.engine.isPlaying());
		// Pausing leaves the player paused rather than stopped.
		assertFalse(race.engine.isStopped());
	}
}
