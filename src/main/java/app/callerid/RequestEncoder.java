/*
 * Builds request parameter maps by combining stored settings from SettingsStore with the ad
 * identifier values added by AdIdProvider.
 */
package app.callerid;

import android.content.Context;

import java.util.Map;

public final class RequestEncoder {
    private AdIdProvider encoder;
    private final SettingsStore requestBuilder;

    public RequestEncoder(Context context) {
        this.encoder = new AdIdProvider(context);
        this.requestBuilder = new SettingsStore(context);
    }

    public Map<PrefKey, String> encryptParams(Map<PrefKey, String> params) {
        return this.encoder.addAdIdParams(params);
    }

    public Map<PrefKey, String> prepareParams(Map<PrefKey, String> cachedParams) {
        Map<PrefKey, String> params = this.requestBuilder.loadSettings(cachedParams);
        params = this.encoder.addAdIdParams(params);
        // Added last so the ENC entry is set to "1" even if the settings or ad id step put a
        // different value.
        params.put(PrefKey.ENC, "1");
        return params;
    }
}
