/*
 * Stand-in for the Swarm game service's base Activity (the Swarm library is not served by any
 * registry). A plain Activity; no server is reached.
 */
package com.swarmconnect;

import android.app.Activity;

public class SwarmActivity extends Activity {
}
