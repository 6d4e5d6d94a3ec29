/*
 * Builds and runs the call-blocking settings screen entirely in code, with no XML layout. Settings
 * are read from ClientConfig into fields by loadSettings, buildLayout turns them into rows, and
 * the row and check-change listeners write user changes back to ClientConfig. Every row is made by
 * createRowLayout, which looks up its title, icon, subtitle and trailing control from one string
 * key through parallel switch methods. The add-number dialogs refresh the blocked-number count on
 * the "my list" row when they close. onResume reloads the settings and rebuilds the whole view
 * tree each time the screen returns to the foreground.
 */
package com.calldorado.android.blocking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.callerid.BlockManualDialog;
import app.callerid.BlockPrefixDialog;
import app.callerid.DebugLog;
import app.callerid.EventNames;
import app.callerid.LocaleStrings;
import app.callerid.RippleBackgrounds;
import app.callerid.UiUtils;

import com.calldorado.Calldorado;
import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.HeaderView;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.android.ui.views.checkbox.CheckBoxMaterial;

/**
 * Holds references to rows and controls so that click handlers, built in buildLayout, can reach
 * controls created later in createRowLayout.
 */
public class BlockActivity extends Activity {
	/**
	 * The listeners use this alias as a Context wherever the activity is needed.
	 */
	Context context = this;
	/**
	 * Fixed view id given only to the "my list" row title, so refreshBlockCount can find that
	 * TextView again with findViewById.
	 */
	private final int countViewId = 1234;
	private LinearLayout rootLayout;
	private LinearLayout contentLayout;
	private ClientConfig config;
	private FrameLayout headerContainer;
	private LinearLayout hiddenNumbersRow;
	private LinearLayout internationalNumbersRow;
	private LinearLayout blockNewNumberRow;
	private LinearLayout howToBlockRow;
	private LinearLayout myListRow;
	private TextView blockTypeText;
	private CheckBoxMaterial hiddenNumbersSwitch;
	private CheckBox hiddenNumbersCheckBox;
	private CheckBoxMaterial internationalNumbersSwitch;
	private CheckBox internationalNumbersCheckBox;
	/**
	 * Local copies of the two config flags; createSwitch sets the initial check state from them,
	 * and the row click handlers read them to decide which way to toggle.
	 */
	private boolean hiddenNumbersEnabled;
	private boolean internationalNumbersEnabled;
	/**
	 * Only HangUp and Mute are ever assigned, and loadSettings overwrites this default before any
	 * view reads it.
	 */
	private Calldorado.BlockType blockType = Calldorado.BlockType.HangUp;

	/**
	 * Kept as fields so they can be reached from inside the options dialog listener through the
	 * captured activity reference.
	 */
	Dialog prefixDialog;
	Dialog manualNumberDialog;

	/**
	 * Config must be loaded before buildLayout, because createSwitch and createBlockTypeView read
	 * the flags and block type while they build views.
	 */
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		DebugLog.debug("BlockActivity", "onCreate()");

		this.config = CalldoradoApplication.getInstance(this).getClientConfig();
		loadSettings();

