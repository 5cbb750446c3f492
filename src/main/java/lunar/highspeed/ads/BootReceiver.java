/*
 * Broadcast receiver with an empty onReceive, so each broadcast it gets is ignored.
 */
package lunar.highspeed.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
