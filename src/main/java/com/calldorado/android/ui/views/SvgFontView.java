package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.calldorado.android.R;

/**
 * One glyph of the part's icon font (res/font/cd_icons.ttf), e.g. "\ue923", drawn as text in
 * a size given in dp.
 */
public class SvgFontView extends TextView {

    private static Typeface iconFont;

    private boolean drawAsCircle;

    public SvgFontView(Context context) {
        super(context);
        setTypeface(getIconFont(context));
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }

    public SvgFontView(Context context, String icon) {
        this(context);
        setIcon(icon);
    }

    private static synchronized Typeface getIconFont(Context context) {
        if (iconFont == null) {
            iconFont = ResourcesCompat.getFont(context, R.font.cd_icons);
        }
        return iconFont;
    }

    public void setIcon(String icon) {
        setText(icon);
    }

    public void setSize(int dp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    /** Makes the view square, so that the glyph sits in the circle of its bounds. */
    public void setDrawAsCircle(boolean drawAsCircle) {
        this.drawAsCircle = drawAsCircle;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (drawAsCircle) {
            int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }
}
