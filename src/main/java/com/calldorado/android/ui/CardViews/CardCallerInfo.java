/*
 * Fills an already inflated caller card, passed in as a view group, with the details of one call.
 * It finds the card's child views by id, then paints them from the constructor arguments, the
 * client configuration and the XML attributes. The constructor stores every argument and calls
 * init, which runs the setters in a fixed order. loadContactImage runs before setNameAndNumber and
 * may change two fields that setNameAndNumber later displays: it replaces contactName with the
 * spam label and fills in a null phoneNumber. The avatar is picked by case: spam icon, business
 * icon, contact photo, initials or an unknown placeholder. The phone icon, the mini icon area and
 * the spam-row icon all pass taps to one optional listener.
 */
package com.calldorado.android.ui.CardViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.DensityUtils;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * Every view this class fills or adds lives inside parentView; nothing is added as a child of this
 * layout itself.
 */
@SuppressLint("ViewConstructor")
public class CardCallerInfo extends LinearLayout {
	private static final String logTag = CardCallerInfo.class.getSimpleName();

	/**
	 * May be null: each click handler in this class checks it before calling it.
	 */
	private AcContentViewListener listener;

	/**
	 * Single callback, fired when the user taps the phone image, the mini icon layout or the icon
	 * added to it.
	 */
	public interface AcContentViewListener {
		void onContentClick();
	}

	private RelativeLayout phoneImageLayout;
	private RelativeLayout appImageLayout;
	private RelativeLayout phoneIconMiniLayout;
	private LinearLayout underlineLayout;
	/**
	 * Inflated card root. Every lookup in init goes through it, so it must already contain each id
	 * used there, or the later setters hit null views.
	 */
	private ViewGroup parentView;
	private RelativeLayout outerLayout;
	private RelativeLayout contactViewContainer;
	private LinearLayout callLayout;
	private FrameLayout saveLayout;

	private Context context;

	/**
	 * Shown as the caller name. For spam calls loadContactImage overwrites it with the spam label
	 * before setNameAndNumber reads it.
	 */
	private String contactName;
	/**
	 * May be null on entry; loadContactImage then replaces it with the number held in the phone
	 * state data.
	 */
	private String phoneNumber;
	/**
	 * Prefix of the call status line; setTimeText appends a space and the current time to it.
	 */
	private String statusText;
	/**
	 * Only shapes the avatar: with no matching device contact a business icon is drawn. When set,
	 * the contact container keeps its own left padding.
	 */
	private boolean isBusiness;
	private boolean isSpamFlag;
	/**
	 * Selects the spam colours for both backgrounds and the icons, and the spam avatar; in
	 * loadContactImage it takes precedence over isBusiness.
	 */
	private boolean isSpam;
	private boolean hideDuration;
	private Search search;
	private boolean isSearchShown;
	/**
	 * Narrowed to int in updateDurationText before formatting.
	 */
	private long durationSeconds = 0;
	private XMLAttributes attributes;

	private int unusedCounter = 0;
	private TextView durationText;
	private TextView phoneNumberText;
	private TextView contactNameText;
	private TextView callStatusText;

	private boolean hasPlaceholderImage = false;
	private CalldoradoApplication application;

	/**
	 * Populates the card at once. The context must be an Activity, because isSmallScreen casts it
	 * to one to read the display width.
	 */
	public CardCallerInfo(ViewGroup contentView, Context context, String callStatus,
			String contactName, String phoneNumber, boolean isBusiness, long durationSeconds,
			boolean isSpamFlag, boolean isSpam, boolean hideDuration, Search search,
			boolean isSearchShown, AcContentViewListener listener) {
		super(context);

		this.parentView = contentView;
		this.context = context;
		this.contactName = contactName;
		this.phoneNumber = phoneNumber;
		this.isBusiness = isBusiness;
		this.durationSeconds = durationSeconds;
		this.isSpamFlag = isSpamFlag;
		this.isSpam = isSpam;
		this.hideDuration = hideDuration;
		this.search = search;
		this.isSearchShown = isSearchShown;
		this.statusText = callStatus;
		this.listener = listener;

		init();
	}

