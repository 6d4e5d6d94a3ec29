/*
 * Builds a caller card as a RelativeLayout. The constructor stores the call data, works out dp
 * sizes, then builds the whole hierarchy at once through initLayout, buildContent, addLeftIcon and
 * addRightIcon, in that order. buildContent looks the number up in the device contacts and chooses
 * one avatar: a spam badge, a business badge, the contact photo, the caller's initials or a
 * placeholder glyph. Beside the avatar it stacks the name, the number and an optional call
 * duration. updateView later changes the left icon and the name on the views already built, and
 * BackClickListener and ListenerClickListener read tapCount, hideCallDuration, backListener and
 * listener directly from this class.
 */
package com.calldorado.android.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import app.callerid.DensityUtils;
import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;
import app.callerid.DebugLog;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;
import com.squareup.picasso.Picasso;

public class ContactView40 extends RelativeLayout {

	private static final String TAG = "ContactView40";
	private Context context;

	private TextView nameView;
	private SvgFontView leftIcon;
	private String displayName;
	/**
	 * Text for the name row. When isSpam is set, buildContent overwrites it with the spam label
	 * before the name row reads it. Being empty, or matching the unknown or private label, selects
	 * the placeholder avatar instead of initials.
	 */
	private String contactName;
	private Search search;

	/**
	 * May be null on construction; buildContent then fills it from the application's current phone
	 * state before the contact lookup.
	 */
	private String phoneNumber;

	private boolean isBusiness;

	/**
	 * Read as seconds by the HH:MM:SS formatting in buildContent.
	 */
	private long callDuration = 0;

	private int contactType;

	private final boolean isFromCall;

	private boolean isSpam;

	/**
	 * 30dp rounded up to whole pixels, e.g. 60px at density 2.0, or zero when context is null. It
	 * sets the width of both corner icons, and half of it sizes the phone glyph.
	 */
	private int iconSize;
	private int marginEnd;
	private int marginStart;

	private boolean showEditIcon;

	/**
	 * When true, buildContent adds no duration row. BackClickListener also reads this field:
	 * outside double-tap mode it fires back on a single tap only when this is true.
	 */
	boolean hideCallDuration;

	AcContentViewListener listener;
	HeaderView.IconBackListener backListener;
	/**
	 * Tap counter kept for BackClickListener in double-tap mode; it resets to zero on the second
	 * tap, which then fires backListener.
	 */
	int tapCount = 0;

