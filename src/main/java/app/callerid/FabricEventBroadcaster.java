/*
 * Sends a broadcast through the given activity with action "fabricReportEvents", carrying the
 * event name in the "event" extra.
 */
package app.callerid;

import android.app.Activity;
import android.content.Intent;

public final class FabricEventBroadcaster {

    public static void broadcastEvent(Activity appActivity, String event) {
        DebugLog.debug("FabricReporter", "casting event for app! " + event.toString());
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("fabricReportEvents");
        broadcastIntent.putExtra("event", event);
        appActivity.sendBroadcast(broadcastIntent);
    }
}
