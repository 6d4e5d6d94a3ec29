/*
 * Holds the data of one card (a title, body text and a numeric type code) and builds Android views
 * for it on demand. applyTypeIcon and applyReengagementIcon each choose an image and store a newly
 * built FrameLayout in iconContainer, and addBannerLayout does the same for bannerLayout. The
 * getters return null until the matching build method has run, and every view is created from the
 * CallerIdActivity passed in. The listener and display type are stored together and only handed
 * back to callers.
 */
package app.callerid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calldorado.android.R;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.views.SvgFontView;

public final class CardListItem {

    private Bitmap icon;
    private String title;
    private String bodyText;
    /**
     * Numeric card type; applyTypeIcon and addBannerLayout choose their output from it, so for
     * example 350 gets both an icon and a banner.
     */
    private int type;
    private boolean hasBanner;
    private Bitmap bannerImage;

    /**
     * Replaced by a new FrameLayout on each icon build; the previous container is not reused.
     */
    private FrameLayout iconContainer = null;
    private FrameLayout bannerLayout = null;
    private LinearLayout contentLayout = null;

    private String label;

    private int rating = -1;
    private CardItemListener listener;

    /**
     * Both this and listener stay null until setListenerAndDisplayType sets them in one call.
     */
    private CardDisplayType displayType;
    private View view;

    public enum CardDisplayType{
        CARD,
        SMALL_ICON,
        LARGE_ICON
    }

    public interface CardItemListener {
        void onItemAction(CardListItem item);
    }

    public CardItemListener getListener() {
        return listener;
    }

    public CardDisplayType getDisplayType() {
        return displayType;
    }

