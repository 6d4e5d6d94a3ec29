/*
 * Builds a native content ad card in code and fills it from a loaded NativeContentAd for the
 * Google Mobile Ads SDK. buildLayout creates the inherited adView as a NativeContentAdView holding
 * one white RelativeLayout. That layout holds an "Ad" label, a logo, the headline, the body, a
 * media view and a call-to-action button, placed against each other through fixed view ids. The
 * asset views are kept in fields. bindNativeAd registers those same views with adView, copies the
 * headline, body and logo into them and attaches the ad, so buildLayout must have run on the same
 * instance first.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public final class NativeContentAdLayout extends AdBaseView {

    /**
     * The tag takes the simple name of InstallAdView, not of this class, so anything logged with
     * it carries that name.
     */
    private static final String TAG = InstallAdView.class
            .getSimpleName();

    /**
     * The RelativeLayout rules below find views by these ids, so each id passed to setId must
     * match the one used in the rules and stay distinct within baseView.
     */
    private final int adLabelId = 9990;
    private final int iconId = 9991;
    private final int headlineId = 9992;
    private final int bodyId = 9993;
    private final int callToActionId = 9995;
    private final int reservedId = 9996;
    private final int mediaId = 9997;

    /**
     * These are null until buildLayout runs; bindNativeAd reads them to register and fill the
     * asset views.
     */
    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;
    private MediaView mediaView;
    private ImageView logoView;




    public NativeContentAdLayout(Context context) {
        super(context);
    }

    /**
     * Called to create the view tree; it reads the inherited context and assigns the inherited
     * adView.
     */
    @Override
    protected void buildLayout() {
        adView = new NativeContentAdView(context);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(layoutParam);
        RelativeLayout baseView = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        baseView.setLayoutParams(layoutParam2);
        baseView.setGravity(Gravity.CENTER);
        baseView.setBackgroundColor(Color.WHITE);
        // baseView is at least 50dp tall and has 6dp padding on every side; the button margins
        // further down depend on this padding.
        baseView.setMinimumHeight(UiUtils.dpToPx(50, context));
        int padding = UiUtils.dpToPx(6, context);
        baseView.setPadding(padding, padding, padding, padding);



        RelativeLayout.LayoutParams layoutParam10 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParam10.addRule(RelativeLayout.ALIGN_RIGHT);
        layoutParam10.addRule(RelativeLayout.ALIGN_TOP);

        // Math.ceil rounds dp up to whole pixels, so 4dp at density 1.5 gives 6px and 5dp gives
        // 7.5, rounded to 8px. A null context gives 0.
        int margin = (context != null) ? (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context
                        .getResources().getDisplayMetrics())) : 0;
        // The 4dp right margin keeps the label away from the logo that sits to its right.
        layoutParam10.rightMargin = margin;


        TextView adLabel = new TextView(context);
        adLabel.setId(adLabelId);
        adLabel.setTextSize(11);
        adLabel.setText("Ad");
        adLabel.setTextColor(Color.WHITE);
        // A 0dp value gives 0px at any density, so the label gets only the 3dp side padding.
        int adLabelTopBottomPadding = (context != null) ? (int) Math
                .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        context.getResources().getDisplayMetrics())) : 0;
        int adLabelRightLeftPadding = (context != null) ? (int) Math
                .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                        context.getResources().getDisplayMetrics())) : 0;
        adLabel.setPadding(adLabelRightLeftPadding, adLabelTopBottomPadding,
                adLabelRightLeftPadding, adLabelTopBottomPadding);
        // The corner radius rounds like the margin above: 4dp at density 2 gives 8px.
        int radius = (context != null) ? (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context
                        .getResources().getDisplayMetrics())) : 0;
        // The rounded orange fill sits behind the white "Ad" text.
        LocationHelper.setRoundedBackground(adLabel, Color.parseColor("#ffb025"), radius);
        baseView.addView(adLabel, layoutParam10);

        logoView = new ImageView(context);

        RelativeLayout.LayoutParams layoutParam8 = new RelativeLayout.LayoutParams(
                UiUtils.dpToPx(40, context),
                UiUtils.dpToPx(40, context));

        // The logo is a fixed 40dp by 40dp box to the right of the label.
        layoutParam8.addRule(RelativeLayout.RIGHT_OF, adLabelId);


        // adjustViewBounds lets the logo drawable keep its aspect ratio inside the 40dp box.
        logoView.setAdjustViewBounds(true);


        logoView.setId(iconId);
        baseView.addView(logoView, layoutParam8);


        headlineView = new TextView(context);
        RelativeLayout.LayoutParams layoutParam5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The headline takes the remaining width to the right of the logo; it stays on one line
        // and is cut with an ellipsis at the end.
        layoutParam5.addRule(RelativeLayout.RIGHT_OF, iconId);

        headlineView.setTextSize(14);


        headlineView.setId(headlineId);
        headlineView.setPadding((context != null) ? (int) Math
                        .ceil(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5, context
                                        .getResources().getDisplayMetrics()))
                        : 0, 0, 0, 0);
        headlineView.setTextColor(Color.parseColor("#000000"));
        headlineView.setSingleLine(true);
        headlineView.setMaxLines(1);
        headlineView.setEllipsize(TextUtils.TruncateAt.END);
        baseView.addView(headlineView, layoutParam5);


        bodyView = new TextView(context);
        bodyView.setId(bodyId);
        RelativeLayout.LayoutParams layoutParam6 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The body sits under the headline and also to the right of the logo, so both text views
        // share the same left edge.
        layoutParam6.addRule(RelativeLayout.BELOW, headlineId);
        layoutParam6.addRule(RelativeLayout.RIGHT_OF, iconId);


        bodyView.setPadding((context != null) ? (int) Math
                        .ceil(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5, context
                                        .getResources().getDisplayMetrics()))
                        : 0, 0, 0, 0);
        bodyView.setTextColor(Color.parseColor("#000000"));
        bodyView.setTextSize(10);
        // The body is capped at two lines, with an ellipsis at the end when it is longer.
        bodyView.setMaxLines(2);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);
        baseView.addView(bodyView, layoutParam6);



        mediaView = new MediaView(context);
        // The media spans the full width, with a height taken from AdRequestFactory.getAdHeightPx
        // for this context.
        RelativeLayout.LayoutParams layoutParam3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,AdRequestFactory.getAdHeightPx(context));


        mediaView.setForegroundGravity(Gravity.CENTER);
        mediaView.setId(mediaId);
        layoutParam3.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        // the second BELOW rule replaces the first one
        layoutParam3.addRule(RelativeLayout.BELOW, bodyId);
        // The media view's top edge follows the bottom of the 40dp logo box, and the view adds 5dp
        // of top padding.
        layoutParam3.addRule(RelativeLayout.BELOW, iconId);

        mediaView.setPadding(0, (context != null) ? (int) Math
                        .ceil(TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5, context
                                        .getResources().getDisplayMetrics()))
                        : 0, 0, 0);
        baseView.addView(mediaView, layoutParam3);




        callToActionView = new Button(context);
        callToActionView.setId(callToActionId);
        RelativeLayout.LayoutParams layoutParam7 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // margin is reused here with a new 5dp value for the button.
        margin = (context != null) ? (int) Math.ceil(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context
                        .getResources().getDisplayMetrics())) : 0;
        // Negative margins pull the button 5dp into baseView's 6dp padding at the sides and
        // bottom. At density 2 that is -10px against 12px of padding, leaving 2px. The positive
        // top margin keeps the button 5dp below the media.
        layoutParam7.bottomMargin = -margin;
        layoutParam7.leftMargin = -margin;
        layoutParam7.rightMargin = -margin;
        layoutParam7.topMargin = margin;


        layoutParam7.addRule(RelativeLayout.BELOW, mediaId);

        callToActionView.setGravity(Gravity.CENTER);
        callToActionView.setTextSize(12);
        callToActionView.setTypeface(null, Typeface.BOLD);
        callToActionView.setPadding(0, 0, 0, (context != null) ? (int) Math
                .ceil(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                context.getResources()
                                        .getDisplayMetrics())) : 0);


        callToActionView.setTextColor(Color.WHITE);
        // The button text comes from the localized install label; bindNativeAd leaves this text as
        // it is.
        callToActionView.setText(LocaleStrings.getStrings(context).installLabel);
        callToActionView.setBackgroundDrawable(UiUtils.createBackgroundDrawable(Color.parseColor("#b0b4ba"), Color.parseColor("#636b77")));

        baseView.addView(callToActionView, layoutParam7);
        // baseView is the single child of adView, and every asset view lives inside it.
        adView.addView(baseView);
    }

    /**
     * Casts nativeAd to NativeContentAd, so any other ad type throws ClassCastException. It
     * registers the field views as the ad's headline, body, call-to-action, media and logo views,
     * then fills the text and logo and hands the ad to adView. The media view and button are only
     * registered here and get no content from this method.
     */
    @Override
    protected void bindNativeAd(NativeAd nativeAd) {
        NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;
        ((NativeContentAdView) adView).setHeadlineView(headlineView);
        ((NativeContentAdView) adView).setBodyView(bodyView);
        ((NativeContentAdView) adView).setCallToActionView(callToActionView);
        ((NativeContentAdView) adView).setMediaView(mediaView);
        ((NativeContentAdView) adView).setLogoView(logoView);


        ((TextView) ((NativeContentAdView) adView).getHeadlineView())
                .setText(nativeContentAd.getHeadline());
        ((TextView) ((NativeContentAdView) adView).getBodyView())
                .setText(nativeContentAd.getBody());
        nativeContentAd.getImages().size();
        NativeAd.Image logo = nativeContentAd.getLogo();

        // With no logo the box is made INVISIBLE rather than GONE, so its 40dp still takes space.
        // The headline, body and media keep the positions they are anchored to beside and below
        // it.
        if(logo == null){
            ((NativeContentAdView) adView).getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) ((NativeContentAdView) adView).getLogoView()).setImageDrawable(logo.getDrawable());
            ((NativeContentAdView) adView).getLogoView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every view is registered and filled, and invalidate then
        // asks for a redraw.
        adView.setNativeAd(nativeContentAd);
        adView.invalidate();
    }

}
