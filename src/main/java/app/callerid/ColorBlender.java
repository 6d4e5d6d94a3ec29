/*
 * Mixes two packed ARGB colors into one color, channel by channel, according to a fractional
 * ratio.
 */
package app.callerid;

import android.graphics.Color;

public final class ColorBlender {
    /**
     * Interpolates each ARGB channel linearly between the two colors.
     */
    public static int blendColors(int from, int to, float ratio) {
        // Equal colors and the end ratios 0 and 1 return an input unchanged, skipping the
        // per-channel math.
        if (from == to) return to;

        if (ratio == 0.0f) return from;
        if (ratio == 1.0f) return to;

        final int a = Color.alpha(from);
        // Each channel is rounded on its own; for example, alpha 0 to 255 at ratio 0.5 gives
        // round(127.5) = 128.
        final int at = Math.round(a + (Color.alpha(to) - a) * ratio);
        final int r = Color.red(from);
        final int rt = Math.round(r + (Color.red(to) - r) * ratio);
        final int g = Color.green(from);
        final int gt = Math.round(g + (Color.green(to) - g) * ratio);
        final int b = Color.blue(from);
        final int bt = Math.round(b + (Color.blue(to) - b) * ratio);

        return Color.argb(at, rt, gt, bt);
    }


}
