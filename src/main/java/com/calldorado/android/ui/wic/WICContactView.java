/*
 * Builds a caller card for a call overlay entirely in code: a circular caller image beside a
 * column holding the name with animated dots, the phone and the address, plus an optional logo
 * pinned to the right edge. The constructor cleans the name, then init sizes the view and
 * buildViews creates every child. buildViews calls setImage before the image is placed, so
 * setImage may find imageView with no parent yet. Afterwards setImage, setWicContactView and the
 * setters change the same view fields in place, and setImage and setWicContactView both finish by
 * re-laying the text through centerWicText. setWicContactView switches between an unfolded 120 dp
 * card and a collapsed row that shows only the name, and rebuilds the logo on each call.
 */
package com.calldorado.android.ui.wic;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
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

import app.callerid.DebugLog;
import app.callerid.DensityUtils;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;
import app.callerid.PermissionState;
import app.callerid.UiUtils;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.android.ui.wic.dancing_dots.DotsTextView;
import com.calldorado.data.Search;
import com.squareup.picasso.Picasso;

public class WICContactView extends RelativeLayout {

	
	private static final String logTag = WICContactView.class.getSimpleName();
	
	private Context context;
	
	/**
	 * Horizontal row holding nameView followed by dotsView; setWicContactView switches its width
	 * between MATCH_PARENT and WRAP_CONTENT.
	 */
	private LinearLayout nameRow;
	private TextView nameView;
	/**
	 * A DotsTextView on SDKs above GINGERBREAD_MR1, otherwise a plain TextView showing "...";
	 * stopDance hides it.
	 */
	private TextView	 dotsView;
	private TextView phoneView;
	private TextView addressView;

	/**
	 * Values passed to the constructor and read only while the views are built; the setters update
	 * the views but never these fields.
	 */
	private String name;
	private String phone;
	private String address;

	private boolean isSpam;
	private boolean isBusiness;

	/**
	 * Starts as a child of outerLayout, but after the business branch of setImage it sits inside
	 * businessCircle instead.
	 */
	private CircleImageView imageView;

	//WIC Layouts
	private LinearLayout logoContainer;
	private LinearLayout outerLayout;

	/**
	 * Shared 62 dp box with 12 dp margins, 86 dp in total; the business branch of setImage reuses
	 * it so businessCircle takes the image's exact slot.
	 */
	private LinearLayout.LayoutParams imageParams;
	private LinearLayout textContainer;

	private final XMLAttributes xmlAttributes;
	/**
	 * Stays null until setImage takes the business branch, which creates a new circle on every
	 * such call.
	 */
	private CircleRelativeViewgroup businessCircle = null;

	public WICContactView(Context context, String name, String phone, String address, boolean isSpam, boolean isBusiness) {
		super(context);
		this.context = context;

		//Removing the ellipsis from the name to use the dancing dots.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && name != null) {
			this.name = name.replace("...", "");
		} else {
			this.name = name;
		}

		// Tests the parameter rather than this.name, so only a null or empty input gets the
		// unknown-caller label; "Searching..." is trimmed to "Searching" on newer SDKs.
		if (name == null || name.isEmpty()) {
            this.name = LocaleStrings.getStrings(context).unknownCallerLabel;
		}

		this.phone = phone;
		this.address = address;
		

		this.isSpam = isSpam;
		this.isBusiness = isBusiness;

		// Cached here for setLogoIvDimens; the other methods look the instance up again with
		// getInstance.
		xmlAttributes = XMLAttributes.getInstance(context);

