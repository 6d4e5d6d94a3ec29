package app.callerid;

import android.content.Context;

import com.calldorado.android.service.CalldoradoCommunicationService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Posts a Mars Media request to one of its servers. The address is the Endpoint's, or the setting
 * "endpoint_" + its name (e.g. endpoint_EVENTS) in the preferences "lcmsdk", which a run sets to
 * point it at a server of its own.
 */
public class ApiClient {

    private final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /** The server's answer, or null when there is none. */
    public String post(Endpoint endpoint, String body) {
        String url = context.getSharedPreferences(ConfigKey.LOCAL_STORAGE.toString(), Context.MODE_PRIVATE)
                .getString("endpoint_" + endpoint.name(), endpoint.toString());
        try {
            return CalldoradoCommunicationService.post(url, body.getBytes(StandardCharsets.UTF_8), 10000);
        } catch (IOException e) {
            DebugLog.error("ApiClient", "post to " + url + " failed: " + e);
            return null;
        }
    }
}
