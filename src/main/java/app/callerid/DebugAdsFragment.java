/*
 * Builds a scrolling debug page for the ad system in code and keeps it in step with
 * AdLoadingService. onCreateView binds to the service and assembles the views. When the binding
 * connects, the connection fills in the start command id, active waterfall count and buffer size,
 * draws the ad queue and registers this fragment as the buffer listener, so onComplete can redraw
 * the queue later. A local broadcast receiver, registered from onStart to onStop, refreshes the
 * waterfall status on each ad status broadcast. The timeout field either switches between staging
 * and production servers for two special words or sets a debug ad timeout, which a second,
 * short-lived binding pushes to the service.
 */
package app.callerid;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.debugDialogItems.DebugMain;
import com.calldorado.android.ui.debugDialogItems.waterfall.WaterfallActivity;

import java.util.Iterator;

public class DebugAdsFragment extends Fragment implements CompletionCallback {

    static final String TAG = "U6P";
    CalldoradoApplication application;
    ClientConfig clientConfig;
    LinearLayout rootLayout;
    private LinearLayout adInfoLayout;
    private TextView adInfoView;
    private AdLoadingService adService;
    private LinearLayout bufferLayout;
    TextView startCmdView;
    TextView activeWaterfallsView;
    TextView bufferSizeView;
    Context context;
    /**
     * Holds the result of bindService for adServiceConnection, so onStop unbinds only a connection
     * that was actually bound and not yet released.
     */
    private boolean isDebugBound = false;
    private TextView waterfallStatusView;

