/*
 * Builds and updates a caller-information card as a RelativeLayout holding four children: a
 * custom-display strip, a content column (name row, phone and address), a logo icon, and a narrow
 * right-hand column with the photo and the SMS, mute and custom action buttons. The constructor
 * stores the caller values and darkMode in fields, then initView and buildLayout create every
 * child view. Because of that order, the public setters can dereference the views directly.
 * setImage and setCallerImageAndInitial choose what the circular photo shows. setWicContactView
 * switches between an expanded and a collapsed look. setBackgrounds reshapes the rounded
 * backgrounds from the darkMode field, which setTextColors updates.
 */
package com.calldorado.android.ui.wic;

import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;
import app.callerid.DebugLog;
import app.callerid.PermissionState;
import app.callerid.DensityUtils;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.QuickActionView;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;
import com.squareup.picasso.Picasso;

/**
 * A RelativeLayout so the content column, logo and right-hand column can be placed with rules such
 * as ALIGN_PARENT_RIGHT and BELOW, not by nesting them in order.
 */
public class WICContactViewCustomizedA extends RelativeLayout {

	private static final String TAG = WICContactViewCustomizedA.class.getSimpleName();

	private LinearLayout iconLayout;
	private LinearLayout contentLayout;
	private TextView nameView;
	private TextView phoneView;
	private TextView addressView;
	/**
	 * Kept as a field so setImage can re-insert photoView with the same 42 dp square size and
	 * horizontal centering after removing it.
	 */
	private LinearLayout.LayoutParams photoLp;
	/**
	 * Trailing "..." shown after the name until stopDance hides it. On API 11 and up the
	 * constructor strips "..." from the name text itself, so the name row shows the dots only
	 * here.
	 */
	private TextView ellipsisView;
	private CircleImageView photoView;
	private LinearLayout actionsWrapper;
	private LinearLayout outerLayout;
	/**
	 * Holds views passed to addCustomViewDisplay; it is pinned top-left and contentLayout is laid
	 * out below it.
	 */
	private LinearLayout customDisplayContainer;
	private LinearLayout nameRow;
	private SvgFontView logoIcon;
	private SvgFontView smsButton;
	private SvgFontView muteButton;


	private LinearLayout actionRow;
	private CircleRelativeViewgroup businessBackground = null;

	/**
	 * Holds views passed to addCustomViewAction, below the SMS and mute buttons in the vertical
	 * action row.
	 */
	private LinearLayout customActionContainer;
	/**
	 * Fetched once in the constructor; setLogoIvDimens reads the logo settings from it, while
	 * other methods call XMLAttributes.getInstance again.
	 */
	private final XMLAttributes xmlAttributes;

	/**
	 * When true, setBackgrounds paints with the spam background color instead of the WIC
	 * background color; setTextColors overwrites it.
	 */
	private boolean darkMode;
	private boolean isBusiness;
	private String name;
	private String address;
	private String phone;
	private QuickActionView.QuickActionListener listener;
	private Context context;


	public WICContactViewCustomizedA(Context context, String wic_contact_name, String wic_contact_phone_number, String address,
                                     boolean darkMode, boolean isBusiness, QuickActionView.QuickActionListener listener) {
		super(context);
		this.context = context;

		// On API 11 and up every "..." is removed from the name. A name made only of "..."
		// therefore becomes empty text, because the unknown-caller fallback below tests the raw
		// argument, not the stripped one.
		if (Build.VERSION.SDK_INT > 10 && wic_contact_name != null) {
			this.name = wic_contact_name.replace("...", "");
		} else {
			this.name = wic_contact_name;
		}
		if (wic_contact_name == null || wic_contact_name.isEmpty()) {
			this.name = LocaleStrings.getStrings(context).unknownCallerLabel;
		}
		this.phone = wic_contact_phone_number;
		this.address = address;
		this.darkMode = darkMode;
		this.isBusiness = isBusiness;
		this.listener = listener;
		xmlAttributes = XMLAttributes.getInstance(context);
		// Must come after every field assignment, because buildLayout reads name, phone, address,
		// darkMode, isBusiness and listener from the fields.
		initView();
	}

