/*
 * Gives views and buttons a ripple background on Lollipop and later, and leaves the background
 * untouched on older versions. Views get a fixed grey ripple with a fill flag, while buttons get a
 * caller-chosen color without fill.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;

public final class RippleBackgrounds {
    public void setViewRippleBackground(Context context, View view, boolean fill) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setBackground(UiUtils.createRippleDrawable(context.getApplicationContext(), view, Color.parseColor("#8A8A8A"), fill));
        }
    }

    public void setButtonRippleBackground(Context context, Button button, int background) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button.setBackground(UiUtils.createRippleDrawable(context.getApplicationContext(), button, background, false));
        }
    }
}