    /**
     * Listens for the local ad-received-status broadcast; the fill extra is only logged, and the
     * status text is rebuilt from the banner config store.
     */
    private BroadcastReceiver adReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            DebugLog.debug("mAdReceiver", "Got Fill: " + intent.getBooleanExtra("fill", false));
            updateWaterfallStatus();
        }
    };
    /**
     * DebugMain.isServiceBound is a shared static flag. onStop clears it, and onComplete reads it
     * to decide whether to redraw the buffer.
     */
    private ServiceConnection adServiceConnection = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            DebugMain.isServiceBound = false;
            DebugLog.debug(TAG, "unbinding from AdLoadingService");
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            DebugLog.debug(TAG, "binding to AdLoadingService to set debug ad info");
            DebugMain.isServiceBound = true;
            // The binder is cast to AdLoadingService.LocalBinder to reach the service object
            // itself; the text views written below were created in onCreateView.
            adService = ((AdLoadingService.LocalBinder) service).getService();
            updateBufferView();
            startCmdView.setText("start cmd id = " + adService.getStartCommandId());
            activeWaterfallsView.setText("Active waterfalls = " + adService.getActiveWaterfallCount());
            bufferSizeView.setText("Buffersize = " + adService.getBufferSize());
            activeWaterfallsView.invalidate();
            bufferSizeView.invalidate();
            startCmdView.invalidate();
            // Passes this fragment as the service's buffer listener; onComplete, this fragment's
            // CompletionCallback method, is what redraws the queue.
            adService.setBufferListener(DebugAdsFragment.this);
        }
    };

    /**
     * Rows are added in this order: waterfall status with its two buttons, start command row,
     * referrer id, active waterfalls and buffer size, ad info, provider list, then the timeout
     * row; updateBufferView later appends the ad queue block at the bottom.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        this.application = CalldoradoApplication.getInstance(this.context);
        this.clientConfig = this.application.getClientConfig();
        Intent intent = new Intent(this.context, AdLoadingService.class);
        // The service is created if it is not running.
        this.isDebugBound = this.context.bindService(intent, this.adServiceConnection, Context.BIND_AUTO_CREATE);
        ScrollView view = DebugServerClient.createScrollView(this.context);
        this.rootLayout = new LinearLayout(this.context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout.setLayoutParams(layoutParams);
        LinearLayout llayout = this.rootLayout;
        LinearLayout waterfallStatus = new LinearLayout(getContext());
        waterfallStatus.setOrientation(LinearLayout.VERTICAL);
        TextView waterfallStatusTitle = new TextView(this.context);
        waterfallStatusTitle.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        waterfallStatusTitle.setText("\nWaterfall status:");
        waterfallStatus.addView(waterfallStatusTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.waterfallStatusView = new TextView(getContext());
        this.waterfallStatusView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        // Fills the status from what the config store already holds, before any broadcast arrives.
        updateWaterfallStatus();
        waterfallStatus.addView(this.waterfallStatusView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button waterfall = new Button(getContext());
        waterfall.setText("Set custom waterfall");
        waterfall.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        waterfall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(DebugAdsFragment.this.getContext(), WaterfallActivity.class);
                DebugAdsFragment.this.getActivity().startActivity(intent);
            }
        });
        waterfallStatus.addView(waterfall);
        Button resetWaterfall = new Button(getContext());
        resetWaterfall.setText("Reset waterfall");
        resetWaterfall.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        resetWaterfall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CalldoradoApplication app = CalldoradoApplication.getInstance(DebugAdsFragment.this.getActivity());
                app.getClientConfig().setCustomWaterfall(false);
                DebugLog.debug(DebugAdsFragment.TAG, "Requesting new ad list");
                // Empties the stored ad list after turning off the custom waterfall flag; the
                // broadcast below is then sent with setPackage, so only receivers in this app get
                // it.
                app.getBannerConfigStore().setAdListJson("");
                Intent initIntent = new Intent();
                initIntent.setAction("com.calldorado.android.intent.INITSDK");
                initIntent.setPackage(DebugAdsFragment.this.context.getPackageName());
                DebugAdsFragment.this.context.sendBroadcast(initIntent);
            }
        });
        waterfallStatus.addView(resetWaterfall);
        llayout.addView(waterfallStatus);
        this.rootLayout.addView(DebugServerClient.createDivider(this.context));
        this.rootLayout.addView(createStartCmdRow());
        this.rootLayout.addView(DebugServerClient.createDivider(this.context));
        // These two calls only create the views; they are added to rootLayout further down, after
        // the referrer row.
        createActiveWaterfallsView();
        createBufferSizeView();
        LinearLayout llayout2 = this.rootLayout;
        TextView gref = new TextView(this.context);
        gref.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        gref.setText("Google referrer id = " + DebugAdsFragment.this.clientConfig.getGoogleReferrerId());
        llayout2.addView(gref);
        this.rootLayout.addView(this.activeWaterfallsView);
        this.rootLayout.addView(this.bufferSizeView);
        this.rootLayout.addView(DebugServerClient.createDivider(this.context));
        createAdInfoRow();
        this.rootLayout.addView(this.adInfoLayout);
        this.rootLayout.addView(DebugServerClient.createDivider(this.context));
        this.rootLayout.addView(createAdProvidersView());
        this.rootLayout.addView(DebugServerClient.createDivider(this.context));

        LinearLayout centeringLayout = this.rootLayout;
        LinearLayout timeoutLayout = new LinearLayout(this.context);
        timeoutLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives the label, the field and the button equal thirds of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        TextView title = new TextView(this.context);
        title.setText("Set timeout in seconds: ");
        title.setTextColor(ViewCompat.MEASURED_STATE_MASK);

        final EditText debugTimeouttText = new EditText(getContext());
        debugTimeouttText.setHint("(0=default)");
        debugTimeouttText.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        Button okButton = new Button(getContext());
        okButton.setText("Ok");

        okButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The field also works as a switch: staging or production, in any letter case,
                // changes the traffic and stats URLs and marks the server as not configured, and
                // any other text is taken as a timeout value.
                final String s = debugTimeouttText.getText().toString();
                if ("staging".equalsIgnoreCase(s)) {
                    clientConfig.setStaging(true);
                    CalldoradoApplication.trafficUrl = "https://staging-traffic.sdk.example";
                    clientConfig.setServerConfigured(false);
                    // Staging builds the stats URL from the new traffic URL, while production sets
                    // its own fixed stats URL.
                    clientConfig.setStatsUrl(CalldoradoApplication.trafficUrl + "/r/Report.ashx");
                    Toast.makeText(context, "URL used = " + CalldoradoApplication.trafficUrl, Toast.LENGTH_SHORT).show();

                } else if ("production".equalsIgnoreCase(s)) {
                    clientConfig.setStaging(false);
                    CalldoradoApplication.trafficUrl = "https://traffic.sdk.example";
                    clientConfig.setServerConfigured(false);
                    clientConfig.setStatsUrl("https://stats.sdk.example/r/Report.ashx");
                    Toast.makeText(context, "URL used = " + CalldoradoApplication.trafficUrl, Toast.LENGTH_SHORT).show();

                } else {
                    // Just a regular timeout entry

                    if (TextUtils.isEmpty(s) || !UiUtils.isNumeric(s)) {
                        // Empty or non-numeric text returns without saving anything or showing any
                        // feedback.
                        return;
                    }

                    // The timeout is saved in the client config first, and the connection below
                    // reads it back from there to pass to the service.
                    DebugAdsFragment.this.clientConfig.setDebugAdTimeout(Long.valueOf(s).longValue());
                    DebugLog.debug(DebugAdsFragment.TAG, "time = " + s);

                    Intent i = new Intent(context, AdLoadingService.class);
                    // A separate one-off connection, apart from the fragment's main binding,
                    // delivers the timeout, refreshes the three counters and then unbinds itself.
                    context.bindService(i, new ServiceConnection() {
                        public void onServiceConnected(ComponentName cn, IBinder b) {
                            DebugLog.debug(DebugAdsFragment.TAG, "binding to AdLoadingService to set debug time");
                            DebugLog.debug(DebugAdsFragment.TAG, "clientConfig.getDebugAdTimeout() = " + DebugAdsFragment.this.clientConfig.getDebugAdTimeout());
                            DebugMain.isServiceBound = true;
                            AdLoadingService adService = ((AdLoadingService.LocalBinder) b).getService();
                            adService.setDebugAdTimeout(DebugAdsFragment.this.clientConfig.getDebugAdTimeout());
                            Toast.makeText(context, "Debug time updated = " + s, Toast.LENGTH_SHORT).show();
                            startCmdView.setText("start cmd id = " + adService.getStartCommandId());
                            activeWaterfallsView.setText("Active waterfalls = " + adService.getActiveWaterfallCount());
                            bufferSizeView.setText("Buffersize = " + adService.getBufferSize());
                            activeWaterfallsView.invalidate();
                            bufferSizeView.invalidate();
                            startCmdView.invalidate();
                            // Unbinding inside the callback ends this temporary binding as soon as
                            // the values are shown.
                            context.unbindService(this);
                        }

                        public void onServiceDisconnected(ComponentName cn) {
                            DebugMain.isServiceBound = false;
                            DebugLog.debug(DebugAdsFragment.TAG, "unbinding from AdLoadingService");
                        }
                    }, 1);
                }
            }
        });
        timeoutLayout.addView(title, params);
        timeoutLayout.addView(debugTimeouttText, params);
        timeoutLayout.addView(okButton, params);

        centeringLayout.addView(timeoutLayout);
        // If CallerIdActivity already holds a displayed ad, its details fill the ad info row;
        // otherwise the row stays empty until updateAdResult is called.
        if (CallerIdActivity.displayedAd != null) {
            updateAdResult(CallerIdActivity.displayedAd.toDetailedString(this.context));
        }
        view.addView(this.rootLayout);
        return view;
    }

    public void createActiveWaterfallsView() {
        this.activeWaterfallsView = new TextView(this.context);
        // Placeholder text until onServiceConnected writes the real count.
        this.activeWaterfallsView.setText("Active wazerfalls");
        this.activeWaterfallsView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
    }

    public void createAdInfoRow() {
        this.adInfoLayout = new LinearLayout(this.context);
        this.adInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView adInfoTitle = new TextView(this.context);
        adInfoTitle.setText("Displayed ad info = ");
        adInfoTitle.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        this.adInfoLayout.addView(adInfoTitle);
        this.adInfoView = new TextView(this.context);
        this.adInfoView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        this.adInfoLayout.addView(this.adInfoView);
    }

    public void createBufferSizeView() {
        this.bufferSizeView = new TextView(this.context);
        // Placeholder text until onServiceConnected writes the real buffer size.
        this.bufferSizeView.setText("Buffersize");
        this.bufferSizeView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
    }

    public TextView createAdProvidersView() {
        TextView textView = new TextView(this.context);
        textView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        // The comma-separated dependency list is shown one entry per line, because every comma is
        // replaced with a newline.
        textView.setText("Ad providers: \n" + "com.google.android.gms:play-services-ads:11.8.0,com.facebook.android:audience-network-sdk:4.27.0,com.mopub:mopub-sdk-banner:4.15.0,com.smaato:soma:6.1.1,com.flurry.android:ads:8.2.0".replace(",", "\n"));
        return textView;
    }

    public LinearLayout createStartCmdRow() {
        LinearLayout ll = new LinearLayout(this.context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        this.startCmdView = new TextView(this.context);
        // Shows 0 until the service connection reports the real start command id.
        this.startCmdView.setText("Start cmd id = 0");
        this.startCmdView.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        ll.addView(this.startCmdView);
        return ll;
    }

    public static DebugAdsFragment newInstance() {
        Bundle args = new Bundle();
        // Stores the page name Ads under PAGE_NAME_KEY in the fragment's arguments.
        args.putString("PAGE_NAME_KEY", "Ads");
        DebugAdsFragment fragment = new DebugAdsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the ad zone for LocationHelper.getZoneName(2). If anything along that chain is null,
     * the previous text stays. Each profile shows its provider with its result, or "waiting..."
     * until it has one.
     */
    private void updateWaterfallStatus() {
        BannerConfigStore configStore = CalldoradoApplication.getInstance(this.context).getBannerConfigStore();
        if (configStore != null && configStore.getAdZoneList() != null && configStore.getAdZoneList().getAdZone(LocationHelper.getZoneName(2)) != null) {
            AdProfileList adProfileModels = configStore.getAdZoneList().getAdZone(LocationHelper.getZoneName(2)).getAdProfiles();
            DebugLog.debug(TAG, "adProfileModels size = " + adProfileModels.size());
            this.waterfallStatusView.setText("");
            StringBuilder waterfallStatusText = new StringBuilder();
            Iterator it = adProfileModels.iterator();
            while (it.hasNext()) {
                AdProfileModel model = (AdProfileModel) it.next();
                DebugLog.info(TAG, model.toString());
                if (model.hasResult()) {
                    waterfallStatusText.append(model.getProvider());
                    waterfallStatusText.append(" ");
                    waterfallStatusText.append(model.getResult());
                    waterfallStatusText.append("\n");
                } else {
                    waterfallStatusText.append(model.getProvider());
                    waterfallStatusText.append(" waiting...\n");
                }
            }
            this.waterfallStatusView.setText(waterfallStatusText);
            this.waterfallStatusView.invalidate();
        }
    }

    public void onStart() {
        super.onStart();
        // Registered with the local broadcast manager, so only broadcasts sent within this process
        // reach it; onStop removes it again.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.adReceiver, new IntentFilter("ad-received-status"));
    }

    /**
     * The receiver is removed first. Unbinding happens only while this page's own connection is
     * bound, and clearing that state stops a later stop from unbinding again.
     */
    public void onStop() {
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.adReceiver);
        super.onStop();
        if (this.isDebugBound) {
            this.context.unbindService(this.adServiceConnection);
            this.isDebugBound = false;
        }
        DebugMain.isServiceBound = false;
    }

    /**
     * Rebuilds the ad queue section: any earlier bufferLayout is removed and a new one is appended
     * at the bottom, so repeated calls replace the section instead of stacking copies. It does
     * nothing until the service has connected and set adService. For example, a queue of 2 entries
     * shows a title with length 2 followed by two item rows.
     */
    private void updateBufferView() {
        if (this.adService == null) {
            return;
        }
        if (this.bufferLayout != null) {
            this.rootLayout.removeView(this.bufferLayout);
            this.rootLayout.invalidate();
        }
        this.bufferLayout = new LinearLayout(this.context);
        this.bufferLayout.setOrientation(LinearLayout.VERTICAL);
        AdQueue adQueue = this.adService.getAdQueue();
        TextView queueBufferTitle = new TextView(this.context);
        queueBufferTitle.setTextColor(ViewCompat.MEASURED_STATE_MASK);
        queueBufferTitle.setText("\nAd queue buffer length is = " + adQueue.size() + "\n");
        DebugLog.debug(TAG, "Ad queue buffer length is = " + adQueue.size());
        this.bufferLayout.addView(queueBufferTitle);
        // Walks the service's own queue, adding one row with each entry's detailed string.
        for (AdResultSet adResultSet : adQueue) {
            TextView queueBufferItem = new TextView(this.context);
            queueBufferItem.setText("Ad buffer item = " + adResultSet.toDetailedString(getContext()));
            DebugLog.debug(TAG, "Ad buffer item = " + adResultSet.toDetailedString(getContext()));
            queueBufferItem.setTextColor(ViewCompat.MEASURED_STATE_MASK);
            this.bufferLayout.addView(queueBufferItem);
        }
        this.rootLayout.addView(this.bufferLayout);
        this.rootLayout.invalidate();
    }

    /**
     * Needs onCreateView to have run, because adInfoView and adInfoLayout are created there.
     */
    public void updateAdResult(String s) {
        DebugLog.debug(TAG, "updateAdResult, adString = " + s);
        this.adInfoView.setText(s);
        this.adInfoLayout.invalidate();
    }

    /**
     * Called through CompletionCallback; the redraw is skipped while the shared bound flag is
     * false, for example after onStop.
     */
    public void onComplete() {
        DebugLog.debug(TAG, "onBufferIncoming");
        if (DebugMain.isServiceBound) {
            updateBufferView();
        }
    }
}
