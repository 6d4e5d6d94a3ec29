package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RelativeLayout;

/** A RelativeLayout that paints a filled circle, centred, behind its children. */
public class CircleRelativeViewgroup extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = -1;

    public CircleRelativeViewgroup(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The radius in pixels; without one the circle fills the smaller side. */
    public void setCircleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius >= 0 ? radius : Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        super.onDraw(canvas);
    }
}
