package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;

/** Static access to the part's state for the chain's handlers. */
public final class ServiceLocator {

    /** The config of the instance that the handlers' CalldoradoApplication.getInstance made. */
    public static ClientConfig config() {
        return CalldoradoApplication.getInstance().getClientConfig();
    }

    /** This install's id (see DeviceIdHandler), or null while it has none. */
    public static String findInstance(Context context) {
        return CalldoradoApplication.getInstance(context).getClientConfig().getDeviceId();
    }

    /** The server's screen settings and the host's spid (PriorityIntentHandler). */
    public static ScreenPrioritySettings screenPrioritySettings() {
        return CalldoradoApplication.getInstance().getScreenPrioritySettings();
    }
}
