/*
 * Builds a native app-install ad view in code and fills it from an ad object. buildLayout creates
 * a NativeAppInstallAdView in the inherited adView field and lays out a badge, icon, headline,
 * star rating, body, media area and call-to-action button inside one RelativeLayout, keeping each
 * asset view in a field. bindNativeAd then registers those same views with the ad view, copies the
 * ad's text, icon and rating into them, and attaches the ad. Because bindNativeAd reads adView and
 * those fields, buildLayout must have run first on the same instance.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class InstallAdView extends AdBaseView {

    /**
     * Tag passed to DebugLog for the video-content messages in bindNativeAd.
     */
    private static final String TAG = "WQ3";

    //    View Elements
    private TextView headlineView;
    private TextView bodyView;
    private Button callToActionView;
    private ImageView iconView;
    private RatingBar starRatingView;
    private MediaView mediaView;

    /**
     * Fixed ids let RelativeLayout rules such as RIGHT_OF and BELOW point at sibling views. They
     * must stay distinct within this layout, or a rule could anchor to the wrong child.
     */
    private final int adBadgeId = 9990;
    private final int iconId = 9991;
    private final int headlineId = 9992;
    private final int bodyId = 9993;
    private final int starRatingId = 9994;
    private final int callToActionId = 9995;
    private final int reservedId = 9996;
    private final int mediaViewId = 9997;

    public InstallAdView(Context context) {
        super(context);
    }

    @Override
    protected void buildLayout() {
        // A new ad view is created on every build, so views from an earlier build are no longer
        // attached to it.
        adView = new NativeAppInstallAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rl.setGravity(Gravity.CENTER);
        rl.setBackgroundColor(Color.WHITE);
        // The container is at least 50dp tall and padded 6dp on every side, so the children sit
        // inside that inset.
        rl.setMinimumHeight(UiUtils.dpToPx(50, context));
        int p = UiUtils.dpToPx(6, context);
        rl.setPadding(p, p, p, p);

        TextView adBadgeView = new TextView(context);
        RelativeLayout.LayoutParams adBadgeLayoutParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adBadgeLayoutParam.addRule(RelativeLayout.ALIGN_RIGHT);
        adBadgeLayoutParam.addRule(RelativeLayout.ALIGN_TOP);
        // The margin is 4dp converted to pixels and rounded up, or 0 when context is null. For
        // example, at density 2.625 the value is 4 × 2.625 = 10.5, which rounds up to 11px.
        adBadgeLayoutParam.rightMargin = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())) : 0;
        adBadgeView.setId(adBadgeId);
        adBadgeView.setTextSize(11);
        adBadgeView.setText("Ad");
        adBadgeView.setTextColor(Color.WHITE);
        // Zero dp always converts to 0px, so the badge gets only its 3dp side padding.
        int topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics())) : 0;
        int sidePadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics())) : 0;
        adBadgeView.setPadding(sidePadding, topPadding, sidePadding, topPadding);
        // The badge color and a 4dp pixel value computed the same way as the margin are handed to
        // the helper that sets the badge background.
        LocationHelper.setRoundedBackground(adBadgeView, Color.parseColor("#ffb025"), context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics())) : 0);
        rl.addView(adBadgeView, adBadgeLayoutParam);


        iconView = new ImageView(context);
        // The icon is a fixed 40dp square placed to the right of the badge, and
        // setAdjustViewBounds keeps the image's aspect ratio inside it.
        RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(UiUtils.dpToPx(40, context), UiUtils.dpToPx(40, context));
        lpContent.addRule(RelativeLayout.RIGHT_OF, adBadgeId);
        iconView.setAdjustViewBounds(true);
        iconView.setId(iconId);
        rl.addView(iconView, lpContent);

        headlineView = new TextView(context);
        // The headline takes the width remaining to the right of the icon and is cut to one line
        // with a trailing ellipsis, so long headlines never wrap.
        lpContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpContent.addRule(RelativeLayout.RIGHT_OF, iconId);
        headlineView.setTextSize(14);
        headlineView.setId(headlineId);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        headlineView.setPadding(topPadding, 0, 0, 0);
        headlineView.setTextColor(Color.parseColor("#000000"));
        headlineView.setSingleLine(true);
        headlineView.setMaxLines(1);
        headlineView.setEllipsize(TextUtils.TruncateAt.END);
        rl.addView(headlineView, lpContent);

        // The small-style rating bar is an indicator only, so users cannot change it. It shows 5
        // stars in half steps, so a rating of 3.5 fills three and a half stars.
        starRatingView = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
        starRatingView.setId(starRatingId);
        lpContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpContent.addRule(RelativeLayout.RIGHT_OF, headlineId);
        starRatingView.setIsIndicator(true);
        starRatingView.setNumStars(5);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        starRatingView.setPadding(topPadding, 0, 0, 0);
        starRatingView.setStepSize(0.5F);
        rl.addView(starRatingView, lpContent);

        bodyView = new TextView(context);
        bodyView.setId(bodyId);
        lpContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The body sits under the headline and beside the icon, and is limited to two lines ending
        // in an ellipsis.
        lpContent.addRule(RelativeLayout.BELOW, headlineId);
        lpContent.addRule(RelativeLayout.RIGHT_OF, iconId);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        bodyView.setPadding(topPadding, 0, 0, 0);
        bodyView.setTextColor(Color.parseColor("#000000"));

        bodyView.setTextSize(10);
        bodyView.setMaxLines(2);
        bodyView.setEllipsize(TextUtils.TruncateAt.END);
        rl.addView(bodyView, lpContent);

        mediaView = new MediaView(context);
        // The media height comes from AdRequestFactory.getAdHeightPx rather than from the content,
        // so every ad reserves the same media space.
        lpContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdRequestFactory.getAdHeightPx(context));
        mediaView.setForegroundGravity(Gravity.CENTER);
        mediaView.setId(mediaViewId);
        lpContent.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // addRule stores one anchor per verb, so the BELOW rule on the next line replaces this
        // one. The media view therefore ends up below the body view only.
        lpContent.addRule(RelativeLayout.BELOW, iconId);
        lpContent.addRule(RelativeLayout.BELOW, bodyId);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        mediaView.setPadding(0, topPadding, 0, 0);
        rl.addView(mediaView, lpContent);

        callToActionView = new Button(context);
        callToActionView.setId(callToActionId);
        lpContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        // The same 5dp value is recomputed for each margin. Negative bottom, left and right
        // margins push the button 5dp past the container's content edge into its 6dp padding,
        // while the positive top margin spaces it below the media view.
        lpContent.bottomMargin = -topPadding;
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        lpContent.leftMargin = -topPadding;
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        lpContent.rightMargin = -topPadding;
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        lpContent.topMargin = topPadding;
        lpContent.addRule(RelativeLayout.BELOW, mediaViewId);
        callToActionView.setGravity(Gravity.CENTER);
        callToActionView.setTextSize(12);
        topPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics())) : 0;
        callToActionView.setPadding(0, 0, 0, topPadding);
        callToActionView.setTypeface(null, Typeface.BOLD);
        callToActionView.setTextColor(Color.WHITE);
        // This localized install label is only the initial text; bindNativeAd overwrites it with
        // the ad's own call-to-action text.
        callToActionView.setText(LocaleStrings.getStrings(context).installLabel);
        callToActionView.setBackgroundDrawable(UiUtils.createBackgroundDrawable(Color.parseColor("#b0b4ba"), Color.parseColor("#636b77")));
        rl.addView(callToActionView, lpContent);

        adView.addView(rl);
    }


    @Override
    protected void bindNativeAd(NativeAd nativeAd) {
        // The cast throws ClassCastException if a NativeAd of any other type is passed in.
        NativeAppInstallAd ad = (NativeAppInstallAd) nativeAd;
        // Video content is only logged here and does not change the layout or the media view.
        VideoController vc = ad.getVideoController();
        if (vc != null) {
            if (vc.hasVideoContent()) {
                DebugLog.debug(TAG, "install ad has video content");
            } else {
                DebugLog.debug(TAG, "install ad has no video content ");
            }
        }

        ((NativeAppInstallAdView) adView).setHeadlineView(headlineView);
        ((NativeAppInstallAdView) adView).setBodyView(bodyView);
        ((NativeAppInstallAdView) adView).setCallToActionView(callToActionView);
        ((NativeAppInstallAdView) adView).setIconView(iconView);
        ((NativeAppInstallAdView) adView).setStarRatingView(starRatingView);
        ((NativeAppInstallAdView) adView).setMediaView(mediaView);


        ((TextView) ((NativeAppInstallAdView) adView).getHeadlineView())
                .setText(ad.getHeadline());
        ((TextView) ((NativeAppInstallAdView) adView).getBodyView())
                .setText(ad.getBody());
        ((Button) ((NativeAppInstallAdView) adView).getCallToActionView()).
                setText(ad.getCallToAction());
        ((ImageView) ((NativeAppInstallAdView) adView).getIconView())
                .setImageDrawable(ad.getIcon().getDrawable());

        // The star rating is optional. When it is null, the bar is made INVISIBLE instead of GONE,
        // so it keeps its space and the sibling layout does not shift. A rating of 4.5 is shown as
        // 4.5 stars.
        if (ad.getStarRating() == null) {
            ((NativeAppInstallAdView) adView).
                    getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) ((NativeAppInstallAdView) adView).getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            ((NativeAppInstallAdView) adView).
                    getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(ad);
        adView.invalidate();
    }
}
