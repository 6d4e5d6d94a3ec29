/*
 * Builds and updates a caller card in code. It has a horizontal row with a 72dp circular photo
 * slot on the left, then a text column holding the name with a trailing "..." view, the phone
 * number, an optional address, and a row of SMS, mute and custom action views. The constructor
 * cleans the name and calls buildViews, which creates each child and calls setImage to pick a spam
 * icon, business circle or contact photo; setImage then calls centerWicText. Callers switch
 * between the open card and the folded strip with setWicContactView, which resizes text, hides or
 * shows parts and rebuilds the logo through setLogoIvDimens. Colors come from XMLAttributes, and
 * button clicks go to the QuickActionListener given at construction.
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

import app.callerid.DebugLog;
import app.callerid.DensityUtils;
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

/**
 * Being a RelativeLayout lets setLogoIvDimens place the logo by margins over outerLayout, which is
 * added first and so is drawn beneath it.
 */
public class WICContactViewExpandedA extends RelativeLayout {
    private static final String TAG = "WICContactViewExpandedA";
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView ellipsisText;
    private LinearLayout textColumn;
    private LinearLayout nameRow;
    private CircleImageView photoView;
    /**
     * Kept so setImage can give the business circle the same 72dp centered slot the photo had in
     * outerLayout.
     */
    private LinearLayout.LayoutParams photoParams;
    private LinearLayout outerLayout;
    /**
     * Display name after the constructor's cleanup; setName changes only the TextView, not this
     * field.
     */
    private String name;
    private String phone;
    private String address;
    private boolean isSpam;
    private boolean isBusiness;
    private Context context;

    private LinearLayout logoLayout;
    /**
     * Receives clicks from the mute and SMS buttons built in buildViews.
     */
    private QuickActionView.QuickActionListener listener;
    private LinearLayout actionRow;
    private SvgFontView smsButton;
    private SvgFontView muteButton;
    /**
     * Stays null unless setImage takes the business branch, which moves photoView inside this
     * circle.
     */
    private CircleRelativeViewgroup businessCircle = null;
    private LinearLayout customViewContainer;
    private final XMLAttributes xmlAttr;
    /**
     * Set true by setImage for spam or business callers and never set back to false.
     */
    private boolean hasSpecialImage = false;

    public WICContactViewExpandedA(Context context, String name, String phone, String address,
                                   boolean isSpam, boolean isBusiness,
                                   QuickActionView.QuickActionListener listener) {
        super(context);
        this.context = context;
        // Strips every "..." from a non-null name on API 11 and up; older versions keep the name
        // unchanged.
        if (Build.VERSION.SDK_INT > 10 && name != null) {
            this.name = name.replace("...", "");
        } else {
            this.name = name;
        }
        // The test reads the parameter, not the stripped field, so a name of exactly "..." ends as
        // an empty string on API 11+ rather than the unknown-caller label.
        if (name == null || name.isEmpty()) {
            this.name = LocaleStrings.getStrings(context).unknownCallerLabel;
        }
        this.phone = phone;
        this.address = address;
        this.isSpam = isSpam;
        this.isBusiness = isBusiness;
        this.listener = listener;
        this.xmlAttr = XMLAttributes.getInstance(context);
        // init must run after the fields above are set, because buildViews reads name, phone,
        // address and both flags.
        init();
    }

    private void init() {
        // Full width and wrap-content height; setWicContactView later depends on getLayoutParams
        // being non-null.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        buildViews();
    }

