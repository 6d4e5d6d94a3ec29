/*
 * Shows the interstitial registered for the zone named in the launching intent, and closes itself
 * when there is nothing to show. It looks the zone up in the shared list held by
 * InterstitialController, sets a completion callback on the matching InterstitialManager, then
 * calls show(). Each failure path calls finish() right away: no zone, no list, no entry, or show()
 * returning false. On completion the manager is destroyed and removed from the list before the
 * activity finishes. A full-screen empty FrameLayout is the content view, and tapping it closes
 * the activity.
 */
package com.calldorado.android.ad.interstitial;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.callerid.CompletionCallback;
import app.callerid.DebugLog;
import app.callerid.InterstitialController;
import app.callerid.InterstitialManager;
import app.callerid.NamedItemList;

public class InterstitialHolderActivity extends Activity {

    private static final String TAG = "InterstitialHolderActivity";
    /**
     * Read only by the debug message in the completion callback; it has no other effect on
     * behaviour.
     */
    private boolean fromSettings;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        String zone = getIntent().getStringExtra("INTERSTITIAL_ZONE");
        fromSettings = getIntent().getBooleanExtra("FROM_SETTINGS", false);
        DebugLog.debug(TAG, "zone=" + zone);
        DebugLog.debug(TAG, "fromSettings=" + fromSettings);

        if (zone != null) {
            NamedItemList interstitials = InterstitialController.getInstance(this).getInterstitials();
            if (interstitials != null && interstitials.findByName(zone) != null) {

                final InterstitialManager manager = interstitials.findByName(zone);
                if (manager != null) {

                    // Final copy of the list so the anonymous callback can remove the manager from
                    // that same shared list.
                    final NamedItemList nil = interstitials;
                    // On completion the manager is destroyed and removed from the shared list, so
                    // a later lookup of the same zone finds nothing, and the holder closes.
                    manager.setListener(new CompletionCallback() {
                        @Override
                        public void onComplete() {

                            DebugLog.debug(TAG, "Finishing Interstitial holder activity. Rearranging = " + fromSettings);

                            manager.destroy();
                            nil.remove(manager);
                            finish();
                        }
                    });
                    // A false result means nothing was shown, so the holder would otherwise stay
                    // open with nothing in it.
                    if (!manager.show()) {

                        finish();
                    }
                } else {

                    DebugLog.warning(TAG, "InterstitialSerialLoader is null. Finishing activity");
                    finish();
                }
            } else {

                DebugLog.warning(TAG, "Interstitial lists zone empty or null. Finishing activity");
                finish();
            }
        } else {

            DebugLog.warning(TAG, "Zone is null, finishing...");
            finish();
        }

        // finish() does not return from onCreate, so this layout is built and set on every path,
        // including the ones that already called finish().
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap closes only the holder; unlike the completion path, it does not destroy the
        // manager or remove it from the list.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(frameLayout);
    }
}
