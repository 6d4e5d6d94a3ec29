/*
 * Listens for connectivity-change broadcasts and, when the Wi-Fi network reports connected, asks
 * StatsCommunicationService to dispatch queued stat events; other actions and non-Wi-Fi
 * connections lead only to debug lines.
 */
package com.calldorado.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.callerid.DebugLog;

public class WifiReceiver extends BroadcastReceiver {

  private static final String TAG = "WifiReceiver";
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
      DebugLog.debug(TAG, "CONNECTIVITY_ACTION");
      boolean connected = false;

      ConnectivityManager connManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // A missing ConnectivityManager or a null Wi-Fi NetworkInfo leaves connected false, so
      // dispatch is skipped rather than failing.
      if (connManager != null) {
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        connected = mWifi != null && mWifi.isConnected();
      }

      DebugLog.debug(TAG, "connected2WiFi=" + connected);
      if (connected) {
        DebugLog.debug(TAG, "isConnectedViaWifi");
        StatsCommunicationService.enqueueDispatchStatEvent(context);
      }
    }
  }
}
