/*
 * Builds one contact card row for a caller-ID screen. The card has an avatar, a bold name, a
 * formatted phone number, an optional star rating and a subtitle with an optional time, plus an
 * optional tappable glyph button at the top right. The constructor stores every argument and then
 * runs initLayout and buildContent once, so the whole view tree is fixed at construction. The
 * avatar comes from the first matching case: spam, then a business with no saved contact, then the
 * saved contact photo, then drawn initials. getPhotoUri is a separate public lookup that the
 * layout code itself does not call.
 */
package com.calldorado.android.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;
import app.callerid.DebugLog;
import app.callerid.DensityUtils;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.CustomRatingBar;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A FrameLayout that stacks up to three children: the optional top-right button, the
 * avatar-and-text row, and the bottom-right subtitle text. Children added later draw above earlier
 * ones.
 */
public class ContactView extends FrameLayout {

	private static final String TAG = "ContactView";

	private Context context;
	/**
	 * When isSpam is true, buildContent overwrites this with the localized spam label before the
	 * name text is set.
	 */
	private String displayName;
	/**
	 * buildContent may append an HH:mm time to this before it is shown.
	 */
	private String subtitle;
	private String phoneNumber;
	private boolean isBusiness;
	private boolean showShareButton;
	private int rating;
	/**
	 * Chooses which analytics event the button logs, whether a time is appended to the subtitle,
	 * and whether the subtitle still shows when hideTime is set.
	 */
	private final boolean isSearch;

	private ShareListener shareListener;
	/**
	 * Assigned only by createRatingBar, which runs only for business cards.
	 */
	private CustomRatingBar starRating;

	private boolean isSpam;
	private boolean hideTime;
    private Search search;

    /**
     * All views are built inside this call, so changing the fields afterwards does not update what
     * is on screen.
     */
    public ContactView(Context context, String subtitle, String displayName, String phoneNumber, boolean isBusiness, boolean showShareButton, int rating, boolean isSearch, boolean isSpam, boolean hideTime, Search search, ShareListener shareListener) {
		super(context);
		this.context = context;
		this.shareListener = shareListener;
		this.subtitle = subtitle;
		this.displayName = displayName;
		this.phoneNumber = phoneNumber;
		this.isBusiness = isBusiness;
		this.showShareButton = showShareButton;
		this.rating = rating;
		this.isSearch = isSearch;
		this.isSpam = isSpam;
		this.hideTime = hideTime;
        this.search = search;
		initLayout();
	}

	/**
	 * Sizes and padding come from XMLAttributes as dp values and are converted to pixels with
	 * UiUtils.dpToPx.
	 */
	private void initLayout() {
		ViewGroup.LayoutParams rl = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(rl);
		setMinimumHeight(UiUtils.dpToPx(XMLAttributes.getInstance(context).getMinimumHeight(), context));
		setPadding(
				UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
				UiUtils.dpToPx(XMLAttributes.getInstance(context).getVerticalPadding(), context),
				UiUtils.dpToPx(XMLAttributes.getInstance(context).getHorizontalPadding(), context),
				UiUtils.dpToPx(XMLAttributes.getInstance(context).getVerticalPadding(), context));
		buildContent();
	}