    private void buildViews() {
        // LL outer
        outerLayout = new LinearLayout(context);
        outerLayout.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout.LayoutParams outerLlParam = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        outerLlParam.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        outerLlParam.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        outerLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Thumbnail image
        int size = UiUtils.dpToPx(72, context);
        photoParams = new LinearLayout.LayoutParams(size, size);
        photoParams.gravity = Gravity.CENTER_VERTICAL;
        photoView = new CircleImageView(context);

        textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        int padding = UiUtils.dpToPx(10, context);
        textColumn.setPadding(padding, 0, padding, 0);
        photoView.setBorderColor(Color.WHITE);
        photoView.setBorderWidth(0);
        // photoView must already be in outerLayout before setImage runs, because the business
        // branch looks up its index there to swap in the circle.
        outerLayout.addView(photoView, photoParams);
        // nameText is still null here, so the centerWicText call at the end of setImage does
        // nothing; the text layouts are set by the code below.
        setImage(isSpam, isBusiness, phone);


        LinearLayout.LayoutParams textLlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLlParam.gravity = Gravity.CENTER_VERTICAL;


        // wtLlParam gives the name full width; cTxtParam is one wrap-content instance shared by
        // the ellipsis, phone and address views.
        LinearLayout.LayoutParams wtLlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams cTxtParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Name row
        nameRow = new LinearLayout(context);
        nameRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams nameRowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameRow.setLayoutParams(nameRowParam);


        // Name text
        nameText = new TextView(context);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        DebugLog.debug(TAG, "setting wic name. name = " + name);
        nameText.setText(name);
        nameText.setGravity(Gravity.CENTER_HORIZONTAL);
        nameText.setLayoutParams(wtLlParam);
        nameRow.addView(nameText);

        // "..." text
        ellipsisText = new TextView(context);
        ellipsisText.setLayoutParams(cTxtParam);
        ellipsisText.setText("...");
        nameRow.addView(ellipsisText);

        textColumn.addView(nameRow);

        // phone number
        phoneText = new TextView(context);
        phoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        phoneText.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        phoneText.setMaxLines(1);
        phoneText.setEllipsize(TextUtils.TruncateAt.END);
        phoneText.setText(phone);
        phoneText.setGravity(Gravity.CENTER_HORIZONTAL);
        phoneText.setLayoutParams(cTxtParam);
        textColumn.addView(phoneText, cTxtParam);

        // address text
        addressText = new TextView(context);
        addressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addressText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setText(address);
        addressText.setGravity(Gravity.CENTER_HORIZONTAL);
        addressText.setLayoutParams(cTxtParam);

        textColumn.addView(addressText);
        // The address stays hidden unless it is non-null, non-empty and not the literal text
        // "null" in any letter case.
        addressText.setVisibility(View.GONE);
        if (address != null) {
            if (!address.isEmpty() && !address.equalsIgnoreCase("null")) {
                addressText.setVisibility(View.VISIBLE);
            }
        }
        // padding is reused as 4dp for the action row, both buttons and the custom-view container.
        padding = UiUtils.dpToPx(4, context);

        LinearLayout.LayoutParams buttonRowParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A negative 4dp left margin pulls the action row left against its own 4dp left padding.
        // For example, at density 1.33 this gives ceil(-5.32) = -5 px. Without a context the
        // margin is 0.
        buttonRowParam.setMargins(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                -4,
                context.getResources().getDisplayMetrics())) : 0, 0, 0, 0);

        actionRow = new LinearLayout(context);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        // Weight sum 3, with weight 1 for each of the two buttons from getActionLp; the custom
        // container has no weight.
        actionRow.setWeightSum(3);
        actionRow.setLayoutParams(buttonRowParam);
        actionRow.setPadding(padding, 0, 0, 0);

        // Both buttons start GONE; setWicMuteButtonVisibility and setWicSMSVisibility show them.
        muteButton = new SvgFontView(context, "\ue902");
        muteButton.setVisibility(View.GONE);
        muteButton.setSize(20);
        muteButton.setPadding(padding, padding, padding, 0);
        new RippleBackgrounds().setViewRippleBackground(context, muteButton, true);
        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSilentClicked();
            }
        });

        smsButton = new SvgFontView(context, "\ue906");
        smsButton.setVisibility(View.GONE);
        smsButton.setSize(20);
        smsButton.setPadding(padding, padding, padding, 0);
        new RippleBackgrounds().setViewRippleBackground(context, smsButton, true);
        smsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSmsClicked();
            }
        });


        LinearLayout.LayoutParams customViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        customViewContainer = new LinearLayout(context);
        customViewContainer.setPadding(padding, padding, padding, 0);
        customViewContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        customViewContainer.setLayoutParams(customViewLp);

        // Order in the row: SMS, then mute, then the custom container.
        actionRow.addView(smsButton, getActionLp());
        actionRow.addView(muteButton, getActionLp());
        actionRow.addView(customViewContainer);

        textColumn.addView(actionRow);


        // Runs only after every themed view exists, because setTextColors also colors muteButton
        // and smsButton.
        setTextColors(true, isSpam);

        outerLayout.addView(textColumn, textLlParam);
        // outerLlParam centers the row vertically and pins it to the left edge of this
        // RelativeLayout.
        addView(outerLayout, outerLlParam);

    }

    /**
     * Applies either the spam text color or the normal text color from XMLAttributes to the four
     * text views and both buttons.
     */
    public void setTextColors(boolean bIsOpen, boolean bIsSpam) {

        if (bIsSpam) {
            nameText.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
            ellipsisText.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
            phoneText.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
            addressText.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
            muteButton.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
            smsButton.setColor(XMLAttributes.getInstance(context).getSpamTextColor());
        } else {
            nameText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            ellipsisText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            phoneText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            addressText.setTextColor(XMLAttributes.getInstance(context).getTextColor());
            muteButton.setColor(XMLAttributes.getInstance(context).getTextColor());
            smsButton.setColor(XMLAttributes.getInstance(context).getTextColor());
        }
    }

    /**
     * Makes the name span the text column and align left, keeping the one-line ellipsized bold
     * style; invalidate requests a redraw.
     */
    public void updateViews() {
        LinearLayout.LayoutParams cTxtParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        nameText.setGravity(Gravity.LEFT);
        nameText.setLayoutParams(cTxtParam);
        nameText.invalidate();
    }

    /**
     * Fills the photo slot in priority order: spam icon, then a business circle when no matching
     * contact is found, then the contact's own photo, and otherwise hides the slot. It must run
     * after buildViews has added photoView to outerLayout.
     */
    public void setImage(boolean isSpam, boolean isBusiness, String phone) {
        if (isSpam || isBusiness) {
            hasSpecialImage = true;
        }

        Uri contactUri = null;

        // Without READ_CONTACTS the lookup is skipped and contactUri stays null. A business caller
        // then always gets the business circle, and any other non-spam caller ends with a hidden
        // photo.
        if (PermissionState.hasPermission(context, "android.permission.READ_CONTACTS")) {
            Contact c = ContactApi.getApi().getContactByPhone(context, phone);
            if (c != null) {
                // The contact's content URI, built from its id, serves both to read the photo
                // stream and as the Picasso source.
                contactUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        c.getId());
            }
        }

        if (contactUri != null) {
            DebugLog.debug(TAG, "contactUri=" + contactUri.toString());
        }

        DebugLog.debug(TAG, "Image isSpam:" + isSpam + ", isBusiness:" + isBusiness);

        photoView.setVisibility(View.VISIBLE);

        if (isSpam) {

            // SPAM
            SvgFontView spamIcon = new SvgFontView(context, "\ue905");
            spamIcon.setColor(Color.WHITE);
            spamIcon.setSize(80);

            // Uses 10dp padding on three sides and 20dp at the bottom, which pushes the glyph up
            // inside the bitmap. For example, at density 2.0 that is 20 px on the sides and 40 px
            // at the bottom.
            int paddingSize = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    context.getResources().getDisplayMetrics())) : 0;
            spamIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize + paddingSize);
            // The icon view is rendered to a bitmap and drawn over a 33dp-radius circle filled
            // with the spam background color.
            photoView.setImageBitmap(UiUtils.toBitmap(spamIcon));
            UiUtils.setCircleBackground(photoView, 0, UiUtils.dpToPx(33, context));

            photoView.setFillColor(XMLAttributes.getInstance(context).getSpamBackgroundColor());

        } else if (isBusiness && contactUri == null) {

            DebugLog.debug(TAG, "Image isBusiness && contact==null");
            DebugLog.debug(TAG, "getWic_bg_color=" + XMLAttributes.getInstance(context).getWicBgColor());

            businessCircle = new CircleRelativeViewgroup(context);

            businessCircle.setCircleRadius(getContext() != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    33,
                    getContext().getResources().getDisplayMetrics())) : 0);
            // A value of 0, which equals Color.TRANSPARENT, is replaced with black behind the
            // white business glyph.
            int imageBgColor = XMLAttributes.getInstance(context).getWicImageBgColor();
            if (imageBgColor == 0) {
                DebugLog.debug(TAG, "altering wic busines icon color");
                imageBgColor = Color.BLACK;
            }
            businessCircle.setFillColor(imageBgColor);
            DebugLog.debug(TAG, "WIC image bg color = " + XMLAttributes.getInstance(context).getWicImageBgColor());
            photoView.setcXY(2.8f);
            photoView.setBorderWidth(0);
            photoView.setImageBitmap(UiUtils.toBitmap(getBusinessIcon()));
            UiUtils.setCircleBackground(photoView, 0, UiUtils.dpToPx(33, context));
            // Records photoView's position so the circle takes its exact place; this needs
            // photoView to be a direct child of outerLayout.
            int location = outerLayout.indexOfChild(photoView);

            // A transparent fill lets the circle's own fill color show behind the glyph.
            photoView.setFillColor(Color.TRANSPARENT);

            outerLayout.removeView(photoView);
            businessCircle.addView(photoView, getBusinessLayoutParams());

            // The circle reuses photoParams, so it fills the same 72dp vertically centered slot.
            outerLayout.addView(businessCircle, location, photoParams);
        } else {
            DebugLog.debug(TAG, "contactUri!=null");
            Bitmap bmp = null;
            if (contactUri != null) {
                try {
                    // The stream is decoded only to test that a photo exists; the image that is
                    // shown is loaded separately by Picasso from the same URI.
                    InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
                    if (photoStream != null) {
                        try {
                            bmp = BitmapFactory.decodeStream(photoStream);
                        } finally {
                            try {
                                // Closed in finally even if decoding throws; close errors are
                                // ignored.
                                photoStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } catch (SQLiteException e) {

                }
            }
            if (bmp != null) {
                DebugLog.debug(TAG, "Image bmp!=null, we have a contact image");
                // Picasso loads in the background and resizes both sides to DensityUtils' default
                // size before setting the image.
                Picasso
                        .with(context)
                        .load(contactUri)
                        .resize(DensityUtils.getDefaultSizePx(context), DensityUtils.getDefaultSizePx(context))
                        .into(photoView);
                photoView.setBorderWidth(0);
                photoView.setFillColor(XMLAttributes.getInstance(context).getWicImageBgColor());
            } else {
                DebugLog.debug(TAG, "Image not existent on contact, using initals");
                // GONE removes the slot from the row's layout, so the text column moves to the
                // left edge.
                photoView.setVisibility(View.GONE);
            }
        }

        // Re-applies text layout after the image state changes; during buildViews nothing happens
        // because nameText is still null.
        centerWicText();

    }

    public void setName(String name) {
        if (nameText != null) {
            // On API 11 and up, "..." is stripped from a non-null name. A null name gets the
            // unknown-name fallback; an empty one gets it only on older versions.
            if (Build.VERSION.SDK_INT > 10 && name != null) {
                nameText.setText(name.replace("...", ""));
            } else {
                if (name == null || name.isEmpty()) {
                    nameText.setText(LocaleStrings.getStrings(context).unknownCallerLabel);
                } else {
                    nameText.setText(name);
                }
            }
        }
    }

    public void setPhone(String phone, com.calldorado.data.Search search) {
        if (phoneText != null) {

            // With a Search, the number is formatted by UiUtils.formatPhone. Without one, the
            // raw string is shown.
            if (search != null) {
                String displayPhone;

                displayPhone = UiUtils.formatPhone(context, phone, search);

                phoneText.setText(displayPhone);
            } else {
                phoneText.setText(phone);
            }
        }
    }

    /**
     * Sets the text even for null. Visibility is only ever turned on here, never off, so a later
     * empty address leaves an already visible row showing.
     */
    public void setAddress(String address) {
        if (addressText != null) {
            addressText.setText(address);
            addressText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            if (address != null) {
                if (!address.isEmpty() && !address.equalsIgnoreCase("null")) {
                    addressText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Removes any earlier logo before adding a new one, so repeated calls keep a single logo
     * child; also sets this view's padding for the open or folded state.
     */
    public void setLogoIvDimens(boolean bIsOpen) {
        ImageView logoV = new ImageView(context);

        DebugLog.debug(TAG, "isWicUnfolded=" + bIsOpen);

        if (bIsOpen) {
            // Open state: a 25dp square logo at 47dp from the padded top-left corner. Since 47 +
            // 25 = 72, its far corner lines up with the size of the 72dp photo slot.
            logoV.setImageBitmap(UiUtils.iconBitmap(context, 70));

            setPadding(UiUtils.dpToPx(4, context), UiUtils.dpToPx(4, context), UiUtils.dpToPx(4, context), UiUtils.dpToPx(4, context));

            RelativeLayout.LayoutParams logoImageViewParams = new RelativeLayout.LayoutParams(UiUtils.dpToPx(25, context), UiUtils.dpToPx(25, context));

            logoImageViewParams.setMargins(UiUtils.dpToPx(47, context), UiUtils.dpToPx(47, context), 0, 0);
            if (logoLayout != null) {
                removeView(logoLayout);
            }
            logoLayout = new LinearLayout(context);
            logoLayout.setLayoutParams(logoImageViewParams);

            logoLayout.addView(logoV);
            addView(logoLayout);


        } else {
            // Folded state: a full-width container with right gravity puts the logo at the right
            // edge, with padding of 12dp left, 16dp top and 6dp right and bottom.
            logoV.setImageBitmap(UiUtils.iconBitmap(context, 60));

            setPadding(UiUtils.dpToPx(12, context),
                    UiUtils.dpToPx(16, context),
                    UiUtils.dpToPx(6, context),
                    UiUtils.dpToPx(6, context));

            RelativeLayout.LayoutParams logoImageViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (logoLayout != null) {
                removeView(logoLayout);
            }
            logoLayout = new LinearLayout(context);
            logoLayout.setLayoutParams(logoImageViewParams);
            logoLayout.setGravity(Gravity.RIGHT);
            logoLayout.addView(logoV);
            addView(logoLayout);

        }

    }

    /**
     * White circular glyph at size 72, which setImage renders to a bitmap for the business case.
     */
    private SvgFontView getBusinessIcon() {
        SvgFontView icon = new SvgFontView(context, "\uE923");
        icon.setDrawAsCircle(true);
        icon.setSize(72);
        icon.setColor(Color.WHITE);
        return icon;
    }

    /**
     * Pins photoView to the bottom-right of the business circle with negative 9dp right and bottom
     * margins, so the image extends past that corner. For example, at density 2.0 the margins are
     * -18 px.
     */
    private ViewGroup.LayoutParams getBusinessLayoutParams() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(ALIGN_PARENT_RIGHT);
        int marg = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                -9,
                context.getResources().getDisplayMetrics())) : 0;
        lp.setMargins(0, 0, marg, marg);

        return lp;
    }

    /**
     * Switches between the open card and the folded one-line strip, with wrap-content height in
     * both; getLayoutParams is non-null here because init set it.
     */
    public void setWicContactView(boolean open) {
        DebugLog.debug(TAG, "setWicContactView()    open = " + open);
        if (open) {

            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);

            nameText.setMaxLines(1);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameText.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));

            phoneText.setVisibility(View.VISIBLE);


            // Only checks for non-empty text, so a literal "null" address, which the constructor
            // and setAddress still write as text, would be shown here.
            if (!addressText.getText().toString().isEmpty()) {
                addressText.setVisibility(View.VISIBLE);
            }
            photoView.setVisibility(View.VISIBLE);

            setLogoIvDimens(true);

            LinearLayout.LayoutParams wtLlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            nameRow.setLayoutParams(wtLlParam);

        } else {

            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);

            // Folded: the name drops to 12sp, phone, address and photo go GONE, and the name row
            // below wraps its content with a 5dp top margin.
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            phoneText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);

            setLogoIvDimens(false);

            LinearLayout.LayoutParams wtLlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            wtLlParam.setMargins(0, UiUtils.dpToPx(5, context), 0, 0);

            nameRow.setLayoutParams(wtLlParam);

        }
        // Runs after the visibility changes, so the text layout matches the current image state.
        centerWicText();
    }

    /**
     * Makes photoView visible with a 2dp border, then shows either a placeholder glyph or
     * generated initials. When the client config enables the business icon, that glyph's bitmap
     * then replaces whatever image was set before it.
     */
    public void setCallerImageAndInitial(String name) {

        CircleImageView iV = photoView;
        iV.setVisibility(View.VISIBLE);
        photoView.setBorderWidth((UiUtils.dpToPx(2, context)));

        DebugLog.debug(TAG, "setCallerImageAndInitial()    name = " + name);
        // Shows the placeholder when the name is empty, only whitespace, or equal (ignoring case)
        // to the unknown-caller, private-number or unknown-contact label.
        if (TextUtils.isEmpty(name) || TextUtils.getTrimmedLength(name) == 0 || name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel) || name.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel) || name.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownContactLabel)) {
            // Unknown caller: show the placeholder image
            DebugLog.debug(TAG, "Display unknown placeholder image");
            SvgFontView spamIcon = new SvgFontView(context, "\ue911");
            spamIcon.setColor(Color.parseColor("#A4A4A4"));
            spamIcon.setSize(80);

            // 20dp padding on every side shrinks the glyph inside its bitmap; without a context
            // the padding is 0.
            int paddingSize = getContext() != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20,
                    getContext().getResources().getDisplayMetrics())) : 0;
            spamIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            UiUtils.setCircleBackground(photoView, (Color.WHITE), UiUtils.dpToPx(33, context));
            // Any exception while rendering is swallowed, leaving the earlier image in place.
            try {
                photoView.setImageBitmap(UiUtils.toBitmap(spamIcon));
            } catch (Exception ignored) {

            }
        } else {
            if (!TextUtils.isEmpty(name)) {
                DebugLog.debug(TAG, "Name NOT empty");
                String firstName = "";
                String lastName = "";

                // Splits on single spaces, so repeated spaces give empty words, and a leading
                // space makes the first word empty: " John" gives initials ".J".
                String[] splitName = name.split(" ");

                // Every pass assigns the same values, so only the first and last words decide the
                // result.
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

                // Takes one letter from the first word plus the first two characters of the dotted
                // last word. "Mary Jane Smith" gives "M" + ".S" = "M.S", and "Anna" gives "A".
                // split drops trailing empty strings, so the dotted last word always has at least
                // two characters and substring(0, 2) stays in range.
                String initials = ((TextUtils.isEmpty(firstName)) ? "" : firstName.substring(0, 1)) + ((TextUtils.isEmpty(lastName)) ? "" : lastName.substring(0, 2));

                // Builds a round 72dp initials drawable in the theme text color with a 20dp bold
                // font; the WIC background color fills behind it.
                IconBuilder initialIcon = IconBuilder.builder()
                        .beginConfig()
                        .width(UiUtils.dpToPx(72, context))
                        .height(UiUtils.dpToPx(72, context))
                        .textColor(XMLAttributes.getInstance(context).getTextColor())
                        .fontSize(UiUtils.dpToPx(20, context))
                        .useFont(Typeface.DEFAULT_BOLD)
                        .endConfig()
                        .round()
                        .build(initials);
                photoView.setImageDrawable(initialIcon);
                photoView.setFillColor(XMLAttributes.getInstance(context).getWicBgColor());
            }
        }
        // Runs after both branches, so when enabled the business glyph overwrites the placeholder
        // or the initials.
        if (CalldoradoApplication.getInstance(context).getClientConfig().isBusinessIconEnabled()) {
            SvgFontView business = new SvgFontView(context, "\ue923");
            business.setSize(60);
            business.setColor(Color.WHITE);
            int paddingSize = getContext() != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4,
                    getContext().getResources().getDisplayMetrics())) : 0;
            business.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
            photoView.setImageBitmap(UiUtils.toBitmap(business));
        }

    }

    /**
     * Hides the "..." view next to the name; no code here shows it again.
     */
    public void stopDance() {
        ellipsisText.setVisibility(View.GONE);
    }

    /**
     * Both branches give name, phone and address wrap-content params and left gravity, and differ
     * only in the log text. The null check lets setImage call this during buildViews, before
     * nameText exists.
     */
    public void centerWicText() {
        if (nameText == null) {
        } else {
            if (photoView.hasImage()) {
                LinearLayout.LayoutParams wcTxtParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                nameText.setLayoutParams(wcTxtParam);
                phoneText.setLayoutParams(wcTxtParam);
                addressText.setLayoutParams(wcTxtParam);
                nameText.setGravity(Gravity.LEFT);
                phoneText.setGravity(Gravity.LEFT);
                addressText.setGravity(Gravity.LEFT);
                DebugLog.debug(TAG, "centerWicText WRAP_CONTENT");
            } else {
                LinearLayout.LayoutParams cTxtParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                nameText.setLayoutParams(cTxtParam);
                phoneText.setLayoutParams(cTxtParam);
                addressText.setLayoutParams(cTxtParam);
                nameText.setGravity(Gravity.LEFT);
                phoneText.setGravity(Gravity.LEFT);
                addressText.setGravity(Gravity.LEFT);
                DebugLog.debug(TAG, "centerWicText MATCH_PARENT");
            }
            invalidate();
        }
    }

    /**
     * Exposes the main row that holds the photo slot and the text column.
     */
    public LinearLayout getOuterLl() {
        return outerLayout;
    }

    /**
     * Each added view is forced to 20dp square and appended after any earlier ones in the action
     * row's container.
     */
    public void addCustomView(View v) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtils.dpToPx(20, context),
                UiUtils.dpToPx(20, context));
        v.setLayoutParams(lp);
        customViewContainer.addView(v);
    }

    /**
     * Clears every view added through addCustomView.
     */
    public void removeCustomView() {
        customViewContainer.removeAllViews();
    }


    /**
     * The SMS button is shown only on API 23 and up; on older versions it stays GONE even when
     * visible is true.
     */
    public void setWicSMSVisibility(boolean visible) {
        if (visible && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            smsButton.setVisibility(View.VISIBLE);
        } else {
            smsButton.setVisibility(View.GONE);

        }

    }


    public void setWicMuteButtonVisibility(boolean visible) {
        if (visible) {
            muteButton.setVisibility(View.VISIBLE);
        } else {
            muteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new params object on each call, so each button gets its own weight of 1 out of
     * actionRow's sum of 3.
     */
    public LinearLayout.LayoutParams getActionLp() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        return lp;
    }
}
