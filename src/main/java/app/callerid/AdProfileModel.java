package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One step of an ad waterfall: the ad network (provider), its ad unit and size, and how long a
 * filled ad stays valid. The server's "banner-priority" reply carries them per zone; the waterfall
 * editor adds them by provider name and sets the two debug flags (forced no-fill, test ad unit).
 * A load writes its outcome here (finished, status) for the debug screens.
 */
public class AdProfileModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "AdProfileModel";
    /** Seconds a filled ad stays in the buffer when the profile names no timeout. */
    private static final long DEFAULT_TIMEOUT = 3600;

    private String provider;
    private String adUnitId;
    private String adSize;
    private String config;
    private String clickZone;
    private long timeout = DEFAULT_TIMEOUT;
    private boolean forceNofill;
    private boolean useTestAdunit;
    private transient boolean finished;
    private transient String status;

    public AdProfileModel() {
    }

    public AdProfileModel(String provider) {
        this.provider = provider;
    }

    public static AdProfileModel fromJson(JSONObject json) {
        AdProfileModel profile = new AdProfileModel(json.optString("provider", null));
        profile.adUnitId = json.optString("adunit", null);
        profile.adSize = json.optString("adsize", null);
        profile.config = json.optString("config", null);
        profile.clickZone = json.optString("clickzone", null);
        profile.timeout = json.optLong("timeout", DEFAULT_TIMEOUT);
        profile.forceNofill = json.optBoolean("nofill", false);
        profile.useTestAdunit = json.optBoolean("testadunit", false);
        return profile;
    }

    public static JSONObject toJson(Context context, AdProfileModel profile) {
        JSONObject json = new JSONObject();
        try {
            json.put("provider", profile.provider);
            json.put("adunit", profile.adUnitId);
            json.put("adsize", profile.adSize);
            json.put("config", profile.config);
            json.put("clickzone", profile.clickZone);
            json.put("timeout", profile.timeout);
            json.put("nofill", profile.forceNofill);
            json.put("testadunit", profile.useTestAdunit);
        } catch (JSONException e) {
            DebugLog.error(TAG, "toJson " + e.getMessage());
        }
        return json;
    }

    /** Clears the outcome of an earlier load, so the profile starts its next waterfall unloaded. */
    public void prepare() {
        finished = false;
        status = null;
    }

    public String getProvider() {
        return provider;
    }

    public String getAdSize() {
        return adSize;
    }

    public String getConfig() {
        return config;
    }

    public String getClickZone() {
        return clickZone;
    }

    /** The profile's ad unit, or the provider's test unit while the editor's test box is ticked. */
    public String getAdUnitId() {
        if (useTestAdunit) {
            if ("dfp".equalsIgnoreCase(provider)) {
                return adSize != null && adSize.contains("NATIVE") ? "/6499/example/native" : "/6499/example/banner";
            }
            if ("facebook".equalsIgnoreCase(provider)) {
                return "IMG_16_9_APP_INSTALL#" + adUnitId;
            }
        }
        return adUnitId;
    }

    /** A profile can be requested only with a provider and an ad unit. */
    public boolean isValid() {
        return provider != null && !provider.isEmpty() && adUnitId != null && !adUnitId.isEmpty();
    }

    public boolean isFillAllowed() {
        return !forceNofill;
    }

    public boolean isForceNofill() {
        return forceNofill;
    }

    public void setForceNofill(boolean forceNofill) {
        this.forceNofill = forceNofill;
    }

    public boolean isUseTestAdunit() {
        return useTestAdunit;
    }

    public void setUseTestAdunit(boolean useTestAdunit) {
        this.useTestAdunit = useTestAdunit;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean hasResult() {
        return finished;
    }

    public String getResult() {
        return status;
    }

    /**
     * How long an ad of this profile stays in the buffer, in milliseconds: the debug screens'
     * timeout (seconds) when one is set, else the profile's own.
     */
    public long getTimeout(Context context, AdResultSet.LoadTrigger trigger) {
        long debugTimeout = CalldoradoApplication.getInstance(context).getClientConfig().getDebugAdTimeout();
        return (debugTimeout > 0 ? debugTimeout : timeout) * 1000L;
    }

    @Override
    public String toString() {
        return "AdProfileModel{provider=" + provider + ", adUnitId=" + adUnitId + ", adSize=" + adSize
                + ", nofill=" + forceNofill + ", status=" + status + '}';
    }
}
