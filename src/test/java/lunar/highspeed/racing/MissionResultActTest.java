/*
 * Checks the mission result screen: the toast it shows for a success or a failure, and how many
 * tracks the track list then offers. Each test starts the screen with LEVEL 0, taps its rank
 * button and counts the rows of the list that this tap opens.
 */
package lunar.highspeed.racing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MissionResultActTest {

	static MissionResultAct result(boolean sukses) {
		Intent intent = new Intent().putExtra("SUKSES", sukses).putExtra("LEVEL", 0);
		return Robolectric.buildActivity(MissionResultAct.class, intent).setup().get();
	}

	static int tracksListed(MissionResultAct act) {
		act.findViewById(R.id.rank_result).performClick();
		Intent list = shadowOf(act).getNextStartedActivity();
		// Fails early if the tap opened some other screen, so the row count below always comes
		// from the track list.
		assertEquals(StoryListAct.class.getName(), list.getComponent().getClassName());
		return Robolectric.buildActivity(StoryListAct.class, list).setup().get()
				.getListAdapter().getCount();
	}

	@Test
	public void anAccomplishedMissionUnlocksTheNextTrack() {
		MissionResultAct act = result(true);
		assertEquals("Mission 0 Accomplished", ShadowToast.getTextOfLatestToast());
		assertEquals(2, tracksListed(act));
	}

	@Test
	public void aFailedMissionKeepsTheLevel() {
		MissionResultAct act = result(false);
		assertEquals("Mission Failed", ShadowToast.getTextOfLatestToast());
		assertEquals(1, tracksListed(act));
	}
}
