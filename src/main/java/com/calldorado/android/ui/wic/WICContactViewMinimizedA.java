/*
 * Builds, in code, a RelativeLayout that shows a caller's circular picture above a column of
 * quick-action icons, and switches between an unfolded and a folded look. The constructor stores
 * the caller data and runs init, which sizes the view and calls buildViews; buildViews nests the
 * photo and an action column (SMS, mute, then a slot for added views) inside a vertical outer
 * layout. setImage picks the first picture from the spam and business flags and, when
 * READ_CONTACTS is granted, the device contact's photo. setCallerImageAndInitial can later replace
 * that picture with a placeholder glyph or drawn initials. Callers then drive the view through
 * setters: setWicContactView toggles folded and unfolded, the visibility setters reveal the action
 * icons during a call, and setTextColors moves every text and icon between the normal and spam
 * colors from XMLAttributes.
 */
package com.calldorado.android.ui.wic;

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

import app.callerid.DensityUtils;
import app.callerid.DebugLog;
import app.callerid.IconBuilder;
import app.callerid.LocaleStrings;
import app.callerid.PermissionState;
import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;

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

public class WICContactViewMinimizedA extends RelativeLayout {
	
	private static final String TAG = "WICContactViewMinimizedA";
	/**
	 * Created in buildViews; the setters below fill them, and setWicContactView and setAddress
	 * show or hide them.
	 */
	private TextView nameTextView, phoneTextView, addressTextView, danceTextView;

	/**
	 * Caller data as given to the constructor, except that name has had "..." removed or been
	 * replaced by the unknown-caller label.
	 */
	private String name, phone, address;
	private boolean isSpam, isBusiness;
	private QuickActionView.QuickActionListener quickActionListener;


    /**
     * A new circle is created each time setImage takes the business branch; otherwise the field
     * stays null.
     */
    private CircleRelativeViewgroup businessBg = null;
	private Context context;


	private LinearLayout mainLl, contentLl, actionsLl;
	private LinearLayout outerLl;

	/**
	 * Shared 42dp square params for photoView; setImage reuses them when it re-adds the photo, so
	 * the photo keeps its size.
	 */
	private LinearLayout.LayoutParams imageLayoutParams;

	private CircleImageView photoView;

	private SvgFontView muteIcon, smsIcon;
	private LinearLayout customViewLl;
	/**
	 * Fetched once in the constructor; setLogoIvDimens reads the logo settings from it.
	 */
	private final XMLAttributes xmlAttributes;
	/**
	 * The icon most recently added by addAppIconCentered, kept so the next call can remove it
	 * before adding a new one.
	 */
	private ImageView appIcon;

	public WICContactViewMinimizedA(Context context, String name, String phone, String address,
									boolean isSpam, boolean isBusiness,
									QuickActionView.QuickActionListener quickActionListener) {
		super(context);
		
		this.context = context;

		// On API levels above 10, every "..." is stripped, e.g. "John..." becomes "John".
		if (Build.VERSION.SDK_INT > 10 && name != null)
			this.name = name.replace("...", "");
		else
			this.name = name;


		// The fallback tests the parameter rather than this.name, so it applies only when the
		// caller passed null or an empty string.
		if(name == null || name.isEmpty()) {
			this.name = LocaleStrings.getStrings(this.context).unknownCallerLabel;
		}

		
		this.phone = phone;
		this.address = address;
		this.isSpam = isSpam;
		this.isBusiness = isBusiness;
		this.quickActionListener = quickActionListener;

		xmlAttributes = XMLAttributes.getInstance(context);
		
		// init must run last, because buildViews reads phone, isSpam and isBusiness, which are
		// assigned above.
		init();
	}
	
	private void init(){

		// Full width and content height; setWicContactView later reads these params back and
		// depends on them being present.
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		buildViews();
	
	}
	
