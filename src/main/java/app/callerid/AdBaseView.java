package app.callerid;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;

/**
 * A native ad card of the after-call screen, built in code: the subclass builds its views into
 * adView (buildLayout, run once here) and fills them from the ad (bindNativeAd).
 */
public abstract class AdBaseView extends FrameLayout {

    protected final Context context;
    protected NativeAdView adView;

    public AdBaseView(Context context) {
        super(context);
        this.context = context;
        buildLayout();
        addView(adView);
    }

    protected abstract void buildLayout();

    protected abstract void bindNativeAd(NativeAd nativeAd);

    /** Shows the ad in this card. */
    public void setNativeAd(NativeAd nativeAd) {
        bindNativeAd(nativeAd);
    }
}
