/*
 * Converts a fixed size of 65 dp into whole pixels for the screen density of a given context.
 */
package app.callerid;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    private final static String TAG = "TU";

    public static int getDefaultSizePx(Context context) {
        int ret = 0;

        // A null context returns 0. Otherwise the pixel value is rounded up: for example, 65 dp at
        // density 1.5 gives 97.5, which becomes 98.
        if (context != null)
            ret = (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, context.getResources().getDisplayMetrics()));
        return ret;
    }


}