	/**
	 * Gives this view match-parent width and wrap-content height. setWicContactView later edits
	 * getLayoutParams(), so these params must exist before it is called.
	 */
	private void initView() {
		ViewGroup.LayoutParams rlp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(rlp);
		buildLayout();
	}

	private void buildLayout() {
		// p is the 4 dp base spacing. contentLayout gets 2p on the left and bottom and p on the
		// top and right.
		int p = UiUtils.dpToPx(4, context);
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setPadding(p * 2, p, p, p * 2);
		UiUtils.prepareView(contentLayout);

		customDisplayContainer = new LinearLayout(context);
		UiUtils.prepareView(customDisplayContainer);

		outerLayout = new LinearLayout(context);
		outerLayout.setOrientation(LinearLayout.VERTICAL);

		outerLayout.setPadding(0, p, 0, p);
		UiUtils.prepareView(outerLayout);

		logoIcon = new SvgFontView(context, "\ue931");
		logoIcon.setPadding(0, UiUtils.dpToPx(12, context), 0, 0);
		logoIcon.setSize(25);
		iconLayout = new LinearLayout(context);
		iconLayout.setOrientation(LinearLayout.VERTICAL);
		iconLayout.addView(logoIcon);

		LinearLayout.LayoutParams photoViewLp;
		int size = UiUtils.dpToPx(42, context);
		photoLp = new LinearLayout.LayoutParams(size, size);
		photoLp.gravity = Gravity.CENTER_HORIZONTAL;

		photoView = new CircleImageView(context);
		actionsWrapper = new LinearLayout(context);
		actionsWrapper.setOrientation(LinearLayout.VERTICAL);
		actionsWrapper.setPadding(0, UiUtils.dpToPx(10, context), 0, 0);
		photoView.setBorderColor(Color.WHITE);
		// Converts 1 dp to pixels and rounds up. For example, at density 1.5 it gives ceil(1.5) =
		// 2 px. With a null context the border is 0.
		photoView.setBorderWidth(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())) : 0);
		// Runs before photoView is attached. In the business branch, indexOfChild returns -1,
		// removeView does nothing, and addView with index -1 appends the photo.
		setImage(darkMode, isBusiness, phone);
		// The photo may already be attached by setImage. Adding a view that already has a parent
		// makes Android throw IllegalStateException, so it is added only when detached.
		if (photoView.getParent() == null) {
			outerLayout.addView(photoView, photoLp);
		}
		photoViewLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		photoViewLp.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams ellipsesLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		nameRow = new LinearLayout(context);
		nameRow.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams ellipsesRowParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		nameRow.setLayoutParams(ellipsesRowParams);

		nameView = new TextView(context);
		nameView.setMaxLines(1);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		nameView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
		DebugLog.debug(TAG, "setting wic name. name = " + name);
		nameView.setText(name);
		nameView.setGravity(Gravity.CENTER_HORIZONTAL);
		nameView.setLayoutParams(nameLp);

		nameRow.addView(nameView);

		ellipsisView = new TextView(context);
		ellipsisView.setLayoutParams(ellipsesLp);
		ellipsisView.setText("...");
		nameRow.addView(ellipsisView);

		contentLayout.addView(nameRow);

		phoneView = new TextView(context);
		phoneView.setMaxLines(1);
		phoneView.setEllipsize(TextUtils.TruncateAt.END);
		phoneView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		phoneView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
		phoneView.setText(phone);
		phoneView.setGravity(Gravity.CENTER_HORIZONTAL);
		phoneView.setLayoutParams(ellipsesLp);

		addressView = new TextView(context);
		addressView.setMaxLines(1);
		addressView.setEllipsize(TextUtils.TruncateAt.END);
		addressView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		addressView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
		addressView.setText(address);
		addressView.setGravity(Gravity.CENTER_HORIZONTAL);
		addressView.setLayoutParams(ellipsesLp);
		addressView.setVisibility(GONE);
		addressView.setPadding(p, 0, 0, 0);

		// The address stays GONE unless it is non-empty and is not the literal text "null" in any
		// letter case.
		if(address != null && !address.isEmpty() && !address.equalsIgnoreCase("null"))
		{
			addressView.setVisibility(VISIBLE);
		}



		LinearLayout phoneAddressContainer = new LinearLayout(context);
		phoneAddressContainer.setOrientation(LinearLayout.HORIZONTAL);
		phoneAddressContainer.addView(phoneView, ellipsesLp);
		phoneAddressContainer.addView(addressView);
		contentLayout.addView(phoneAddressContainer);

		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		llp.topMargin = p;
		actionRow = new LinearLayout(context);
		actionRow.setGravity(Gravity.CENTER_HORIZONTAL);
		actionRow.setOrientation(LinearLayout.VERTICAL);
		// The weight sum of 3 pairs with getActionLp, which gives the SMS and mute buttons weight
		// 1 each. Both buttons start GONE until their visibility setters show them.
		actionRow.setWeightSum(3);
		actionRow.setLayoutParams(llp);


		muteButton = new SvgFontView(context, "\ue902");
		muteButton.setVisibility(GONE);
		muteButton.setSize(30);
		muteButton.setPadding(p, p, p, p);
		new RippleBackgrounds().setViewRippleBackground(context, muteButton, true);

		muteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so a null listener only fails when the
				// button is pressed, not when the view is built.
				listener.onSilentClicked();
			}
		});

		smsButton = new SvgFontView(context, "\ue906");
		smsButton.setVisibility(GONE);
		smsButton.setSize(30);
		smsButton.setPadding(p, p, p, p);
		new RippleBackgrounds().setViewRippleBackground(context, smsButton, true);
		smsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onSmsClicked();
			}
		});

		llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		customActionContainer = new LinearLayout(context);
		customActionContainer.setPadding(p,p,p,p);
		customActionContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		customActionContainer.setLayoutParams(llp);


		actionRow.addView(smsButton, getActionLp());
		actionRow.addView(muteButton, getActionLp());
		actionRow.addView(customActionContainer);
		actionsWrapper.addView(actionRow);

		outerLayout.addView(actionsWrapper, photoViewLp);

		RelativeLayout.LayoutParams customDisplayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		customDisplayParams.setMargins(0, 0, UiUtils.dpToPx(15, context), 0);
		// Keeps the custom display strip left of the right-hand column and flush with the parent's
		// left edge.
		customDisplayParams.addRule(RelativeLayout.LEFT_OF, outerLayout.getId());
		customDisplayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentLp.setMargins(0, 0, UiUtils.dpToPx(15, context), 0);
		// Places the content column under the custom display strip and left of the right-hand
		// column, with a 15 dp right gap.
		contentLp.addRule(RelativeLayout.BELOW, customDisplayContainer.getId());
		contentLp.addRule(RelativeLayout.LEFT_OF, outerLayout.getId());


		// The right-hand column is a fixed 50 dp wide, pinned to the right edge. setBackgrounds
		// depends on this width to shape its collapsed bubble.
		RelativeLayout.LayoutParams arrangeLp = new RelativeLayout.LayoutParams(UiUtils.dpToPx(50, context), LayoutParams.WRAP_CONTENT);
		arrangeLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		arrangeLp.addRule(RelativeLayout.ALIGN_TOP, contentLayout.getId());
		outerLayout.setLayoutParams(arrangeLp);




		RelativeLayout.LayoutParams logoIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The 52 dp right margin puts the logo just left of the 50 dp right-hand column.
		logoIconParams.setMargins(0, 0, UiUtils.dpToPx(52, context), 0);
		logoIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		logoIconParams.addRule(RelativeLayout.ALIGN_TOP, contentLayout.getId());
		logoIconParams.addRule(RelativeLayout.LEFT_OF, outerLayout.getId());

		// setBackgrounds writes outerLayout.getLayoutParams().height. It has to follow the
		// setLayoutParams call above, or those params would be null.
		setBackgrounds(true);

		addView(customDisplayContainer, customDisplayParams);
		addView(contentLayout, contentLp);
		addView(iconLayout, logoIconParams);
		// Added without params, so it keeps the arrangeLp set earlier. Being added last, it draws
		// above the other children where they overlap.
		addView(outerLayout);
	}



	/**
	 * Uses the spam text color for every text view and both buttons when darkMode is true, and the
	 * normal text color otherwise. It then stores darkMode and calls setBackgrounds(true), which
	 * also resets the right-hand column height to wrap content.
	 */
	public void setTextColors(boolean blackFont, boolean darkMode) {

		if (darkMode) {
			nameView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			ellipsisView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			phoneView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			addressView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			muteButton.setColor( XMLAttributes.getInstance(context).getSpamTextColor());
			smsButton.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			nameView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			ellipsisView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			phoneView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			addressView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			muteButton.setColor(XMLAttributes.getInstance(context).getTextColor());
			smsButton.setColor(XMLAttributes.getInstance(context).getTextColor());
		}

		this.darkMode = darkMode;
		setBackgrounds(true);
	}

	/**
	 * Re-applies the name style from buildLayout, except that the gravity becomes LEFT instead of
	 * centered.
	 */
	public void updateViews() {
		LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		nameView.setMaxLines(1);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		nameView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
		nameView.setGravity(Gravity.LEFT);
		nameView.setLayoutParams(nameLp);

		nameView.invalidate();
	}

	/**
	 * Chooses one of three looks: a spam glyph; a business glyph when no matching contact exists;
	 * otherwise the contact's stored photo, or a hidden photo. Without READ_CONTACTS, contactUri
	 * stays null, so a non-spam business number gets the business glyph and any other non-spam
	 * number gets a hidden photo.
	 */
	public void setImage(boolean wic_spam, boolean wic_business, String phoneNumber) {
		Uri contactUri = null;
		if (PermissionState.hasPermission(context, android.Manifest.permission.READ_CONTACTS)) {
			Contact contact = ContactApi.getApi().getContactByPhone(context, phoneNumber);
			if (contact != null) {
				contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId());
			}
		}

		if (contactUri != null) {
			DebugLog.debug(TAG, "contactUri=" + contactUri.toString());
		}

		int padding;

		DebugLog.debug(TAG, "Image isSpam:" + wic_spam + ", isBusiness:" + wic_business);
		photoView.setVisibility(VISIBLE);
		if (wic_spam) {
			SvgFontView spamFontView = new SvgFontView(context, "\ue905");
			spamFontView.setColor(Color.WHITE);
			spamFontView.setSize(40);
			// 10 dp of padding around the glyph, doubled at the bottom before it is rendered to a
			// bitmap.
			padding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0;
			spamFontView.setPadding(padding, padding, padding, padding * 2);
			photoView.setImageBitmap(UiUtils.toBitmap(spamFontView));

			photoView.setFillColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());
			photoView.setBorderWidth(UiUtils.dpToPx(1, context));


		} else if (wic_business && contactUri == null) {
			DebugLog.debug(TAG, "Image isBusiness && contact==null");
			DebugLog.debug(TAG, "getWic_bg_color=" + XMLAttributes.getInstance(context).getWicBgColor());
			businessBackground = new CircleRelativeViewgroup(context);
			businessBackground.setCircleRadius(getContext() != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, getContext().getResources().getDisplayMetrics())) : 0);

			int color = XMLAttributes.getInstance(context).getWicImageBgColor();
			// A value of 0 from getWicImageBgColor falls back to the WIC background color.
			if (color == 0) {
				color = XMLAttributes.getInstance(context).getWicBgColor();
			}
			businessBackground.setFillColor(color);

			DebugLog.debug(TAG, "WIC image bg color = " + XMLAttributes.getInstance(context).getWicImageBgColor());

			photoView.setcXY(2);
			photoView.setBorderColor(Color.WHITE);
			photoView.setBorderWidth(UiUtils.dpToPx(1, context));
			UiUtils.setCircleBackground(photoView, Color.BLACK, UiUtils.dpToPx(33, context));
			photoView.setImageBitmap(UiUtils.toBitmap(getBusinessIcon()));
			photoView.setFillColor(Color.TRANSPARENT);


			// Removes the photo and re-adds it at its old index with photoLp. This keeps the photo
			// in the same position in the column.
			int index = outerLayout.indexOfChild(photoView);
			outerLayout.removeView(photoView);
			outerLayout.addView(photoView, index, photoLp);
		} else {
			DebugLog.debug(TAG, "contactUri!=null");
			Bitmap bitmap = null;

			if (contactUri != null) {
				InputStream inputStream = null;
				try {
					// The photo is decoded here only to check that one exists. The image shown is
					// loaded again from contactUri by Picasso below.
					inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
					bitmap = BitmapFactory.decodeStream(inputStream);
				} catch (SQLiteException e) {
					bitmap = null;
				} finally {
					// The stream is closed in finally so it is released whether or not decoding or
					// the query failed; a failed close is only logged.
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							DebugLog.debug(TAG, "Could not close photo stream");
						}
					}
				}
			}

			if (bitmap != null) {
				DebugLog.debug(TAG, "Image bmp!=null, we have a contact image");
				// Resized to DensityUtils.getDefaultSizePx in both dimensions. The border is
				// removed and the fill uses the WIC image background color.
				Picasso.with(context).load(contactUri).resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context)).into(photoView);
				photoView.setBorderWidth(0);
				photoView.setFillColor(XMLAttributes.getInstance(context).getWicImageBgColor());
			} else {
				DebugLog.debug(TAG, "Image not existent on contact, using initals");
				// With no stored photo the circle is hidden. setCallerImageAndInitial or
				// setWicContactView(true) can make it visible again.
				photoView.setVisibility(GONE);
			}
		}
	}

	public void setName(String name) {
		if (nameView != null) {

			// On API 11 and up a non-null text is used with "..." removed and with no unknown-name
			// fallback. Otherwise a null or empty name shows the unknown name.
			if (Build.VERSION.SDK_INT > 10 && name != null) {
				nameView.setText(name.replace("...", ""));
			} else {
				if (name == null || name.isEmpty()) {
					nameView.setText(LocaleStrings.getStrings(context).unknownCallerLabel);
				} else {
					nameView.setText(name);
				}
			}

		}
	}

	public void setPhone(String phone, Search result) {
		if (phoneView != null) {
			if (result != null) {
				// The number is formatted through UiUtils.formatPhone only when a Search result is
				// given; otherwise the raw string is shown.
				String formatedPhone = UiUtils.formatPhone(context, phone, result);
				phoneView.setText(formatedPhone);
			} else {
				phoneView.setText(phone);
			}
		}
	}

	public void setAddress(String address) {
		if (addressView != null) {
			addressView.setText(address);
			addressView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

			// Uses the same non-empty and not-"null" test as buildLayout, but only ever makes the
			// address visible. An empty address leaves the previous visibility unchanged.
			if(address != null && !address.isEmpty() && !address.equalsIgnoreCase("null"))
			{
				addressView.setVisibility(VISIBLE);
			}
		}
	}

	public void setLogoIvDimens(boolean isWicUnfolded) {
		DebugLog.debug(TAG, "xmlAttributes.isUseLogo() " + xmlAttributes
				.isUseLogo());
		// When a logo is configured, its bytes are decoded and scaled to 50 by 50 px. Any
		// exception is caught and printed, including one from scaling a bitmap that failed to
		// decode, and logoScaledBmp then stays null.
		if (xmlAttributes.isUseLogo()) {
			Bitmap logoDecodeBmp = null;
			Bitmap logoScaledBmp = null;

			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inPurgeable = true;
			try {
				logoDecodeBmp = BitmapFactory.decodeByteArray(xmlAttributes.getLogo(), 0, xmlAttributes.getLogo().length);
				if (logoDecodeBmp == null) {
					DebugLog.debug(TAG, "xmlAttributes.getLogo() logoDecodeBmp is null!");
				}

				logoScaledBmp = Bitmap.createScaledBitmap(logoDecodeBmp, 50, 50, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (logoScaledBmp != null) {
				DebugLog.debug(TAG, "logoScaledBmp not null");
				ImageView iv = new ImageView(context);
				iv.setImageBitmap(logoScaledBmp);

				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				DebugLog.debug(TAG, "logoScaledBmp is null");
			}
		}

		DebugLog.debug(TAG, "isWicUnfolded=" + isWicUnfolded);
		// Sets this view's padding: 4 dp top and bottom only when unfolded, or 12 dp left and top
		// with 6 dp right and bottom when folded.
		if (isWicUnfolded) {
			setPadding(UiUtils.dpToPx(0, context), UiUtils.dpToPx(4, context), UiUtils.dpToPx(0, context), UiUtils.dpToPx(4, context));
		} else {
			setPadding(UiUtils.dpToPx(12, context), UiUtils.dpToPx(12, context), UiUtils.dpToPx(6, context), UiUtils.dpToPx(6, context));
		}
	}

	/**
	 * Builds a white glyph drawn as a circle at size 42, rendered to a bitmap by setImage for
	 * business callers.
	 */
	private SvgFontView getBusinessIcon() {
		SvgFontView bizIcon = new SvgFontView(context, "\ue923");
		bizIcon.setDrawAsCircle(true);
		bizIcon.setSize(42);
		bizIcon.setColor(Color.WHITE);

		return bizIcon;
	}

	private ViewGroup.LayoutParams getBusinessLayoutParams() {
		RelativeLayout.LayoutParams businessIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		businessIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		businessIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int m = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -9, context.getResources().getDisplayMetrics())) : 0;
		businessIconParams.setMargins(0, 0, m, m);
		return businessIconParams;
	}


	/**
	 * Expanded: 14 dp bold name, phone and photo shown, address shown only if its text is
	 * non-empty, and a match-parent name row. Collapsed: 12 dp name, phone, address and photo
	 * hidden, and a wrap-content name row. Both keep the wrap-content height.
	 */
	public void setWicContactView(boolean wic_cv_expand) {

		DebugLog.debug(TAG, "setWicContactView()    open = " + wic_cv_expand);

		if (wic_cv_expand) {

			ViewGroup.LayoutParams hp = getLayoutParams();
			// getLayoutParams is set in initView, so this is non-null once the constructor has
			// finished.
			hp.height = LayoutParams.WRAP_CONTENT;

			setLayoutParams(hp);

			nameView.setMaxLines(1);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			nameView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));

			phoneView.setVisibility(VISIBLE);
			if(!addressView.getText().toString().isEmpty())
			{
				addressView.setVisibility(VISIBLE);
			}
			// Shows the photo even when setImage hid it for lack of a contact photo.
			photoView.setVisibility(VISIBLE);

			setLogoIvDimens(wic_cv_expand);

			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			nameRow.setLayoutParams(llp);
		} else {
			ViewGroup.LayoutParams hp = getLayoutParams();
			hp.height = LayoutParams.WRAP_CONTENT;
			setLayoutParams(hp);

			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			phoneView.setVisibility(GONE);
			addressView.setVisibility(GONE);
			photoView.setVisibility(GONE);
			setLogoIvDimens(wic_cv_expand);

			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			nameRow.setLayoutParams(llp);
		}
	}

	public void setCallerImageAndInitial(String title) {
		photoView.setVisibility(VISIBLE);
		photoView.setBorderWidth(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics())) : 0);
		String cTitle = title;
		String firstName = "";
		String lastName = "";

		// Shows the grey placeholder for a null, empty or blank title, or one equal to the unknown
		// caller, private number or unknown contact label, ignoring case.
		if (TextUtils.isEmpty(title) || TextUtils.getTrimmedLength(title) == 0 || title.equalsIgnoreCase(LocaleStrings.getStrings(context)
				.unknownCallerLabel) || title.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel) || title.equalsIgnoreCase(LocaleStrings.getStrings(context)
				.unknownContactLabel)) {
			DebugLog.debug(TAG, "Display unknown placeholder image");


			int padding;

			SvgFontView userIcon = new SvgFontView(context, "\ue911");
			userIcon.setColor(Color.parseColor("#A4A4A4"));
			userIcon.setSize(80);
			padding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0;
			userIcon.setPadding(padding, padding, padding, padding);
			UiUtils.setCircleBackground(photoView, Color.WHITE, UiUtils.dpToPx(33, context));
			photoView.setImageBitmap(UiUtils.toBitmap(userIcon));
		} else {

			if (!TextUtils.isEmpty(cTitle)) {
				DebugLog.debug(TAG, "Name NOT empty");
				// Initials take the first letter of the first word plus "." and the first letter
				// of the last word. For example, "Ann Lee Smith" gives firstName "Ann" and
				// lastName ".Smith", so the initials are "A.S". A single word "Ann" gives "A". The
				// loop sets the same values on every pass, so only the first and last words
				// matter.
				String[] split = cTitle.split(" ");
				for (int i = 0; i < split.length; i++) {
					if (split.length == 1) {
						firstName = split[0];
						lastName = "";
					} else {
						firstName = split[0];
						lastName = ".".concat(split[split.length - 1]);

					}
				}
				DebugLog.debug(TAG, "Firstname: " + firstName);
				DebugLog.debug(TAG, "Lastname: " + lastName);
				// substring(0, 2) on lastName takes the dot plus one letter; lastName is at least
				// two characters whenever the last word is non-empty.
				String initials = (TextUtils.isEmpty(firstName) ? "" : firstName.substring(0, 1)) + (TextUtils.isEmpty(lastName) ? "" : lastName.substring(0, 2));

				// Draws the initials into a round 42 dp drawable with 18 dp text, using the
				// configured text color on the WIC background color.
				IconBuilder drawable = IconBuilder.builder()
						.beginConfig()
						.width(UiUtils.dpToPx(42, context))
						.height(UiUtils.dpToPx(42, context))
						.textColor(XMLAttributes.getInstance(context).getTextColor())
						.fontSize(UiUtils.dpToPx(18, context))
						.backgroundColor(XMLAttributes.getInstance(context).getWicBgColor())
						.endConfig()
						.round()
						.build(initials);
				photoView.setImageDrawable(drawable);
				photoView.setFillColor(XMLAttributes.getInstance(context).getWicBgColor());
			}
		}

		// For premium users this glyph replaces whatever image was set above, whether placeholder
		// or initials.
		boolean premiumUser = CalldoradoApplication.getInstance(context).getClientConfig().isPremiumUser();
		if (premiumUser) {
			int padding = 0;
			SvgFontView crownIcon = new SvgFontView(context, "\ue923");
			crownIcon.setSize(60);
			crownIcon.setColor(Color.WHITE);
			padding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())) : 0;
			crownIcon.setPadding(padding, padding, padding, padding);
			photoView.setImageBitmap(UiUtils.toBitmap(crownIcon));
		}
	}

	public void stopDance() {
		// Hides the trailing "..." after the name; nothing in this class shows it again.
		ellipsisView.setVisibility(GONE);
	}

	public void centerWicText() {
		if (nameView != null) {
			// Sets wrap-content params and LEFT gravity on name, phone and address. It does
			// nothing if nameView is null, then requests a redraw.
			if (photoView.hasImage()) {

				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nameView.setLayoutParams(llp);
				phoneView.setLayoutParams(llp);
				addressView.setLayoutParams(llp);

				nameView.setGravity(Gravity.LEFT);
				phoneView.setGravity(Gravity.LEFT);
				addressView.setGravity(Gravity.LEFT);

				DebugLog.debug(TAG, "centerWicText WRAP_CONTENT");
			} else {

				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nameView.setLayoutParams(llp);
				phoneView.setLayoutParams(llp);
				addressView.setLayoutParams(llp);

				nameView.setGravity(Gravity.LEFT);
				phoneView.setGravity(Gravity.LEFT);
				addressView.setGravity(Gravity.LEFT);

				DebugLog.debug(TAG, "centerWicText MATCH_PARENT");

			}
			invalidate();
		}
	}

	/**
	 * Exposes the right-hand column so callers can adjust it directly; setBackgrounds also resizes
	 * it.
	 */
	public LinearLayout getOuterLl() {
		return outerLayout;
	}



	public void addCustomViewAction(View actionView) {
		// Each custom action is forced to a 30 dp square before it is appended. Repeated calls
		// stack more actions in the container.
		actionView.setLayoutParams(new LinearLayout.LayoutParams(UiUtils.dpToPx(30, context), UiUtils.dpToPx(30, context)));
		customActionContainer.addView(actionView);
	}

	public void addCustomViewDisplay(View displayView) {
		customDisplayContainer.addView(displayView);
	}

	/**
	 * Clears both custom containers. The SMS and mute buttons stay in place, because they live in
	 * actionRow, not in these containers.
	 */
	public void removeCustomViews() {
		customActionContainer.removeAllViews();
		customDisplayContainer.removeAllViews();
	}


	public void setWicSMSVisibility(boolean visible)
	{

		// The SMS button is shown only on API 23 and up. A request to show it on older versions
		// hides it.
		if(visible && Build.VERSION.SDK_INT >= 23) {
			smsButton.setVisibility(VISIBLE);
		}
		else {
			smsButton.setVisibility(GONE);
		}

	}


	public void setWicMuteButtonVisibility(boolean visible)
	{

		if(visible) {
			muteButton.setVisibility(VISIBLE);
		}
		else {
			muteButton.setVisibility(GONE);
		}

	}

	/**
	 * Returns a new instance on each call because every child needs its own params object. Weight
	 * 1 shares the row's weight sum of 3.
	 */
	public LinearLayout.LayoutParams getActionLp()
	{
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp.weight = 1;
		return lp;
	}

	/**
	 * The app icon is 25 dp with a 35 dp top margin when unfolded, or 18 dp with a 30 dp top
	 * margin when folded, aligned right. Each call builds a new ImageView and adds it, so calling
	 * twice leaves two icons.
	 */
	public void addAppIconCentered(boolean isUnfolded) {
		ImageView iv = new ImageView(context);
		iv.setImageBitmap(UiUtils.iconBitmap(context, 50));
		RelativeLayout.LayoutParams params;
		if (isUnfolded) {
			params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(25, context), UiUtils.dpToPx(25, context));
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.setMargins(0, UiUtils.dpToPx(35, context), UiUtils.dpToPx(13, context), 0);
		} else {
			params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(18, context), UiUtils.dpToPx(18, context));
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.setMargins(0, UiUtils.dpToPx(30, context), UiUtils.dpToPx(2, context), 0);
		}
		params.addRule(RelativeLayout.ALIGN_TOP, contentLayout.getId());
		removeView(iv);
		addView(iv, params);
	}

	public void setBackgrounds(boolean isWicUnfolded) {
		// The color comes from the darkMode field, not a parameter, so call setTextColors first
		// when switching modes.
		int color = XMLAttributes.getInstance(context).getWicBgColor();
		if(darkMode){
			color = XMLAttributes.getInstance(context).getSpamBackgroundColor();
		}

		GradientDrawable unfoldedBackground = new GradientDrawable();
		unfoldedBackground.setColor(color);

		GradientDrawable foldedBackground = new GradientDrawable();
		foldedBackground.setColor(color);

		int bubbleCornerRad = UiUtils.dpToPx(40, context);
		int normalCornerRad = UiUtils.dpToPx(5, context);

		// The GradientDrawable radii run top-left, top-right, bottom-right and bottom-left, with x
		// and y for each. Here the top corners are square and both bottom corners are 5 dp.
		unfoldedBackground.setCornerRadii(new float[]{0, 0, 0, 0, normalCornerRad, normalCornerRad,normalCornerRad, normalCornerRad});

		contentLayout.setBackgroundDrawable(unfoldedBackground);
		logoIcon.setColor(color);


		if (!isWicUnfolded) {
			// Folded: the 50 dp wide right-hand column is forced to 50 dp high and rounded 40 dp
			// on its left corners only, giving a half-bubble shape.
			foldedBackground.setCornerRadii(new float[]{bubbleCornerRad, bubbleCornerRad, 0, 0, 0, 0, bubbleCornerRad, bubbleCornerRad});
			outerLayout.getLayoutParams().height = UiUtils.dpToPx(50, context);
			outerLayout.setBackgroundDrawable(foldedBackground);

		} else {
			int smallRad = UiUtils.dpToPx(25, context);

			// Unfolded: 25 dp top corners, a square bottom-right corner and a 5 dp bottom-left
			// corner, with the column height back to wrap content.
			foldedBackground.setCornerRadii(new float[]{smallRad, smallRad, smallRad, smallRad, 0, 0, normalCornerRad, normalCornerRad});
			outerLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
			outerLayout.setBackgroundDrawable(foldedBackground);

		}
	}
}
