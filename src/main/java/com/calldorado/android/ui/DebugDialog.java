/*
 * Builds a scrollable debug dialog in code that shows ad-loading, waterfall, premium, referrer and
 * client-config state, and lets a tester override the ad timeout, the server environment, a dummy
 * HTTP code and a stat timer. onCreate builds the whole view tree and then binds to
 * AdLoadingService. Once connected, the dialog registers itself as that service's buffer listener,
 * so onComplete rebuilds a list of the current ad queue at the bottom of the content. While the
 * dialog is started, a local broadcast receiver refreshes the waterfall status text. The
 * boundToAdLoadingService flag, written by the service connections, decides whether dismiss
 * unbinds and whether onComplete renders anything.
 */
package com.calldorado.android.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.callerid.CompletionCallback;
import app.callerid.AdProfileList;
import app.callerid.AdProfileModel;
import app.callerid.AdQueue;
import app.callerid.AdResultSet;
import app.callerid.DebugConfigFetcher;
import app.callerid.DebugLog;
import app.callerid.LayerDrawableFactory;
import app.callerid.LocationHelper;
import app.callerid.RippleBackgrounds;
import app.callerid.UiUtils;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;

/**
 * Dialog that shows the debug state of ad loading and config and lets debug overrides be applied.
 * As the CompletionCallback, it also lists the ad queue whenever a load completes.
 */
class DebugDialog extends Dialog implements CompletionCallback {
	
    private static final String logTag = DebugDialog.class.getSimpleName();

