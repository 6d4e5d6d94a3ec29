package com.calldorado.android.ui.wic.dancing_dots;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** A TextView showing "", ".", "..", "..." in turn while it is attached; one round takes the period. */
public class DotsTextView extends TextView {

    private static final String[] FRAMES = {"", ".", "..", "..."};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int period = 1500;
    private int frame;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setText(FRAMES[frame]);
            frame = (frame + 1) % FRAMES.length;
            handler.postDelayed(this, period / FRAMES.length);
        }
    };

    public DotsTextView(Context context) {
        super(context);
    }

    /** The time of one round of the dots, in milliseconds. */
    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
