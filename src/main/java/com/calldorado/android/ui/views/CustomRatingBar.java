package com.calldorado.android.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars, the first {@code score} of them on. Built by {@link #setupStars()} from the
 * two star bitmaps; with {@code onlyForDisplay} off a tap on a star sets the score.
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STARS = 5;

    private int starPadding;
    private Bitmap starOn;
    private Bitmap starOff;
    private boolean onlyForDisplay;
    private boolean halfStars;
    private int score;

    public CustomRatingBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setStarPadding(int padding) {
        this.starPadding = padding;
    }

    public void setStarOnResource(Bitmap bitmap) {
        this.starOn = bitmap;
    }

    public void setStarOffResource(Bitmap bitmap) {
        this.starOff = bitmap;
    }

    public void setOnlyForDisplay(boolean onlyForDisplay) {
        this.onlyForDisplay = onlyForDisplay;
    }

    /** Only whole stars are drawn; the flag is kept as given. */
    public void setHalfStars(boolean halfStars) {
        this.halfStars = halfStars;
    }

    public void setupStars() {
        removeAllViews();
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(getContext());
            star.setPadding(starPadding, starPadding, starPadding, starPadding);
            final int value = i + 1;
            if (!onlyForDisplay) {
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setScore(value);
                    }
                });
            }
            addView(star);
        }
        setScore(score);
    }

    public void setScore(int score) {
        this.score = Math.max(0, Math.min(STARS, score));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageBitmap(i < this.score ? starOn : starOff);
        }
    }
}
