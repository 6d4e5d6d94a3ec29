/*
 * Fills the collapsed form of the caller card. It finds five views inside an inflated parent, then
 * adds the app icon and a tappable icon, writes the caller name and colours the underline strip,
 * all from the constructor. Colours come from the XML attributes and the client configuration,
 * with a separate palette when isSpam is set. Unlike the expanded card, the name fallback depends
 * on spam, and the tap handler needs a listener.
 */
package com.calldorado.android.ui.CardViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callerid.DebugLog;
import app.callerid.LocaleStrings;
import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.ui.views.SvgFontView;

@SuppressLint("ViewConstructor")
public class CardCallerInfoCollapsed extends LinearLayout {
	private static final String logTag = CardCallerInfoCollapsed.class.getSimpleName();

	/**
	 * Must be non-null: the icon's click handler calls it without a check, so a tap would
	 * otherwise throw.
	 */
	private CardCallerInfo.AcContentViewListener listener;
	private RelativeLayout appIconLayout;
	private RelativeLayout spamLayout;
	private RelativeLayout phoneIconLayout;
	private ViewGroup parentView;
	private LinearLayout underlineLayout;
	private Context context;

	private String contactName;
	private boolean isSpam;
	private TextView nameText;

	/**
	 * Populates immediately. parentView must contain every id looked up in initViews, or the
	 * setters hit null views.
	 */
	public CardCallerInfoCollapsed(ViewGroup contentView, Context context, boolean isSpam, String contactName,
								   CardCallerInfo.AcContentViewListener listener) {
		super(context);

		parentView = contentView;
		this.context = context;
		this.contactName = contactName;
		this.isSpam = isSpam;
		this.listener = listener;

		initViews();
	}

	private void initViews() {
		appIconLayout = (RelativeLayout) parentView.findViewById(R.id.app_icon_mini);
		spamLayout = (RelativeLayout) parentView.findViewById(R.id.contact_spam_mini);
		phoneIconLayout = (RelativeLayout) parentView.findViewById(R.id.phone_icon_mini);
		nameText = (TextView) parentView.findViewById(R.id.contact_name_mini);
		underlineLayout = (LinearLayout) parentView.findViewById(R.id.ll_underline_bg);

		addAppIcon();
		addSpamIcon();
		applyName();
		applyCallLayoutBackground();
	}

	/**
	 * Without spam, this uses the XML primary and secondary colours rather than the client config
	 * gradient of the expanded card; both cases run right to left.
	 */
	private void applyCallLayoutBackground() {

		if (!isSpam) {

			GradientDrawable gd = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT,
					new int[]{XMLAttributes.getInstance(context).getPrimaryColor(),
							XMLAttributes.getInstance(context).getSecondaryColor()});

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
	 * A real name is shown as given. Otherwise spam callers get the spam label and others the
	 * unknown label stripped of punctuation, and the fallback is also stored back in contactName.
	 */
	private void applyName() {
		if (!TextUtils.isEmpty(contactName)
				&& !contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).privateNumberLabel)
				&& !contactName.equalsIgnoreCase(LocaleStrings.getStrings(context).unknownCallerLabel)) {
			nameText.setText(contactName);

		} else {

			if (isSpam) {
				contactName = LocaleStrings.getStrings(context).spamCallerLabel;
			} else {
				contactName = LocaleStrings.getStrings(context).unknownCallerLabel.replaceAll("\\p{P}", "");
			}
			nameText.setText(contactName);
		}
	}

	/**
	 * Follows the same colour rules as the expanded card's icon, with two exceptions: an unset
	 * config colour gives the XML primary colour, and the spam fallback is the spam primary
	 * colour, where the expanded card uses black for both.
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
				spamView.setTextColor(XMLAttributes.getInstance(context).getPrimaryColor());
			}
		} else {
			if ("examplebrand".equalsIgnoreCase("cia")) {
				spamView.setTextColor(XMLAttributes.getInstance(context).getSpamIconColor());
			} else {
				DebugLog.debug(logTag, "isSpam1 = " + isSpam);
				spamView.setTextColor(XMLAttributes.getInstance(context).getSpamPrimaryColor());
			}
		}

		spamView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onContentClick();
			}
		});

		new RippleBackgrounds().setViewRippleBackground(context, spamView, true);

		phoneIconLayout.addView(spamView);
	}

	/**
	 * Adds a 25 dp square icon. If the byte array is null, data.length throws while the decode
	 * arguments are built; the catch then leaves the layout empty. An empty array is decoded, but
	 * the view is not added.
	 */
	private void addAppIcon() {
		DebugLog.debug(logTag, "addAppIcon()");

		XMLAttributes attributes = XMLAttributes.getInstance(context);
		ImageView appIconView = new ImageView(context);
		appIconView.setLayoutParams(new RelativeLayout.LayoutParams(
				UiUtils.dpToPx(25, context),
				UiUtils.dpToPx(25, context)));
		if (attributes.useAppIconResource()) {
			int drawableValue = getResources().getIdentifier(attributes.getAppIconResourceName(), "drawable", context.getPackageName());
			if (drawableValue != 0) {
				DebugLog.debug(logTag, "adding icon to contentView1");
				appIconView.setImageResource(drawableValue);
				appIconLayout.addView(appIconView);
			}
		} else {
			try {
				DebugLog.debug(logTag, "adding icon to contentView2");
				byte[] data = XMLAttributes.getInstance(context).getAppIconBytes();

				appIconView.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));

				if (data.length > 0) {
					appIconLayout.addView(appIconView);
				}
			} catch (NullPointerException ex) {
				DebugLog.error(logTag, "app_icon bitmap is missing!");
			}
		}

	}

	/**
	 * Same rule as the expanded card: only a non-null name replaces the text.
	 */
	public void updateView(Contact contact) {
		if (contact.getName() != null) {
			nameText.setText(contact.getName());
		}
	}

	/**
	 * Returns a new full-width strip, 8 dp high, with the shadow drawable; the caller must add it
	 * to a layout itself.
	 */
	private LinearLayout getShadowBelowLayout() {
		LinearLayout divider = new LinearLayout(context);
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				UiUtils.dpToPx(8, context)));
		divider.setOrientation(LinearLayout.VERTICAL);
		divider.setBackgroundResource(R.drawable.shadow_below);
		return divider;
	}

}