		buildLayout();
		setContentView(rootLayout);
	}

	/**
	 * Maps the stored string onto the enum; any other value, null included, falls back to HangUp,
	 * so an unset config shows "Hang up". The strings "HangUp" and "Mute" must match what the
	 * block-type row writes back.
	 */
	private void loadSettings() {
		String blockTypeSetting = config.getBlockType();
		if ("HangUp".equals(blockTypeSetting)) {
			blockType = Calldorado.BlockType.HangUp;
		} else if ("Mute".equals(blockTypeSetting)) {
			blockType = Calldorado.BlockType.Mute;
		} else {
			blockType = Calldorado.BlockType.HangUp;
		}

		hiddenNumbersEnabled = config.isBlockHiddenNumbers();
		internationalNumbersEnabled = config.isBlockInternationalNumbers();
	}

	/**
	 * Builds a fixed header above a scrolling column that holds three sections: what to block
	 * (hidden and international toggles, add number), how to block (the block-type toggle) and my
	 * list. Each row's inner LinearLayout is created here, before createRowLayout, so its click
	 * listener can be attached to the same instance that gets the padding and ripple.
	 */
	private void buildLayout() {
		rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLp);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(XMLAttributes
				.getInstance(this).getBackgroundColor());

		headerContainer = new FrameLayout(this);
		UiUtils.prepareView(headerContainer);
		// Weight 0 keeps the header at its natural height; the scroll view below has height 0 and
		// weight 1, so it fills all the remaining space.
		LinearLayout.LayoutParams headerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
		headerContainer.setLayoutParams(headerLp);
		HeaderView header = createHeader();
		headerContainer.addView(header);
		rootLayout.addView(headerContainer);

		ScrollView scrollView = new ScrollView(this);
		LinearLayout.LayoutParams scrollLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
		scrollView.setLayoutParams(scrollLp);
		contentLayout = new LinearLayout(this);
		LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.setLayoutParams(contentLp);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		// One params object is shared by the three section header layouts.
		LinearLayout.LayoutParams blockLP =
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);

		String blockTitle = LocaleStrings.getStrings(this).whatToBlockLabel;
		RelativeLayout blockLayout = createHeaderLayout(this, blockTitle);
		contentLayout.addView(blockLayout, blockLP);

		hiddenNumbersRow = new LinearLayout(context);
		FrameLayout hiddenNumbersLayout = createRowLayout(hiddenNumbersRow, "hiddenNumbersLayout");
		contentLayout.addView(hiddenNumbersLayout);
		// Tapping anywhere on the row flips the visible control instead of the field. The
		// control's check-change listener, set in createSwitch, then updates hiddenNumbersEnabled
		// and ClientConfig, so a click that leaves the state unchanged persists nothing. Only one
		// of the switch or the checkbox exists for a given API level, so the null checks pick
		// whichever was built.
		hiddenNumbersRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (hiddenNumbersEnabled) {
					StatsReceiver.logEventForFeature(context,
							EventNames.CALL_BLOCKING_HIDDENNUMBERS_DEACTIVATED, null);
					if (hiddenNumbersSwitch != null) {
						hiddenNumbersSwitch.setChecked(false);
					} else {
						if (hiddenNumbersCheckBox != null) {
							hiddenNumbersCheckBox.setChecked(false);
						}
					}
				} else {
					StatsReceiver.logEventForFeature(context,
							EventNames.CALL_BLOCKING_HIDDENNUMBERS_ACTIVATED, null);
					if (hiddenNumbersSwitch != null) {
						hiddenNumbersSwitch.setChecked(true);
					} else {
						if (hiddenNumbersCheckBox != null) {
							hiddenNumbersCheckBox.setChecked(true);
						}
					}
				}
			}
		});

		TextView hiddenNumbersDivider = createDivider();
		contentLayout.addView(hiddenNumbersDivider);

		internationalNumbersRow = new LinearLayout(context);
		FrameLayout internationalNumbersLayout = createRowLayout(internationalNumbersRow, "InternationalNumbersLayout");
		contentLayout.addView(internationalNumbersLayout);
		// Same toggling scheme as the hidden-numbers row, driven by internationalNumbersEnabled
		// and the international control.
		internationalNumbersRow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DebugLog.debug("BlockActivity", "internationalsLayoutListeners clicked");

				if (internationalNumbersEnabled) {
					StatsReceiver.logEventForFeature(context,
							EventNames.CALL_BLOCKING_INTERNATIONALNUMBERS_DEACTIVATED, null);
					if (internationalNumbersSwitch != null) {
						internationalNumbersSwitch.setChecked(false);
					} else {
						if (hiddenNumbersCheckBox != null) {
							internationalNumbersCheckBox.setChecked(false);
						}
					}
				} else {
					StatsReceiver.logEventForFeature(context,
							EventNames.CALL_BLOCKING_INTERNATIONALNUMBERS_ACTIVATED, null);
					if (internationalNumbersSwitch != null) {
						internationalNumbersSwitch.setChecked(true);
					} else {
						if (hiddenNumbersCheckBox != null) {
							internationalNumbersCheckBox.setChecked(true);
						}
					}
				}
			}
		});

		TextView blockNowDivider = createDivider();
		contentLayout.addView(blockNowDivider);

		blockNewNumberRow = new LinearLayout(context);
		FrameLayout blockNumberLayout = createRowLayout(blockNewNumberRow, "blockNewNumberLayout");
		contentLayout.addView(blockNumberLayout);

		TextView myTextView = new TextView(this);
		myTextView.setId(View.generateViewId());

		// Opens a small option list anchored at this row's vertical position on screen. Contacts
		// and call log open separate activities, while prefix and manual entry open dialogs whose
		// dismissal refreshes the blocked count.
		blockNewNumberRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getLocationOnScreen fills index 0 with x and index 1 with y in pixels; only y is
				// used below, as the dialog's top offset.
				int[] location = new int[2];
				blockNewNumberRow.getLocationOnScreen(location);

				DebugLog.debug("BlockActivity", "Location on screen of add manually item x = " + location[0]
						+ ",    y = " + location[1]);

				final BlockActivity activity = BlockActivity.this;
				final int y = location[1];
				// The order of these labels fixes the "which" index handled in the switch: 0
				// contacts, 1 call log, 2 prefix, 3 manual entry.
				final String[] options = new String[]{"From contacts", "From call log", "Block prefix", "Enter number"};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);

				builder.setItems(options, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							StatsReceiver.logEventForFeature(activity.context,
									EventNames.CALL_BLOCKING_ADDMANUAL_CONTACTS, null);

							DebugLog.debug("BlockActivity", "User selected to add number from contacts");
							Intent i = new Intent(activity, BlockFromContactsActivity.class);
							activity.startActivity(i);
							break;

						case 1:
							StatsReceiver.logEventForFeature(activity.context,
									EventNames.CALL_BLOCKING_ADDMANUAL_CALLLOG, null);

							i = new Intent(activity, BlockFromCallLogActivity.class);
							activity.startActivity(i);

							DebugLog.debug("BlockActivity", "User selected to add number from call log");
							break;

						case 2:
							StatsReceiver.logEventForFeature(activity.context,
									EventNames.CALL_BLOCKING_ADDMANUAL_PREFIX, null);

							DebugLog.debug("BlockActivity", "User selected to block prefix");
							// On dismiss, for example after a prefix is saved, refreshBlockCount
							// recomputes the "my list" label from the database so the new entry
							// shows up without leaving the screen.
							activity.prefixDialog = new BlockPrefixDialog(activity);
							activity.prefixDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									activity.refreshBlockCount();
								}
							});

							// The dialog is shown only while the activity is not finishing; a tap
							// outside does not close it, so only the dialog's own controls end it.
							if (activity.prefixDialog != null && !activity.isFinishing()) {
								activity.prefixDialog.setCanceledOnTouchOutside(false);
								activity.prefixDialog.show();
							}
							break;

						case 3:
							StatsReceiver.logEventForFeature(activity.context,
									EventNames.CALL_BLOCKING_ADDMANUAL_MANUAL, null);

							DebugLog.debug("BlockActivity", "User selected to manually enter number");
							// Mirrors the prefix case: dismissal triggers refreshBlockCount.
							activity.manualNumberDialog = new BlockManualDialog(activity);
							activity.manualNumberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									activity.refreshBlockCount();
								}
							});
							if (activity.manualNumberDialog != null && !activity.isFinishing()) {
								activity.manualNumberDialog.setCanceledOnTouchOutside(false);
								activity.manualNumberDialog.show();
							}
							break;
						default: break;
						}
					}
				});

				AlertDialog dialog = builder.create();
				// Called before show(), since a window feature has to be requested before the
				// dialog's content is installed.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				// With gravity TOP|START, x and y become offsets from the top-left corner in
				// pixels: a fixed 400 across, and down at the row's screen y, so the list appears
				// level with the row. Any failure here is logged and the dialog still shows at its
				// default position.
				try {
					if (dialog.getWindow() != null) {
						WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

						wmlp.gravity = Gravity.TOP | Gravity.START;
						wmlp.x = 400; //x position
						wmlp.y = y;
					}
				} catch (Exception e) {
					DebugLog.debug("BlockActivity", "Failed to customize manual block dialog behaviour1");
				}

				dialog.show();

				// Width is set after show(). 220dp becomes pixels by density and is rounded up; at
				// density 2.0 that is 440px, at 1.5 it is 330px. The height wraps the content.
				try {
					dialog.getWindow().setLayout(context != null ? (int) Math.ceil(TypedValue.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP, 220, context.getResources()
									.getDisplayMetrics())) : 0, ViewGroup.LayoutParams.WRAP_CONTENT);
				} catch (Exception e) {
					DebugLog.debug("BlockActivity", "Failed to customize manual block dialog behaviour2");
				}
			}
		});

		//describes how it works
		String howToBlockTitle = LocaleStrings.getStrings(this).howToBlockLabel;
		RelativeLayout howTitle = createHeaderLayout(this, howToBlockTitle);
		contentLayout.addView(howTitle, blockLP);

		// The row shows the current mode in its trailing text (createBlockTypeView) and switches
		// between Hang up and Mute on each tap.
		howToBlockRow = new LinearLayout(context);
		FrameLayout howToBlockLayout = createRowLayout(howToBlockRow, "howToBlockLayout");
		contentLayout.addView(howToBlockLayout);
		howToBlockRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Changing the mode is allowed only when the client config enables it, read
				// freshly on each tap; otherwise taps do nothing.
				if (CalldoradoApplication.getInstance(context).getClientConfig().isBlockTypeChangeEnabled()) {
					if (blockType == Calldorado.BlockType.HangUp && blockTypeText != null) {
						StatsReceiver.logEventForFeature(context,
								EventNames.CALL_BLOCKING_BLOCKTYPE_MUTE_SELECTED, null);

						// Field, label and stored config value are updated together, so a later
						// loadSettings reads back the same mode that is shown.
						blockType = Calldorado.BlockType.Mute;
						blockTypeText.setText(getBlockTypeLabel(blockType));

						if (blockType == Calldorado.BlockType.HangUp) {
							config.setBlockType("HangUp");
						} else if (blockType == Calldorado.BlockType.Mute) {
							config.setBlockType("Mute");
						}
					} else if (blockType == Calldorado.BlockType.Mute && blockTypeText != null) {
						StatsReceiver.logEventForFeature(context,
								EventNames.CALL_BLOCKING_BLOCKTYPE_HANGUP_SELECTED, null);

						blockType = Calldorado.BlockType.HangUp;
						blockTypeText.setText(getBlockTypeLabel(blockType));

						if (blockType == Calldorado.BlockType.HangUp) {
							config.setBlockType("HangUp");
						} else if (blockType == Calldorado.BlockType.Mute) {
							config.setBlockType("Mute");
						}
					}
				}
			}
		});

		String menuTitle = LocaleStrings.getStrings(this).myBlockedNumbersLabel;
		RelativeLayout menuTitleLayout = createHeaderLayout(this, menuTitle);
		contentLayout.addView(menuTitleLayout, blockLP);

		myListRow = new LinearLayout(context);
		FrameLayout menuLayout = createRowLayout(myListRow, "myListLayout");
		contentLayout.addView(menuLayout);

		TextView menuDivider = createDivider();
		contentLayout.addView(menuDivider);

		// Opens the full blocked-number list; on return onResume rebuilds this screen and
		// refreshes the count.
		myListRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StatsReceiver.logEventForFeature(context,
						EventNames.CALL_BLOCKING_MYLIST_SHOWN, null);
				Intent launchMyList = new Intent(BlockActivity.this, BlockedNumberListActivity.class);
				startActivity(launchMyList);
			}
		});

		// contentLayout becomes the ScrollView's single child, as ScrollView allows only one.
		scrollView.addView(contentLayout);
		rootLayout.addView(scrollView);
	}

	/**
	 * Builds the top bar with a back action that finishes the activity. It also colors the status
	 * bar as a side effect.
	 */
	private HeaderView createHeader() {

		ImageView BackIcon = new ImageView(this);

		HeaderView.IconBackListener iconBackListener = new HeaderView.IconBackListener() {
			@Override
			public void onBackClicked() {
				closeActivity();
			}

			@Override
			public void onIconClicked() {
				// Do nothing
			}
		};
		HeaderView headerView = new HeaderView(this, null, true, false, false,
				false, BackIcon, false, true, "a", (LocaleStrings.getStrings(context).callBlockingTitle), iconBackListener);

		// On Lollipop and later the status bar color takes effect only with the translucent flag
		// cleared and system bar background drawing enabled, so both flags are set before the
		// color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(XMLAttributes.getInstance(this).getStatusBarColor());
		}

		// The bar gets a fixed height of 56dp, converted to pixels by UiUtils.
		headerView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(56, this)));
		headerView.setBackgroundColor(XMLAttributes.getInstance(this).getHeaderBackgroundColor());

		return headerView;
	}

	/**
	 * Makes a section title strip: one vertically centered label with start padding, and vertical
	 * padding on the container, with sizes and colors taken from XMLAttributes.
	 */
	private RelativeLayout createHeaderLayout(BlockActivity context, String titleText) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setContentDescription("Header Layout");

		TextView text = new TextView(context);
		text.setContentDescription("HeaderText");
		text.setTextSize(XMLAttributes.getInstance(context).getTitleTextSize());
		text.setTextColor(XMLAttributes.getInstance(context).getSectionHeaderTextColor());
		text.setText(titleText);
		text.setGravity(Gravity.CENTER_VERTICAL);
		// Converts the configured horizontal padding from dp to pixels and rounds up. For example
		// 5dp at density 1.5 gives 7.5, which becomes 8px.
		text.setPadding((context != null ? (int) Math.ceil(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHorizontalPadding(), context.getResources()
						.getDisplayMetrics())) : 0), 0, 0, 0);

		layout.setPadding(
				0,
				(context != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), context
								.getResources().getDisplayMetrics())) : 0),
				0,
				(context != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), context
								.getResources().getDisplayMetrics())) : 0));

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		layout.setBackgroundColor(XMLAttributes.getInstance(context).getSectionHeaderBackgroundColor());
		layout.addView(text, lp);

		return layout;
	}

	private FrameLayout createRowLayout(LinearLayout innerLayout, String layoutName) {
		DebugLog.debug("BlockActivity", "Adding layout: " + layoutName);

		String titleText = getRowTitle(layoutName);
		String icon = getRowIcon(layoutName);
		String subtitleText = getRowSubtitle(layoutName);

		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setBackgroundColor(XMLAttributes
				.getInstance(context).getRowBackgroundColor());

		innerLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The same dp-to-pixel rounding as in createHeaderLayout is applied to the configured
		// horizontal (left, right) and vertical (top, bottom) padding.
		innerLayout.setPadding(
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHorizontalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHorizontalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), getResources()
								.getDisplayMetrics())) : 0)
		);

		innerLayout.setGravity(Gravity.CENTER_VERTICAL);
		innerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

		SvgFontView iconSvg = new SvgFontView(context, icon);
		iconSvg.setColor(XMLAttributes
				.getInstance(context).getIconColor());
		// The icon keeps its own size, and its right margin separates it from the text by one
		// horizontal padding.
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				0f);
		iconParams.rightMargin = (context != null ? (int) Math.ceil(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context)
						.getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
		innerLayout.addView(iconSvg, iconParams);

		LinearLayout subLayout = new LinearLayout(context);
		subLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		subLayout.setOrientation(LinearLayout.VERTICAL);

		TextView titleTextView = new TextView(context);
		// Only the "my list" title gets countViewId, which makes it the view refreshBlockCount
		// rewrites with the count.
		if (layoutName.equals("myListLayout")) {
			titleTextView.setId(countViewId);
		}
		titleTextView.setText(titleText);
		titleTextView.setTextColor(XMLAttributes.getInstance(context).getTitleTextColor());
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, XMLAttributes.getInstance(context).getTitleTextSize());
		RelativeLayout.LayoutParams title_rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		title_rp.rightMargin = (context != null ?
				(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
		title_rp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		title_rp.addRule(RelativeLayout.RIGHT_OF, iconSvg.getId());
		subLayout.addView(titleTextView, title_rp);

		// Rows whose subtitle lookup returns an empty string get a title only.
		if (subtitleText != null && !subtitleText.isEmpty()) {
			TextView subtitleTextView = new TextView(context);
			subtitleTextView.setText(subtitleText);
			subtitleTextView.setTextColor(XMLAttributes
					.getInstance(context).getSecondaryTextColor());
			subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, XMLAttributes
					.getInstance(context).getSubtitleTextSize());
			RelativeLayout.LayoutParams sub_rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			sub_rp.rightMargin = (context != null ?
					(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
			sub_rp.addRule(RelativeLayout.BELOW, titleTextView.getId());
			sub_rp.addRule(RelativeLayout.RIGHT_OF, iconSvg.getId());
			subLayout.addView(subtitleTextView, sub_rp);
		}
		innerLayout.addView(subLayout);
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f);
		p.setMargins(
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHorizontalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getHorizontalPadding(), getResources()
								.getDisplayMetrics())) : 0),
				(this != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(this).getVerticalPadding(), getResources()
								.getDisplayMetrics())) : 0));

		// createTrailingView returns null for the "my list" and add-number rows, so those rows end
		// after the text column.
		TextView trailing = createTrailingView(layoutName);
		if (trailing != null) {
			innerLayout.addView(trailing, p);
		}

		// On Lollipop and later the row gets a ripple background; older versions get a selector
		// built from a fixed grey and the row background color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			RippleBackgrounds rb = new RippleBackgrounds();
			rb.setViewRippleBackground(this, innerLayout, true);
		} else {
			innerLayout.setBackgroundDrawable(UiUtils.createSelector("#D4D4D4", UiUtils.createColorDrawable(XMLAttributes
					.getInstance(this).getRowBackgroundColor())));
		}

		frameLayout.addView(innerLayout);

		return frameLayout;
	}

	private TextView createDivider() {
		TextView divider = new TextView(context);
		divider.setBackgroundColor(XMLAttributes
				.getInstance(context).getDividerColor());
		FrameLayout.LayoutParams paramsDivider = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				context != null ? (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources()
								.getDisplayMetrics())) : 0);
		paramsDivider.gravity = Gravity.BOTTOM;
		divider.setLayoutParams(paramsDivider);
		return divider;
	}

	/**
	 * Decides the control at a row's end from its key. The two toggle rows get a check control and
	 * the block-type row gets a text label; every other key gives null.
	 */
	private TextView createTrailingView(String layoutName) {
		TextView trailingView = null;

		switch (layoutName) {
		case "myListLayout":
			break;
		case "blockNewNumberLayout":
			break;
		case "hiddenNumbersLayout":
			trailingView = createSwitch(layoutName);
			break;
		case "InternationalNumbersLayout":
			trailingView = createSwitch(layoutName);
			break;
		case "howToBlockLayout":
			trailingView = createBlockTypeView();
			break;
		}

		return trailingView;
	}

	/**
	 * Stores the label in blockTypeText so the block-type row's click handler can rewrite it when
	 * the mode changes.
	 */
	private TextView createBlockTypeView() {
		blockTypeText = new TextView(context);
		blockTypeText.setText(getBlockTypeLabel(blockType));
		blockTypeText.setTextColor(XMLAttributes.getInstance(context).getTitleTextColor());
		blockTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, XMLAttributes.getInstance(context).getTitleTextSize());
		return blockTypeText;
	}

	/**
	 * Gives the fixed English label for each mode; a constant other than these two yields an empty
	 * string.
	 */
	private String getBlockTypeLabel(Calldorado.BlockType blockType) {
		switch (blockType) {
		case Mute:
			return "Mute call";
		case HangUp:
			return "Hang up";
		}
		return "";
	}

	/**
	 * Creates the toggle for the hidden or international row and assigns it to the matching field.
	 * Lollipop and later use CheckBoxMaterial in the *Switch field; older versions use a plain
	 * CheckBox in the *CheckBox field, so only one field of each pair is set. The row click
	 * handlers depend on that. Each listener writes both the local flag and ClientConfig, which
	 * keeps the two in step.
	 */
	private CompoundButton createSwitch(String layoutName) {
		DebugLog.debug("BlockActivity", "getSwitch()   layoutName = " + layoutName);
		// Stays null and is returned for any other key, which leaves the row without a control.
		CompoundButton compoundButton = null;
		if ("hiddenNumbersLayout".equals(layoutName)) {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				hiddenNumbersSwitch = new CheckBoxMaterial(this);
				hiddenNumbersSwitch.setChecked(hiddenNumbersEnabled);
				hiddenNumbersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						DebugLog.debug("BlockActivity", "hiddenOnCheckedChange     checked = " + isChecked);
						// The flag is updated here rather than in the row click handler, so it
						// changes through a row tap and a direct tap on the control alike.
						BlockActivity.this.hiddenNumbersEnabled = isChecked;
						config.setBlockHiddenNumbers(isChecked);
					}
				});
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
				p.leftMargin = (context != null ?
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								XMLAttributes.getInstance(this).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
				p.gravity = Gravity.CENTER_VERTICAL;

				hiddenNumbersSwitch.setLayoutParams(p);
				return hiddenNumbersSwitch;
			} else {
				hiddenNumbersCheckBox = new CheckBox(this);
				hiddenNumbersCheckBox.setChecked(hiddenNumbersEnabled);
				hiddenNumbersCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						DebugLog.debug("BlockActivity", "hiddenOnCheckedChange     checked = " + isChecked);
						BlockActivity.this.hiddenNumbersEnabled = isChecked;
						config.setBlockHiddenNumbers(isChecked);
					}
				});
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
				p.leftMargin = (context != null ?
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								XMLAttributes.getInstance(this).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
				p.gravity = Gravity.CENTER_VERTICAL;

				hiddenNumbersCheckBox.setLayoutParams(p);
				return hiddenNumbersCheckBox;
			}
		} else if ("InternationalNumbersLayout".equals(layoutName)) {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				internationalNumbersSwitch = new CheckBoxMaterial(this);
				internationalNumbersSwitch.setChecked(internationalNumbersEnabled);
				internationalNumbersSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						DebugLog.debug("BlockActivity", "internationalsOnCheckedChange     checked = " + isChecked);
						BlockActivity.this.internationalNumbersEnabled = isChecked;
						config.setBlockInternationalNumbers(isChecked);
					}
				});

				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
				p.leftMargin = (context != null ?
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								XMLAttributes.getInstance(this).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
				p.gravity = Gravity.CENTER_VERTICAL;

				internationalNumbersSwitch.setLayoutParams(p);
				return internationalNumbersSwitch;
			} else {
				internationalNumbersCheckBox = new CheckBox(this);
				internationalNumbersCheckBox.setChecked(internationalNumbersEnabled);
				internationalNumbersCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						DebugLog.debug("BlockActivity", "internationalsOnCheckedChange     checked = " + isChecked);
						BlockActivity.this.internationalNumbersEnabled = isChecked;
						config.setBlockInternationalNumbers(isChecked);
					}
				});

				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
				p.leftMargin = (context != null ?
						(int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								XMLAttributes.getInstance(this).getHorizontalPadding(), context.getResources().getDisplayMetrics())) : 0);
				p.gravity = Gravity.CENTER_VERTICAL;

				internationalNumbersCheckBox.setLayoutParams(p);
				return internationalNumbersCheckBox;
			}
		}

		return compoundButton;
	}

	/**
	 * Maps a row key to its localized title; an unknown key gives an empty title.
	 */
	private String getRowTitle(String layoutName) {
		switch (layoutName) {
		case "myListLayout":
			return LocaleStrings.getStrings(this).myListLabel;
		case "blockNewNumberLayout":
			return LocaleStrings.getStrings(this).addManuallyLabel;
		case "hiddenNumbersLayout":
			return LocaleStrings.getStrings(this).hiddenNumbersLabel;
		case "InternationalNumbersLayout":
			return LocaleStrings.getStrings(this).internationalNumbersLabel;
		case "howToBlockLayout":
			return LocaleStrings.getStrings(this).howToBlockLabel;
		default:
			return "";
		}
	}

	/**
	 * Maps a row key to the glyph string that SvgFontView renders as the row icon; an unknown key
	 * gives an empty string.
	 */
	private String getRowIcon(String layoutName) {
		switch (layoutName) {
		case "myListLayout":
			return "\ue936";
		case "blockNewNumberLayout":
			return "\ue935";
		case "hiddenNumbersLayout":
			return "\ue938";
		case "InternationalNumbersLayout":
			return "\ue937";
		case "howToBlockLayout":
			return "\ue939";
		default:
			return "";
		}
	}

	/**
	 * Only the two toggle rows have subtitles; an empty result makes createRowLayout skip the
	 * subtitle view.
	 */
	private String getRowSubtitle(String layoutName) {
		switch (layoutName) {
		case "myListLayout":
			return "";
		case "blockNewNumberLayout":
			return "";
		case "hiddenNumbersLayout":
			return LocaleStrings.getStrings(this).unknownNumberCallersLabel;
		case "InternationalNumbersLayout":
			return LocaleStrings.getStrings(this).differentPrefixCallersLabel;
		case "howToBlockLayout":
			return "";
		default:
			return "";
		}
	}

	/**
	 * Used by the header's back action.
	 */
	public void closeActivity() {
		finish();
	}

	/**
	 * Rebuilds the screen from current config on every resume, which also runs right after
	 * onCreate, so changes made in the activities opened from here (contacts, call log, my list)
	 * are shown on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.config = CalldoradoApplication.getInstance(this).getClientConfig();
		loadSettings();
		buildLayout();
		setContentView(rootLayout);
		// Must follow buildLayout, since it looks up the count view inside the new rootLayout.
		refreshBlockCount();
	}

	/**
	 * Rewrites the "my list" title as label plus blocked-number count, read from BlockDbHandler at
	 * call time. It runs from onResume and from the dismiss listeners of the prefix and manual
	 * dialogs.
	 */
	protected void refreshBlockCount() {
		if (rootLayout != null) {
			TextView countText = (TextView) rootLayout.findViewById(countViewId);
			BlockDbHandler dbHandler = new BlockDbHandler(context);

			// For example, with 5 stored numbers and a label "My list", the text becomes "My
			// list(5)".
			String text = LocaleStrings.getStrings(context).myListLabel + "(" + dbHandler.getBlockedNumbers().size() + ")";
			SpannableString ss = new SpannableString(text);
			// The last three characters are drawn at 80% size; in the example above that is "(5)".
			ss.setSpan(new RelativeSizeSpan(0.8f), text.length() - 3, text.length(), 0); // set size

			countText.setText(ss);
		}
	}
}