	/**
	 * Runs once from the constructor, and the order of steps matters: loadContactImage may change
	 * contactName and phoneNumber before setNameAndNumber shows them. A second call would add a
	 * second set of icons to the same layouts, because each step appends new views.
	 */
	public void init() {

		// The field must be assigned first, because addAppIcon reads this.attributes to decode
		// the icon bytes.
		attributes = XMLAttributes.getInstance(context);

		phoneImageLayout = (RelativeLayout) parentView.findViewById(R.id.phone_image);
		appImageLayout = (RelativeLayout) parentView.findViewById(R.id.app_image);
		durationText = (TextView) parentView.findViewById(R.id.call_duration);
		contactNameText = (TextView) parentView.findViewById(R.id.contact_name_mini);
		phoneNumberText = (TextView) parentView.findViewById(R.id.phonenumber);
		callStatusText = (TextView) parentView.findViewById(R.id.call_status);
		outerLayout = (RelativeLayout) parentView.findViewById(R.id.rl_outer);
		contactViewContainer = (RelativeLayout) parentView.findViewById(R.id.rl_contactview_container);
		callLayout = (LinearLayout) parentView.findViewById(R.id.ll_call);
		saveLayout = (FrameLayout) parentView.findViewById(R.id.ll_save);
		phoneIconMiniLayout = (RelativeLayout) parentView.findViewById(R.id.phone_icon_mini);
		underlineLayout = (LinearLayout) parentView.findViewById(R.id.ll_underline_bg);

		application = CalldoradoApplication.getInstance(context);
		// A display at most 576 px wide hides the duration whether or not hideDuration is set.
		if (isSmallScreen()) {
			durationText.setVisibility(GONE);
		} else {
			updateDurationText();
		}

		applyCallLayoutBackground();
		loadContactImage();
		setNameAndNumber();
		addAppIcon();
		addSpamIcon();
		applyUnderlineBackground();
		setClickListeners();

		setTimeText();

	}

	/**
	 * Without spam, the client config's card gradient runs left to right. With spam, the XML spam
	 * primary and secondary colours run right to left, so the primary colour sits at the right
	 * edge.
	 */
	private void applyCallLayoutBackground() {

		if (!isSpam) {

			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT,
					new int[]{
							application.getClientConfig().getCardGradientStartColor(),
							application.getClientConfig().getCardGradientEndColor()});

			callLayout.setBackgroundDrawable(gd);
		} else {

			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT,
					new int[]{XMLAttributes.getInstance(context).getSpamPrimaryColor(),
							XMLAttributes.getInstance(context).getSpamSecondaryColor()});

