/*
 * Builds and drives the WIC overlay: one vertical content column holding expanded, minimized and
 * customized contact views, an optional note panel and a quick-action bar. The constructor lays
 * everything out in its closed look. A known caller name passed to setCallerName triggers
 * rolloutWic, whose one-shot layout listener animates the widget open, attaches any host-supplied
 * custom views and picks minimized or expanded mode. The quick-action and contact-view listeners
 * open the reminder, SMS and custom-SMS dialogs as separate full-screen overlay windows and hide
 * the widget while those dialogs are up. The SMS paths end the call, send the text or first ask
 * for SEND_SMS permission, and then broadcast to ActionReceiver to trigger the aftercall, with the
 * client config's wait value switched between 0 and -1 along the way.
 */
package com.calldorado.android.ui.wic;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callerid.UiUtils;
import app.callerid.DebugLog;
import app.callerid.NotificationAlarmTask;
import app.callerid.EventNames;
import app.callerid.SearchResultManager;
import app.callerid.LayoutAnimator;
import app.callerid.PermissionState;
import app.callerid.CountryCodeProvider;
import app.callerid.CalldoradoHelper;
import app.callerid.LocaleStrings;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.actionreceiver.ActionReceiver;
import com.calldorado.android.ui.Dialogs.DialogHandler;
import com.calldorado.android.ui.QuickActionView;
import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.calldorado.permissions.PermissionCheckActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class WICLayoutA extends WICLayoutType {
	/**
	 * Also used as the log tag by TooltipOverlapListener.
	 */
	static final String TAG = WICLayoutA.class.getSimpleName();

	/**
	 * Bottom padding applied to the whole widget in buildLayout.
	 */
	private final int paddingBottom;
	/**
	 * Fixed at construction. When true, minimizeOrExpand takes the wrap-content path, and
	 * animateWic passes this value to the SMS and mute visibility setters.
	 */
	private final boolean isCompact;

	/**
	 * Closed size is 50x50 dp and opened width is 220 dp. Opened height starts at 180 dp and
	 * becomes 270 dp while a note is shown, which is why it is not final.
	 */
	public final int WIC_CLOSED_HEIGHT;
	public int WIC_OPENED_HEIGHT;
	public int WIC_CLOSED_WIDTH;
	public int WIC_OPENED_WIDTH;

	/**
	 * Filled in by onSmsChosen from the app's package info, and left at -1 if the lookup fails.
	 * The custom-SMS submit path reads the value stored there.
	 */
	private int targetSdkVersion;
	private LinearLayout contentLayout;

	QuickActionView quickActionView;

	private String smsMessage;
	String callerName;
	String phoneNumber;
	private ImageView spamIcon;
	/**
	 * Stored by setSearch and handed to NotificationAlarmTask when a reminder is chosen.
	 */
	private Search search;
	/**
	 * Each dialog keeps its own window manager and layout params, so its remove method can detach
	 * exactly the view it added.
	 */
	private WindowManager reminderWm, smsWm, customSmsWm;
	private DialogLayout reminderLayout, smsLayout;
	/**
	 * Set to true inside the rollout listener. After that, further rolloutWic calls do nothing.
	 */
	private boolean rolledOut = false;
	/**
	 * Below Android M the SMS dialog opens only when this is true. handleSMS also treats it as
	 * permission to send.
	 */
	boolean smsPermissionGranted;
	private WindowManager.LayoutParams reminderLayoutParam, smsLayoutParams, customSmsLayoutParams;
	private RelativeLayout noteContainer;
	/**
	 * Taken from the first search result in setSearch. It chooses the spam or normal background,
	 * text and quick-action colours.
	 */
	boolean isSpam = false;
	Context context;
	/**
	 * This is the custom SMS dialog view itself, distinct from the customSmsWm window manager
	 * despite the similar name. It is created once and reused.
	 */
	private WICCustomSmsDialog customSmsWM;
	/**
	 * Points to the most recently constructed widget and is returned by getInstance.
	 */
	private static WICLayoutA instance;
	/**
	 * Read once from preferences in the constructor, defaulting to -1. A value of 2 skips the
	 * permission activity on Android M and above.
	 */
	private int smsPermissionStatus = -1;

	/**
	 * Read by TooltipOverlapListener, which hides one of the two containers when they overlap.
	 */
	LinearLayout dragContainer;
	LinearLayout dismissContainer;

	private boolean isAfterCall = false;
	/**
	 * Set by the first silent tap on any contact view, so the mute and its analytics event happen
	 * once per widget.
	 */
	private boolean userInteracted = false;
	/**
	 * Becomes false in buildLayout once the aftercall count has reached its maximum. It is exposed
	 * through isDoAnimation.
	 */
	private boolean doAnimation = true;
	/**
	 * Set by hasDisplayCustomView to the display view's measured height plus 4 dp. It is used as
	 * top padding so the content sits below that view.
	 */
	private int customViewHeight = 0;

	private WICContactViewExpandedA expandedView;
	private WICContactViewCustomizedA customizedView;
	private WICContactViewMinimizedA minimizedView;

	/**
	 * Prepared in rolloutWic from the host's custom views and null when none is supplied.
	 * minimizeOrExpand moves actionCustomView into whichever contact view is visible.
	 */
	private View actionCustomView;
	private View displayCustomView;

	/**
	 * When true, the next detach of the SMS dialog in the no-blocked-aftercall case only clears
	 * this flag.
	 */
	private boolean smsAfterCustomPending = false;

	/**
	 * The same smsLayout is re-added every time showSmsDialog runs. This flag keeps its
	 * attach-state listener from being added more than once.
	 */
	private boolean smsDetachListenerAdded = false;

	/**
	 * Null-checked in the SMS paths. It reports whether the aftercall is shown or was blocked.
	 */
	WICController controller;

	public LinearLayout getDragContainer() {
		return dragContainer;
	}

	public LinearLayout getDismissContainer() {
		return dismissContainer;
	}

	public static WICLayoutA getInstance() {
		return instance;
	}

	public WICLayoutA(Context context, boolean compactMode, boolean isAfterCall, WICController wicController) {
		super(context);
		ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();
		DebugLog.debug(TAG, "setWait(0) t0");
		// Wait starts at 0 for each new widget. The SMS flows set it to -1 and reset it to 0 on
		// dismissal or when the aftercall is sent.
		config.setWait(0);
		controller = wicController;
		// Assigned before the layout is built, so getInstance already returns this widget while
		// buildLayout runs.
		instance = this;
		this.context = context;
		isCompact = compactMode;
		WIC_CLOSED_HEIGHT = UiUtils.dpToPx(50, context);

		WIC_OPENED_HEIGHT = UiUtils.dpToPx(180, context);


		WIC_CLOSED_WIDTH = UiUtils.dpToPx(50, context);
		WIC_OPENED_WIDTH = UiUtils.dpToPx(220, context);
		paddingBottom = UiUtils.dpToPx(26, context);

		// Read only once here, so later changes to the stored status do not reach this widget.
		smsPermissionStatus = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getInt("smsPermissionStatus", -1);
		this.isAfterCall = isAfterCall;
		// Must run last, because it uses the sizes, padding and context assigned above.
		buildLayout();
	}

	/**
	 * Creates contact views for expanded, minimized and customized types
	 */
	private void createContactViews(){
		// The three listeners differ mainly in their analytics event names. In the expanded view,
		// the SMS dialog opens on Android M and above regardless of this flag, because permission
		// is handled later in onSmsChosen. The record, block, reminder and hang-up callbacks here
		// are empty, so those actions come only from the quick-action bar's
		// WicQuickActionListener.
		QuickActionView.QuickActionListener listener = new QuickActionView.QuickActionListener() {
			@Override
			public void onSmsClicked() {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || smsPermissionGranted) {
					showSmsDialog();
				}
				setVisibility(View.INVISIBLE);
				StatsReceiver.logEventString(context, EventNames.WIC_A_EXPANDED_CLICK_SMS);
			}

			@Override
			public void onSilentClicked() {

				if (!userInteracted) {
					CalldoradoApplication.getInstance(context).getPhoneStateData().setMutePressed(true);
					SearchResultManager.getInstance(context).muteCall(true);
					StatsReceiver.logEventForFeature(context, EventNames.WIC_A_EXPANDED_CLICK_SILENT, "uitest");
					userInteracted = true;
				}

			}

			@Override
			public void onRecordClicked() {

			}

			@Override
			public void onBlockClicked() {

			}

			@Override
			public void onReminderClicked() {

			}

			@Override
			public void onHangUpClicked() {

			}
		};
		// phoneNumber may still be null at construction. Each view starts with the unknown-caller
		// label until setCallerName or setSearch updates it.
		expandedView = new WICContactViewExpandedA(context, LocaleStrings.getStrings(context).unknownCallerLabel,
				phoneNumber, null, false, false, listener);

		listener = new QuickActionView.QuickActionListener() {
			@Override
			public void onSmsClicked() {
				if (smsPermissionGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					showSmsDialog();
				}

				setVisibility(View.INVISIBLE);
				StatsReceiver.logEventString(context, EventNames.WIC_A_MINIMIZED_CLICK_SMS);
			}

			@Override
			public void onSilentClicked() {

				if (!userInteracted) {
					CalldoradoApplication.getInstance(context).getPhoneStateData().setMutePressed(true);
					SearchResultManager.getInstance(context).muteCall(true);
					StatsReceiver.logEventString(context, EventNames.WIC_A_MINIMIZED_CLICK_SILENT);
					userInteracted = true;
				}

			}

			@Override
			public void onRecordClicked() {

			}

			@Override
			public void onBlockClicked() {

			}

			@Override
			public void onReminderClicked() {

			}

			@Override
			public void onHangUpClicked() {

			}
		};
		minimizedView = new WICContactViewMinimizedA(context, LocaleStrings.getStrings(context).unknownCallerLabel,
				phoneNumber, null, false, false, listener);

		listener = new QuickActionView.QuickActionListener() {
			@Override
			public void onSmsClicked() {
				if (smsPermissionGranted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();
					DebugLog.debug(TAG, "setWait(0) t1");
					// In the customized view, wait is set to -1 before the dialog opens, the same
					// value onSmsChosen sets.
					config.setWait(-1);
					showSmsDialog();
				}
				setVisibility(View.INVISIBLE);
				StatsReceiver.logEventString(context, EventNames.WIC_A_CUSTOMIZED_CLICK_SMS);
			}

			@Override
			public void onSilentClicked() {

				if (!userInteracted) {
					CalldoradoApplication.getInstance(context).getPhoneStateData().setMutePressed(true);
					SearchResultManager.getInstance(context).muteCall(true);
					StatsReceiver.logEventForFeature(context, EventNames.WIC_A_CUSTOMIZED_CLICK_SILENT, "uitest");
					userInteracted = true;
				}

			}

			@Override
			public void onRecordClicked() {

			}

			@Override
			public void onBlockClicked() {

			}

			@Override
			public void onReminderClicked() {

			}

			@Override
			public void onHangUpClicked() {

			}
		};
		customizedView = new WICContactViewCustomizedA(context, LocaleStrings.getStrings(context).unknownCallerLabel,
				phoneNumber, null, false, false, listener);

		UiUtils.prepareView(expandedView);
		UiUtils.prepareView(customizedView);
		UiUtils.prepareView(minimizedView);
	}

	private void buildLayout() {
		RelativeLayout.LayoutParams containersParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT);
		setLayoutParams(containersParams);

		final int paddingTop = UiUtils.dpToPx(6, context);
		setPadding(0, paddingTop, 0, paddingBottom);

		// Content starts at the opened width but the closed height. animateWic and
		// minimizeOrExpand resize it later.
		LinearLayout.LayoutParams contentLayoutParams =
			new LinearLayout.LayoutParams(WIC_OPENED_WIDTH, WIC_CLOSED_HEIGHT);

		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		UiUtils.prepareView(contentLayout);

		// Runs before createContactViews, so minimizedView and customizedView are still null. Only
		// the base background is applied and the minimized branches are skipped.
		setWicBackground(true);

		createContactViews();

		// Column order is expanded, minimized, customized, note, quick actions. Only the expanded
		// view starts visible, and minimizeOrExpand later switches which contact view shows.
		contentLayout.addView(expandedView);

		minimizedView.setVisibility(View.GONE);
		contentLayout.addView(minimizedView);

		customizedView.setVisibility(View.GONE);
		contentLayout.addView(customizedView);

		RelativeLayout.LayoutParams noteContainerParam =
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				UiUtils.dpToPx(90, context));


		noteContainer = new RelativeLayout(context);
		noteContainer.setLayoutParams(noteContainerParam);
		noteContainer.setVisibility(View.GONE);
		contentLayout.addView(noteContainer);

		// The listener receives this widget through its field before QuickActionView can call it.
		WicQuickActionListener quickActionListener = new WicQuickActionListener();
		quickActionListener.wic = this;
		quickActionView = new QuickActionView(context, quickActionListener);
		contentLayout.addView(quickActionView);
		// Each widget raises the shared aftercall count by one until it reaches the maximum.
		// Example: with a max of 3 and a count of 2, the count becomes 3 and animation stays on.
		// The next widget sees 3, which is not below 3, so the count stays and doAnimation becomes
		// false. TooltipOverlapListener uses this count's parity.
		final ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
		final int aftercallCount = config.getAftercallCount();
		if (aftercallCount < CalldoradoApplication.getInstance(context).getClientConfig().getMaxAftercallCount()) {
			config.setAftercallCount(aftercallCount + 1);
		} else {
			doAnimation = false;
		}

		// addLayoutListener registers after the content is added, so it fires on the first layout
		// pass.
		addView(contentLayout, contentLayoutParams);
		addLayoutListener();
	}

	/**
	 * Builds a single-colour gradient, using the spam colour when isSpam is set. In expanded mode
	 * the left corners get a 40 dp radius. In collapsed mode the shape goes on minimizedView
	 * instead.
	 */
	private void setWicBackground(boolean expanded) {
		int backgroundColor = XMLAttributes.getInstance(context).getBackgroundColor();
		if (isSpam) {
			backgroundColor = XMLAttributes.getInstance(context).getSpamBackgroundColor();
		}

		GradientDrawable bgShape = new GradientDrawable
			(GradientDrawable.Orientation.RIGHT_LEFT,
				new int[]{backgroundColor, backgroundColor});
		bgShape.mutate();

		int cornerBig = UiUtils.dpToPx(40, context);
		int cornerSmall = UiUtils.dpToPx(5, context);

		contentLayout.setBackgroundColor(Color.TRANSPARENT);
		if (expanded) {
			contentLayout.setPadding(0, 0, 0, 0);
			// hasDisplayCustomView also refreshes customViewHeight, which the check below reads,
			// so it must be called first.
			if (!hasDisplayCustomView()) {
				bgShape.setCornerRadii(new float[]{cornerBig, cornerBig, 0, 0, 0, 0, cornerBig, cornerBig});
				contentLayout.setBackgroundDrawable(bgShape);
			}
			boolean compactMode = CalldoradoApplication.getInstance(context).getClientConfig().isCompactMode();
			// This applies when there is no action view, the minimized view exists, the display
			// view is taller than 14 px, and the widget was built non-compact while the config is
			// in compact mode. Content then wraps, is padded down by the display view's height,
			// and the minimized view gets the rounded shape.
			if (actionCustomView == null && minimizedView != null
				&& customViewHeight > 14 && !isCompact && compactMode) {

				//We have a customized view to show.
				contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				contentLayout.setPadding(0, customViewHeight, 0, 0);
				bgShape.setCornerRadii(new float[]{cornerBig, cornerBig, 0, 0, 0, 0, cornerBig, cornerBig});
				minimizedView.getLayoutParams().height = WIC_CLOSED_HEIGHT;
				minimizedView.setBackgroundDrawable(bgShape);
			}
			if (customizedView != null) {
				if (actionCustomView == null && !isCompact) {
					customizedView.setBackgrounds(false);
					customizedView.addAppIconCentered(false);
				} else {
					customizedView.addAppIconCentered(true);
				}
			}

		} else {

			// Collapsed shape: 25 dp top corners, a square bottom-right corner and a 5 dp
			// bottom-left corner. Only called after buildLayout, so minimizedView exists.
			int cornerRadius = UiUtils.dpToPx(25, context);

			contentLayout.setPadding(0, customViewHeight, 0, 0);
			bgShape.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, cornerSmall, cornerSmall});
			minimizedView.setBackgroundDrawable(bgShape);

		}

	}

	/**
	 * A view can have only one parent. The custom views are therefore removed from the other
	 * contact views before being added to the visible one, because adding a view that still has a
	 * parent throws IllegalStateException.
	 */
	public void minimizeOrExpand(boolean minimize) {
		if (minimize) {
			expandedView.setVisibility(View.GONE);
			customizedView.setVisibility(View.GONE);
			minimizedView.setVisibility(View.VISIBLE);
			if (actionCustomView != null) {
				expandedView.removeCustomView();
				customizedView.removeCustomViews();
				minimizedView.removeCustomView();
				minimizedView.addCustomView(actionCustomView);
			}
			// Without an action view in non-compact mode, the widget is a fixed 50x50 dp square.
			// Otherwise its height wraps to fit the action view and it uses the collapsed
			// background.
			if (actionCustomView == null && !isCompact) {
				contentLayout.getLayoutParams().height = WIC_CLOSED_HEIGHT;
				contentLayout.getLayoutParams().width = WIC_CLOSED_WIDTH;
				setWicBackground(true);
				minimizedView.addAppIconCentered(false);
			} else {
				contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				contentLayout.getLayoutParams().width = WIC_CLOSED_WIDTH;
				setWicBackground(false);
				minimizedView.addAppIconCentered(true);
			}
		} else {
			// A display custom view forces the customized view, wrapped in both dimensions.
			// Otherwise the expanded view is shown at the 220 dp width.
			if (hasDisplayCustomView()) {
				// Clears the customized view first so the display view can be re-added without
				// already having a parent.
				customizedView.removeCustomViews();
				expandedView.setVisibility(View.GONE);
				minimizedView.setVisibility(View.GONE);
				customizedView.setVisibility(View.VISIBLE);
				if (actionCustomView != null) {
					expandedView.removeCustomView();
					minimizedView.removeCustomView();
					customizedView.addCustomViewAction(actionCustomView);
				}
				customizedView.addCustomViewDisplay(displayCustomView);
				contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				contentLayout.getLayoutParams().width = LayoutParams.WRAP_CONTENT;

				setWicBackground(true);
			} else {
				expandedView.removeCustomView();
				expandedView.setVisibility(View.VISIBLE);
				customizedView.setVisibility(View.GONE);
				minimizedView.setVisibility(View.GONE);
				if (actionCustomView != null) {
					minimizedView.removeCustomView();
					customizedView.removeCustomViews();
					expandedView.addCustomView(actionCustomView);
				}
				contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				contentLayout.getLayoutParams().width = WIC_OPENED_WIDTH;
				setWicBackground(true);
			}

		}
		// Needed so the changed layout params take effect.
		contentLayout.requestLayout();

	}

	/**
	 * Only feature type 1 shows the note, and a missing header text colour falls back to the body
	 * colour. Any exception from building the layout, such as Color.parseColor rejecting a colour
	 * string, is printed and swallowed, leaving whatever was built up to that point.
	 */
	private void loadNoteFeature() {
		SharedPreferences featureConfigPrefrences =
			context.getSharedPreferences("feature_config", Context.MODE_PRIVATE);
		if (featureConfigPrefrences.contains("type")) {
			int type = featureConfigPrefrences.getInt("type", 0);
			if (type == 1) {
				String headerText =
					featureConfigPrefrences.getString("headerText", null);
				String mainBgColor =
					featureConfigPrefrences.getString("colorBgMain", null);
				String headerBgColor =
					featureConfigPrefrences.getString("colorBgHeader", null);
				String dividerColor =
					featureConfigPrefrences.getString("colorDivider", null);
				String bodyTextColor =
					featureConfigPrefrences.getString("colorText", null);
				String headerTextColor =
					featureConfigPrefrences.getString("colorHeaderText", null);

				if(headerTextColor == null){
					headerTextColor = bodyTextColor;
				}

				try {
					addNoteFeatureLayout(headerText, headerBgColor, mainBgColor
						, bodyTextColor, dividerColor, headerTextColor);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The note is looked up in "cdoNoteFeature" first by the raw number, then by
	 * getCleanPhoneNo's result. The stored format is "label;;note": index 0 is shown on the
	 * right, and index 1 becomes up to three lines of note text.
	 */
	private void addNoteFeatureLayout(String headerText, String headerBgColor, String mainBgColor, String textColor
		, String dividerColor, String headerTextColor) {
		DebugLog.debug(TAG, "addNoteFeatureLayout()   headerText=" + headerText
			+ ",  header_bg_color=" + headerBgColor + ",    main_bg_color=" + mainBgColor
			+ ",    text_color=" + textColor + ",     phone=" + phoneNumber);

		String lastCallData = context.getSharedPreferences("cdoNoteFeature",
			Context.MODE_PRIVATE).getString(phoneNumber, "");
		DebugLog.debug(TAG, "#1 lastCallData = " + lastCallData);
		// Falls back to the number with its country prefix stripped. Any exception during that
		// lookup leaves lastCallData empty.
		if (lastCallData == null || lastCallData.isEmpty()) {
			try {
				String lastCallPhoneNo = getCleanPhoneNo(phoneNumber);
				DebugLog.debug(TAG, "clean no = " + lastCallPhoneNo);
				if (lastCallPhoneNo != null && !lastCallPhoneNo.isEmpty()) {
					lastCallData = context.getSharedPreferences("cdoNoteFeature", Context.MODE_PRIVATE)
						.getString(lastCallPhoneNo, "");
				}
			} catch (Exception e) {
			}
		}
		// With no stored note, the container is hidden and the opened height goes back to 180 dp.
		if (lastCallData == null || lastCallData.isEmpty()) {
			DebugLog.debug(TAG, "lastCallData either null or empty -removing note layout");
			noteContainer.setVisibility(View.GONE);

			WIC_OPENED_HEIGHT = UiUtils.dpToPx(180, context);

			contentLayout.getLayoutParams().height = WIC_OPENED_HEIGHT;

			noteContainer.invalidate();
			contentLayout.invalidate();
			invalidate();

		} else {
			DebugLog.debug(TAG, "Crating note layout");
			// String.split drops trailing empty strings. Example: "label;;" yields a one-element
			// array, so the index-1 read below throws and loadNoteFeature swallows the exception.
			String[] lastCallDataSplit = lastCallData.split(";;");

			// An empty note body returns before anything changes, leaving the container hidden.
			if (lastCallDataSplit[1] == null || lastCallDataSplit[1].isEmpty()) {
				return;
			}
			noteContainer.setVisibility(View.VISIBLE);

			// 270 dp is the base 180 dp plus the 90 dp note container.
			WIC_OPENED_HEIGHT = UiUtils.dpToPx(270, context);
			contentLayout.getLayoutParams().height = WIC_OPENED_HEIGHT;
			contentLayout.requestLayout();

			LinearLayout.LayoutParams noteContainerParam =
				new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.MATCH_PARENT,
						UiUtils.dpToPx(90, context));

			// Replaces the RelativeLayout params set in buildLayout with LinearLayout params that
			// match the container's LinearLayout parent.
			noteContainer.setLayoutParams(noteContainerParam);

			LinearLayout mainLayout = new LinearLayout(context);
			RelativeLayout.LayoutParams mainLayoutParam =
				new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);

			mainLayout.setLayoutParams(mainLayoutParam);
			mainLayout.setOrientation(LinearLayout.VERTICAL);

			// headerTextColor cannot be null here, because loadNoteFeature substitutes the body
			// colour and textColor has just been checked.
			if (headerBgColor != null && !headerBgColor.isEmpty()
				&& headerText != null && !headerText.isEmpty()
				&& textColor != null && !textColor.isEmpty()) {
				LinearLayout.LayoutParams headerContainerParam =
					new LinearLayout.LayoutParams
						(LinearLayout.LayoutParams.MATCH_PARENT,
							UiUtils.dpToPx(30, context));
				headerContainerParam.gravity = Gravity.CENTER;
				LinearLayout headerContainer = new LinearLayout(context);
				headerContainer.setLayoutParams(headerContainerParam);
				headerContainer.setGravity(Gravity.CENTER);
				headerContainer.setOrientation(LinearLayout.VERTICAL);
				headerContainer.setBackgroundColor(Color.parseColor(headerBgColor));

				TextView headerTextView = new TextView(context);
				headerTextView.setText(headerText);
				headerTextView.setTextColor(Color.parseColor(headerTextColor));
				headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP
					, XMLAttributes.getInstance(context).getHeaderTextSize());
				headerTextView.setTypeface(Typeface.create
					("sans-serif-condensed", Typeface.BOLD));
				headerTextView.setGravity(Gravity.CENTER);

				headerContainer.addView(headerTextView);
				mainLayout.addView(headerContainer);
			}

			// The 2 dp divider depends only on its own colour being configured.
			if (dividerColor != null && !dividerColor.isEmpty()) {
			ImageView viewDivider = new ImageView(context);
			LinearLayout.LayoutParams viewDividerParam =
				new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.MATCH_PARENT,
						UiUtils.dpToPx(2, context));
			viewDivider.setLayoutParams(viewDividerParam);
			viewDivider.setBackgroundColor(Color.parseColor(dividerColor));
			mainLayout.addView(viewDivider);
			}

			// In the body row, the note column has weight 1 and a 20 dp right margin and takes the
			// remaining width. The label has weight 0 and wraps its text at the right edge.
			if (lastCallDataSplit[0] != null && !lastCallDataSplit[0].isEmpty()
				&& lastCallDataSplit[1] != null && !lastCallDataSplit[1].isEmpty()
				&& textColor != null && !textColor.isEmpty()
				&& mainBgColor != null && !mainBgColor.isEmpty()) {
				LinearLayout.LayoutParams bodyContainerParam =
					new LinearLayout.LayoutParams
						(LinearLayout.LayoutParams.MATCH_PARENT,
							UiUtils.dpToPx(58, context));

				LinearLayout bodyContainer = new LinearLayout(context);
				bodyContainer.setLayoutParams(bodyContainerParam);
				bodyContainer.setOrientation(LinearLayout.HORIZONTAL);
				bodyContainer.setBackgroundColor(Color.parseColor(mainBgColor));
				bodyContainer.setPadding(UiUtils.dpToPx(10, context), UiUtils.dpToPx(5, context)
					, UiUtils.dpToPx(10, context), UiUtils.dpToPx(5, context));

				// This local shadows the noteContainer field only inside this block. The addView
				// and invalidate calls after the block use the field again (already in contentLayout).
				LinearLayout noteContainer = new LinearLayout(context);
				LinearLayout.LayoutParams noteConLayParam =
					new LinearLayout.LayoutParams
						(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
				noteConLayParam
					.setMargins(0, 0, UiUtils.dpToPx(20, context), 0);
				noteContainer.setLayoutParams(noteConLayParam);

				TextView noteValueView = new TextView(context);
				LinearLayout.LayoutParams noteValueParam = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				noteValueView.setLayoutParams(noteValueParam);
				noteValueView.setText(lastCallDataSplit[1]);
				noteValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, XMLAttributes.getInstance(context).getBodyTextSize());
				noteValueView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
				noteValueView.setTextColor(Color.parseColor(textColor));
				noteValueView.setEllipsize(TextUtils.TruncateAt.END);
				noteValueView.setSingleLine(false);
				noteValueView.setMaxLines(3);

				noteContainer.addView(noteValueView);
				bodyContainer.addView(noteContainer);
				LinearLayout.LayoutParams noteLabelParam = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0);

				LinearLayout noteLabelContainer = new LinearLayout(context);
				noteLabelContainer.setLayoutParams(noteLabelParam);
				noteLabelContainer.setGravity(Gravity.RIGHT);

				TextView noteLabel = new TextView(context);
				LinearLayout.LayoutParams noteLablParam = new LinearLayout.LayoutParams
					(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				noteLabel.setLayoutParams(noteLablParam);
				noteLabel.setText(lastCallDataSplit[0]);
				noteLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, XMLAttributes.getInstance(context).getBodyTextSize());
				noteLabel.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
				noteLabel.setTextColor(Color.parseColor(textColor));

				noteLabelContainer.addView(noteLabel);
				bodyContainer.addView(noteLabelContainer);
				mainLayout.addView(bodyContainer);
			}
			noteContainer.addView(mainLayout);
			noteContainer.invalidate();
			contentLayout.invalidate();


		}
	}

	/**
	 * One-shot listener that puts the views into their closed look on the first layout pass: quick
	 * actions invisible, closed text colours and non-WIC contact mode. It matches
	 * animateWic(false) but does no resizing or fading.
	 */
	private void addLayoutListener() {
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (spamIcon != null && !isSpam) {
					spamIcon.setVisibility(View.GONE);
				}
				if (quickActionView != null) {
					quickActionView.setVisibility(View.INVISIBLE);
				}

				if (!isSpam) {
					DebugLog.debug(TAG, "animatewic(). Wic closed. not spam");
				}

				expandedView.setTextColors(false, isSpam);
				expandedView.setWicContactView(false);

				customizedView.setTextColors(false, isSpam);
				customizedView.setWicContactView(false);

				minimizedView.setWicContactView(false);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
	}

	private void setBackgroundImgOrColor(Context context) {

		ClientConfig configuration = CalldoradoApplication.getInstance(context).getClientConfig();
		if (!configuration.isWicEnabled()) {
			return;
		}
	}

	public void handleBlock() {
		// onto the block list that the blocking screens show and CallBlocker reads, as {national number, dialling code}
		String[] numberAndPrefix = UiUtils.splitNumberAndPrefix(context, phoneNumber);
		// If the number cannot be split, nothing is stored, but the call is still ended and the
		// last call is still cleared.
		if (numberAndPrefix != null) {
			CalldoradoHelper.addBlockedNumber(context, numberAndPrefix[0], callerName, numberAndPrefix[1]);
		}
		SearchResultManager.getInstance(context).endCall();

		CalldoradoApplication.getInstance(context).getClientConfig().clearLastCall();
	}

	/**
	 * The SMS DialogLayout is built once and reused. Each call detaches it if it is attached and
	 * then adds it again with fresh full-screen overlay params.
	 */
	final void showSmsDialog() {
		smsWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		smsLayoutParams = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
			UiUtils.getOverlayWindowType(), 4980768, PixelFormat.TRANSPARENT);

		smsLayoutParams.gravity = Gravity.CENTER;
		if (smsLayout == null) {
			DebugLog.debug(TAG, "drawing sms dialog");
			smsLayout = new DialogLayout(context, hasDisplayCustomView(), new DialogHandler.SMSCallback() {
				@Override
				public void onSmsChosen(String smsText) {
					// The steps run in order: hide the widget, set wait to -1, remove the dialog,
					// end the call, then route. The "##$" choice opens the custom text dialog.
					// Android M and above, with target SDK 23 or higher and a status other than 2,
					// goes to the permission activity. Anything else sends at once.
					DebugLog.debug(TAG, "onSMSChosen org()      smsPermissionStatus = " + smsPermissionStatus);
					smsMessage = smsText;
					targetSdkVersion = -1;
					try {
						// If the package lookup fails, targetSdkVersion stays -1 and the
						// permission route is skipped.
						PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
						targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
					} catch (PackageManager.NameNotFoundException e) {
						DebugLog.debug(TAG, "NameNotFoundException: " + e.getMessage());
					}
					setVisibility(GONE);
					ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();

					config.setWait(-1);

					removeSmsDialog();
					SearchResultManager.getInstance(context).endCall();

					if (smsText != null && smsText.equals("##$")) {
						// user picked custom text, and first we just hang up the call while texting
						DebugLog.debug(TAG, "User picked custom text and first we just hang up the call while texting");
						showCustomSmsDialog();
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& targetSdkVersion >= 23 && smsPermissionStatus != 2) {
						DebugLog.debug(TAG, "moving to PermissionCheckActivity to handle SMS");
						startSmsPermissionActivity();
					} else {
						handleSMS(0);
					}

				}

				@Override
				public void onSmsDismissed() {
					// Restores the widget and sets wait back to 0. The aftercall is triggered only
					// if it was blocked and has not been shown.
					setVisibility(View.VISIBLE);

					ClientConfig config = CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig();

					DebugLog.debug(TAG, "setWait(0) t3");
					config.setWait(0);
					removeSmsDialog();

					if (controller != null && !controller.isAcShown() && controller.acWasBlocked()) {
						sendAftercallBroadcast();
					}
				}
			});
			// A tap on the dialog's root restores the widget and closes the dialog without the
			// aftercall check.
			smsLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					setVisibility(View.VISIBLE);
					CalldoradoApplication.getInstance(context.getApplicationContext()).getClientConfig().setWait(0);
					removeSmsDialog();
				}
			});
		}
		// Detaching first keeps addView from receiving a view that is already attached.
		try {
			if (smsWm != null && smsLayout != null) {
				if (smsLayout.getParent() != null) {
					smsWm.removeView(smsLayout);
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "Adding reminderLayout to reminderWm", e);
		} catch (IllegalArgumentException e) {
			DebugLog.error(TAG, "Adding reminderLayout to reminderWm", e);
		}

		try {
			smsWm.addView(smsLayout, smsLayoutParams);
			// The detach listener fires on every removal, including removeSmsDialog inside
			// onSmsChosen and the re-add path above.
			if (!smsDetachListenerAdded) {
			smsDetachListenerAdded = true;
			smsLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View view) {

				}

				@Override
				public void onViewDetachedFromWindow(View view) {
					if (controller != null && !controller.isAcShown() && controller.acWasBlocked()) {
						DebugLog.debug(TAG, "sms dialog dismiss, case1");
						sendAftercallBroadcast();
					} else if (controller != null && !controller.isAcShown() && !controller.acWasBlocked()) {
						if (!smsAfterCustomPending) {
							DebugLog.debug(TAG, "sms dialog dismiss, case2");
							CalldoradoApplication.getInstance(context.getApplicationContext());
							DebugLog.debug(TAG, "setWait(0) t4");

						} else {
							DebugLog.debug(TAG, "handle aftercall after user has finished custom message");
							smsAfterCustomPending = false;
						}
					}
				}
			});
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "reminderLayout already added to reminderWm", e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "IllegalArgumentException. e = ", e);
		}
	}

	/**
	 * Does nothing unless a controller exists and the aftercall is not yet shown. Otherwise it
	 * sets wait back to 0 and sends an explicit broadcast to ActionReceiver with the SMS trigger
	 * flag set.
	 */
	private void sendAftercallBroadcast() {
		if (controller != null && !controller.isAcShown()) {
			ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
			DebugLog.debug(TAG, "setWait(0) t5");
			config.setWait(0);
			Intent i = new Intent(context, ActionReceiver.class);
			i.setAction("com.calldorado.android.intent.MAKE_CALL");
			i.putExtra("shouldTriggerAcFromSms", true);
			context.sendBroadcast(i);
		}
	}

	/**
	 * Follows the same build-once, detach, re-add pattern as showSmsDialog, but with a translucent
	 * pixel format.
	 */
	private void showCustomSmsDialog() {

		customSmsWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		customSmsLayoutParams =
			new WindowManager.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				UiUtils.getOverlayWindowType(), 4980768, PixelFormat.TRANSLUCENT);

		customSmsLayoutParams.gravity = Gravity.CENTER;
		if (customSmsWM == null) {
			customSmsWM = new WICCustomSmsDialog(context, new CustomSmsCallback() {
				@Override
				public void onSmsSubmitted(String msg) {

					// commit writes synchronously, so the last sent message is stored before the
					// dialog is removed.
					context.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
						.putString("lastSmsMessageSent", msg).commit();
					removeCustomSmsDialog();
					smsMessage = msg;
					// Reuses the routing rule from onSmsChosen, along with the targetSdkVersion
					// value stored there.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& targetSdkVersion >= 23 && smsPermissionStatus != 2) {
						DebugLog.debug(TAG, "moving to PermissionCheckActivity to handle SMS");
						startSmsPermissionActivity();
					} else {
						handleSMS(0);
					}

				}

				@Override
				public void onSmsCancelled() {
					removeCustomSmsDialog();
					//Send aftercall
					DebugLog.debug(TAG, "Creating aftercall after user cancelled custom SMS");
					// Cancelling still ends in the aftercall, sent through the same controller
					// check.
					sendAftercallBroadcast();

				}
			});
		}
		try {
			if (customSmsWm != null && customSmsWM != null) {
				if (customSmsWM.getParent() != null) {
					customSmsWm.removeView(customSmsWM);
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "Adding reminderLayout to reminderWm", e);
		} catch (IllegalArgumentException e) {
			DebugLog.error(TAG, "Adding reminderLayout to reminderWm", e);
		}

		try {
			customSmsWm.addView(customSmsWM, customSmsLayoutParams);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "reminderLayout already added to reminderWm", e);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "IllegalArgumentException. e = ", e);
		}
	}

	/**
	 * Removing a view that is not attached throws from the window manager. The exception is
	 * caught, so repeated calls are harmless.
	 */
	private void removeCustomSmsDialog() {
		try {
			if (customSmsWm != null && customSmsWM != null) {
				customSmsWm.removeView(customSmsWM);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void removeSmsDialog() {
		try {
			if (smsWm != null && smsLayout != null) {
				smsWm.removeView(smsLayout);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the reminder dialog once and re-adds it each call. Choosing a time schedules
	 * NotificationAlarmTask with the number and search, restores the widget and ends the call.
	 * Dismissing only restores the widget.
	 */
	final void showReminderDialog() {
		reminderWm = (WindowManager)
			context.getSystemService(Context.WINDOW_SERVICE);
		reminderLayoutParam = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT, UiUtils.getOverlayWindowType(),
			4980776, PixelFormat.TRANSPARENT);
		reminderLayoutParam.gravity = Gravity.CENTER;
		if (reminderLayout == null) {
			reminderLayout = new DialogLayout(context, new DialogHandler.ReminderCallback() {
				@Override
				public void onReminderChosen(long chosenTime) {
					new NotificationAlarmTask(context,
						phoneNumber, chosenTime, search).execute();
					setVisibility(View.VISIBLE);
					removeReminderDialog();
					SearchResultManager.getInstance(context).endCall();
				}

				@Override
				public void onReminderDismissed() {
					setVisibility(View.VISIBLE);
					removeReminderDialog();
				}
			});
			reminderLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					removeReminderDialog();
				}
			});
		}
		try {
			if (reminderLayout.getParent() != null) {
				reminderWm.removeView(reminderLayout);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "Adding reminderLayout to reminderWm", e);
		}
		try {
			reminderWm.addView(reminderLayout, reminderLayoutParam);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			DebugLog.error(TAG, "reminderLayout already added to reminderWm", e);
		}
	}

	/**
	 * Catches any exception, so calling this when the dialog is not attached is harmless.
	 */
	private void removeReminderDialog() {
		try {
			if (reminderWm != null && reminderLayout != null) {
				reminderWm.removeView(reminderLayout);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares screen-space rectangles built from each view's location and measured size. Example:
	 * A at (0,0) sized 100x50 and B at (90,40) sized 30x30 overlap, giving true. B at (100,0) only
	 * touches A's edge, giving false, because intersect needs a strictly positive overlap.
	 */
	final boolean viewsOverlap(View parent, View child) {
		int[] firstPosition = new int[2];
		int[] secondPosition = new int[2];

		parent.getLocationOnScreen(firstPosition);
		child.getLocationOnScreen(secondPosition);

		Rect rect1 = new Rect(firstPosition[0], firstPosition[1],
			firstPosition[0] + parent.getMeasuredWidth(),
			firstPosition[1] + parent.getMeasuredHeight());

		Rect rect2 = new Rect(secondPosition[0], secondPosition[1],
			secondPosition[0] + child.getMeasuredWidth(),
			secondPosition[1] + child.getMeasuredHeight());

		return rect1.intersect(rect2);
	}


	/**
	 * Both branches set the three outer layouts to alpha 0 before fading them in, so every fade
	 * starts from invisible. Closing shrinks the content to 50x50 dp with closed colours. Opening
	 * wraps the height at 220 dp width, applies open colours and SMS and mute visibility from
	 * isCompact, shows the quick actions and refreshes both text views.
	 */
	private void animateWic(boolean expand) {
		if (expand != true) {
			if (spamIcon != null && !isSpam) {
				spamIcon.setVisibility(View.GONE);
			}if (!isSpam) {
				DebugLog.debug(TAG, "animatewic(). Wic closed. not spam");
			}
			if (quickActionView != null) {
				quickActionView.setVisibility(View.INVISIBLE);
			}
			ViewCompat.setAlpha(expandedView.getOuterLl(), 0.0f);
			ViewCompat.setAlpha(customizedView.getOuterLl(), 0.0f);
			ViewCompat.setAlpha(minimizedView.getOuterLl(), 0.0f);
			contentLayout.getLayoutParams().height = WIC_CLOSED_HEIGHT;
			contentLayout.getLayoutParams().width = WIC_CLOSED_WIDTH;
			contentLayout.requestLayout();

			expandedView.setTextColors(false, isSpam);
			expandedView.setWicContactView(false);
			LayoutAnimator.fadeIn(expandedView.getOuterLl());

			customizedView.setTextColors(false, isSpam);
			customizedView.setWicContactView(false);
			LayoutAnimator.fadeIn(customizedView.getOuterLl());

			minimizedView.setWicContactView(false);
			LayoutAnimator.fadeIn(minimizedView.getOuterLl());

		} else {
			if (spamIcon != null && !isSpam) {
				spamIcon.setVisibility(View.VISIBLE);
			}
			if (!isSpam) {
				DebugLog.debug(TAG, "animatewic(). Wic open. not spam");
				CalldoradoApplication.getInstance(context).getClientConfig().isWicEnabled();
			} else {
				DebugLog.debug(TAG, "animateWic(). Wic open. spam");
			}
			ViewCompat.setAlpha(expandedView.getOuterLl(), 0.0f);
			ViewCompat.setAlpha(customizedView.getOuterLl(), 0.0f);
			ViewCompat.setAlpha(minimizedView.getOuterLl(), 0.0f);

			contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			contentLayout.getLayoutParams().width = WIC_OPENED_WIDTH;
			contentLayout.requestLayout();


			expandedView.setTextColors(true, isSpam);
			expandedView.setWicContactView(true);
			expandedView.setWicSMSVisibility(isCompact);
			expandedView.setWicMuteButtonVisibility(isCompact);

			customizedView.setTextColors(true, isSpam);
			customizedView.setWicContactView(true);
			customizedView.setWicSMSVisibility(isCompact);
			customizedView.setWicMuteButtonVisibility(isCompact);

			minimizedView.setWicContactView(true);
			minimizedView.setWicSMSVisibility(isCompact);
			minimizedView.setWicMuteButtonVisibility(isCompact);

			LayoutAnimator.fadeIn(expandedView.getOuterLl());
			LayoutAnimator.fadeIn(customizedView.getOuterLl());
			LayoutAnimator.fadeIn(minimizedView.getOuterLl());



			if (quickActionView != null) {
				quickActionView.setVisibility(View.VISIBLE);
			}

			expandedView.updateViews();
			customizedView.updateViews();


		}
	}


	@Override
	public void setDataSource(String source, Object object) {
	}

	/**
	 * The description is only logged. The views get the stored callerName.
	 */
	@Override
	public void setCallerDescription(String description) {
		DebugLog.debug(TAG, "setCallerDescription " + description);
		// The expanded view's null check stands for all three, since createContactViews creates
		// them together.
		if (expandedView != null) {
			expandedView.setName(callerName);
			customizedView.setName(callerName);
		}
	}

	/**
	 * The number is read from phone state now, and the real work waits for the next layout pass.
	 * Custom views must be prepared before minimizeOrExpand, which places them. The note is loaded
	 * only when no display custom view exists, so the two never appear together. The config's
	 * compact mode decides between minimized and expanded.
	 */
	private void rolloutWic() {
		if (!rolledOut) {
			phoneNumber = CalldoradoApplication.getInstance(context).getPhoneStateData().getPhoneNumber();
			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					rolledOut = true;
					animateWic(true);
					DebugLog.debug(TAG, "rolloutWic()");
					CalldoradoCustomView actionView = CalldoradoApplication.getInstance(context).getWicActionCustomView();
					DebugLog.debug(TAG, "customViewButton = " + actionView);
					if (actionView != null) {
						actionView.setSnackBarContainer(null);
						actionView.setCalldoradoContext(context);
						actionView.saveItem("phone_number", phoneNumber);
						actionView.saveItem("contact_name", callerName);
						actionCustomView = UiUtils.prepareCustomView(actionView);
					}
					CalldoradoCustomView displayView = CalldoradoApplication.getInstance(context).getWicDisplayCustomView();
					if (displayView != null) {
						displayView.setSnackBarContainer(null);
						displayView.setCalldoradoContext(context);
						displayView.saveItem("phone_number", phoneNumber);
						displayView.saveItem("contact_name", callerName);
						displayCustomView = UiUtils.prepareCustomView(displayView);
					} else {
						loadNoteFeature();
					}
					boolean minimize = CalldoradoApplication.getInstance(context).getClientConfig().isCompactMode();
					minimizeOrExpand(minimize);
					invalidate();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				}
			});
		}
	}

	@Override
	public void setCallerName(String name) {
		callerName = name;
		if (expandedView != null) {
			expandedView.setName(name);
			expandedView.setCallerImageAndInitial(name);

			customizedView.setName(name);
			customizedView.setCallerImageAndInitial(name);

			minimizedView.setCallerImageAndInitial(name);
		}
		// A null name also counts as known here, because equals(null) returns false, so it
		// triggers the rollout.
		if (!LocaleStrings.getStrings(context).unknownCallerLabel.equals(name)) {
			rolloutWic();
			if(expandedView != null){
				expandedView.stopDance();
			}
			if(customizedView != null) {
				customizedView.stopDance();
			}
		}
		DebugLog.debug(TAG, "setCallerName " + name);
	}

	@Override
	public String getCallerName() {
		return callerName;
	}

	@Override
	public void showFoundInDatasource(boolean show) {
	}

	@Override
	public void showDatasourceHideFoundIn(boolean show) {
	}

	/**
	 * Only the first item and that item's first phone are used. isSpam changes only when the
	 * search is valid and otherwise keeps its earlier value. A spam result relabels the views and
	 * recolours the quick actions.
	 */
	@Override
	public void setSearch(Search data) {
		search = data;
		if (expandedView != null) {
			if (search != null && Search.isValid(search)) {
				boolean isBusiness = ((Item) search.getItems().get(0)).isBusiness();
				isSpam = ((Item) search.getItems().get(0)).isSpam();
				if (isSpam) {
					if (spamIcon != null) {
						spamIcon.setVisibility(View.GONE);
					}
					if (quickActionView != null) {
						quickActionView.setSpamIcons();
						quickActionView.setBackgroundColor(
								XMLAttributes.getInstance(context).getSpamQuickActionColor());
					}
					expandedView.setName(LocaleStrings.getStrings(context).spamCallerLabel);
					expandedView.setTextColors(true, true);


					customizedView.setName(LocaleStrings.getStrings(context).spamCallerLabel);
					customizedView.setTextColors(true, true);
					DebugLog.debug(TAG, "Image spam");

				}

				final String number = ((Phone) ((Item) search.getItems().get(0)).getPhones().get(0)).getNumber();
				DebugLog.debug(TAG, "setSearch isBusiness " + isBusiness + ", " +
						"isSpam " + isSpam + ", number " + number);

				expandedView.setImage(isSpam, isBusiness, number);

				if (customizedView != null) {
					customizedView.setImage(isSpam, isBusiness, number);
				}
				if (minimizedView != null) {
					minimizedView.setImage(isSpam, isBusiness, number);
				}
			}
		}
	}

	@Override
	public void setCallerPhoneNumber(String phoneNumber, Search search) {
		this.phoneNumber = phoneNumber;
		DebugLog.debug(TAG, "setCallerPhoneNumber " + phoneNumber);
		if (expandedView != null) {
			expandedView.setPhone(phoneNumber, search);
			customizedView.setPhone(phoneNumber, search);
		}
	}

	@Override
	public void setCallerAddress(String address) {
		DebugLog.debug(TAG, "setCallerAddress " + address);
		if (expandedView != null) {
			expandedView.setAddress(address);
			customizedView.setAddress(address);
		}
	}

	/**
	 * The ask-again list is an independent clone of the request list. NEW_TASK is needed because
	 * the widget's context is not an activity.
	 */
	private void startSmsPermissionActivity() {
		ArrayList<String> calldoradoPermissons = new ArrayList<String>();
		ArrayList<String> customPermissions = new ArrayList<String>();
		calldoradoPermissons.add("android.permission.SEND_SMS");

		ArrayList<String> askAgainList = (ArrayList<String>) calldoradoPermissons.clone();

		Intent permIntent = new Intent(context, PermissionCheckActivity.class);
		permIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		permIntent.putExtra("requestPermissionActivity", false);
		permIntent.putExtra("callerPackageName", context.getPackageName());
		permIntent.putExtra("calldoradoPermissions", calldoradoPermissons);
		permIntent.putExtra("customPermissions", customPermissions);
		permIntent.putExtra("askAgainPermissionList", askAgainList);
		permIntent.putExtra("fromSearch", false);
		permIntent.putExtra("handleSms", true);
		context.startActivity(permIntent);

		DebugLog.debug(TAG, "after creating permission activity");
	}

	/**
	 * Action 1 or 2 triggers only the aftercall. Any other action re-reads the number from phone
	 * state, overriding setCallerPhoneNumber, then checks the number, the message and the SIM.
	 * Example: an absent SIM produces the toast "Failed to send SMS. Error: SIM_STATE_ABSENT" and
	 * the aftercall follows 3.5 s later. A ready SIM, or a state not listed, leaves errorMsg empty
	 * and sends.
	 */
	public void handleSMS(int action) {
		phoneNumber = CalldoradoApplication.getInstance(context).getPhoneStateData().getPhoneNumber();
		String errorMsg = "";

		if (action == 1 || action == 2) {
			DebugLog.debug(TAG, "User turned down sms permission. We do noting but create an Aftercall");
			sendAftercallBroadcast();
		} else {
			if (phoneNumber != null && phoneNumber.length() > 0 && smsMessage != null && smsMessage.length() > 0) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				switch (tm.getSimState()) {
					case TelephonyManager.SIM_STATE_UNKNOWN:
						errorMsg = "SIM_STATE_UNKNOWN";
						break;
					case TelephonyManager.SIM_STATE_ABSENT:
						errorMsg = "SIM_STATE_ABSENT";
						break;
					case TelephonyManager.SIM_STATE_PIN_REQUIRED:
						errorMsg = "SIM_STATE_PIN_REQUIRED";
						break;
					case TelephonyManager.SIM_STATE_PUK_REQUIRED:
						errorMsg = "SIM_STATE_PUK_REQUIRED";
						break;
					case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
						errorMsg = "SIM_STATE_NETWORK_LOCKED";
						break;
					case TelephonyManager.SIM_STATE_READY:
						//AllGood
						break;
				}
			} else {
				errorMsg = "MISSING PHONE NUMBER OR MESSAGE";
			}

			if (errorMsg.equals("")) {
				String SENT = "SMS_SENT";
				String DELIVERED = "SMS_DELIVERED";

				PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
					new Intent(SENT), PendingIntent.FLAG_IMMUTABLE);

				PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
					new Intent(DELIVERED), PendingIntent.FLAG_IMMUTABLE);
				if (smsPermissionGranted || PermissionState
					.hasPermission(context, Manifest.permission.SEND_SMS)) {
					SmsManager smsManager = SmsManager.getDefault();
					// divideMessage splits long text into SMS-sized parts for the multipart send.
					// Without permission nothing is sent, but the aftercall still fires.
					ArrayList<String> parts = smsManager.divideMessage(smsMessage);
					smsManager.sendMultipartTextMessage(phoneNumber, null, parts, null, null);
				}
				DebugLog.debug(TAG, "Creating aftercall");
				//Send aftercall
				sendAftercallBroadcast();

			} else {
				DebugLog.debug(TAG, "We could not send a sms due to error: " + errorMsg);
				showSmsError(errorMsg);
			}
		}
	}

	/**
	 * Returns quietly on a null context or an empty error. Otherwise the aftercall is delayed 3500
	 * ms, roughly the length of a long toast, so the toast shows first.
	 */
	private void showSmsError(String errorMsg) {

		if (context == null || errorMsg == null || errorMsg.isEmpty()) {
			return;
		}
		final String finalMsg = "Failed to send SMS. Error: " + errorMsg;
		Toast.makeText(context, finalMsg, Toast.LENGTH_LONG).show();
		delayedAftercall(3500);
	}

	private void delayedAftercall(int delay) {

		// Posting to the main looper runs the broadcast on the UI thread whatever thread called
		// this.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				//Send aftercall
				DebugLog.debug(TAG, "Creating aftercall after failed sms and having showed error toast");
				sendAftercallBroadcast();

			}
		}, delay);

	}

	/**
	 * Strips spaces, then removes a country code taken from the country code table. Example: "+45
	 * 1234" becomes "+451234", and with code "45" the result is "1234". For "0045 1234" the result
	 * is also "1234". Numbers without an international prefix come back with only the spaces
	 * removed. Null is returned for null or one-character input, or when no code matches.
	 */
	private String getCleanPhoneNo(String phone) {
		DebugLog.debug(TAG, "getCleanPhoneNo()   phone = " + phone);
		if (phone == null || phone.length() <= 1) {
			return null;
		}
		phone = phone.replace(" ", "");
		// substring(0, 2) is safe here because the check above guarantees at least two characters.
		if (phone.charAt(0) == '+' || phone.substring(0, 2).equals("00") || phone.charAt(0) == '(') {
			//remove international numbers
			Iterator it = new CountryCodeProvider().getCountryCodeTable().entrySet().iterator();
			// Stops at the first table entry whose code prefixes the number, in the map's
			// iteration order.
			while (it.hasNext()) {
				Map.Entry pairs = (Map.Entry) it.next();
				String iso = "" + pairs.getValue();
				if (iso != null && phone.charAt(0) == '+' && phone.length() > iso.length()
					&& phone.substring(1, iso.length() + 1).equals(iso)) {
					return phone.substring(iso.length() + 1);
				} else if (iso != null && phone.substring(0, 2).equals("00") && phone.length() > iso.length() + 1
					&& phone.substring(2, iso.length() + 2).equals(iso)) {
					return phone.substring(iso.length() + 2);
				} else if (phone.charAt(0) == '(' && phone.contains(")") && phone.length() > phone.indexOf(41) &&
					phone.substring(0, phone.indexOf(41)).contains(iso)) {
					return phone.substring(phone.indexOf(41) + 1);
				}
			}
		} else {
			return phone;
		}
		return null;
	}

	public boolean isDoAnimation() {
		return doAnimation;
	}

	/**
	 * Measuring with spec 0 (unspecified) lets the view report its natural size. customViewHeight
	 * is updated even when that height is 0, and any exception thrown while measuring makes this
	 * return false.
	 */
	public boolean hasDisplayCustomView() {
		if(displayCustomView != null) {
			try {
				displayCustomView.measure(0, 0);
				customViewHeight = UiUtils.dpToPx(4, context) + displayCustomView.getMeasuredHeight();
				int height = displayCustomView.getMeasuredHeight();
				if (height != 0) {
					return true;
				}
			} catch (Exception ex) {

			}
		}
		return false;
	}

	/**
	 * Drag feedback: the background alpha drops to 100 of 255 and the views go to 0.4 opacity.
	 * revertTransparentcy restores 255 and 1.0.
	 */
	public void setTransparentOnDrag() {
		contentLayout.getBackground().setAlpha(100);
		expandedView.setAlpha(0.4f);
		customizedView.setAlpha(0.4f);
		minimizedView.setAlpha(0.4f);
		if(actionCustomView != null) {
			actionCustomView.setAlpha(0.4f);
		}
		if(displayCustomView != null) {
			displayCustomView.setAlpha(0.4f);
		}
	}

	public void revertTransparentcy() {
		contentLayout.getBackground().setAlpha(255);
		expandedView.setAlpha(1.0f);
		customizedView.setAlpha(1.0f);
		minimizedView.setAlpha(1.0f);
		if(actionCustomView != null) {
			actionCustomView.setAlpha(1.0f);
		}
		if(displayCustomView != null) {
			displayCustomView.setAlpha(1.0f);
		}
	}

	/**
	 * Implemented by the callback in showCustomSmsDialog. Submit stores and sends the text, and
	 * cancel goes straight to the aftercall.
	 */
	public interface CustomSmsCallback {
		void onSmsSubmitted(String msg);

		void onSmsCancelled();
	}
}
