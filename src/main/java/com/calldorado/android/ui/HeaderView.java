package com.calldorado.android.ui;

import android.content.Context;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.views.SvgFontView;

/**
 * The title bar of the blocking screens: a back (or close) button drawn with an icon-font glyph,
 * the title and an optional icon on the right.
 */
public class HeaderView extends LinearLayout {

    private SvgFontView back;
    private TextView titleView;

    /** Back button and right icon of a screen. */
    public interface IconBackListener {
        void onBackClicked();

        void onIconClicked();
    }

    /** Buttons of a dialog's header: close, back, next and skip. */
    public interface HeaderViewListener {
        void onXButtonClick();

        void onBackButtonClick();

        void onNextButtonClick();

        void onSkipButtonClick();
    }

    /**
     * @param showBack  shows the left button, drawn with {@code backGlyph}
     * @param showNext  next, skip and a second back button: off at every caller, not drawn
     * @param showIcon  shows {@code icon} on the right
     * @param showTitle shows {@code title}
     */
    public HeaderView(Context context, AttributeSet attrs, boolean showBack, boolean showNext, boolean showSkip,
                      boolean showBackText, ImageView icon, boolean showIcon, boolean showTitle, String backGlyph,
                      String title, final IconBackListener listener) {
        super(context, attrs);
        build(showBack, icon, showIcon, showTitle, backGlyph, title, new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClicked();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIconClicked();
            }
        });
    }

    public HeaderView(Context context, AttributeSet attrs, boolean showClose, boolean showNext, boolean showSkip,
                      boolean showBack, ImageView icon, boolean showIcon, boolean showTitle, String closeGlyph,
                      String title, final HeaderViewListener listener) {
        super(context, attrs);
        build(showClose, icon, showIcon, showTitle, closeGlyph, title, new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onXButtonClick();
            }
        }, null);
    }

    private void build(boolean showBack, ImageView icon, boolean showIcon, boolean showTitle, String backGlyph,
                       String title, OnClickListener onBack, OnClickListener onIcon) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        setPadding(padding, 0, padding, 0);
        if (showBack) {
            back = new SvgFontView(getContext(), backGlyph);
            back.setSize(20);
            back.setPadding(0, 0, padding, 0);
            back.setOnClickListener(onBack);
            addView(back);
        }
        titleView = new TextView(getContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setText(title);
        titleView.setVisibility(showTitle ? VISIBLE : INVISIBLE);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (showIcon && icon != null) {
            icon.setOnClickListener(onIcon);
            addView(icon);
        }
    }

    /**
     * The screens give the header either the theme's header colour or its light background colour:
     * the title and back button take the theme's header text colour on a dark background and its
     * text colour on a light one.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        XMLAttributes attributes = XMLAttributes.getInstance(getContext());
        int foreground = ColorUtils.calculateLuminance(color) > 0.5
                ? attributes.getTextColor() : attributes.getHeaderTextColor();
        titleView.setTextColor(foreground);
        if (back != null) {
            back.setColor(foreground);
        }
    }
}
