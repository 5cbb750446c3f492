/*
 * Starts each secondary screen under Robolectric with the intent or stored preferences it expects,
 * then checks its text, toasts, stored values, Swarm log lines and the screen each button opens.
 * Most tests share one preferences file named after the package, and write to it before starting a
 * screen to set its level, best lap or current car. Taps on rows and buttons are read back through
 * the shadow's next started intent, and Swarm calls through the log lines under the tag Swarm.
 */
package lunar.highspeed.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import lunar.highspeed.racing.game.SuperJumper;

/** The screens whose code is all in the first commit, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Tests write LEVEL, SCORE and CAR here with commit rather than apply, so the values are
	 * stored before the next screen is built.
	 */
	static SharedPreferences prefs() {
		Context app = RuntimeEnvironment.getApplication();
		return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs create, start and resume and makes the screen visible, so views exist and
		// their listeners are attached before a test clicks them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** Taps a row of the list and returns the screen it starts. */
	static Intent tap(ListActivity list, int position) {
		ListView view = list.getListView();
		// A null view is passed because the list's item listener needs only the position, which
		// also serves as the row id.
		view.performItemClick(null, position, position);
		return shadowOf(list).getNextStartedActivity();
	}

	static String swarmLog() {
		// Joins every entry under the tag into one string, so contains can find one call among
		// earlier ones from the same test.
		return ShadowLog.getLogsForTag("Swarm").toString();
	}

	@Test
	public void trackListShowsLevelPlusOneTracksUpToFiveAndStartsTheRace() {
		// LEVEL 1 gives two rows, level plus one, and tapping row 1 must hand that index to the
		// race as STORY.
		prefs().edit().putInt("LEVEL", 1).commit();
		StoryListAct list = start(StoryListAct.class, null);
		assertEquals(2, list.getListAdapter().getCount());
		Intent race = tap(list, 1);
		assertEquals(SuperJumper.class.getName(), race.getComponent().getClassName());
		assertEquals(1, race.getIntExtra("STORY", -1));

		// LEVEL 5 would give six rows by the level-plus-one rule, so five rows shows the cap.
		prefs().edit().putInt("LEVEL", 5).commit();
		assertEquals(5, start(StoryListAct.class, null).getListAdapter().getCount());
	}

	@Test
	public void rankBoundsOfTheLapTime() {
		// The pairs pin the thresholds: just under 15 s is rank 4, and exactly 15, 20, 25 and 30 s
		// each drop the rank by one, down to 0 at 30 s.
		assertEquals(4, StoryListAct.getIntRank(14.99f));
		assertEquals(3, StoryListAct.getIntRank(15f));
		assertEquals(2, StoryListAct.getIntRank(20f));
		assertEquals(1, StoryListAct.getIntRank(25f));
		assertEquals(0, StoryListAct.getIntRank(30f));
		assertEquals("Lightspeed Racer", StoryListAct.getStringRank(10f));
	}

	static FastStoryEndAct lapResult(float time) {
		Intent intent = new Intent().putExtra("STORY", 1).putExtra("TIME", time);
		return start(FastStoryEndAct.class, intent);
	}

	@Test
	public void lapResultKeepsOnlyAFasterBestLapAndShowsItsRank() {
		// With nothing stored yet, the first lap becomes SCORE and is submitted to leaderboard
		// 9211; 18.5 s falls in the band that starts at 15 s, named Highspeed Racer.
		FastStoryEndAct first = lapResult(18.5f);
		assertEquals("Your time : 18.5 s", text(first, R.id.dealer_msg));
		assertEquals("Your Fastest Lap is 18.5 s\n Rank Highspeed Racer", text(first, R.id.message));
		assertEquals(18.5f, prefs().getFloat("SCORE", 0), 0);
		assertTrue(swarmLog().contains("submitScore 9211 18.5"));
		assertTrue(swarmLog().contains("unlock achievement 13987"));

		// A slower 26 s lap leaves the stored 18.5 s, and the message quotes the best lap rather
		// than this one; the button then closes the screen.
		FastStoryEndAct slower = lapResult(26f);
		assertEquals("Your Fastest Lap is 18.5 s\n Rank Highspeed Racer", text(slower, R.id.message));
		assertEquals(18.5f, prefs().getFloat("SCORE", 0), 0);
		slower.findViewById(R.id.button_hit).performClick();
		assertTrue(slower.isFinishing());
	}

	@Test
	public void garageListsRankPlusOneCarsAndOpensTheCarView() {
		// With no SCORE stored, only one car is listed; 19.9 s (rank 3) gives four and 14 s (rank
		// 4) gives five, which is rank plus one.
		assertEquals(1, start(CarListAct.class, null).getListAdapter().getCount());
		prefs().edit().putFloat("SCORE", 19.9f).commit();
		CarListAct garage = start(CarListAct.class, null);
		assertEquals(4, garage.getListAdapter().getCount());
		Intent view = tap(garage, 3);
		assertEquals(CarViewAct.class.getName(), view.getComponent().getClassName());
		assertEquals(3, view.getIntExtra("CAR", -1));
		prefs().edit().putFloat("SCORE", 14f).commit();
		assertEquals(5, start(CarListAct.class, null).getListAdapter().getCount());
	}

	@Test
	public void carViewShowsTheCarAndItsButtonMakesItTheCurrentCar() {
		// With CAR unset, car 0 counts as the current car, so its select button starts disabled.
		CarViewAct current = start(CarViewAct.class, new Intent().putExtra("CAR", 0));
		assertFalse(current.findViewById(R.id.select).isEnabled());

		CarViewAct act = start(CarViewAct.class, new Intent().putExtra("CAR", 3));
		assertEquals("Ford Focus", text(act, R.id.value));
		assertEquals("Max Speed: 210 Km/h", text(act, R.id.face));
		Button select = act.findViewById(R.id.select);
		assertTrue(select.isEnabled());
		// Selecting stores the index under CAR and turns the button into a disabled Current Car
		// label.
		select.performClick();
		assertEquals(3, prefs().getInt("CAR", 0));
		assertEquals("Current Car", select.getText().toString());
		assertFalse(select.isEnabled());
	}

	@Test
	public void galleryListsAllTenCarsAndShowsTheTappedOne() {
		// CAR is 9 here, yet all ten cars are still listed, and the tapped car's view hides the
		// select button entirely.
		prefs().edit().putInt("CAR", 9).commit();
		GalleryListAct gallery = start(GalleryListAct.class, null);
		assertEquals(10, gallery.getListAdapter().getCount());
		// The intent produced by the tap is passed straight on to build the car screen, so the
		// extras it carries are the ones the gallery set.
		CarGalleryAct car = start(CarGalleryAct.class, tap(gallery, 7));
		assertEquals("Ferrari 458 Italia", text(car, R.id.value));
		assertEquals(View.GONE, car.findViewById(R.id.select).getVisibility());
	}

	@Test
	public void trainingIntroOpensTrainingOrClosesAndPortraitsIntroduceThemselves() {
		// Each portrait answers with a toast; the hit button opens training and closes the intro,
		// while the stand button only closes it.
		TutorialStartAct intro = start(TutorialStartAct.class, null);
		intro.findViewById(R.id.player).performClick();
		assertEquals("My Name is Salkhi, a new bie Mathematician.", ShadowToast.getTextOfLatestToast());
		intro.findViewById(R.id.dealer).performClick();
		assertEquals("My Name is Hilbert, a Expert Mathematician.", ShadowToast.getTextOfLatestToast());
		intro.findViewById(R.id.button_hit).performClick();
		assertEquals(TrainingAct.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());

		TutorialStartAct declined = start(TutorialStartAct.class, null);
		declined.findViewById(R.id.button_stand).performClick();
		assertTrue(declined.isFinishing());
	}

	@Test
	public void storyStartShowsTheMasterOfTheStoryAndNoCloses() {
		// STORY 2 is expected to name Einstein as the master speaking.
		StoryStartAct act = start(StoryStartAct.class, new Intent().putExtra("STORY", 2));
		assertEquals("Einstein : Are you ready, Salkhi?", text(act, R.id.dealer_msg));
		act.findViewById(R.id.button_stand).performClick();
		assertTrue(act.isFinishing());
	}

	@Test
	public void storyEndShowsTheMastersLineAndTheNextMaster() {
		// STORY 1 quotes string s1 as Maxwell's line and names Einstein next, the same master that
		// STORY 2 shows above.
		StoryEndAct act = start(StoryEndAct.class, new Intent().putExtra("STORY", 1));
		String line = act.getString(R.string.s1);
		assertEquals("Maxwell : " + line, text(act, R.id.dealer_msg));
		assertEquals("Now, Meet Einstein", text(act, R.id.message));
		act.findViewById(R.id.button_hit).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(StoryListAct.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());
	}

	@Test
	public void examResultRanksTheScoreAndKeepsTheBest() {
		// The exam uses its own myDataStorage preferences, not prefs(): 150 is stored and
		// submitted to leaderboard 8361, and a later 30 leaves 150 stored and the same rank text.
		ResultExamAct best = start(ResultExamAct.class, new Intent().putExtra("SCORE", 150));
		assertEquals("150 Points", text(best, R.id.score));
		assertEquals("Your Rank : Chef de travaux, Start Mission!", text(best, R.id.rank_result));
		assertTrue(swarmLog().contains("submitScore 8361 150.0"));
		SharedPreferences stored = best.getSharedPreferences("myDataStorage", Context.MODE_PRIVATE);
		assertEquals(150, stored.getInt("SCORE", 0));

		ResultExamAct lower = start(ResultExamAct.class, new Intent().putExtra("SCORE", 30));
		assertEquals("Your Rank : Chef de travaux, Start Mission!", text(lower, R.id.rank_result));
		assertEquals(150, stored.getInt("SCORE", 0));
		lower.findViewById(R.id.rank_result).performClick();
		assertEquals(StoryListAct.class.getName(),
				shadowOf(lower).getNextStartedActivity().getComponent().getClassName());
	}
}
