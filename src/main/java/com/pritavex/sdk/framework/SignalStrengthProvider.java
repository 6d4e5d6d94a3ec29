package com.pritavex.sdk.framework;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * The latest SignalStrength of the default SIM: asked of TelephonyManager from API 28, before that
 * kept from a PhoneStateListener that the first call registers on the main thread (so the first
 * calls may give null). Null also without an app context or TelephonyManager.
 */
final class SignalStrengthProvider {
    private static volatile SignalStrength lastSignalStrength;
    private static boolean listening;

    private SignalStrengthProvider() {
    }

    static SignalStrength getSignalStrength() {
        Context context = TestConfiguration.getAppContext();
        if (context == null) {
            return lastSignalStrength;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return tm.getSignalStrength();
        }
        listen(tm);
        return lastSignalStrength;
    }

    private static synchronized void listen(final TelephonyManager tm) {
        if (listening) {
            return;
        }
        listening = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tm.listen(new PhoneStateListener() {
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                        lastSignalStrength = signalStrength;
                    }
                }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        });
    }
}