	/**
	 * Builds the tree outerLl → photoView, then contentLl → actionsLl → smsIcon, muteIcon,
	 * customViewLl, and attaches outerLl to this view.
	 */
	private void buildViews(){
		outerLl = new LinearLayout(context);
		outerLl.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams outerLl_Lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		outerLl_Lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		outerLl_Lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		outerLl.setGravity(Gravity.CENTER_HORIZONTAL);


		// 42dp, e.g. 126px at density 3.0, the same size as the initials drawable in
		// setCallerImageAndInitial.
		int size = UiUtils.dpToPx(42, context);
		imageLayoutParams = new LinearLayout.LayoutParams(size, size);
		imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		photoView = new CircleImageView(context);

		contentLl = new LinearLayout(context);
		contentLl.setOrientation(LinearLayout.VERTICAL);

		int dp10 = UiUtils.dpToPx(10, context);
		contentLl.setPadding(0, UiUtils.dpToPx(10, context), 0, 0);


		photoView.setBorderColor(Color.WHITE);
		// The ceiling of 1dp in pixels, e.g. 1.5 at density 1.5 rounds up to 2px; 0 when there is
		// no context.
		photoView.setBorderWidth((context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (1), context.getResources().getDisplayMetrics())) : 0);
		// This runs before photoView is attached and before the action icons exist; setImage
		// checks for both conditions.
		setImage(isSpam, isBusiness, phone);

		outerLl.addView(photoView, imageLayoutParams);

		LinearLayout.LayoutParams contentLl_Lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentLl_Lp.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout.LayoutParams nameTv_Lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams phoneTv_Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		mainLl = new LinearLayout(context);
		
		nameTextView = new TextView(context);
		phoneTextView = new TextView(context);
		
		addressTextView = new TextView(context);
		danceTextView = new TextView(context);

		int dp4 = UiUtils.dpToPx(4, context);

		LinearLayout.LayoutParams actionsLl_Lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		actionsLl_Lp.topMargin = dp4;


		actionsLl = new LinearLayout(context);
		actionsLl.setGravity(Gravity.CENTER_HORIZONTAL);
		actionsLl.setOrientation(LinearLayout.VERTICAL);
		// Each icon's weight of 1 from getActionLp is measured against this total of 3.
		actionsLl.setWeightSum(3f);

		actionsLl.setLayoutParams(actionsLl_Lp);

		muteIcon = new SvgFontView(context, "\ue902");
		// Starts GONE; setWicMuteButtonVisibility shows it.
		muteIcon.setVisibility(GONE);
		muteIcon.setSize(30);

		muteIcon.setPadding(dp4, dp4, dp4, dp4);
		new RippleBackgrounds().setViewRippleBackground(context, muteIcon, true);
		muteIcon.setColor(XMLAttributes.getInstance(context).getTextColor());

		muteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks go straight to the listener passed to the constructor, so that listener
				// must be non-null once the icon can be tapped.
				quickActionListener.onSilentClicked();
			}
		});

		smsIcon = new SvgFontView(context, "\ue906");
		// Starts GONE; setWicSMSVisibility shows it only during an active call on API 23 or later.
		smsIcon.setVisibility(GONE);
		smsIcon.setSize(30);

		smsIcon.setPadding(dp4, dp4, dp4, dp4);
		new RippleBackgrounds().setViewRippleBackground(context, smsIcon, true);
		smsIcon.setColor(XMLAttributes.getInstance(context).getTextColor());

		smsIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				quickActionListener.onSmsClicked();
			}
		});


		LinearLayout.LayoutParams customViewLl_Lp =
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Holds views from addCustomView and sits after the SMS and mute icons in actionsLl.
		customViewLl = new LinearLayout(context);
		customViewLl.setPadding(dp4, dp4, dp4, dp4);
		customViewLl.setGravity(Gravity.CENTER_HORIZONTAL);
		customViewLl.setLayoutParams(customViewLl_Lp);

		// Each icon gets its own params object from getActionLp, so the two icons never share one
		// instance.
		actionsLl.addView(smsIcon, getActionLp());
		actionsLl.addView(muteIcon, getActionLp());
		actionsLl.addView(customViewLl);

		contentLl.addView(actionsLl);
		outerLl.addView(contentLl, contentLl_Lp);
		addView(outerLl, outerLl_Lp);
	}

	/**
	 * Picks one color for all four text views and both action icons: the spam text color when
	 * applyAltTextColor is set, the normal text color otherwise.
	 */
	public void setTextColors(boolean isCallActive, boolean applyAltTextColor){
		if (applyAltTextColor) {
			nameTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			danceTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			phoneTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			addressTextView.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
			muteIcon.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
			smsIcon.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
		} else {
			nameTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			danceTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			phoneTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			addressTextView.setTextColor(XMLAttributes.getInstance(context).getTextColor());
			muteIcon.setColor(XMLAttributes.getInstance(context).getTextColor());
			smsIcon.setColor(XMLAttributes.getInstance(context).getTextColor());
		}
	}
	
	/**
	 * Applies size, font and layout to the name text view.
	 */
	public void updateViews(){
		
		LinearLayout.LayoutParams nameTv_Lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		nameTextView.setMaxLines(1);
		nameTextView.setEllipsize(TextUtils.TruncateAt.END);
		nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		nameTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
		nameTextView.setGravity(Gravity.LEFT);
		nameTextView.setLayoutParams(nameTv_Lp);
		nameTextView.invalidate();

	}
	
	/**
	 * Picks the picture in three cases. Spam always wins. A business caller with no matching
	 * device contact gets the business glyph. Anything else shows the contact's photo, or hides
	 * photoView when there is none.
	 */
	public void setImage(boolean isSpam, boolean isBusiness, String incomingNumber){
		Uri contactUri = null;

		// Without READ_CONTACTS no lookup is done and contactUri stays null, so a business caller
		// gets the glyph and any other non-spam caller gets a hidden photo.
		if(PermissionState.hasPermission(context, android.Manifest.permission.READ_CONTACTS)) {
			Contact contact = ContactApi.getApi().getContactByPhone(context, incomingNumber);
			if(contact != null) {
				contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId());
			}
		}
		if(contactUri != null){
			DebugLog.debug(TAG, "contactUri=" + contactUri.toString());
		}

		DebugLog.debug(TAG, "Image isSpam:" + isSpam + ", isBusiness:" + isBusiness);
		photoView.setVisibility(View.VISIBLE);
		if(isSpam){
			SvgFontView spamIcon = new SvgFontView(context, "\ue905");
			spamIcon.setColor(Color.WHITE);
			spamIcon.setSize(40);
			// The ceiling of 10dp in pixels. The bottom padding is twice that, e.g. 20px on three
			// sides and 40px at the bottom at density 2.0, which moves the glyph up inside the
			// circle.
			int spamVal = (context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (10), context.getResources().getDisplayMetrics())) : 0;

			spamIcon.setPadding(spamVal, spamVal,spamVal, spamVal+ spamVal);

			// The glyph view is rendered to a bitmap so it can be set as photoView's image.
			Bitmap spamBmp = UiUtils.toBitmap(spamIcon);
			photoView.setImageBitmap(spamBmp);
			photoView.setFillColor(XMLAttributes.getInstance(context).getFillColor());
			photoView.setBorderWidth(UiUtils.dpToPx(1, context));

			// the action icons do not exist yet while the view is being built
			if (muteIcon != null && smsIcon != null) {
				muteIcon.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
				smsIcon.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
			}

		} else if(isBusiness && contactUri == null){
			DebugLog.debug(TAG, "Image isBusiness && contact==null");
			DebugLog.debug(TAG, "getWic_bg_color=" + XMLAttributes.getInstance(context).getWicBgColor());

            businessBg = new CircleRelativeViewgroup(context);

            businessBg.setCircleRadius
                    ((getContext() != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) (33), getContext().getResources().getDisplayMetrics())) : 0);

            int fillColor = XMLAttributes.getInstance(context).getWicImageBgColor(); // check if business bg set in XML


            if(fillColor == 0) // xml business bg not set
                fillColor = XMLAttributes.getInstance(context).getWicBgColor(); // set to default bg if custombgcolor wasn't set through xml

            businessBg.setFillColor(fillColor);

            DebugLog.debug(TAG, "WIC image bg color = " + XMLAttributes.getInstance(context).getWicImageBgColor());

			photoView.setcXY(2f);
			photoView.setBorderColor(Color.WHITE);
			photoView.setBorderWidth(UiUtils.dpToPx(1,context));
			UiUtils.setCircleBackground(photoView, Color.BLACK, UiUtils.dpToPx(33, context));
			photoView.setImageBitmap(UiUtils.toBitmap(getBusinessIcon()));
			photoView.setFillColor(0);
			// Removing and re-adding keeps photoView at the same slot so the new layout params
			// take effect. If photoView has no parent yet, it is left for buildViews to add.
			int indx = outerLl.indexOfChild(photoView);
			if (indx >= 0) {
				outerLl.removeView(photoView);
				outerLl.addView(photoView, indx, imageLayoutParams);
			}
		} else {

			DebugLog.debug(TAG, "contactUri!=null");

			// The stream is decoded only to learn whether a photo exists; the image that is shown
			// is loaded again from contactUri by Picasso.
			Bitmap bmp = null;
			if(contactUri != null) {
				InputStream photoStream = null;
				// A SQLiteException from the contacts provider is swallowed and leaves bmp null,
				// so the photo ends up hidden.
				try {
					photoStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
					bmp = BitmapFactory.decodeStream(photoStream);
				} catch (SQLiteException sqle) {

				} finally {
					// Closed in finally so the stream is released whether decoding succeeded or
					// threw.
					if (photoStream != null) {
						try {
							photoStream.close();
						} catch (IOException e) {
						}
					}
				}
			}

			if(bmp != null) {
				DebugLog.debug(TAG, "Image bmp!=null, we have a contact image");
				// Resized to DensityUtils.getDefaultSizePx on both axes before it is placed into
				// photoView.
				Picasso.with(context).load(contactUri).resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context)).into(photoView);
				photoView.setBorderWidth(0);
				photoView.setFillColor(XMLAttributes.getInstance(context).getWicImageBgColor());
			} else {
				DebugLog.debug(TAG, "Image not existent on contact, using initals");
				// Hidden rather than filled; setCallerImageAndInitial can make it visible again
				// with a placeholder or initials.
				photoView.setVisibility(GONE);
			}
		}
	}

	/**
	 * On API levels above 10, a non-null name is shown with "..." removed, so an empty name shows
	 * as empty. The unknown-caller label is used only for a null name, or for an empty one on
	 * older API levels.
	 */
	public void setName(String name) {
		if(nameTextView != null) {
			if (Build.VERSION.SDK_INT > 10 && name != null) {
				nameTextView.setText(name.replace("...", ""));
			} else {
				if(name == null || name.isEmpty()) {
					nameTextView.setText(LocaleStrings.getStrings(this.context).unknownCallerLabel);
					return;
				}
				nameTextView.setText(name);
			}
		}
	}

	/**
	 * With a Search, the number is formatted against it by UiUtils.formatPhone; with null, the raw
	 * phone string is shown unchanged.
	 */
	public void setPhone(String phone, Search search) {
		if(phoneTextView != null) {

			if(search != null) {
				String phoneNr = UiUtils.formatPhone(context, phone, search);
				phoneTextView.setText(phoneNr);
				return;
			}
			phoneTextView.setText(phone);
		}
	}

	/**
	 * The text is always set, but the view is made visible here only for a non-empty value other
	 * than the literal "null" (in any case); hiding is left to setWicContactView.
	 */
	public void setAddress(String address) {
		if(addressTextView != null) {
			addressTextView.setText(address);
			addressTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
			if(address !=  null && !address.isEmpty() && !address.equalsIgnoreCase("null")){
				addressTextView.setVisibility(VISIBLE);
			}
		}
	}

	/**
	 * When logos are enabled, decodes the configured logo into a 50x50 bitmap. It then sets this
	 * view's own padding for the unfolded or folded state.
	 */
	public void setLogoIvDimens(boolean isWicUnfolded) {
		DebugLog.debug(TAG, "xmlAttributes.isUseLogo() " + xmlAttributes.isUseLogo());
		if(xmlAttributes.isUseLogo()){

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			Bitmap logoScaledBmp = null;

			// Any exception from decoding or scaling is printed and leaves logoScaledBmp null.
			try {
				Bitmap logoDecodeBmp = BitmapFactory.decodeByteArray(xmlAttributes.getLogo(), 0, xmlAttributes.getLogo().length);

				if(logoDecodeBmp == null){
					DebugLog.debug(TAG, "xmlAttributes.getLogo() logoDecodeBmp is null!");
				}

				logoScaledBmp = Bitmap.createScaledBitmap(logoDecodeBmp, 50, 50, true);
			} catch (Exception e){
				e.printStackTrace();
			}

			if(logoScaledBmp != null) {
				DebugLog.debug(TAG, "logoScaledBmp not null");
				ImageView logoIv = new ImageView(context);
				logoIv.setImageBitmap(logoScaledBmp);
				logoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} else {
				DebugLog.debug(TAG, "logoScaledBmp is null");
			}
		}
		DebugLog.debug(TAG, "isWicUnfolded=" + isWicUnfolded);

		// Unfolded: 4dp at the top and bottom only. Folded: 12dp left and top, 6dp right and
		// bottom.
		if(isWicUnfolded) {
			setPadding(UiUtils.dpToPx(0, context),UiUtils.dpToPx(4, context), UiUtils.dpToPx(0, context), UiUtils.dpToPx(4, context));
		} else{
			setPadding(UiUtils.dpToPx(12, context), UiUtils.dpToPx(12, context), UiUtils.dpToPx(6, context), UiUtils.dpToPx(6, context));
		}
	}

	/**
	 * A white glyph drawn as a circle at size 42; setImage renders it to photoView's bitmap for
	 * business callers.
	 */
	private SvgFontView getBusinessIcon() {
		SvgFontView person = new SvgFontView(context, "\ue923");
		person.setDrawAsCircle(true);
		person.setSize(42);
		person.setColor(Color.WHITE);
		return person;
	}

	/**
	 * Wrap-content params pinned to the parent's bottom-right corner, with right and bottom
	 * margins of the ceiling of -9dp, e.g. -13px at density 1.5, so the view hangs past that
	 * corner.
	 */
	private ViewGroup.LayoutParams getBusinessLayoutParams() {
		RelativeLayout.LayoutParams paramRl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		paramRl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		int marginDp = (context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (-9), context.getResources().getDisplayMetrics())) : 0;
		paramRl.setMargins(0, 0, marginDp, marginDp);
		return paramRl;
	}

	/**
	 * Both states force this view's height to WRAP_CONTENT, which relies on the params set in
	 * init. Unfolded shows the photo and phone, shows the address only when it has text, and uses
	 * a bold 16dp name. Folded hides all three and shrinks the name to 12dp.
	 */
	public void setWicContactView(boolean isWicUnfolded) {
		DebugLog.debug(TAG, "setWicContactView()    open = " + isWicUnfolded);

		if(isWicUnfolded) {
			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			this.setLayoutParams(layoutParams);

			nameTextView.setMaxLines(1);
			nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			nameTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
			phoneTextView.setVisibility(View.VISIBLE);
			if(!addressTextView.getText().toString().isEmpty()){
				addressTextView.setVisibility(View.VISIBLE);
			}
			photoView.setVisibility(View.VISIBLE);
			// Also resets this view's padding to the unfolded values, and the folded branch below
			// does the same for folded.
			setLogoIvDimens(true);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mainLl.setLayoutParams(layoutParams2);

		} else {

			ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			this.setLayoutParams(layoutParams);

			nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			phoneTextView.setVisibility(View.GONE);
			addressTextView.setVisibility(View.GONE);
			photoView.setVisibility(View.GONE);
			setLogoIvDimens(false);
			
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			mainLl.setLayoutParams(layoutParams2);
		}
	}
	
	/**
	 * Shows a grey placeholder glyph for a blank name, or for one equal (ignoring case) to the
	 * private-number or unknown-contact label. Any other name gets a round initials drawable. When
	 * the client config enables the business icon, that glyph then replaces whichever image was
	 * set.
	 */
	public void setCallerImageAndInitial(String name){

		photoView.setVisibility(View.VISIBLE);

		photoView.setBorderWidth((context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (1), context.getResources().getDisplayMetrics())) : 0);

		if((TextUtils.isEmpty(name) || TextUtils.getTrimmedLength(name) == 0)||
				(name.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel) ||
						name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownContactLabel)||
						name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownContactLabel))) {

			DebugLog.debug(TAG, "Display unknown placeholder image");

			SvgFontView phoneIcon = new SvgFontView(context, "\ue911");
			phoneIcon.setColor(Color.parseColor("#A4A4A4"));
			phoneIcon.setSize(80);

			// The ceiling of 20dp in pixels, e.g. 60px at density 3.0, applied on all four sides
			// of the placeholder glyph.
			int padding = (context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (20), context.getResources().getDisplayMetrics())) : 0;
			phoneIcon.setPadding(padding, padding, padding, padding);


			UiUtils.setCircleBackground(photoView, Color.WHITE, UiUtils.dpToPx(33, context));


			try {
				photoView.setImageBitmap(UiUtils.toBitmap(phoneIcon));
			} catch (Exception e) {

			}
		} else if (!TextUtils.isEmpty(name)){
			DebugLog.debug(TAG, "Name NOT empty");

			// Initials take the first letter of the first word, then a dot and the first letter of
			// the last word. "John Paul Smith" gives first "John", last ".Smith" and initials
			// "J.S"; a single word such as "Anna" gives "A".
			String splitName[] = name.split(" ");
			String lastName = "";
			String firstName = "";
			for (int i = 0; i < splitName.length; i++) {
				if (splitName.length == 1) {
					firstName = splitName[0];
					lastName = "";
				} else {
					firstName = splitName[0];
					lastName = "." + splitName[splitName.length - 1];
				}
			}
			DebugLog.debug(TAG, "Firstname: " + firstName);
			DebugLog.debug(TAG, "Lastname: " + lastName);

			String initial_first = TextUtils.isEmpty(firstName) ? ""
					: firstName.substring(0, 1);
			// substring(0, 2) always has two characters to take, because lastName is either empty
			// or a dot followed by the last word, which split keeps only when it is non-empty.
			String initial_last = TextUtils.isEmpty(lastName) ? ""
					: lastName.substring(0, 2);

			String initials = initial_first + initial_last;

			// A 42dp round drawable with 18dp text in the configured text color over
			// getWicBgColor; the same color is then used as photoView's fill.
			IconBuilder drawable = IconBuilder.builder().beginConfig()
					.width(UiUtils.dpToPx(42, context))
					.height(UiUtils.dpToPx(42,context))
					.textColor(XMLAttributes.getInstance(context).getTextColor())
					.fontSize(UiUtils.dpToPx(18, context))
					.backgroundColor(XMLAttributes.getInstance(context).getWicBgColor())
					.endConfig().round()
					.build(initials);

			photoView.setImageDrawable(drawable);
			photoView.setFillColor(XMLAttributes.getInstance(context).getWicBgColor());
		}

		// This is checked after either branch, so when the business icon is enabled it overwrites
		// the placeholder or initials image.
		if(CalldoradoApplication.getInstance(context).getClientConfig().isBusinessIconEnabled()) {
			SvgFontView spamIcon = new SvgFontView(context, "\ue923");
			spamIcon.setSize(60);
			spamIcon.setColor(Color.WHITE);
			// The ceiling of 4dp in pixels, e.g. 6px at density 1.5.
			int padding = (context != null) ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) (4), context.getResources().getDisplayMetrics())) : 0;
			spamIcon.setPadding(padding, padding, padding, padding);

			photoView.setImageBitmap(UiUtils.toBitmap(spamIcon));
		}

	}
	
	/**
	 * Hides danceTextView; no method in this class makes it visible again.
	 */
	public void stopDance(){
		danceTextView.setVisibility(View.GONE);
		
	}
	
	/**
	 * In both branches, the name, phone and address views get the same WRAP_CONTENT params object
	 * and left gravity, and then the whole view is invalidated.
	 */
	public void centerWicText(){
		if(nameTextView != null) {
			if(photoView.hasImage()) {
				LinearLayout.LayoutParams nameTv_Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nameTextView.setLayoutParams(nameTv_Lp);
				phoneTextView.setLayoutParams(nameTv_Lp);
				addressTextView.setLayoutParams(nameTv_Lp);
				nameTextView.setGravity(Gravity.LEFT);
				phoneTextView.setGravity(Gravity.LEFT);
				addressTextView.setGravity(Gravity.LEFT);
				DebugLog.debug(TAG, "centerWicText WRAP_CONTENT");
			} else {
				LinearLayout.LayoutParams nameTv_Lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				nameTextView.setLayoutParams(nameTv_Lp);
				phoneTextView.setLayoutParams(nameTv_Lp);
				addressTextView.setLayoutParams(nameTv_Lp);
				nameTextView.setGravity(Gravity.LEFT);
				phoneTextView.setGravity(Gravity.LEFT);
				addressTextView.setGravity(Gravity.LEFT);
				DebugLog.debug(TAG, "centerWicText MATCH_PARENT");
			}
			invalidate();
		}
	}


	public LinearLayout getOuterLl() {
		return outerLl;
	}

	/**
	 * Forces each added view to a 30dp square and appends it after any earlier ones;
	 * removeCustomView clears them all.
	 */
	public void addCustomView(View view) {
		LinearLayout.LayoutParams lp =
				new LinearLayout.LayoutParams(UiUtils.dpToPx(30, context), UiUtils.dpToPx(30, context));
		view.setLayoutParams(lp);
		customViewLl.addView(view);
	}

	public void removeCustomView() {
		customViewLl.removeAllViews();
	}

	/**
	 * The SMS icon needs both an active call and API 23 (M) or later; any other case hides it.
	 */
	public void setWicSMSVisibility(boolean isCallActive) {
		if (isCallActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			smsIcon.setVisibility(VISIBLE);
		} else {
			smsIcon.setVisibility(GONE);
		}
	}

	public void setWicMuteButtonVisibility(boolean isCallActive) {
		if (isCallActive) {
			muteIcon.setVisibility(VISIBLE);
		} else {
			muteIcon.setVisibility(GONE);
		}
	}


	/**
	 * Replaces any icon from an earlier call, so at most one app icon is attached. The icon is
	 * 25dp square. During a call it is centered horizontally 30dp from the top; otherwise it is
	 * right-aligned 25dp from the top.
	 */
	public void addAppIconCentered(boolean isCallActive) {

		ImageView icon = new ImageView(context);
		icon.setImageBitmap(UiUtils.iconBitmap(context, 50));

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				UiUtils.dpToPx(25, context), UiUtils.dpToPx(25, context));

		if (isCallActive) {
			lp.setMargins(0, UiUtils.dpToPx(30, context), 0, 0);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		} else {
			lp.setMargins(0, UiUtils.dpToPx(25, context), 0, 0);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		}

		if (appIcon != null) {
			this.removeView(appIcon);
		}
		appIcon = icon;
		this.addView(icon, lp);
	}

	// Equal-weight layout params for the action icons
	public LinearLayout.LayoutParams getActionLp() {
		// A new object on every call, so each icon owns its params; with weight 1 each, the icons
		// share actionsLl's weightSum of 3.
		LinearLayout.LayoutParams ll =
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ll.weight = 1;
		return ll;
	}

}
