package app.callerid;

import android.os.Build;
import android.view.View;

/**
 * Views got their x, alpha and translation properties in API 11; the animations ask here whether
 * they need a stand-in for them. On 11 and later, where this part runs, the view itself has them.
 */
public final class ViewAnimationHelper {

    public static final boolean enabled = Build.VERSION.SDK_INT < 11;

    public static View forView(View view) {
        return view;
    }
}
