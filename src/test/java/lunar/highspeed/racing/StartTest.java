/*
 * Covers start-up: the loading screen handing over to the menu, the target of each menu button,
 * the vocab database's largest-id query and the boot receiver's registration. The loading screen
 * moves on from a background thread, so its test polls the main looper instead of reading the next
 * started intent once.
 */
package lunar.highspeed.racing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lunar.highspeed.ads.BootReceiver;
import lunar.highspeed.storage.MyDB;

/** The launcher through to the menu, the menu's buttons, and the vocab store it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Idles the main looper until the activity starts another one (the loading thread ends). */
	static Intent awaitStarted(Activity activity) throws InterruptedException {
		// Polls up to 500 times with 10 ms sleeps, about five seconds, so the loading thread has
		// real time to post its work before each idle runs it.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(10);
		}
		throw new AssertionError("no activity started");
	}

	@Test
	public void launcherLoadsThenOpensMenu() throws Exception {
		OpenLoadAct load = Robolectric.buildActivity(OpenLoadAct.class).setup().get();
		Intent next = awaitStarted(load);
		assertEquals(MenuAct.class.getName(), next.getComponent().getClassName());
		// The toast counts the vocab added while loading, which is zero in a fresh test database.
		assertEquals("0 new Vocabs added", ShadowToast.getTextOfLatestToast());
		assertTrue(load.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuAct menu = Robolectric.buildActivity(MenuAct.class).setup().get();
		// The two arrays pair by index, so each button must sit at the same position as the screen
		// it opens.
		int[] buttons = { R.id.mulai, R.id.garager, R.id.gallery, R.id.lightspeed };
		Class<?>[] screens = { StoryListAct.class, CarListAct.class, GalleryListAct.class,
				TutorialStartAct.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		menu.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=lunar.highspeed.racing",
				shadowOf(menu).getNextStartedActivity().getDataString());
		menu.findViewById(R.id.swarm_dashboard).performClick();
		// get(0) works because the Swarm log is empty when each test starts; the dashboard button
		// shows leaderboard 9211.
		assertEquals("showLeaderboard 9211", ShadowLog.getLogsForTag("Swarm").get(0).msg);
	}

	@Test
	public void lastVocabIdIsTheLargestOrZero() {
		MyDB db = new MyDB(RuntimeEnvironment.getApplication());
		db.open();
		// An empty vocab table gives 0 rather than an error.
		assertEquals(0, db.getLastVocab_Id());
		db.close();
		// Rows with ids 3 and 7 go in through a separate raw connection while the helper is
		// closed, and the reopened helper must report the largest id, 7.
		SQLiteDatabase raw = RuntimeEnvironment.getApplication()
				.openOrCreateDatabase(MyDB.DATABASE_NAME, 0, null);
		raw.execSQL("INSERT INTO vocab (_id, word) VALUES (?, ?)", new Object[] { 3, "speed" });
		raw.execSQL("INSERT INTO vocab (_id, word) VALUES (?, ?)", new Object[] { 7, "lap" });
		raw.close();
		db.open();
		assertEquals(7, db.getLastVocab_Id());
		db.close();
	}

	@Test
	public void bootBroadcastIsReceivedByTheBootReceiver() {
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryBroadcastReceivers(boot, 0);
		// Only the first matching receiver is checked.
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
	}
}
