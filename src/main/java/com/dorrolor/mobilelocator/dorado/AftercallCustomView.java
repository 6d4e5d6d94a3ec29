package com.dorrolor.mobilelocator.dorado;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.dorrolor.mobilelocator.R;

/**
 * The app's button on the caller-id part's aftercall screen: it flags the caller's number in
 * feature_config, and CustomViewReceiver hangs up the number's later calls.
 */
public class AftercallCustomView extends CalldoradoCustomView implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String label;
    private final int padding;

    public AftercallCustomView(Context context) {
        this(context, R.string.block_caller);
    }

    AftercallCustomView(Context context, int labelId) {
        super(context);
        label = context.getString(labelId);
        padding = convertDpToPixel(12);
        paint.setColor(context.getResources().getColor(R.color.customViewText));
        paint.setTextSize(convertDpToPixel(16));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(context.getResources().getColor(R.color.customViewPressed)));
        background.addState(new int[0], new ColorDrawable(context.getResources().getColor(R.color.customViewButton)));
        setBackground(background);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(paint.measureText(label)) + 2 * padding;
        int height = (int) Math.ceil(paint.getFontSpacing()) + 2 * padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = (getWidth() - paint.measureText(label)) / 2;
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(label, x, y, paint);
    }

    /** Flags the number that the caller-id part saved for this view. */
    @Override
    public void onClick(View view) {
        String number = getPhoneNumber();
        saveItem(number, true);
        showFeedbackMessage(getContext().getString(R.string.caller_blocked, number));
    }
}