    public void setListenerAndDisplayType(CardItemListener listener,CardDisplayType displayType) {
        this.listener = listener;
        this.displayType = displayType;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public CardListItem(){}

    /**
     * This constructor leaves the display type, listener and all views null; the type must match a
     * case in applyTypeIcon for an icon to be built.
     */
    public CardListItem(String title, String bodyText, int type) {
        this.title = title;
        this.bodyText = bodyText;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getBodyText() {
        return bodyText;
    }

    public int getType() {
        return type;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
    }

    public void setBannerImage(Bitmap bannerImage) {
        this.bannerImage = bannerImage;
    }

    public FrameLayout getIconContainer() {
        return iconContainer;
    }

    public FrameLayout getBannerLayout() {
        return bannerLayout;
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "CardListItem{" +
                "icon=" + icon +
                ", title='" + title + '\'' +
                ", bodyText='" + bodyText + '\'' +
                ", type=" + type +
                ", hasBanner=" + hasBanner +
                ", bannerImage=" + bannerImage +
                ", rating=" + rating +
                '}';
    }

    /**
     * Picks the drawable for the card's type and builds a 50dp icon box through
     * setLargeCenterIcon; type 440 instead builds a round gradient badge holding a font glyph. A
     * type with no case, such as 330, leaves iconContainer as it was, which is null if no icon has
     * been built yet.
     */
    public void applyTypeIcon(CallerIdActivity callerIdActivity) {
        switch(type){
            case 300:
                setLargeCenterIcon(callerIdActivity, R.drawable.call_stats);
                break;
            case 310:
                setLargeCenterIcon(callerIdActivity, R.drawable.weather);
                break;
            case 320:
                setLargeCenterIcon(callerIdActivity, R.drawable.map);
                break;
            case 340:
                setLargeCenterIcon(callerIdActivity, R.drawable.email);
                break;
            case 350:
                setLargeCenterIcon(callerIdActivity, R.drawable.alternative_bizz);
                break;
            case 370:
                setLargeCenterIcon(callerIdActivity, R.drawable.warning);
                break;
            case 390:
                setLargeCenterIcon(callerIdActivity, R.drawable.like);
                break;
            case 400:
                setLargeCenterIcon(callerIdActivity, R.drawable.arrow);
                break;
            case 430:
                setLargeCenterIcon(callerIdActivity, R.drawable.goodmorning);
                break;
            case 440:
                String iconResource = "\uE904";
                DebugLog.debug("CardListItem","setIconLargeCenterSmall()     iconResource = "+iconResource);
                FrameLayout containerFrameLayout = new FrameLayout(callerIdActivity);
                // Both sides are 40dp converted to pixels and rounded up, so 40dp at density 1.33
                // is 53.2px and becomes 54px; a null activity gives 0.
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, callerIdActivity.getResources().getDisplayMetrics())) : 0, callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, callerIdActivity.getResources().getDisplayMetrics())) : 0);
                // This 5dp padding is applied on all four sides of the glyph.
                int padding = UiUtils.dpToPx(5,callerIdActivity);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iconParams.gravity = Gravity.CENTER;


                SvgFontView icon = new SvgFontView(callerIdActivity);
                icon.setTextColor(Color.WHITE);
                icon.setSize(40);
                icon.setPadding(padding, padding, padding, padding);
                icon.setGravity(Gravity.CENTER);
                icon.setIcon(iconResource);
                new RippleBackgrounds().setViewRippleBackground(callerIdActivity, icon, true);

                // The radius uses 50dp while the badge is only 40dp wide, so each corner radius
                // exceeds half a side and the badge is drawn fully round.
                int iconSize = UiUtils.dpToPx(50,callerIdActivity);

                GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        new int[]{Color.parseColor("#C5F2B5"), Color.parseColor("#5CEC27")});
                // setCornerRadii takes an x and a y radius for each of the four corners, hence
                // eight equal values.
                bg.setCornerRadii(new float[]{iconSize, iconSize, iconSize, iconSize, iconSize, iconSize, iconSize, iconSize});


                RelativeLayout inner = new RelativeLayout(callerIdActivity);
                // Gravity is set before the params are applied and then reused in addView, so the
                // inner layout is centered inside the frame.
                containerParams.gravity = Gravity.CENTER;
                inner.setLayoutParams(containerParams);
                inner.setBackgroundDrawable(bg);
                inner.addView(icon);

                containerFrameLayout.addView(inner, containerParams);

                iconContainer = containerFrameLayout;
                break;
            case 450:
                setLargeCenterIcon(callerIdActivity, R.drawable.thumps_up);
                break;
            case 460:
                setLargeCenterIcon(callerIdActivity, R.drawable.search);
                break;
        }
    }

    /**
     * Only type 350 gets a banner: a 30dp square holding a tinted font glyph. Any other type
     * leaves bannerLayout untouched.
     */
    public void addBannerLayout(CallerIdActivity callerIdActivity) {
        switch (type) {
            case 350:
                FrameLayout bannerFrameLayout = new FrameLayout(callerIdActivity);
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, callerIdActivity.getResources().getDisplayMetrics())) : 0, callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, callerIdActivity.getResources().getDisplayMetrics())) : 0);
                SvgFontView icon = new SvgFontView(callerIdActivity);
                icon.setSize(30);
                icon.setGravity(Gravity.CENTER);
                icon.setIcon("\uE91E");
                icon.setColor(Color.parseColor("#3cb878"));
                bannerFrameLayout.addView(icon, containerParams);
                bannerLayout = bannerFrameLayout;
                break;
        }
    }

    /**
     * Wraps one drawable in a square FrameLayout and stores it as iconContainer. The box is 50dp,
     * except for the forward-arrow drawable, which gets 30dp, a gray tint and padding.
     */
    private void setLargeCenterIcon(CallerIdActivity callerIdActivity, int icon) {
        DebugLog.debug("CardListItem","setIconLargeCenterSmall()     iconResource = "+icon);
        FrameLayout containerFrameLayout = new FrameLayout(callerIdActivity);
        int fl = 50;
        if(icon == R.drawable.baseline_arrow_forward_black_18){
            fl = 30;
        }
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fl, callerIdActivity.getResources().getDisplayMetrics())) : 0, callerIdActivity != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fl, callerIdActivity.getResources().getDisplayMetrics())) : 0);

        ImageView imageView = new ImageView(callerIdActivity);
        if(icon == R.drawable.baseline_arrow_forward_black_18){
            // SRC_IN keeps the drawable's alpha shape and replaces its colors with gray.
            imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            int p = 0;
            if (callerIdActivity != null) {
                p = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, callerIdActivity.getResources().getDisplayMetrics()));
            }
            // The 7dp padding goes on the left, top and bottom only, leaving the right edge flush.
            containerFrameLayout.setPadding(p,p,0,p);
        }

        imageView.setImageResource(icon);

        // The same pixel size is set on the ImageView itself, so the view fills the whole box
        // regardless of the drawable's own pixel size.
        imageView.setLayoutParams(containerParams);
        containerFrameLayout.addView(imageView);
        iconContainer = containerFrameLayout;
    }

    /**
     * Maps a sub-type from 1 to 10 to a drawable and builds it via setLargeCenterIcon; the
     * parameter type hides the field of the same name, which is left unchanged. Sub-type 3 and any
     * unlisted value pick the forward arrow, so they get the 30dp gray box, while 10 picks
     * R.drawable.arrow and gets the plain 50dp box.
     */
    public void applyReengagementIcon(CallerIdActivity callerIdActivity, int type) {
        // The glyph string is only written to the debug log below; only the drawable id decides
        // what is shown.
        String iconResource = "\uE911";
        int icon = R.drawable.baseline_arrow_forward_black_18;
        switch (type) {
            case 1:
                iconResource = "\uE914";
                icon = R.drawable.pensel;
                break;
            case 2:
                iconResource = "\uE901";
                icon = R.drawable.crown;
                break;
            case 3:
                iconResource = "\uE911";
                icon = R.drawable.baseline_arrow_forward_black_18;
                break;
            case 4:
                iconResource = "\uE912";
                icon = R.drawable.music;
                break;
            case 5:
                iconResource = "\uE915";
                icon = R.drawable.food_print;
                break;
            case 6:
                iconResource = "\uE913";
                icon = R.drawable.pen;
                break;
            case 7:
                iconResource = "\uE916";
                icon = R.drawable.price;
                break;
            case 8:
                iconResource = "\uE907";
                icon = R.drawable.star;
                break;
            case 9:
                iconResource = "\uE911";
                icon = R.drawable.weather2;
                break;
            case 10:
                iconResource = "\uE917";
                icon = R.drawable.arrow;
                break;
            default:
                iconResource = "\uE911";
                icon = R.drawable.baseline_arrow_forward_black_18;
                break;
        }
        DebugLog.debug("CardListItem","Set reengagement icon:     iconResource = "+iconResource);
        setLargeCenterIcon(callerIdActivity, icon);
    }
}
