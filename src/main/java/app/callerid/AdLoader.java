package app.callerid;

import android.content.Context;
import android.view.View;

/**
 * Loads one ad from one ad network for an ad profile (the adaptors in
 * com.calldorado.android.ad.adaptor). setup() prepares the network's request, loadAd() asks for the
 * ad; the listener then hears of a fill, with the ad's view, or of a failure with its cause.
 */
public abstract class AdLoader {

    protected final Context context;
    protected final AdProfileModel adProfileModel;
    private AdCallbacks.AdLoadListener adLoadListener;
    private View adView;

    protected AdLoader(Context context, AdProfileModel adProfileModel) {
        this.context = context;
        this.adProfileModel = adProfileModel;
    }

    public void setAdLoadListener(AdCallbacks.AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    public abstract void setup();

    public abstract void loadAd(Context context);

    public String getProviderName() {
        return adProfileModel.getProvider();
    }

    /** The filled ad's view, for the screen that shows it; null until the ad has loaded. */
    public View getAdView() {
        return adView;
    }

    protected void onLoaded(View view) {
        adView = view;
        if (adLoadListener != null) {
            adLoadListener.onAdSuccess();
        }
    }

    protected void onFailed(String cause) {
        if (adLoadListener != null) {
            adLoadListener.onAdFailed(cause);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + adProfileModel + "}";
    }
}
