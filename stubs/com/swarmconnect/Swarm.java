/*
 * Stand-in for the Swarm game service (the Swarm library is not served by any registry).
 * Each call is logged under the tag "Swarm"; no server is reached.
 */
package com.swarmconnect;

import android.util.Log;

public class Swarm {
	public static final String TAG = "Swarm";

	public static void showAchievements() {
		Log.i(TAG, "showAchievements");
	}
}