	/**
	 * The view tree is built inside the constructor, so every field that buildContent reads must
	 * be assigned before initLayout is called.
	 */
	public ContactView40(Context context, String displayName, String name, String number, boolean isBusiness, long callDuration, int type,
	              boolean isFromCall, boolean isSpam, boolean hideCallDuration, Search search, boolean
			              showEditIcon, AcContentViewListener listener, HeaderView.IconBackListener backListener) {
		super(context);
		this.context = context;
		this.displayName = displayName;
		this.contactName = name;
		this.phoneNumber = number;
		this.isBusiness = isBusiness;
		this.callDuration = callDuration;
		this.contactType = type;
		this.isFromCall = isFromCall;
		this.isSpam = isSpam;
		this.hideCallDuration = hideCallDuration;
		this.showEditIcon = showEditIcon;
		this.search = search;
		this.listener = listener;
		this.backListener = backListener;

		// Math.ceil rounds fractional pixels up, e.g. 5dp at density 1.5 is 7.5px and becomes 8px,
		// so a size is never truncated to a smaller one.
		iconSize = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics())) : 0;
		marginEnd = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
		marginStart = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
		initLayout();
	}

	private void initLayout() {
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Only horizontal padding of 5dp; the card height comes from its content because the
		// height is WRAP_CONTENT.
		setPadding(UiUtils.dpToPx(5, context), UiUtils.dpToPx(0, context),
				UiUtils.dpToPx(5, context),
				UiUtils.dpToPx(0, context));

		buildContent();
	}

	/**
	 * Builds a horizontal row holding the avatar and a vertical column with the name, the number
	 * and the duration. It adds that row to this layout, then adds the two corner icons on top of
	 * it.
	 */
	private void buildContent() {
		LinearLayout contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);

		LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Centers the row vertically in this RelativeLayout; the 20dp right margin keeps the text
		// clear of the bottom-right icon.
		contentLayoutParams.addRule(CENTER_VERTICAL, TRUE);
		contentLayoutParams.setMargins(0, 0, UiUtils.dpToPx(20, context), 0);

		int circleSize = UiUtils.dpToPx(62, context);

		LinearLayout.LayoutParams circleImageLayoutParams = new
				LinearLayout.LayoutParams(circleSize,
				circleSize);
		// The 40dp left margin equals marginStart + iconSize + marginEnd (5 + 30 + 5 dp), so the
		// avatar starts just where the bottom-left icon's space ends.
		circleImageLayoutParams.setMargins(UiUtils.dpToPx(40, context), 0, UiUtils
				.dpToPx
						(10, context), 0);
		circleImageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		final CircleImageView circleImageView = new CircleImageView(context);

		CircleRelativeViewgroup circleRelativeViewgroup = null;

		if (phoneNumber == null) {
			phoneNumber = CalldoradoApplication.getInstance(context).getPhoneStateData().getPhoneNumber();
		}

		Uri contactUri = null;
		// A null contact leaves contactUri null. That both allows the business badge and skips the
		// photo lookup below.
		Contact contact = ContactApi.getApi().getContactByPhone(context, phoneNumber);
		if (contact != null) {
			contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
					contact.getId());
		}

		LinearLayout nameLayout = new LinearLayout(context);
		nameLayout.setOrientation(LinearLayout.VERTICAL);
		nameLayout.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams nameLayoutParams = new
				LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		nameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		// Spam takes precedence over every other avatar, including a saved contact's photo.
		if (isSpam) {
			DebugLog.debug(TAG, "SPAM");
			circleImageView.setFillColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());
			SvgFontView spamView = new SvgFontView(context, "\ue905");
			spamView.setColor(Color.WHITE);
			spamView.setSize(80);
			// 10dp padding on the left, top and right sides, and 10dp + 10dp = 20dp on the bottom.
			spamView.setPadding(context != null ? (int) Math.ceil(TypedValue.applyDimension
					(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))
					: 0, context != null ? (int) Math.ceil(TypedValue.applyDimension
					(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil(TypedValue.applyDimension
					(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil(TypedValue.applyDimension
					(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))+ (context != null ? (int) Math.ceil(TypedValue.applyDimension
					(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0) : 0);

			// The glyph view is rendered to a bitmap, because the circle image view shows images
			// rather than child views.
			circleImageView.setImageBitmap(UiUtils.toBitmap(spamView));
			// Set before the name row is built further down, so the spam label is what the name
			// row shows.
			contactName = LocaleStrings.getStrings(context).spamCallerLabel;
		} else if (isBusiness && contactUri == null) {
			DebugLog.debug(TAG, "isBusiness && contactUri==null");

			circleRelativeViewgroup = new CircleRelativeViewgroup(context);
			circleRelativeViewgroup.setCircleRadius(28);
			circleRelativeViewgroup.setFillColor(XMLAttributes.getInstance(context)
					.getBusinessFillColor());

			// The circle image view is wrapped in circleRelativeViewgroup here. It gets no border,
			// because the code further down adds the wrapper instead of the bare image.
			circleImageView.setcXY(2.6F);

			SvgFontView businessView = new SvgFontView(context, "\ue923");
			businessView.setDrawAsCircle(true);
			businessView.setSize(60);
			businessView.setColor(Color.WHITE);

			RelativeLayout.LayoutParams businessLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			businessLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
			businessLayoutParams.addRule(ALIGN_PARENT_RIGHT);
			// Negative 7dp right and bottom margins push the badge past the group's bottom-right
			// corner.
			businessLayoutParams.setMargins(0, 0, context != null ? (int) Math.ceil
					(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -7, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil
					(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -7, context.getResources().getDisplayMetrics())) : 0);
			circleImageView.setImageBitmap(UiUtils.toBitmap(businessView));
			circleRelativeViewgroup.addView(circleImageView, businessLayoutParams);
		} else  {
			Bitmap photo = null;

			if (contactUri != null) {
				DebugLog.debug(TAG, "contactUri!=null");

				InputStream photoStream = null;
				// The photo is decoded only to learn whether one exists. An SQLiteException counts
				// as no photo, so the code falls back to initials or the placeholder.
				try {
					photoStream = ContactsContract.Contacts.openContactPhotoInputStream(
							context.getContentResolver(), contactUri);
					photo = BitmapFactory.decodeStream(photoStream);
				} catch (SQLiteException e) {
					photo = null;
				} finally {
					// The stream is closed in finally on every path, including the exception path,
					// and any close failure is ignored.
					if (photoStream != null) {
						try {
							photoStream.close();
						} catch (IOException ignored) {
						}
					}
				}
			}
			DebugLog.debug(TAG, "contact bmp = " + photo);
			if (photo != null) {
				DebugLog.debug(TAG, "contactUri!=null");
				circleImageView.setVisibility(VISIBLE);
				// Picasso loads the same contact URI again asynchronously, resized to the default
				// size for this density, so the bitmap decoded above is never displayed.
				Picasso.with(context).load(contactUri).resize(DensityUtils.getDefaultSizePx(context),
						DensityUtils.getDefaultSizePx(context)).into(circleImageView);

			} else {

				circleImageView.setFillColor(Color.TRANSPARENT);
				// Initials are drawn only for a real name, that is, one that is non-empty and
				// matches neither the unknown nor the private label ignoring case.
				if (!TextUtils.isEmpty(contactName) && !contactName.equalsIgnoreCase
						(LocaleStrings.getStrings(context).unknownCallerLabel) &&
						!contactName.equalsIgnoreCase(LocaleStrings.getStrings(context)
								.privateNumberLabel)) {
					if (!TextUtils.isEmpty(contactName)) {
						String firstName = "";
						String lastName = "";
						// Initials come from the first and last space-separated words. For
						// example, "Alpha Beta Gamma" gives "AG" and "Alpha" gives "A". A leading
						// space makes the first word empty, so only the last initial is used.
						String[] stringArray = contactName.split(" ");
						for (int i = 0; i < stringArray.length; i++) {
							if (stringArray.length == 1) {
								firstName = stringArray[0];
							} else {
								firstName = stringArray[0];
								lastName = stringArray[stringArray.length - 1];
							}
						}
						DebugLog.debug(TAG, "Firstname: " + firstName);
						DebugLog.debug(TAG, "Lastname: " + lastName);
						String text = "";
						text += !TextUtils.isEmpty(firstName) ? firstName.substring(0, 1) : "";
						text += !TextUtils.isEmpty(lastName) ? lastName.substring(0, 1) : "";

						// A round 70dp drawable with 26dp condensed text, colored from the theme's
						// initials color.
						circleImageView.setImageDrawable(IconBuilder.builder().beginConfig()
								.width(UiUtils.dpToPx(70, context)).height(UiUtils
										.dpToPx(70,
												context)).textColor(XMLAttributes.getInstance(context).getInitialsTextColor()).useFont(Typeface.create("sans-serif-condensed", Typeface.NORMAL)).fontSize(UiUtils.dpToPx(26, context)).endConfig().round().build
										(text));
					}
				} else {
					DebugLog.debug(TAG, "Display unknown placeholder image");
					// Placeholder glyph for unknown or private callers: grey, with 20dp padding on
					// every side.
					SvgFontView contactView = new SvgFontView(context, "\ue911");
					contactView.setColor(Color.parseColor("#A4A4A4"));
					contactView.setSize(80);
					contactView.setPadding(context != null ? (int) Math.ceil
							(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil
							(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil
							(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0, context != null ? (int) Math.ceil
							(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0);
					UiUtils.setCircleBackground(circleImageView, LayoutParams.MATCH_PARENT,
							UiUtils.dpToPx(33,
									context));
					circleImageView.setImageBitmap(UiUtils.toBitmap(contactView));
				}
			}
		}

		// Only the non-business avatars get a border. The color comes from the client config, with
		// white used when it is blank or when Color.parseColor rejects it.
		if (circleRelativeViewgroup != null) {
			contentLayout.addView(circleRelativeViewgroup, circleImageLayoutParams);
		} else {
			DebugLog.debug(TAG,"handling circle1");
			String circleColor;
			circleColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomBorderColor();
			if(circleColor == null || circleColor.isEmpty()) {
				circleImageView.setBorderColor(Color.WHITE);
			}
			else {
				try {
					circleImageView.setBorderColor(Color.parseColor(circleColor));
				} catch (Exception exp) {
					DebugLog.error(TAG, "Failed to parse custom circle image border color. Reverting back to default.");
					circleImageView.setBorderColor(Color.WHITE);
				}
			}

			// The border is 1dp wide.
			circleImageView.setBorderWidth(UiUtils.dpToPx(1, context));
			contentLayout.addView(circleImageView, circleImageLayoutParams);
		}

		LinearLayout.LayoutParams namePlusNumberLayoutParams = new
				LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		namePlusNumberLayoutParams.setMargins(0, 0, UiUtils.dpToPx(20, context), 0);

		nameView = new TextView(context);
		nameView.setMaxLines(1);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		if (isSpam) {
			nameView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			nameView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		}
		// Sizes are set in DIP rather than SP, so the user's font-scale setting does not enlarge
		// them.
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getNameTextSize());
		nameView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
		// A negative top padding lifts the name: 1dp for businesses and 3dp otherwise.
		if (isBusiness) {
			nameView.setPadding(0, -UiUtils.dpToPx(1, getContext()), 0, 0);
		} else {
			nameView.setPadding(0, -UiUtils.dpToPx(3, getContext()), 0, 0);
		}
		// Unknown, private and empty names all show the unknown label with its punctuation removed
		// by the \p{P} class.
		if (TextUtils.isEmpty(contactName) || contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel) ||
				contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)) {
			nameView.setText(LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}",
					""));
		} else {
			nameView.setText(contactName);
		}

		nameLayout.addView(nameView, namePlusNumberLayoutParams);

		LinearLayout horizontalPlusLayout = new LinearLayout(context);
		LinearLayout.LayoutParams
				horizontalLPlusinearLayoutParams = new LinearLayout.LayoutParams(LayoutParams
				.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		horizontalPlusLayout.setOrientation(LinearLayout.HORIZONTAL);

		SvgFontView phoneView = new SvgFontView(context);

		// The phone glyph is half of iconSize square, e.g. 30px when iconSize is 60px, and it sits
		// 5dp before the number.
		android.widget.LinearLayout.LayoutParams phoneViewLayoutParams = new
				android.widget.LinearLayout.LayoutParams(
				(int) (iconSize * 0.5),
				(int) (iconSize * 0.5));
		phoneViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		phoneViewLayoutParams.setMargins(0, 0, marginEnd, 0);

		phoneView.setLayoutParams(phoneViewLayoutParams);
		phoneView.setClickable(false);
		phoneView.setSize(15);
		phoneView.setGravity(Gravity.CENTER);
		phoneView.setIcon("\ue91b");
		if(isSpam) {
			if ( "examplebrand".equalsIgnoreCase("cia")) {
				phoneView.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			}
			else {
				phoneView.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			}
		} else {
			// The client's custom icon color is used when it is set. A blank value gives the theme
			// icon color, and a value Color.parseColor rejects gives the theme text color.
			String customIconColor = "";
			customIconColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomIconColor();
			if (customIconColor == null || customIconColor.isEmpty()) {
				phoneView.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			} else {
				try {
					phoneView.setTextColor(Color.parseColor(customIconColor));
				} catch (Exception exp) {
					DebugLog.error(TAG, "Failed to parse custom contactview sms icon color. Reverting back to default.");
					phoneView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
				}
			}
		}
		new RippleBackgrounds().setViewRippleBackground(context, phoneView, true);
		horizontalPlusLayout.addView(phoneView);

		TextView numberView = new TextView(context);

		// A width of zero with weight 1 lets the number take all the row width left over after the
		// phone glyph.
		LinearLayout.LayoutParams numberViewLayoutParams = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT, 1f);
		if (isSpam) {
			numberView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			numberView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		}
		numberView.setAlpha(0.8f);
		numberView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context)
				.getDetailTextSize());

		numberView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

		// The number is formatted with the search result as input, then underlined across its
		// whole length.
		String displayNumber = UiUtils.formatPhone(context, phoneNumber, search);
		SpannableString underlinedNumber = new SpannableString(displayNumber);
		underlinedNumber.setSpan(new UnderlineSpan(), 0, underlinedNumber.length(), 0);
		numberView.setText(underlinedNumber);

		numberView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// AcContentViewListener declares no callbacks to forward the click to
			}
		});
		new RippleBackgrounds().setViewRippleBackground(context, numberView, true);
		horizontalPlusLayout.addView(numberView, numberViewLayoutParams);

		nameLayout.addView(horizontalPlusLayout, horizontalLPlusinearLayoutParams);

		if (!hideCallDuration) {

			TextView callDurationView = new TextView(context);
			if (isSpam) {
				callDurationView.setTextColor(XMLAttributes.getInstance(context)
						.getSpamTextColor());
			} else {
				callDurationView.setTextColor(XMLAttributes.getInstance(context)
						.getTextColor());
			}
			callDurationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context)
					.getDetailTextSize());
			callDurationView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

			String durationText = "";
			try {
				// Splits the seconds into hours, minutes and seconds. For example, 3725 gives
				// hours 1, secondsLeft 125, minutes 2 and seconds 5, which shows as "01:02:05".
				int callDurationInteger = (int) callDuration;
				DebugLog.debug(TAG, "callDurationInteger = " + callDurationInteger);
				// Zero or negative durations leave the text empty, but the row is still added
				// below and takes up its line.
				if (callDurationInteger > 0) {
					int hours = callDurationInteger / 3600;
					int secondsLeft = callDurationInteger - hours * 3600;
					int minutes = secondsLeft / 60;
					int seconds = secondsLeft - minutes * 60;
					durationText = String.format("%02d", hours) + ":" + String.format("%02d",
							minutes) + ":" + String.format("%02d", seconds);
					callDurationView.setText(durationText);
				}
			} catch (Exception exc) {
				callDurationView.setText("");
			}
			callDurationView.setAlpha(0.7f);
			nameLayout.addView(callDurationView, namePlusNumberLayoutParams);
		}
		contentLayout.addView(nameLayout, nameLayoutParams);

		// The icons are added after the content row, so in this RelativeLayout they are drawn
		// above it, anchored to the bottom corners.
		addView(contentLayout, contentLayoutParams);
		addLeftIcon();
		addRightIcon();
	}

	/**
	 * Bottom-left icon of iconSize by 40dp with a 5dp bottom margin. Its glyph depends on
	 * showEditIcon, and it is colored the same way as the phone glyph.
	 */
	private void addLeftIcon() {
		leftIcon = new SvgFontView(context);

		LayoutParams leftIconLayoutParams = new
				LayoutParams(iconSize, context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics())) : 0);
		leftIconLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
		leftIconLayoutParams.addRule(ALIGN_PARENT_LEFT);
		leftIconLayoutParams.setMargins(marginStart, 0, marginEnd, context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0);

		leftIcon.setLayoutParams(leftIconLayoutParams);
		leftIcon.setClickable(true);
		leftIcon.setSize(26);
		leftIcon.setGravity(Gravity.CENTER);

		// The glyph chosen here is the same one updateView sets later when the card changes.
		if (showEditIcon) {
			leftIcon.setIcon("\ue920");
			leftIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						// AcContentViewListener declares no callbacks to forward the click to
					}
				}
			});
			if(isSpam) {
				if ("examplebrand".equalsIgnoreCase("cia")) {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
				}
				else {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
				}
			} else {
				String customIconColor = "";
				customIconColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomIconColor();
				if (customIconColor == null || customIconColor.isEmpty()) {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
				} else {
					try {
						leftIcon.setTextColor(Color.parseColor(customIconColor));
					} catch (Exception exp) {
						DebugLog.error(TAG, "Failed to parse custom contactview save/edit icon color. Reverting back to default.");
						leftIcon.setTextColor(XMLAttributes.getInstance(context).getTextColor());
					}
				}
			}
		} else {
			leftIcon.setIcon("\ue921");
			leftIcon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null) {
						// AcContentViewListener declares no callbacks to forward the click to
					}
				}
			});
			if(isSpam) {
				if ("examplebrand".equalsIgnoreCase("cia")) {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
				}
				else {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
				}
			} else {
				String customIconColor = "";
				customIconColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomIconColor();
				if (customIconColor == null || customIconColor.isEmpty()) {
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
				} else {
					try {
						leftIcon.setTextColor(Color.parseColor(customIconColor));
					} catch (Exception exp) {
						DebugLog.error(TAG, "Failed to parse custom contactview save/edit icon color. Reverting back to default.");
						leftIcon.setTextColor(XMLAttributes.getInstance(context).getTextColor());
					}
				}
			}
		}
		// Ripple feedback is added because the icon is clickable.
		new RippleBackgrounds().setViewRippleBackground(context, leftIcon, true);

		addView(leftIcon);
	}

	/**
	 * Bottom-right counterpart of the left icon: the same size and margins, but a fixed glyph
	 * drawn at size 30 instead of 26.
	 */
	private void addRightIcon() {
		SvgFontView rightIcon = new SvgFontView(context);

		LayoutParams rightIconLayoutParams = new
				LayoutParams(iconSize, context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics())) : 0);
		rightIconLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
		rightIconLayoutParams.addRule(ALIGN_PARENT_RIGHT);
		rightIconLayoutParams.setMargins(marginStart, 0,marginEnd , context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())): 0);

		rightIcon.setLayoutParams(rightIconLayoutParams);
		rightIcon.setClickable(true);
		rightIcon.setSize(30);
		rightIcon.setGravity(Gravity.CENTER);

		rightIcon.setIcon("\ue906");
		rightIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// AcContentViewListener declares no callbacks to forward the click to
				}
			}
		});
		if(isSpam) {
			if ( "examplebrand".equalsIgnoreCase("cia")) {
				rightIcon.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			}
			else {
				rightIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			}
		} else {
			String customIconColor = "";
			customIconColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomIconColor();
			if (customIconColor == null || customIconColor.isEmpty()) {
				rightIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			} else {
				try {
					rightIcon.setTextColor(Color.parseColor(customIconColor));
				} catch (Exception exp) {
					DebugLog.error(TAG, "Failed to parse custom contactview sms icon color. Reverting back to default.");
					rightIcon.setTextColor(XMLAttributes.getInstance(context).getTextColor());
				}
			}
		}
		new RippleBackgrounds().setViewRippleBackground(context, rightIcon, true);

		addView(rightIcon);
	}

	/**
	 * Safe to call any time after construction, because the constructor always assigns leftIcon
	 * and nameView. contact must be non-null, since its name is read. It sets the left icon to the
	 * glyph used when showEditIcon is true and re-applies the color. The name changes only when
	 * the contact's name is non-null.
	 */
	public void updateView(Contact contact) {
		leftIcon.setIcon("\ue920");
		leftIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// AcContentViewListener declares no callbacks to forward the click to
				}
			}
		});
		// Uses the same color rule as addLeftIcon, so the icon keeps its color after the glyph
		// changes.
		if(isSpam) {
			if ( "examplebrand".equalsIgnoreCase("cia")) {
				leftIcon.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			}
			else {
				leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			}
		} else {
			String customIconColor = "";
			customIconColor = CalldoradoApplication.getInstance(context).getClientConfig().getCustomIconColor();
			if (customIconColor == null || customIconColor.isEmpty()) {
				leftIcon.setTextColor(XMLAttributes.getInstance(context).getIconColor());
			} else {
				try {
					leftIcon.setTextColor(Color.parseColor(customIconColor));
				} catch (Exception exp) {
					DebugLog.error(TAG, "Failed to parse custom contactview save/edit icon color. Reverting back to default.");
					leftIcon.setTextColor(XMLAttributes.getInstance(context).getTextColor());
				}
			}
		}
		if (contact.getName() != null) {
			nameView.setText(contact.getName());
		}
	}

	public interface AcContentViewListener {
	}

}
