package com.calldorado.android.ui.views;

import android.content.Context;

/**
 * A round image (the served de.hdodenhof CircleImageView) whose circle can be drawn smaller
 * than the view: {@link #setcXY(float)} takes the divisor of the view's size that gives the
 * circle's diameter (2, the default, fills the view).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    private float divisor = 2f;

    public CircleImageView(Context context) {
        super(context);
    }

    public void setcXY(float divisor) {
        this.divisor = divisor;
        applyInset(getWidth(), getHeight());
    }

    public boolean hasImage() {
        return getDrawable() != null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyInset(w, h);
    }

    private void applyInset(int w, int h) {
        int size = Math.min(w, h);
        if (size > 0 && divisor >= 2f) {
            int inset = Math.round(size / 2f - size / divisor);
            super.setPadding(inset, inset, inset, inset);
        }
    }
}