    /**
     * Set true by either service connection's onServiceConnected and false on disconnect; dismiss
     * reads it to decide whether adLoadingConnection must be unbound.
     */
    private boolean boundToAdLoadingService;
    /**
     * Registered in onStart and unregistered in onStop for the "ad-received-status" action, so
     * waterfall status is only refreshed while the dialog is started.
     */
    private BroadcastReceiver adStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager delivers on the main thread, so touching waterfallStatusView
            // here needs no extra hand-off.
            updateWaterfallStatus();
        }
    };
    /**
     * Long-lived connection bound at the end of onCreate and unbound in dismiss; it feeds queue
     * updates into onComplete.
     */
    private ServiceConnection adLoadingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            boundToAdLoadingService = true;
            adLoadingService = ((AdLoadingService.LocalBinder) binder).getService();
            // Registering this dialog as the buffer listener makes the service call onComplete on
            // later loads, keeping the queue list current.
            adLoadingService.setBufferListener(DebugDialog.this);
            // Renders the queue once straight away instead of waiting for the next load to
            // complete.
            onComplete();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            boundToAdLoadingService = false;
        }
    };
    /**
     * Only assigned by adLoadingConnection; stays null until the service connects, which
     * onComplete checks.
     */
    private AdLoadingService adLoadingService;
	/**
	 * Kept from the constructor because onCreate and updateWaterfallStatus build views and read
	 * config through this field rather than getContext().
	 */
	private Context context;
	/**
	 * Holds the last rendered ad queue so onComplete can remove it before adding a fresh one.
	 */
	private LinearLayout bufferLayout;
	/**
	 * Single child of the ScrollView; every section, and later the buffer list, is appended to it
	 * in order.
	 */
	private LinearLayout contentLayout;
	private LinearLayout adInfoLayout;
	private TextView adInfoText;
	private TextView startCmdView;
	private TextView activeWaterfallsView;
	private TextView bufferSizeView;
	private TextView waterfallStatusView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, which is why the content view is
		// only set at the very end of this method.
		super.onCreate(savedInstanceState);
		LinearLayout.LayoutParams lllp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		getWindow().setBackgroundDrawable(LayerDrawableFactory.buildTwoLayerBackground(context));
		
		/*
		 * Main layout
		 */
		LinearLayout mainLayout = new LinearLayout(context);
		LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setLayoutParams(mainLp);
		mainLayout.setBackgroundColor(Color.WHITE);
		
		/*
		 * Top layout that holds the header
		 * TextView
		 */
		LinearLayout topLayout = new LinearLayout(context);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView titleView = new TextView(context);
		titleView.setText("Debug Dialog");
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		titleView.setTextColor(XMLAttributes.getInstance(context).getTitleTextColor());
		titleView.setBackgroundColor(XMLAttributes.getInstance(context).getHeaderBackgroundColor());
	    // Each dp value is converted to pixels with ceil rounding, e.g. 20dp at density 2.625
	    // gives 52.5 and becomes 53px; a null context falls back to 0 padding.
	    titleView.setPadding(
	    		(context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())),
	    		(context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())),
	    		0,
	    		(context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics())));
		
		topLayout.addView(titleView);
		
		mainLayout.addView(topLayout, lllp1);
		
		/*
		 * ScrollView that holds the content
		 * Can hold one element, so an additional
		 * LinearLayout is needed
		 */
		final ScrollView contentScroll = new ScrollView(context);
	    // Height 0 with weight 2 lets the scroll area take the space the weights share out instead
	    // of sizing to its content.
	    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 2f);
	    lp3.topMargin = (context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
	    lp3.bottomMargin = (context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
	    // Stretches the content to at least the viewport height when it is shorter than the scroll
	    // area.
	    contentScroll.setFillViewport(true);
	    contentScroll.setLayoutParams(lp3);
	    contentScroll.setPadding(
	    		(context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())),
	    		0,
	    		(context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())),
	    		0);
	    
	    // cc is captured final so the click listeners below read and write the same config object.
	    final CalldoradoApplication app = CalldoradoApplication.getInstance(context);
		final ClientConfig cc = app.getClientConfig();
		
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		
		startCmdView = new TextView(context);
		startCmdView.setText("Start cmd id = 0");
		startCmdView.setTextColor(Color.BLACK);
		
		activeWaterfallsView = new TextView(context);
		activeWaterfallsView.setText("Active wazerfalls");
		activeWaterfallsView.setTextColor(Color.BLACK);
		
		bufferSizeView = new TextView(context);
		bufferSizeView.setText("Buffersize");
		bufferSizeView.setTextColor(Color.BLACK);
		
		// Snapshot taken when the dialog is created; it is not refreshed while the dialog is open.
		TextView aftercallView = new TextView(context);
		aftercallView.setText("Aftercall created at = " + cc.getAftercallCreatedAt() + "\n" +
				"Load type = " + cc.getLoadType());
		aftercallView.setTextColor(Color.BLACK);

		LinearLayout timeoutLayout = new LinearLayout(context);
		timeoutLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Weight 1 with zero width splits the timeout row into three equal columns for label,
		// field and button.
		LinearLayout.LayoutParams rp1 = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1);
		TextView timeoutText = new TextView(context);
		timeoutText.setText("Set timeout in seconds: ");
		timeoutText.setTextColor(Color.BLACK);
		
		// The same field accepts either a keyword that switches server environment or a number of
		// seconds for the ad timeout.
		final EditText et = new EditText(getContext());
		
		et.setHint("(0=default)");
		et.setTextColor(Color.BLACK);
		
		Button okBtn = new Button(getContext());
		okBtn.setText("Ok");
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String time = et.getText().toString();

				// Keyword matching ignores case, so "Staging" or "STAGING" also switch; marking
				// the server as not configured goes with each switch of the traffic and stats
				// URLs.
				if ("staging".equalsIgnoreCase(time)) {
					cc.setStaging(true);
					CalldoradoApplication.trafficUrl = "https://staging-traffic.sdk.example";
					cc.setServerConfigured(false);
					cc.setStatsUrl("https://staging-traffic.sdk.example/r/Report.ashx");
					
					Toast.makeText(context, "URL used = " + CalldoradoApplication.trafficUrl, Toast.LENGTH_SHORT).show();
				} else if ("production".equalsIgnoreCase(time)) {
					cc.setStaging(false);
					CalldoradoApplication.trafficUrl = "https://traffic.sdk.example";
					cc.setStatsUrl("https://stats.sdk.example/r/Report.ashx");
					cc.setServerConfigured(false);
					
					Toast.makeText(context, "URL used = " + CalldoradoApplication.trafficUrl, Toast.LENGTH_SHORT).show();
				} else {
					// Any other text is applied only when it is non-empty and passes
					// UiUtils.isNumeric; anything else is ignored silently.
					if (!TextUtils.isEmpty(time) && UiUtils.isNumeric(time)) {
						cc.setDebugAdTimeout(Long.valueOf(time));
						DebugLog.debug(logTag, "time = "+time);
						
						// Bind to ad loading service and set debug load time
						Intent i = new Intent(DebugDialog.this.getContext(), AdLoadingService.class);
						 
						// A throw-away connection that pushes the new timeout into the service,
						// refreshes the three counters and then unbinds itself.
						DebugDialog.this.getContext().bindService(i, new ServiceConnection() {
							@Override
							public void onServiceConnected(ComponentName cName, IBinder binder) {
								DebugLog.debug(logTag, "binding to AdLoadingService to set debug time");
								DebugLog.debug(logTag, "clientConfig.getDebugAdTimeout() = "+cc.getDebugAdTimeout());
								 
								// This writes the same flag that the long-lived connection uses,
								// so dismiss reads whichever connection set it last.
								DebugDialog.this.boundToAdLoadingService = true;
								
								AdLoadingService.LocalBinder localBinder = (AdLoadingService.LocalBinder)binder;
								AdLoadingService adLoadingService = localBinder.getService();
								// The value is read back from cc rather than from the typed text,
								// so the service gets what setDebugAdTimeout stored.
								adLoadingService.setDebugAdTimeout(cc.getDebugAdTimeout());
								
								Toast.makeText(DebugDialog.this.getContext(), "Debug time updated = "+time, Toast.LENGTH_SHORT).show();

								startCmdView.setText("start cmd id = " + adLoadingService.getStartCommandId());
								activeWaterfallsView.setText("Active waterfalls = " + adLoadingService.getActiveWaterfallCount());
								bufferSizeView.setText("Buffersize = " + adLoadingService.getBufferSize());
								
								activeWaterfallsView.invalidate();
								bufferSizeView.invalidate();
								startCmdView.invalidate();
								
								// Unbinding inside the callback makes this connection one-shot; a
								// new tap binds again.
								DebugDialog.this.getContext().unbindService(this);
							}
		
							@Override
							public void onServiceDisconnected(ComponentName name) {
								DebugDialog.this.boundToAdLoadingService = false;
								DebugLog.debug(logTag, "unbinding from AdLoadingService");
							}
						}, Context.BIND_AUTO_CREATE);
					}
				}
			}
		});
		
		timeoutLayout.addView(timeoutText, rp1);
		timeoutLayout.addView(et, rp1);
		timeoutLayout.addView(okBtn, rp1);
		
		adInfoLayout = new LinearLayout(context);
		adInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
		TextView adInfoDesc = new TextView(context);
		adInfoDesc.setText("Displayed ad info = ");
		adInfoDesc.setTextColor(Color.BLACK);
		adInfoLayout.addView(adInfoDesc);
		
		TextView sdkVersions = new TextView(context);
		String sdkVersionsTmp = "com.google.android.gms:play-services-ads:11.8.0," +
				"com.facebook.android:audience-network-sdk:4.27.0," +
				"com.mopub:mopub-sdk-banner:4.15.0," +
				"com.smaato:soma:6.1.1," +
				"com.flurry.android:ads:8.2.0";
		// Turns the comma-separated dependency list into one entry per line for display.
		sdkVersionsTmp = sdkVersionsTmp.replace(",", "\n");
		sdkVersions.setTextColor(Color.BLACK);
		sdkVersions.setText(sdkVersionsTmp);
		
		TextView premInfo = new TextView(context);
		premInfo.setTextColor(Color.BLACK);
		// Premium is shown as the negation of isAdsEnabled, so ads enabled reads as "Is premium =
		// false".
		premInfo.setText("Is premium = " + !cc.isAdsEnabled() + "\n" +
				"Owned itens = " + cc.getOwnedItems() + "\n" +
				"Active subs = " + cc.getActiveSubs() + "\n" +
				"Sku from app = " + cc.getSkuFromApp() + "\n" +
				"Sku from sdk = " + cc.getSkuFromSdk());
		
		TextView targetSdk = new TextView(context);
		targetSdk.setTextColor(Color.BLACK);
		targetSdk.setText("Target SDK = " + UiUtils.getTargetSdkVersion(context));
		
		TextView referrer = new TextView(getContext());
		referrer.setTextColor(Color.BLACK);
		referrer.setText("Referrer = " + cc.getInstallReferrer() + "\n" +
				"TimeAPI = " + cc.getTimeApi() + "\n" +
				"TimeBroadcast = " + cc.getTimeBroadcast());
		
		adInfoText = new TextView(context);
		adInfoText.setTextColor(Color.BLACK);
		adInfoLayout.addView(adInfoText);
		
		TextView serverInfo = new TextView(context);
		serverInfo.setTextColor(Color.BLACK);
		
		// Puts each partner status held in the client config next to the value looked up by that
		// partner's key in the web config, for comparison.
		String fromServer = "FROM SERVER\n" +
				"Tutela: " + (cc.getTutelaStatus()) + "\n" +
				"MarsMedia: " + (cc.getMarsMediaStatus()) + "\n" +
				"P3: " + (cc.getP3Status());
		
		String fromWeb = "FROM WEB\n" + 
				"Tutela: " + UiUtils.lookupValue(cc.getWebConfig(), cc.getTutelaKey()) + "\n" +
				"MarsMedia: " + UiUtils.lookupValue(cc.getWebConfig(), cc.getMarsMediaKey()) + "\n" +
				"P3: " + UiUtils.lookupValue(cc.getWebConfig(), cc.getP3Key());
		
		serverInfo.setText(fromServer + "\n\n" + fromWeb);

		final Button sendBtn = new Button(getContext());
		sendBtn.setText("Send config");
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// onStart disables the button and onFinish re-enables it, so a send cannot be
				// started twice while one is in progress.
				DebugConfigFetcher.sendDebugConfig(getContext(), new DebugConfigFetcher.DebugCallback() {
					@Override
					public void onStart() {
						sendBtn.setEnabled(false);
						sendBtn.setText("Sending config...");
					}
		
					@Override
					public void onFinish() {
						sendBtn.setEnabled(true);
						sendBtn.setText("Send config");
					}
				});
			}
		});

		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView text = new TextView(context);
		text.setTextColor(Color.BLACK);
		text.setText("Debug config");
		
		final CheckBox cb = new CheckBox(getContext());
		cb.setChecked(cc.isDebugConfigEnabled());
		// Each toggle is written straight to the client config; no confirmation step.
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				cc.setDebugConfigEnabled(isChecked);
			}
		});
		
		final Button updateConfigBtn = new Button(getContext());
		updateConfigBtn.setText("Update config");
		updateConfigBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same disable-while-running pattern as the send button, applied to fetching the
				// debug config.
				DebugConfigFetcher.fetchDebugConfig(getContext(), new DebugConfigFetcher.DebugCallback() {
					@Override
					public void onStart() {
						updateConfigBtn.setEnabled(false);
						updateConfigBtn.setText("Getting config...");
					}
		
					@Override
					public void onFinish() {
						updateConfigBtn.setEnabled(true);
						updateConfigBtn.setText("Update config");
					}
				});
			}
		});
		
		layout.addView(text);
		layout.addView(cb);
		layout.addView(updateConfigBtn);
		
		TextView configInfo = new TextView(context);
		configInfo.setTextColor(Color.BLACK);
		// Dumps the whole client config as text once; it is not updated after the fetch above
		// completes.
		configInfo.setText(cc.toString());
		
		LinearLayout httpCodeLayout = new LinearLayout(getContext());
		httpCodeLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView dummyCodeDesc = new TextView(context);
		dummyCodeDesc.setTextColor(Color.BLACK);
		dummyCodeDesc.setText("Dummy http code");
		httpCodeLayout.addView(dummyCodeDesc, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		final EditText codeEditText = new EditText(getContext());
		codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The hint shows the current dummy code, and after a successful set the field is cleared
		// and the hint takes the new value.
		codeEditText.setHint(""+cc.getDummyHttpCode());
		httpCodeLayout.addView(codeEditText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		Button okCodeButton = new Button(getContext());
		okCodeButton.setText("ok");
		okCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String code = codeEditText.getText().toString();
				// Empty input is ignored; the number-only input type keeps the text to digits
				// before Integer.valueOf parses it.
				if(!TextUtils.isEmpty(code)) {
					DebugLog.debug(logTag, "Code = "+code);
					cc.setDummyHttpCode(Integer.valueOf(code));
					Toast.makeText(getContext(), "Code set to "+code, Toast.LENGTH_SHORT).show();
					
					codeEditText.setText("");
					codeEditText.setHint(code);
				}
			}
		});
		httpCodeLayout.addView(okCodeButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout statLayout = new LinearLayout(getContext());
		statLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView statDesc = new TextView(context);
		statDesc.setTextColor(Color.BLACK);
		statDesc.setText("Stat timer");
		statLayout.addView(statDesc, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		final EditText statEditText = new EditText(getContext());
		statEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		statEditText.setHint("Milliseconds");
		statLayout.addView(statEditText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		Button okStatButton = new Button(getContext());
		okStatButton.setText("ok");
		okStatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String statTimeStr = statEditText.getText().toString();
				// Empty input is ignored; unlike the HTTP code field, the text is left in place
				// after setting the timer.
				if(!TextUtils.isEmpty(statTimeStr)) {
					DebugLog.debug(logTag, "Code = " + statTimeStr);
					cc.setStatTimer(Long.valueOf(statTimeStr));
					Toast.makeText(getContext(), "Timer set to "+statTimeStr, Toast.LENGTH_SHORT).show();
				}
			}
		});
		statLayout.addView(okStatButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout waterfallStatusLayout = new LinearLayout(getContext());
		waterfallStatusLayout.setOrientation(LinearLayout.VERTICAL);
		
		TextView waterfallStatusTitleView = new TextView(context);
		waterfallStatusTitleView.setTextColor(Color.BLACK);
		waterfallStatusTitleView.setText("\nWaterfall status:");
		waterfallStatusLayout.addView(waterfallStatusTitleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		waterfallStatusView = new TextView(getContext());
		waterfallStatusView.setTextColor(Color.BLACK);
		// Must run after waterfallStatusView is created, because updateWaterfallStatus writes
		// straight into it.
		updateWaterfallStatus();
		waterfallStatusLayout.addView(waterfallStatusView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		/*
		 * Waterfall status
		 */
		contentLayout.addView(waterfallStatusLayout);
		
		/*
		 * Horizontal separator
		 */
		TextView divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Target SDK
		 */
		contentLayout.addView(targetSdk);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Referrer
		 */
		contentLayout.addView(referrer);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Active waterfalls
		 */
		contentLayout.addView(startCmdView);
		contentLayout.addView(activeWaterfallsView);
		
		/*
		 * Buffer size
		 */
		contentLayout.addView(bufferSizeView);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Aftercall info
		 */
		contentLayout.addView(aftercallView);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Timeout
		 */
		contentLayout.addView(timeoutLayout);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * User premium
		 */
		contentLayout.addView(premInfo);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * SDK versions
		 */
		contentLayout.addView(sdkVersions);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Ad Info
		 */
		contentLayout.addView(adInfoLayout);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Server Info
		 */
		contentLayout.addView(serverInfo);
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * Send config
		 */
		contentLayout.addView(sendBtn);
		
		/*
		 * Checkbox
		 */
		contentLayout.addView(layout);

		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * ClientConfig info
		 */
		contentLayout.addView(configInfo);
		
		DebugLog.debug(logTag, cc.toString());
		
		/*
		 * Horizontal separator
		 */
		divider = new TextView(context);
		divider.setText("\n\r---------------------------------------\n\r");
		divider.setTextColor(Color.BLACK);
		contentLayout.addView(divider);
		
		/*
		 * HTTP code
		 */
		contentLayout.addView(httpCodeLayout);
		
		/*
		 * Stat timer
		 */
		contentLayout.addView(statLayout);
		
		// The ScrollView takes a single child, so every section goes through contentLayout.
		contentScroll.addView(contentLayout);
		mainLayout.addView(contentScroll, lp3);
		
		/*
		 * bottom layout that holds the "OK"
		 * button
		 */
		LinearLayout bottomLayout = new LinearLayout(context);
		LinearLayout.LayoutParams rl1 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);

		// A button to dismiss the dialog
        Button okButton = new Button(context);
        okButton.setText(android.R.string.ok);
        okButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        okButton.setTextColor(XMLAttributes.getInstance(context).getButtonTextColor());
        okButton.setBackgroundColor(XMLAttributes.getInstance(context).getButtonColor());

        okButton.setClickable(true);
        // Returns false so the touch is not consumed and the click listener below still dismisses
        // the dialog; the filter is applied on press and cleared on release or cancel.
        okButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch(motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Button btn = (Button) view;
                        btn.getBackground().setColorFilter(0xaaffffff, PorterDuff.Mode.SRC_ATOP);
                        btn.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        Button btn = (Button) view;
                        btn.getBackground().clearColorFilter();
                        btn.invalidate();
                        break;
                    }
                }
                return false;
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				DebugDialog.this.dismiss();
            }
        });

        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        int dps = 10;

        okButton.setPadding(0, (context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics())),
                0, (context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics())));
        okButton.setMinHeight((context == null) ? 0 : (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics())));

        // On API 21 and above the button sits in a frame painted with the button color and gets a
        // ripple background; older versions get a layered drawable instead.
        if (Build.VERSION.SDK_INT >= 21) {
            FrameLayout btncontainer = new FrameLayout(context);
            btncontainer.setBackgroundColor(XMLAttributes.getInstance(context).getButtonColor());
            btncontainer.addView(okButton);

            bottomLayout.addView(btncontainer, lp5);

            RippleBackgrounds rb = new RippleBackgrounds();
            rb.setButtonRippleBackground(context, okButton, XMLAttributes.getInstance(context).getButtonRippleColor());
        } else {
            okButton.setBackgroundDrawable(LayerDrawableFactory.buildThreeLayerBackground(context));
			bottomLayout.addView(okButton, lp5);
        }

		mainLayout.addView(bottomLayout, rl1);
		
		// Bind to ad loading service
		Intent i = new Intent(getContext(), AdLoadingService.class);
		getContext().bindService(i, adLoadingConnection, Context.BIND_AUTO_CREATE);
		
		setContentView(mainLayout);
	}
	
	/**
	 * Rebuilds the waterfall text from the ad profiles of one ad zone: each profile gives one line
	 * with its provider and either its result or "waiting...", e.g. two profiles where only the
	 * first has a result give two lines, the second ending in "waiting...".
	 */
	private void updateWaterfallStatus() {
		final CalldoradoApplication calldoradoApplication = CalldoradoApplication.getInstance(context);
		final AdProfileList adProfileModels = calldoradoApplication.getBannerConfigStore().getAdZoneList().getAdZone(LocationHelper.getZoneName(2)).getAdProfiles();
		DebugLog.debug(logTag, "adProfileModels size = " + adProfileModels.size());
		final StringBuilder builder = new StringBuilder();
		
		// Cleared first so the view never shows a mix of old and new lines while the builder is
		// filled.
		waterfallStatusView.setText("");
		
		for (AdProfileModel adProfileModel : adProfileModels) {
			DebugLog.info(logTag, adProfileModel.toString());
			
			if(adProfileModel.hasResult()) {
				builder.append(adProfileModel.getProvider()).append(" ").append(adProfileModel.getResult()).append("\n");
			} else {
				builder.append(adProfileModel.getProvider()).append(" waiting...\n");
			}
		}
		
		waterfallStatusView.setText(builder);
		waterfallStatusView.invalidate();
	}
    
    @Override
    protected void onStart() {
        // Register to receive messages.
        super.onStart();
        // Paired with the unregister in onStop; registering in onCreate instead would leave the
        // receiver active after a stop.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                adStatusReceiver, new IntentFilter("ad-received-status"));

    }
    
    @Override
    protected void onStop() {
        // Unregister when the dialog stops
    	LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(adStatusReceiver);
        super.onStop();
    }
    
    @Override
    public void dismiss() {
    	DebugLog.debug(logTag, "dismiss, boundToAdLoadingService = "+boundToAdLoadingService);
    	// Unbinding a connection that is not bound would throw, so the flag guards the call; the
    	// one-shot timeout connection unbinds itself.
    	if(boundToAdLoadingService) getContext().unbindService(adLoadingConnection);
    	super.dismiss();
    }

    protected DebugDialog(Context context) {
    	
    	super(context);
    	// The context is stored for onCreate, which reads it when building the views.
    	this.context = context;
    }

	@Override
	public void onComplete() {
		// Renders nothing until the long-lived connection has delivered the service, so early or
		// stray calls are no-ops.
		if (boundToAdLoadingService && adLoadingService != null) {
			
			// Removing the previous list makes repeated completions replace the queue view instead
			// of stacking copies under each other.
			if (bufferLayout != null) {
				contentLayout.removeView(bufferLayout);
				contentLayout.invalidate();
			}
			
			bufferLayout = new LinearLayout(getContext());
			bufferLayout.setOrientation(LinearLayout.VERTICAL);

			AdQueue adQueue = adLoadingService.getAdQueue();
			
			TextView bufLenText = new TextView(getContext());
			bufLenText.setTextColor(Color.BLACK);
			// Header line with the queue size, e.g. a queue of 3 items shows "Ad queue buffer
			// length is = 3" followed by 3 item views.
			bufLenText.setText("\n\r---------------------------------------\n\r" + "\n" + "Ad queue buffer length " +
			"is = " + adQueue.size() + "\n");
			
			DebugLog.debug(logTag, "Ad queue buffer length is = " + adQueue.size());
			
			bufferLayout.addView(bufLenText);

			for (AdResultSet adResultSet : adQueue) {
				TextView adInfo = new TextView(getContext());
				
				adInfo.setText("Ad buffer item = " + adResultSet.toDetailedString(getContext()) + "\n\n\r---------------------------------------\n\r\n");
				DebugLog.debug(logTag, "Ad buffer item = " + adResultSet.toDetailedString(getContext()));
				adInfo.setTextColor(Color.BLACK);
				
				bufferLayout.addView(adInfo);
			}
			
			// The list is appended after every other section, so it always appears at the very end
			// of the scroll content.
			contentLayout.addView(bufferLayout);
			contentLayout.invalidate();
		}
	}
}
