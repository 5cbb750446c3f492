/*
 * Stand-in for the Swarm game service's achievements (the Swarm library is not served by any
 * registry). Each call is logged under the tag "Swarm"; no server is reached.
 */
package com.swarmconnect;

import android.util.Log;

public class SwarmAchievement {
	public static void unlock(int achievementId) {
		Log.i(Swarm.TAG, "unlock achievement " + achievementId);
	}
}
