package standin.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shared by the stand-ins of the ad networks, none of which is served here (Google Mobile Ads,
 * Facebook Audience Network, Flurry, MoPub, Smaato): how a stand-in answers an ad request. The
 * answer comes later on the main thread, as the networks' callbacks do: a fill when the request
 * names an ad unit and the phone is online, else INVALID_REQUEST or NO_NETWORK. A filled ad shows
 * as a plain placeholder; a full-screen one in AdScreen.
 */
public final class AdNetwork {

    public static final int INVALID_REQUEST = 1;
    public static final int NO_NETWORK = 2;
    /** The placeholder's colour. */
    public static final int COLOR = Color.rgb(0x1e, 0x3a, 0x5f);

    public interface Answer {
        void onFill();

        void onFailure(int reason);
    }

    private AdNetwork() {
    }

    public static void request(Context context, String adUnitId, final Answer answer) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        final int reason = TextUtils.isEmpty(adUnitId) ? INVALID_REQUEST
                : network != null && network.isConnected() ? 0 : NO_NETWORK;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (reason == 0) {
                    answer.onFill();
                } else {
                    answer.onFailure(reason);
                }
            }
        });
    }

    /** A filled ad's view: the word "Ad" in white on the placeholder colour. */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(COLOR);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        return view;
    }
}