	private void buildContent() {
		if (showShareButton) {

			// The button exists only when showShareButton is true. Its glyph string comes from the
			// icon font used by SvgFontView.
			SvgFontView shareBtn = new SvgFontView(context, "\ue92b");
			shareBtn.setClickable(true);
			new RippleBackgrounds().setViewRippleBackground(context, shareBtn, true);
			shareBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The event name depends on whether the card is shown in search results or
					// after a call.
					if(isSearch) {
						StatsReceiver.logContextEvent(context, "search_click_sharethisresult");
					} else {
						StatsReceiver.logContextEvent(context, "aftercall_click_sharethisresult");
					}

					if (shareListener != null) {
						ShareListener listener = shareListener;
					}
				}
			});

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT;

			// For this one host package name the glyph is forced to white. Every other package
			// uses the configured colour.
			if(context.getApplicationContext().getPackageName().equals("com.adaffix.publisher.tr.android"))
			{
				DebugLog.debug(TAG, " coloring share icon");
				shareBtn.setColor(Color.parseColor("#ffffff"));
			}
			else
			{
				shareBtn.setColor(XMLAttributes.getInstance(context).getShareIconColor());
			}

			int left = 0, top = 0, right = 0, bottom = 0;

			if (context != null) {
				// Each side is 5dp rounded up to whole pixels. For example, at density 1.5 that is
				// 7.5, which becomes 8px.
				left = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5, context
								.getResources().getDisplayMetrics()));
			}
			if (context != null) {
				top = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5, context
								.getResources().getDisplayMetrics()));
			}
			if (context != null) {
				right = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5, context
								.getResources().getDisplayMetrics()));
			}
			if (context != null) {
				bottom = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 5, context
								.getResources().getDisplayMetrics()));
			}

			shareBtn.setPadding(left, top, right, bottom);

			// The ripple background is set again after the padding change, so the button ends with
			// the same ripple setup that was applied on creation.
			new RippleBackgrounds().setViewRippleBackground(context, shareBtn, true);
			// The button is added first, so the row added later draws on top of it. The row's 20dp
			// right margin leaves room for the button.
			addView(shareBtn, lp);
		}

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;

		int rightPadding = UiUtils.dpToPx(20, context);
        lp.setMargins(0, 0, rightPadding, 0);

		// The avatar is a 70dp square with a 14dp gap before the text column.
		int size = UiUtils.dpToPx(70, context);
		LinearLayout.LayoutParams outer = new LinearLayout.LayoutParams(size, size);
		outer.setMargins(0, 0, UiUtils.dpToPx(14, context), 0);
		outer.gravity = Gravity.CENTER_VERTICAL;

		CircleImageView thumb = new CircleImageView(context);
		Uri photoUri;

		// photoUri is built from the contact's id only when a contact is saved for this number.
		// Otherwise it stays null, which steers the avatar choice below.
		Contact contact = ContactApi.getApi().getContactByPhone(context, phoneNumber);

        CircleRelativeViewgroup circleLayout = null;

		if (contact == null) {
			photoUri = null;
		} else {
			photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
					contact.getId());
		}

		LinearLayout textLayout = new LinearLayout(context);
		textLayout.setOrientation(LinearLayout.VERTICAL);
		textLayout.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tp.gravity = Gravity.CENTER_VERTICAL;

		// A business that has a saved contact skips the second branch and uses the
		// photo-or-initials branch.
		if (isSpam) {
			DebugLog.debug(TAG, "SPAM");
			thumb.setFillColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());

			SvgFontView spamIcon = new SvgFontView(context, "\ue905");
			spamIcon.setColor(Color.WHITE);
			spamIcon.setSize(80);

			int padding = 0;

			if (context != null) {
				// The padding is 10dp on each side, and the bottom uses twice that.
				padding = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 10, context
								.getResources().getDisplayMetrics()));
			}

			spamIcon.setPadding(padding,padding,padding,padding+padding);
			thumb.setImageBitmap(UiUtils.toBitmap(spamIcon));
			// The name text later shows this spam label instead of the caller's name.
			displayName = LocaleStrings.getStrings(context).spamCallerLabel;


		} else if (isBusiness && (photoUri == null)) {
			DebugLog.debug(TAG, "isBusiness && contactUri==null");
			circleLayout = new CircleRelativeViewgroup(context);
			circleLayout.setFillColor(XMLAttributes.getInstance(context).getBusinessFillColor());
			thumb.setcXY(2.8f);
			SvgFontView initials = new SvgFontView(context, "\ue923");
			initials.setDrawAsCircle(true);
			initials.setSize(67);

			int initialsColor = XMLAttributes.getInstance(context).getBusinessIconColor();
			// The configured icon colour is passed through brightness and isDark to choose black
			// or white for contrast.
			initialsColor = UiUtils.brightness(initialsColor);
			initialsColor = UiUtils.isDark(initialsColor) ? Color.BLACK : Color.WHITE;
			initials.setColor(initialsColor);

			RelativeLayout.LayoutParams initialsLp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			initialsLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			initialsLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			int offset = 0;

			if (context != null) {
				// The -7dp margin pushes the glyph past the bottom-right edges of its circular
				// parent.
				offset = (int) Math.ceil(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, -7, context
								.getResources().getDisplayMetrics()));
			}

			initialsLp.setMargins(0, 0, offset, offset);

			thumb.setImageBitmap(UiUtils.toBitmap(initials));

			// The thumb is wrapped in circleLayout, and the row later adds circleLayout in its
			// place.
			circleLayout.addView(thumb, initialsLp);
		} else {
			// Find the contact bitmap
			Bitmap contactBmp = null;

			if (photoUri != null) {
				DebugLog.debug(TAG, "contactUri!=null");
				// The stream is decoded only to test whether a photo exists. Picasso then loads
				// the same URI again, resized. A database or closing error counts as no photo.
				try (InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(
							context.getContentResolver(), photoUri)) {
					contactBmp = BitmapFactory.decodeStream(is);

				} catch (SQLiteException | IOException sqle) {
					contactBmp=null;
				}
			}

			// contactBmp is non-null only when a stored photo decoded successfully.
			DebugLog.debug(TAG, "contact bmp = " + contactBmp);

			if (contactBmp != null) {
				DebugLog.debug(TAG, "contactUri!=null");

				thumb.setVisibility(View.VISIBLE);
				// Picasso loads the photo asynchronously and resizes it to the default square size
				// from DensityUtils.
				Picasso.with(context).load(photoUri)
						.resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context))
						.into(thumb);
 			} else {
				thumb.setFillColor(Color.TRANSPARENT);
				thumb.setBorderColor(Color.WHITE);
				thumb.setBorderWidth(UiUtils.dpToPx(3, context));

				// "?" remains when the name is empty or matches the unknown-caller or
				// private-number label, ignoring case.
				String initialsString = "?";

				if (!TextUtils.isEmpty(displayName) &&
						!displayName.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel) &&
						!displayName.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)) {

					if (!TextUtils.isEmpty(displayName)) {
						String firstName = "";
						String lastName = "";
						// Initials come from the first and last space-separated tokens. For
						// example, "Anna Maria Berg" gives "AB" and "Anna" gives "A". Trailing
						// spaces produce no tokens, so "Anna " also gives "A".
						String[] names = displayName.split(" ");

						for (int i = 0; i < names.length; i++) {
							if (names.length == 1) {
								firstName = names[0];
								lastName = "";
							} else if (names.length > 1) {
								firstName = names[0];
								lastName = names[names.length-1];
							}
						}

						DebugLog.debug(TAG, "Firstname: " + firstName);
						DebugLog.debug(TAG, "Lastname: " + lastName);

						initialsString = (!TextUtils.isEmpty(firstName) ? firstName.substring(0, 1) : "")
								+ (!TextUtils.isEmpty(lastName) ? lastName.substring(0, 1) : "");
					}
				} else {
					DebugLog.debug(TAG, "Display questionmarks as contact initials");
				}

				// Build an initial drawable

				IconBuilder.Builder b = IconBuilder.builder();
				// Draws a round 70dp image with a 16dp label on the configured initials background
				// colour.
				thumb.setImageDrawable(b.beginConfig().width(UiUtils.dpToPx(70, context))
						.height(UiUtils.dpToPx(70, context))
						.backgroundColor(XMLAttributes.getInstance(context).getInitialsBackgroundColor())
						.fontSize(UiUtils.dpToPx(16, context))
						.endConfig()
						.round()
						.build(initialsString));
			}
		}

		// The white 3dp border is applied only to an unwrapped thumb. The business circle gets no
		// border.
		if (circleLayout != null) {
			layout.addView(circleLayout, outer);
		} else {
			thumb.setBorderColor(Color.WHITE);
			thumb.setBorderWidth(UiUtils.dpToPx(3, context));
			layout.addView(thumb, outer);
		}

		LinearLayout.LayoutParams innerLayoutParams =
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		TextView nameTextView = new TextView(context);
		// Long names wrap up to three lines and are then cut with an ellipsis.
		nameTextView.setMaxLines(3);
		nameTextView.setEllipsize(TextUtils.TruncateAt.END);

		if (isSpam) {
			nameTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			nameTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		}
		nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getTitleTextSize());
		nameTextView.setTypeface(nameTextView.getTypeface(), Typeface.BOLD);
		nameTextView.setText(displayName);
		textLayout.addView(nameTextView, innerLayoutParams);

		TextView numberTextView = new TextView(context);
		if (isSpam) {
			numberTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			numberTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		}
		numberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getSubtitleTextSize());
		numberTextView.setTypeface(numberTextView.getTypeface(), Typeface.NORMAL);
		// How the number is formatted is decided by UiUtils.formatPhone, which also receives the
		// search object.
		numberTextView.setText(UiUtils.formatPhone(context, phoneNumber, search));
		textLayout.addView(numberTextView, innerLayoutParams);


		// add rating bar if display phonenumber is a business.
		if (isBusiness) {
			// createRatingBar casts the context to CallerIdActivity, so business cards need that
			// activity as their context.
			CustomRatingBar ratingBar = createRatingBar();
			textLayout.addView(ratingBar);
		}

		layout.addView(textLayout, tp);

		addView(layout, lp);

		FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The subtitle sits over the bottom-right corner of the frame, inside its padding.
		tlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;

		TextView horTime = new TextView(context);
		if (isSpam) {
			horTime.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			horTime.setTextColor(XMLAttributes.getInstance(context).getTimeTextColor());
		}

		horTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getTimeTextSize());
		// The subtitle takes the number view's typeface, drawn in italic.
		horTime.setTypeface(numberTextView.getTypeface(), Typeface.ITALIC);

		if (subtitle != null && !subtitle.equals("")) {

			if(!isSearch) {
				
				// The last call time from the client config is read as epoch milliseconds and
				// formatted as 24-hour HH:mm in the default time zone. For example, "Missed call"
				// becomes "Missed call 14:05". This happens only outside search and only when the
				// subtitle is non-empty.
				Date date = new Date(CalldoradoApplication.getInstance(context).getClientConfig().getLastCallTime());
				@SuppressLint("SimpleDateFormat") DateFormat timeFormat = new SimpleDateFormat("HH:mm");
				String time = timeFormat.format(date);
				subtitle = subtitle + " " + time;
			}

		}

		// The net effect is that the subtitle is hidden only when hideTime is set and this is not
		// a search. The empty text view is still added in that case.
		if (!hideTime) {
			horTime.setText(subtitle);
		} else if(hideTime && isSearch) {
			horTime.setText(subtitle);
		}

		addView(horTime, tlp);
	}
	
	/**
	 * Returns a URI whose photo actually loads, or null. It first checks the contact's photo data
	 * row, then falls back to a lookup by phone number.
	 */
	public Uri getPhotoUri(long contactId, String phoneNumber) {
		Uri photoUri = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			// Selects Data rows for this contact id whose MIME type is the photo type. Only the
			// first row is checked.
			Cursor cursor = contentResolver
					.query(ContactsContract.Data.CONTENT_URI,
							null,
							ContactsContract.Data.CONTACT_ID
							+ "="
							+ contactId
							+ " AND "

							+ ContactsContract.Data.MIMETYPE
							+ "='"
							+ ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
							+ "'", null, null);

			if (cursor != null) {
				try {
				if (!cursor.moveToFirst()) {
					// no photo
				} else {
					byte[] photoBin = cursor.getBlob(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
					if (photoBin != null) {
						// we have a photo
						Uri candidateUri = Uri.withAppendedPath(ContentUris
								.withAppendedId(
										ContactsContract.Contacts.CONTENT_URI,
										contactId),
								ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

						// Check if theres actually a contact photo
						try {
							// The full bitmap is decoded just to confirm that the photo directory
							// URI resolves to an image.
							Bitmap contactPhoto = MediaStore.Images.Media.getBitmap(context.getContentResolver(), candidateUri);
							photoUri = contactPhoto == null ? null : candidateUri;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
				} finally {
					cursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If no contact matches the number, calling getId on the null result throws. The outer
		// catch then leads to a null return.
		if(photoUri == null) {
			try {
				Contact contact = ContactApi.getApi().getContactByPhone(context, phoneNumber);
				photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId());

				InputStream is;
				try {
					is = ContactsContract.Contacts.openContactPhotoInputStream(
							context.getContentResolver(), photoUri);
				} catch (SQLiteException e) {
					is = null;
				}

				// The stream is only tested for null and closed, never read.
				if(is != null) {
					// A non-null stream means a photo exists, so the stream is closed and the
					// contact URI is returned.
					is.close();
					return photoUri;
				} else {
					photoUri = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return photoUri;
		}
		return null;
	}

	/**
	 * Builds a display-only, whole-star bar and keeps it in starRating.
	 */
	private CustomRatingBar createRatingBar() {
		starRating = new CustomRatingBar(context);
		LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlp.setMargins(0, UiUtils.dpToPx(3, context), 0, 0);

		starRating.setLayoutParams(rlp);
		// A -1dp left padding shifts the stars slightly left, so they line up with the text above.
		starRating.setPadding(UiUtils.dpToPx(-1, context), 0, 0, 0);
		starRating.setStarPadding(UiUtils.dpToPx(1, context));

		SvgFontView star = new SvgFontView(context, "\ue907");
		star.setColor(XMLAttributes.getInstance(context).getStarOnColor());
		star.setSize(12);
		Bitmap starOnBmp = UiUtils.toBitmap(star);

		// The on bitmap is taken before the same glyph view is recoloured for the off state, so
		// the order of these steps matters.
		starRating.setStarOnResource(starOnBmp);

		star.setColor(XMLAttributes.getInstance(context).getStarOffColor());
		Bitmap starOffBmp = UiUtils.toBitmap(star);

		starRating.setStarOffResource(starOffBmp);

		starRating.setOnlyForDisplay(true);
		starRating.setHalfStars(false);
		starRating.setupStars();
		// The score comes from the host activity's getScore(0), not from the rating field. A
		// context that is not a CallerIdActivity throws ClassCastException here.
		starRating.setScore(((CallerIdActivity) context).getScore(0).intValue());

		return starRating;
	}

	/**
	 * Declares no methods. The button's click handler only checks that a listener was supplied.
	 */
	public interface ShareListener {
	}

}
