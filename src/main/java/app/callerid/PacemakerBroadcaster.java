package app.callerid;

import android.content.Context;
import android.content.Intent;

import com.calldorado.android.CalldoradoApplication;

/**
 * Tells the apps carrying the part (this one included) this install's device id: a CDOID
 * broadcast, or one of the given action, with the id, the source that sent it and this package.
 * DeviceIdHandler takes it, makes or adopts the id and resumes the start.
 */
public class PacemakerBroadcaster {

    private static final String TAG = "PacemakerBroadcaster";

    public PacemakerBroadcaster(Context context) {
        this(context, TAG, null);
    }

    public PacemakerBroadcaster(Context context, String source, String action) {
        Intent intent = new Intent(action != null ? action : "com.calldorado.android.intent.CDOID");
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_4",
                CalldoradoApplication.getInstance(context).getClientConfig().getDeviceId());
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_5", source);
        intent.putExtra("CALLDORADO_PACKAGES_EXTRA_6", context.getPackageName());
        DebugLog.debug(TAG, "Sending " + intent.getAction() + " from " + source);
        context.sendBroadcast(intent);
    }
}
