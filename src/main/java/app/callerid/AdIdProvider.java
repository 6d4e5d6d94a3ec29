package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;

import java.util.Map;

/** The advertising id the Mars Media requests carry as "ua" (CalldoradoApplication.getAdId). */
public class AdIdProvider {

    /** Whether buildParams adds the id. */
    public boolean enabled;
    private final Context context;

    public AdIdProvider(Context context) {
        this.context = context;
    }

    /** The id, "" without one. */
    public String getAdId() {
        String adId = CalldoradoApplication.getInstance(context).getAdId(context);
        return adId == null ? "" : adId;
    }

    public Map<PrefKey, String> addAdIdParams(Map<PrefKey, String> params) {
        if (!getAdId().isEmpty()) {
            params.put(PrefKey.UA, getAdId());
        }
        return params;
    }

    public Map<PrefKey, String> buildParams(Map<PrefKey, String> params) {
        return enabled ? addAdIdParams(params) : params;
    }

    /** Posts the params (with the id, when there is one) to the events server. */
    public void send_with_optional_advertiser_id(Map<PrefKey, String> params) throws Exception {
        new ApiClient(context).post(Endpoint.EVENTS, PaddedBase64.encodeBase64Padded(Encoder.encode(params), 5));
    }
}