			callLayout.setBackgroundDrawable(gd);
		}
	}

	/**
	 * Splits the total into hours, minutes and seconds and pads each to at least two digits; hours
	 * have no upper limit. Example: 3725 gives 1 hour with 125 left, 125 gives 2 minutes with 5
	 * left, so the result is 01:02:05.
	 */
	public static String formatSeconds(int timeInSeconds) {
		int hours = timeInSeconds / 3600;
		int secondsLeft = timeInSeconds - hours * 3600;
		int minutes = secondsLeft / 60;
		int seconds = secondsLeft - minutes * 60;

		String formattedTime;
		// From 10 hours up no leading zero is added, so 36000 seconds gives 10:00:00 and 360000
		// gives 100:00:00.
		if (hours < 10) {
			formattedTime = "0";
		} else {
			formattedTime = "";
		}
		formattedTime += hours + ":";

		if (minutes < 10) {
			formattedTime += "0";
		}
		formattedTime += minutes + ":";

		if (seconds < 10) {
			formattedTime += "0";
		}
		formattedTime += seconds;
		return formattedTime;
	}

	/**
	 * Called only on wide screens; with hideDuration set, the view is hidden instead of filled.
	 */
	private void updateDurationText() {
		if (!hideDuration) {
			durationText.setText("" + formatSeconds((int) durationSeconds));
		} else {
			durationText.setVisibility(GONE);
		}
	}

	/**
	 * Compares the default display width in physical pixels, not dp. Throws ClassCastException if
	 * the view's context is not an Activity.
	 */
	private boolean isSmallScreen() {

		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels <= maxSmallScreenWidth;
	}

	/**
	 * Raw pixel threshold: a 480 px wide display counts as small, a 1080 px one does not.
	 */
	private final int maxSmallScreenWidth = 576;

	/**
	 * A configured SMS icon color wins. If it cannot be parsed, the XML SMS color is used, and if
	 * it is unset the icon is black. A click calls the listener only when one is set.
	 */
	private void addSpamIcon() {
		SvgFontView spamView = new SvgFontView(context);
		spamView.setIcon("\ue91e");

		DebugLog.debug(logTag, "isSpam = " + isSpam);

		if (!isSpam) {
			String cardViewSMSIconColour = CalldoradoApplication.getInstance(context).getClientConfig().getCardViewSmsIconColor();

			if (cardViewSMSIconColour != null && !cardViewSMSIconColour.isEmpty()) {
				try {
					spamView.setTextColor(Color.parseColor(cardViewSMSIconColour));
				} catch (Exception ex) {
					DebugLog.error(logTag, "Failed to parse custom contactview sms icon color. Reverting back to default.");
					spamView.setTextColor(XMLAttributes.getInstance(context).getSmsIconColor());
				}
			} else {
				DebugLog.debug(logTag, "isSpam2 = " + isSpam);
				spamView.setTextColor(Color.BLACK);
			}
		} else {
			if ("examplebrand".equalsIgnoreCase("cia")) {
				spamView.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			} else {
				DebugLog.debug(logTag, "isSpam1 = " + isSpam);
				spamView.setTextColor(Color.BLACK);
			}
		}

		spamView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onContentClick();
				}
			}
		});

		// The ripple background gives the tap visible feedback. The icon then goes into the mini
		// icon layout, which setClickListeners also makes clickable.
		new RippleBackgrounds().setViewRippleBackground(context, spamView, true);

		phoneIconMiniLayout.addView(spamView);

	}

	/**
	 * Same colour sources and directions as applyCallLayoutBackground, applied to the underline
	 * strip.
	 */
	private void applyUnderlineBackground() {

		if (!isSpam) {

			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.LEFT_RIGHT,
					new int[]{
							application.getClientConfig().getCardGradientStartColor(),
							application.getClientConfig().getCardGradientEndColor()});

			underlineLayout.setBackgroundDrawable(gd);
		} else {

			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT,
					new int[]{XMLAttributes.getInstance(context).getSpamPrimaryColor(),
							XMLAttributes.getInstance(context).getSpamSecondaryColor()});

			underlineLayout.setBackgroundDrawable(gd);
		}
	}

	/**
	 * Without a listener, neither layout gets a click handler, so taps on them do nothing.
	 */
	private void setClickListeners() {
		if (listener != null) {
			phoneImageLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onContentClick();
				}
			});

			phoneIconMiniLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onContentClick();
				}
			});
		}
	}

	/**
	 * Uses the device's 12 or 24 hour setting and the time at which the card is built. Example:
	 * status "Missed call" at 14:05 in 24 hour mode reads "Missed call 14:05".
	 */
	private void setTimeText() {
		String timeFormat = android.text.format.DateFormat.getTimeFormat(context).format(Calendar.getInstance().getTime());

		callStatusText.setText(statusText + " " + timeFormat);
	}

	@SuppressWarnings("deprecation")
	private void addAppIcon() {
		DebugLog.debug(logTag, "addAppIcon()");

		XMLAttributes attributes = XMLAttributes.getInstance(context);
		ImageView appIconView = new ImageView(context);
		appIconView.setLayoutParams(new RelativeLayout.LayoutParams(
				UiUtils.dpToPx(19, context),
				UiUtils.dpToPx(19, context)));
		if (attributes.useAppIconResource()) {
			int drawableValue = getResources().getIdentifier(attributes.getAppIconResourceName(), "drawable", context.getPackageName());
			if (drawableValue != 0) {
				DebugLog.debug(logTag, "adding icon to contentView1");
				appIconView.setImageResource(drawableValue);
				appImageLayout.addView(appIconView);
			}
		} else {
			try {
				DebugLog.debug(logTag, "adding icon to contentView2");
				byte[] data = XMLAttributes.getInstance(context).getAppIconBytes();
				appIconView.setImageBitmap(UiUtils.decodeBitmap(this.attributes.getAppIconBytes()));
				appIconView.setScaleType(ImageView.ScaleType.FIT_XY);

				if (data.length > 0) {
					appImageLayout.addView(appIconView);
				}
			} catch (NullPointerException ex) {
				DebugLog.error(logTag, "app_icon bitmap is missing!");
			}
		}

	}

	/**
	 * Shows contactName unless it is empty or matches, ignoring case, the localized private-number
	 * or unknown-caller label. In those cases it shows the unknown-caller label with every Unicode
	 * punctuation character removed by \p{P}. Then it builds the phone icon, colours the text
	 * views and shows the formatted number underlined.
	 */
	private void setNameAndNumber() {

		//Set name
		if (!TextUtils.isEmpty(contactName)
				&& !contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)
				&& !contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)) {
			contactNameText.setText(contactName);

		} else {
			contactNameText.setText(LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}", ""));
		}

		SvgFontView phoneIcon = new SvgFontView(context);
		phoneIcon.setIcon("\ue91e");
		if (!isSpam) {
			String cardViewSMSIconColour = CalldoradoApplication.getInstance(context).getClientConfig().getCardViewSmsIconColor();

			if (cardViewSMSIconColour != null && !cardViewSMSIconColour.isEmpty()) {
				try {
					phoneIcon.setTextColor(Color.parseColor(cardViewSMSIconColour));
				} catch (Exception ex) {
					DebugLog.error(logTag, "Failed to parse custom contactview sms icon color. Reverting back to default.");
					phoneIcon.setTextColor(XMLAttributes.getInstance(context).getSmsIconColor());
				}
			} else {
				phoneIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			}
		} else {
			if ("examplebrand".equalsIgnoreCase("cia")) {
				phoneIcon.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			} else {
				phoneIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			}
		}

		new RippleBackgrounds().setViewRippleBackground(context, phoneIcon, true);

		ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();

		// Replaces whatever colour the branches above chose, so the phone icon ends up in the card
		// text colour.
		phoneIcon.setTextColor(config.getCardViewTextColor());
		phoneImageLayout.addView(phoneIcon);

		//Set layout colours
		phoneNumberText.setTextColor(config.getCardViewTextColor());
		durationText.setTextColor(config.getCardViewTextColor());
		callStatusText.setTextColor(config.getCardViewTextColor());

		// formatPhone gets the search result along with the number; the underline then spans from
		// 0 to the full length of the returned string.
		String phoneNumberString = UiUtils.formatPhone(context, phoneNumber, search);
		SpannableString spanString = new SpannableString(phoneNumberString);

		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);

		phoneNumberText.setText(spanString);
		new RippleBackgrounds().setViewRippleBackground(context, phoneNumberText, true);

	}

	/**
	 * Builds the circular avatar and adds it to the contact container. It tests in this order: the
	 * spam icon when isSpam is set; a business icon in a circle group when isBusiness is set and
	 * no device contact matches the number; the contact's photo when one decodes; initials when
	 * the name is a real one; otherwise a grey unknown placeholder.
	 */
	private void loadContactImage() {
		final CircleImageView imageView = new CircleImageView(context);
		Uri contactUri = null;
		Bitmap contactBitmap = null;

		// Writes back to the field, so setNameAndNumber later formats this fallback number too.
		if (phoneNumber == null) {
			phoneNumber = CalldoradoApplication.getInstance(context).getPhoneStateData().getPhoneNumber();
		}

		Contact myContact = ContactApi.getApi().getContactByPhone(context, phoneNumber);

		// The URI stays null when no contact matches; both the business branch and the photo
		// branch test it.
		if (myContact != null) {
			contactUri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, myContact.getId());

		}


		CircleRelativeViewgroup circleRelativeViewgroup = null;
		if (isSpam) {
			DebugLog.debug(logTag, "SPAM");
			imageView.setFillColor(XMLAttributes.getInstance(context).getSpamPrimaryColor());
			String text = "\ue905";

			SvgFontView svgFontView = new SvgFontView(context, text);

			svgFontView.setColor(Color.WHITE);
			svgFontView.setSize(55);

			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

			layoutParams.setMargins(0, 0, 0, UiUtils.dpToPx(12, context));

			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			svgFontView.setLayoutParams(layoutParams);

			int svgIconPadding = 0;
			if (context != null) {
				svgIconPadding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
			}

			// Doubles 5 dp rounded up. Example: at density 1.5, 5 dp is 7.5 px, ceiling 8, so 16
			// px of padding on the left, right and bottom and none on top.
			int result = 2 * svgIconPadding;

			svgFontView.setPadding(result, 0, result, result);

			Bitmap bitmap = UiUtils.toBitmap(svgFontView);
			imageView.setImageBitmap(bitmap);

			// setNameAndNumber runs after this and shows the spam label as the caller name.
			contactName = LocaleStrings.getStrings(context).spamCallerLabel;
		} else if (isBusiness && contactUri == null) {
			DebugLog.debug(logTag, "isBusiness && contactUri==null");
			// A non-null group later means the group is added in place of the bare image view, and
			// no border or padding is applied.
			circleRelativeViewgroup = new CircleRelativeViewgroup(context);
			circleRelativeViewgroup.setCircleRadius(34);
			circleRelativeViewgroup.setFillColor(XMLAttributes.getInstance(context).getBusinessFillColor());

			imageView.setcXY(2.4f);

			String text = "\ue923";
			SvgFontView svgFontView = new SvgFontView(context, text);

			svgFontView.setDrawAsCircle(true);
			svgFontView.setSize(72);
			svgFontView.setColor(Color.WHITE);

			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(
					UiUtils.dpToPx(12, context),
					UiUtils.dpToPx(14, context),
					0,
					0);

			Bitmap bitmap = UiUtils.toBitmap(svgFontView);
			imageView.setImageBitmap(bitmap);
			// The image view becomes a child of the circle group, with margins of 12 dp on the
			// left and 14 dp on top.
			circleRelativeViewgroup.addView(imageView, layoutParams);
		} else {
			try {
				// Reached only for non-spam calls where the number matches a contact or isBusiness
				// is false. The stream is closed in finally even if decoding throws, and an
				// SQLiteException leaves contactBitmap null.
				if (contactUri != null) {
					DebugLog.debug(logTag, "contactUri!=null");
					InputStream contactPhotoIn =
							ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
					try {
						// With no photo the stream is null and decodeStream returns null, which
						// leads to the initials or the placeholder.
						contactBitmap = BitmapFactory.decodeStream(contactPhotoIn);
					} finally {
						if (contactPhotoIn != null) {
							try {
								contactPhotoIn.close();
							} catch (IOException ignored) {
							}
						}
					}

				}

			} catch (SQLiteException e) {
				// photo lookup failed, contactBitmap stays null
			}

			DebugLog.debug(logTag, "contact bmp = " + contactBitmap);

			if (contactBitmap != null) {
				DebugLog.debug(logTag, "contactUri!=null");

				imageView.setVisibility(View.VISIBLE);

				// The decoded bitmap only proves that a photo exists; Picasso loads it again from
				// the contact URI in the background, resized to the default square size.
				Picasso.with(context)
						.load(contactUri)
						.resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context))
						.into(imageView);


			} else {
				// A fill colour of 0 is fully transparent.
				imageView.setFillColor(0);

				// Same real-name test as setNameAndNumber, so initials appear exactly when that
				// name is shown unchanged.
				if (!TextUtils.isEmpty(contactName) &&
						!contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)
						&& !contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)) {

					setName(imageView);
				} else {
					DebugLog.debug(logTag, "Display unknown placeholder image");

					String convAreaIcon = "\ue911";
					SvgFontView icon = new SvgFontView(context, convAreaIcon);
					icon.setColor(Color.parseColor("#A4A4A4"));
					icon.setSize(55);

					int svgIconPadding = 0;
					if (context != null) {
						svgIconPadding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()));
					}
					icon.setPadding(svgIconPadding, svgIconPadding, svgIconPadding, svgIconPadding);
					// A light grey circle sits behind the darker grey glyph, with 5 dp of padding,
					// rounded up, on every side.
					UiUtils.setCircleBackground(imageView, Color.parseColor("#ebebeb"), 35);

					Bitmap bitmap = UiUtils.toBitmap(icon);
					imageView.setImageBitmap(bitmap);
				}

			}

		}
		// Non-business cards get a 5 dp left padding, rounded up, on the container; business cards
		// keep the layout's own padding.
		if (!isBusiness) {
			contactViewContainer.setPadding(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0, 0, 0, 0);
		}

		// The business group already holds the image view, so only the group is added; every other
		// case adds the bordered image view directly.
		if (circleRelativeViewgroup != null) {
			contactViewContainer.addView(circleRelativeViewgroup);
		} else {
			DebugLog.debug(logTag, "handling circle1");


			// A configured border colour wins; an empty value, or one that Color.parseColor
			// rejects, falls back to white.
			String cardViewCircleImageBorderColour = CalldoradoApplication.getInstance(context).getClientConfig().getCardViewCircleBorderColor();

			if (cardViewCircleImageBorderColour != null && !cardViewCircleImageBorderColour.isEmpty()) {
				try {
					imageView.setBorderColor(Color.parseColor(cardViewCircleImageBorderColour));
				} catch (Exception ex) {
					DebugLog.error(logTag, "Failed to parse custom circle image border color. Reverting back to default.");
					imageView.setBorderColor(Color.WHITE);
				}
			} else {
				imageView.setBorderColor(Color.WHITE);
			}

			imageView.setBorderWidth(UiUtils.dpToPx(2, context));
			imageView.setPadding(
					UiUtils.dpToPx(2, context),
					UiUtils.dpToPx(2, context),
					UiUtils.dpToPx(2, context),
					UiUtils.dpToPx(2, context));
			RelativeLayout.LayoutParams layoutParams =
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

			// The image view also gets a 2 dp border and 2 dp padding on each side, and sits 10 dp
			// below the container's top.
			layoutParams.setMargins(0, UiUtils.dpToPx(10, context), 0, 0);

			contactViewContainer.addView(imageView, layoutParams);
		}
	}

	/**
	 * Replaces only the name text, and only with a non-null name; the avatar and the other views
	 * keep what init set. The contact itself must not be null.
	 */
	public void updateView(Contact contact) {
		if (contact.getName() != null) {
			contactNameText.setText(contact.getName());
		}
	}

	/**
	 * Takes the first and last space-separated words of contactName and joins their first
	 * characters. Example: "Ana Maria Lopez" gives "AL", and "Ana" gives "A". It is only called
	 * with a non-empty name; an empty first or last word, from a leading space for example, adds
	 * no letter.
	 */
	private void setName(CircleImageView imageView) {

		String firstName = "";
		String lastName = "";

		String[] arr = contactName.split(" ");
		for (int i = 0; i < arr.length; i++) {
			if (arr.length == 1) {
				firstName = arr[0];
			} else {
				firstName = arr[0];
				lastName = arr[arr.length - 1];
			}
		}

		DebugLog.debug(logTag, "Firstname: " + firstName);

		DebugLog.debug(logTag, "Lastname: " + lastName);

		String initials = "";
		if (!TextUtils.isEmpty(firstName)) {
			initials += firstName.substring(0, 1);
		}
		if (!TextUtils.isEmpty(lastName)) {
			initials += lastName.substring(0, 1);
		}

		// Draws the initials at 26 dp on a round 65 dp icon, over a light grey fill.
		final int textSize = UiUtils.dpToPx(26, context);
		final IconBuilder iconBuilder = IconBuilder.builder()
				.beginConfig()
				.width(UiUtils.dpToPx(65, context))
				.height(UiUtils.dpToPx(65, context))
				.textColor(Color.parseColor("#707070"))
				.useFont(Typeface.create("sans-serif-condensed", Typeface.NORMAL))
				.fontSize(textSize)
				.endConfig()
				.round()
				.build(initials);
		imageView.setFillColor(Color.parseColor("#ebebeb"));
		imageView.setImageDrawable(iconBuilder);

		hasPlaceholderImage = true;
	}

}
