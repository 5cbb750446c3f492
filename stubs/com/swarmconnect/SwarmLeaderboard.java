/*
 * Stand-in for the Swarm game service's leaderboards (the Swarm library is not served by any
 * registry). Each call is logged under the tag "Swarm"; no server is reached.
 */
package com.swarmconnect;

import android.util.Log;

public class SwarmLeaderboard {
	public static void submitScore(int leaderboardId, float score) {
		Log.i(Swarm.TAG, "submitScore " + leaderboardId + " " + score);
	}

	public static void showLeaderboard(int leaderboardId) {
		Log.i(Swarm.TAG, "showLeaderboard " + leaderboardId);
	}
}