		init();
	}

	private void init() {

		// Fixed 118 dp height until setWicContactView replaces it with 120 dp or WRAP_CONTENT; the
		// minimum height comes from the attributes.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(118, context)));
		setMinimumHeight(UiUtils.dpToPx(xmlAttributes.getWicMinHeight(), context));

		buildViews();
	}

	private void buildViews() {
		
		logoContainer = new LinearLayout(context);
		// An explicit id is required so the LEFT_OF rule on outerLayout can refer to this
		// container.
		logoContainer.setId(1);
		RelativeLayout.LayoutParams logoIvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		logoIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		addView(logoContainer, logoIvParams);

		
		outerLayout = new LinearLayout(context);
		outerLayout.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		// outerLayout spans the card from the left edge but stops at the logo container, so text
		// never runs under the logo.
		layoutParams.addRule(LEFT_OF, logoContainer.getId());
		outerLayout.setGravity(Gravity.CENTER_VERTICAL);


		final int circleSize = UiUtils.dpToPx(62, context);
		imageParams = new LinearLayout.LayoutParams(circleSize, circleSize);

		imageParams.setMargins(UiUtils.dpToPx(12,context), UiUtils.dpToPx(12,context), UiUtils.dpToPx(12,context),
				UiUtils.dpToPx(12,context));

		imageParams.gravity = Gravity.CENTER_VERTICAL;

		imageView = new CircleImageView(context);

		// Container for the rest of the views
		textContainer = new LinearLayout(context);
		textContainer.setOrientation(LinearLayout.VERTICAL);

		imageView.setBorderColor(Color.WHITE);
		imageView.setBorderWidth(UiUtils.dpToPx(3, context));

		// Called before the image is attached. For a business with no contact match, setImage
		// already inserts businessCircle into outerLayout (at index -1, so at the end), and
		// imageView's parent is then the circle, so the add below is skipped. textContainer is
		// added later, which keeps the image first.
		setImage(isSpam, isBusiness, phone);
		if (imageView.getParent() == null) {
			outerLayout.addView(imageView, imageParams);
		}

		LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textContainerParams.gravity = Gravity.CENTER_VERTICAL;

		LinearLayout.LayoutParams wicTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 30 dp right margin keeps the name clear of the dots; centerWicText later replaces
		// these params.
		wicTextParams.setMargins(0, 0, UiUtils.dpToPx(30, context), 0);

		LinearLayout.LayoutParams wicDanceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		nameRow = new LinearLayout(context);
		nameRow.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		nameRow.setLayoutParams(tvParams);

		//Adds the name view
		nameView = new TextView(context);
		nameView.setMaxLines(2);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getNameTextSize());
		nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
		DebugLog.debug(logTag, "setting wic name. name = " + name);
		nameView.setText(name);
		nameView.setGravity(Gravity.CENTER_HORIZONTAL);
		nameView.setLayoutParams(wicTextParams);
		nameRow.addView(nameView);

		// Uses the same SDK test as the constructor, so animated dots appear only where the name's
		// own "..." was removed.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			dotsView = new DotsTextView(context);
			((DotsTextView) dotsView).setPeriod(1000);
			dotsView.setLayoutParams(wicDanceParams);

			nameRow.addView(dotsView);
		} else {
			dotsView = new TextView(context);
			dotsView.setLayoutParams(wicDanceParams);
			dotsView.setText("...");

			nameRow.addView(dotsView);
		}

		textContainer.addView(nameRow);

		//Adds the phone view
		phoneView = new TextView(context);
		phoneView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getDetailTextSize());
		phoneView.setTypeface(phoneView.getTypeface(), Typeface.NORMAL);
		phoneView.setText(phone);
		phoneView.setGravity(Gravity.CENTER_HORIZONTAL);
		phoneView.setLayoutParams(wicDanceParams);
		// The same params object is passed twice; the argument given to addView is the one that
		// applies.
		textContainer.addView(phoneView, wicDanceParams);

		addressView = new TextView(context);
		addressView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getDetailTextSize());
		addressView.setTypeface(phoneView.getTypeface(), Typeface.BOLD);
		addressView.setText(address);
		addressView.setGravity(Gravity.CENTER_HORIZONTAL);
		addressView.setLayoutParams(wicDanceParams);
		textContainer.addView(addressView);

		// Hidden by default. It shows only for a non-empty address that is not the literal text
		// "null" in any case, so "NULL" stays hidden.
		addressView.setVisibility(GONE);

		if (address != null && !address.isEmpty() && !address.equalsIgnoreCase("null")) {
			addressView.setVisibility(VISIBLE);
		}

		setTextColors(true, isSpam);

		outerLayout.addView(textContainer, textContainerParams);
		addView(outerLayout, layoutParams);

	}

	/**
	 * Applies one color to all four text views: the spam color when isSpam, otherwise the normal
	 * text color. All four views must already exist, so call this only after buildViews.
	 */
	public void setTextColors(boolean minimized, boolean isSpam) {
		if (isSpam) {
			nameView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			dotsView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			phoneView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			addressView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			nameView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			dotsView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			phoneView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			addressView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
		}
	}
	
	/**
	 * Gives the name the unfolded text size, left gravity and a 30 dp right margin. A later
	 * centerWicText call replaces these layout params again.
	 */
	public void updateViews() {

		
		LinearLayout.LayoutParams wicTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		wicTextParams.setMargins(0, 0, UiUtils.dpToPx(30, context), 0);

		nameView.setMaxLines(2);
		nameView.setEllipsize(TextUtils.TruncateAt.END);
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getUnfoldedNameTextSize());
		nameView.setTypeface(nameView.getTypeface(), Typeface.BOLD);
		nameView.setGravity(Gravity.LEFT);
		nameView.setLayoutParams(wicTextParams);
		nameView.invalidate();
	}

	/**
	 * Picks the image in priority order: spam, then a business with no matching contact, then the
	 * contact's photo, else the image is hidden. The contact lookup runs only with READ_CONTACTS,
	 * so without that permission contactUri stays null. A business number then always takes the
	 * business branch, and any other number ends with the image hidden.
	 */
	public void setImage(boolean isSpam, boolean isBusiness, String phone) {
		Uri contactUri = null;

		if(PermissionState.hasPermission(this.context, Manifest.permission.READ_CONTACTS))
		{
			Contact cont = ContactApi.getApi().getContactByPhone(
					this.context, phone);

			if (cont != null) {

				contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
						cont.getId());
			}
		}

		if (contactUri != null) {
			DebugLog.debug(logTag, "contactUri=" + contactUri.toString());
		}

		DebugLog.debug(logTag, "Image isSpam:" + isSpam + ", isBusiness:" + isBusiness);
		Bitmap bmp = null;
		imageView.setVisibility(View.VISIBLE);

		if (isSpam) {
			setBackgroundColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());
			
			SvgFontView i = new SvgFontView(context, "\ue905");
			i.setColor(Color.WHITE);
			i.setSize(80);
			
			int dpValue = 10; // margin in dips
			int margin;
			
			if (context != null)
			{
				// Converts 10 dp to pixels, rounding up; at density 2.0 that is 20 px, and the
				// bottom padding below becomes 40 px.
				margin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));
			} else 
			{
				margin = 0;
			}
			
			i.setPadding(margin, margin, margin, margin + margin);
			imageView.setImageBitmap(UiUtils.toBitmap(i));
			imageView.setFillColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());
		} else if (isBusiness && contactUri == null) {
			DebugLog.debug(logTag, "Image isBusiness && contact==null");
			DebugLog.debug(logTag, "getWic_bg_color=" + XMLAttributes.getInstance(context).getWicBgColor());
			setBackgroundColor(XMLAttributes.getInstance(context).getWicBgColor());

			businessCircle = new CircleRelativeViewgroup(context);

			// 28 dp becomes the circle radius; at density 3.0 that is 84 px.
			int dps = 28;

			int padding;

			if (getContext() != null)
			{
				padding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getContext().getResources().getDisplayMetrics()));
			}
			else
			{
				padding = 0;
			}

			businessCircle.setCircleRadius(padding);
			int fillColor = XMLAttributes.getInstance(context).getWicImageBgColor();

			// A value of 0 is treated as unset and falls back to the card background color.
			if(fillColor == 0)
			{
				fillColor = XMLAttributes.getInstance(context).getWicBgColor();
			}
			businessCircle.setFillColor(fillColor);
			DebugLog.debug(logTag, "WIC image bg color = " + XMLAttributes.getInstance(context).getWicImageBgColor());

			imageView.setcXY(2.8f);
			
			// With the border removed, the icon bitmap fills the circle edge to edge.
			imageView.setBorderWidth(0);
			imageView.setImageBitmap(UiUtils.toBitmap(getBusinessIcon()));

			// Swaps imageView, or the earlier circle holding it, for businessCircle in the same
			// slot, and gives the circle imageParams so it fills the same 62 dp box. If neither is
			// yet a child, index is -1 and the circle is appended at the end.
			ViewGroup currentParent = (ViewGroup) imageView.getParent();
			View slot = (currentParent == null || currentParent == outerLayout) ? imageView : currentParent;
			int index = outerLayout.indexOfChild(slot);

			if (currentParent != null) {
				currentParent.removeView(this.imageView);
			}
			outerLayout.removeView(slot);
			businessCircle.addView(imageView, getBusinessLayoutParams());

			outerLayout.addView(businessCircle, index, imageParams);
		} else {
			DebugLog.debug(logTag, "contactUri!=null");

			// The photo is decoded only to learn whether one exists. The stream is closed in
			// finally, and an SQLiteException counts as having no photo.
			if (contactUri != null) {
				InputStream photoStream = null;
				try {
					photoStream = ContactsContract.Contacts
							.openContactPhotoInputStream(context.getContentResolver(), contactUri);
					bmp = BitmapFactory.decodeStream(photoStream);
				} catch (SQLiteException e) {
					bmp = null;
				} finally {
					if (photoStream != null) {
						try {
							photoStream.close();
						} catch (IOException e) {
							DebugLog.debug(logTag, "could not close contact photo stream");
						}
					}
				}
			}

			if (bmp != null) {
				DebugLog.debug(logTag, "Image bmp!=null, we have a contact image");
				setBackgroundColor(XMLAttributes.getInstance(context).getWicBgColor());

				// Picasso loads the photo again from contactUri and resizes it to the default
				// size; bmp itself is never shown and only selects this branch.
				Picasso.with(context).load(contactUri)
						.resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context)).into(imageView);
				
				imageView.setFillColor(XMLAttributes.getInstance(context).getWicImageBgColor());
			} else {
				
				DebugLog.debug(logTag, "Image not existent on contact, using initals");
				setBackgroundColor(XMLAttributes.getInstance(context).getWicBgColor());
				imageView.setVisibility(GONE);

			}
		}
		// Re-lays the text every time the image changes.
		centerWicText();
	}

	/**
	 * Unlike the constructor, this tests for null or empty before stripping the ellipsis.
	 * "John..." shows as "John" on newer SDKs and "" shows the unknown-caller label. The name
	 * field is left unchanged.
	 */
	public void setName(String name)
	{
		if(nameView != null)
		{
			// A null or empty name gets the fallback name on every SDK. Otherwise newer SDKs
			// strip the ellipsis.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && name != null && !name.isEmpty())
			{
				nameView.setText(name.replace("...", ""));
			}
			else if(name == null || name.isEmpty())
			{
				nameView.setText(LocaleStrings.getStrings(context).unknownCallerLabel);
			}
			else
			{
				nameView.setText(name);
			}
		}
	}

	/**
	 * With a Search the number is formatted by UiUtils.formatPhone; without one the raw string is
	 * shown.
	 */
	public void setPhone(String phone, Search search)
	{
		if(phoneView != null)
		{
			if(search != null)
			{
				final String formattedPhone = UiUtils.formatPhone(context, phone, search);
				phoneView.setText(formattedPhone);
			}
			else
			{
				phoneView.setText(phone);
			}
		}
	}

	/**
	 * Only ever makes the address visible. Hiding it is left to buildViews and
	 * setWicContactView(false), so passing an empty address later keeps the previous visibility.
	 */
	public void setAddress(String address)
	{
		if(addressView != null)
		{
			addressView.setText(address);

			if (address != null && !address.isEmpty() && !address.equalsIgnoreCase("null"))
			{
				addressView.setVisibility(VISIBLE);
			}
		}
	}

	/**
	 * Clears the logo container first, so repeated calls never stack logos. The logo bytes are
	 * decoded and scaled to 50×50 px, then shown at the configured logo width and height in dp.
	 * Unfolded padding is 6 dp on every side; folded padding is 12, 10, 6 and 6 dp.
	 */
	public void setLogoIvDimens(boolean unfolded) {
		logoContainer.removeAllViews();

		Bitmap logoScaledBmp = null, logoDecodeBmp;
		ImageView logoIv = null;

		DebugLog.debug(logTag, "xmlAttributes.isUseLogo() " + xmlAttributes.isUseLogo());
		if (xmlAttributes.isUseLogo()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;

			try {
				logoDecodeBmp = BitmapFactory.decodeByteArray(xmlAttributes.getLogo(), 0,
						xmlAttributes.getLogo().length);
				if(logoDecodeBmp==null)
				{
					DebugLog.debug(logTag, "xmlAttributes.getLogo() logoDecodeBmp is null!");
				}
				// If decoding returned null, this call throws and the catch leaves logoScaledBmp
				// null, so no logo is added.
				logoScaledBmp = Bitmap.createScaledBitmap(logoDecodeBmp, 50, 50, true);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (logoScaledBmp != null) {
				DebugLog.debug(logTag, "logoScaledBmp not null");
				logoIv = new ImageView(context);

					logoIv.setImageBitmap(logoScaledBmp);
					logoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else
			{
				DebugLog.debug(logTag, "logoScaledBmp is null");
			}
		}

		DebugLog.debug(logTag, "isWicUnfolded=" + unfolded);

		if (unfolded) {
			setPadding(UiUtils.dpToPx(6,context), UiUtils.dpToPx(6,context), UiUtils.dpToPx(6,context),
					UiUtils.dpToPx(6,context));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					UiUtils.dpToPx(xmlAttributes.getLogoWidth(),context), UiUtils.dpToPx(xmlAttributes.getLogoHeight(),context));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			if (logoIv != null) {
				logoContainer.addView(logoIv, layoutParams);
			}
		}else {
			setPadding(UiUtils.dpToPx(12,context), UiUtils.dpToPx(10,context), UiUtils.dpToPx(6,context),
					UiUtils.dpToPx(6,context));
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					UiUtils.dpToPx(xmlAttributes.getLogoWidth(),context), UiUtils.dpToPx(xmlAttributes.getLogoHeight(),context));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			if (logoIv != null) {
				logoContainer.addView(logoIv, layoutParams);
			}
		}
	}

	/**
	 * The glyph is black when UiUtils.isDark reports the image background brightness as dark, and
	 * white otherwise.
	 */
	private SvgFontView getBusinessIcon()
	{
		SvgFontView i = new SvgFontView(context, "\ue923");

		i.setDrawAsCircle(true);
		i.setSize(62);

		i.setColor(UiUtils.isDark(UiUtils.brightness(XMLAttributes.getInstance(context).getWicImageBgColor()))?Color.BLACK:Color.WHITE);

		return i;
	}

	/**
	 * Pins the image to the circle's bottom-right corner with a -9 dp margin. Rounding up moves
	 * toward zero: at density 1.5, -13.5 becomes -13 px; at density 2.0 it is -18 px.
	 */
	private ViewGroup.LayoutParams getBusinessLayoutParams()
	{
		RelativeLayout.LayoutParams b = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		b.addRule(ALIGN_PARENT_BOTTOM);
		b.addRule(ALIGN_PARENT_RIGHT);

		int dps = -9;

		int padding;

		if(context != null)
		{
			padding = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics()));
		}
		else
		{
			padding = 0;
		}

		b.setMargins(0, 0, padding, padding);

		return b;
	}

	/**
	 * true unfolds the card to 120 dp with phone, image and full-width name. false collapses it to
	 * wrap-content height with only a 12 dp name. getLayoutParams is non-null here because init
	 * set it. The address reappears only if its text is non-empty.
	 */
	public void setWicContactView(boolean b) {
		DebugLog.debug(logTag, "setWicContactView()    open = " + b);
		if (b) {
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.height = UiUtils.dpToPx(120, context);
			setLayoutParams(layoutParams);

			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getUnfoldedNameTextSize());
			phoneView.setVisibility(View.VISIBLE);
			// Checks the displayed text, so any address set earlier through setAddress or the
			// constructor counts.
			if (!addressView.getText().toString().isEmpty()) {
				addressView.setVisibility(View.VISIBLE);
			}
			imageView.setVisibility(View.VISIBLE);

			setLogoIvDimens(true);
			LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			nameRow.setLayoutParams(tvParams);
			
		} else {
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			layoutParams.height = LayoutParams.WRAP_CONTENT;
			setLayoutParams(layoutParams);

			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

			phoneView.setVisibility(View.GONE);
			addressView.setVisibility(GONE);

			imageView.setVisibility(View.GONE);

			setLogoIvDimens(false);
			LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			nameRow.setLayoutParams(tvParams);
		}
		centerWicText();
	}

	/**
	 * Builds initials from the first and last space-separated words, so "Ann Marie Lee" gives "AL"
	 * and "Cher" gives "C". A leading space, as in " Ann", yields an empty first word and gives
	 * "A". Placeholder labels and blank names keep "?".
	 */
	public void setCallerImageAndInitial(String name) {
		String initals = "?";

		imageView.setVisibility(View.VISIBLE);

		imageView.setBorderWidth(UiUtils.dpToPx(3, context));

		if (!TextUtils.isEmpty(name) && TextUtils.getTrimmedLength(name) != 0
				&& !name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)
				&& !name.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)
				&& !name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownContactLabel)) {
			

			if (!TextUtils.isEmpty(name)) {
				DebugLog.debug(logTag, "Name NOT empty");
				String splittedChars[] = name.split(" ");
				String firstname = "";
				String lastname = "";

				// Each pass assigns the same values; only the word count decides between the
				// one-word and two-word cases.
				for (int i = 0; i < splittedChars.length; i++) {
					if (splittedChars.length == 1) {
						firstname = splittedChars[0];
						lastname = "";
					} else {
						firstname = splittedChars[0];
						lastname = splittedChars[splittedChars.length - 1];
					}

				}
				DebugLog.debug(logTag, "Firstname: " + firstname);
				DebugLog.debug(logTag, "Lastname: " + lastname);

				initals = (TextUtils.isEmpty(firstname) ? "" : firstname.substring(0, 1))
						+ (TextUtils.isEmpty(lastname) ? "" : lastname.substring(0, 1));
			}
		} else {
			DebugLog.debug(logTag, "Display questionmarks as contact initials");
		}

		IconBuilder circularTextView = IconBuilder.builder().beginConfig()
				.width(UiUtils.dpToPx(62, context))
				.height(UiUtils.dpToPx(62, context))
				.textColor(XMLAttributes.getInstance(context).getTextColor())
				.endConfig().round()
				.build(initals);

		imageView.setImageDrawable(circularTextView);
		
		// When the client config enables the business icon, the initials drawable set just above
		// is replaced by the icon bitmap.
		if(CalldoradoApplication.getInstance(context).getClientConfig().isBusinessIconEnabled())
		{ // Replace the initials with the business icon

			SvgFontView i = new SvgFontView(context, "\ue923");

			i.setSize(60);

			i.setColor(UiUtils.isDark(UiUtils.brightness(XMLAttributes.getInstance(context).getWicImageBgColor()))?Color.BLACK:Color.WHITE);
			int dpValue = 4; // margin in dips
			int margin;

			if (context != null)
			{
				// 4 dp of padding around the 60-size glyph, rounded up to whole pixels.
				margin = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics()));
			} else
			{
				margin = 0;
			}

			i.setPadding(margin, margin, margin, margin);

			imageView.setImageBitmap(UiUtils.toBitmap(i));

		}
	}

	/**
	 * Hides the dots; no code shown here makes them visible again.
	 */
	public void stopDance() {
		dotsView.setVisibility(View.GONE);
	}

	/**
	 * Whether or not imageView holds an image, this gives the name, phone and address wrap-content
	 * params and left gravity. That discards the 30 dp name margin set in buildViews and
	 * updateViews.
	 */
	public void centerWicText() {
		if (nameView != null) {
			LinearLayout.LayoutParams textLayout = null;
			if (imageView.hasImage()) {
				textLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				nameView.setLayoutParams(textLayout);
				phoneView.setLayoutParams(textLayout);
				addressView.setLayoutParams(textLayout);
				nameView.setGravity(Gravity.LEFT);
				phoneView.setGravity(Gravity.LEFT);
				addressView.setGravity(Gravity.LEFT);

				DebugLog.debug(logTag, "centerWicText WRAP_CONTENT");
			} else {
				textLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				nameView.setLayoutParams(textLayout);
				phoneView.setLayoutParams(textLayout);
				addressView.setLayoutParams(textLayout);
				nameView.setGravity(Gravity.LEFT);
				phoneView.setGravity(Gravity.LEFT);
				addressView.setGravity(Gravity.LEFT);
				DebugLog.debug(logTag, "centerWicText MATCH_PARENT");
			}
			invalidate();
		}
	}

	/**
	 * Exposes the row that holds the image and text column so callers can adjust or attach to it.
	 */
	public LinearLayout getOuterLl()
	{
		return outerLayout;
	}
}
