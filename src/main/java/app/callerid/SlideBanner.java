/*
 * Shows a short one-line message bar at the top of a container. showBanner builds the bar with
 * createBanner, which makes it 50 dp tall with a top margin of minus that height so it starts just
 * above its place, inserts it, and calls slideIn to animate that margin to 0 over 250 ms. A
 * Handler then waits 3500 ms, slides the bar up by its height through translationY and, when that
 * animation's listener fires, hides it and removes it from the container.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.View;

public final class SlideBanner {

    public interface BannerCallback {
    }

    /**
     * Must be called on a thread with a Looper, since the no-argument Handler binds to the calling
     * thread's looper; the delayed dismissal runs on that same thread.
     */
    public static void showBanner(final Context context, final ViewGroup container, String str) {
        final LinearLayout createBanner = createBanner(context, container, str);
        // Index 0 makes the bar the first child of a LinearLayout, stacking it above the other
        // rows; elsewhere -1 appends it as the last child, which RelativeLayout and FrameLayout
        // draw on top.
        container.addView(createBanner, container instanceof LinearLayout ? 0 : -1);
        slideIn(createBanner);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // By now the bar has been laid out, so getHeight is its real pixel height and the
                // slide carries it fully above its resting place.
                PropertyAnimator animator = PropertyAnimator.ofFloat(createBanner, "translationY", new float[]{(float) (-createBanner.getHeight())});
                animator.addListener(new ListenerList.Listener() {
                    public final void onEvent() {
                        createBanner.setVisibility(View.GONE);
                        container.removeView(createBanner);
                    }
                });
                animator.setDuration(250).start();
            }
        }, 3500);
    }

    public static LinearLayout createBanner(Context context, ViewGroup viewGroup, String str) {
        LinearLayout linearLayout = new LinearLayout(context);
        int height = UiUtils.dpToPx(50, context);
        // Params are picked by container class; for any other container none are set here, addView
        // supplies that container's defaults, and slideIn may then find no margin to animate.
        if (viewGroup instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // Example: at density 2 the height is 100 px, so a top margin of -100 puts the bar
            // exactly one bar-height above the container's top.
            linearParams.setMargins(0, -height, 0, 0);
            linearParams.gravity = Gravity.TOP;
            linearLayout.setLayoutParams(linearParams);
        } else if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            relativeParams.setMargins(0, -height, 0, 0);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            linearLayout.setLayoutParams(relativeParams);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            frameParams.setMargins(0, -height, 0, 0);
            frameParams.gravity = Gravity.TOP;
            linearLayout.setLayoutParams(frameParams);
        }
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setBackgroundColor(Color.parseColor("#4D5161"));
        TextView textView = new TextView(context);
        // Zero width with weight 1 lets the text take all horizontal space left in the bar.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.weight = 1.0f;
        textView.setLayoutParams(textParams);
        textView.setPadding(UiUtils.dpToPx(15, context), 0, UiUtils.dpToPx(15, context), 0);
        textView.setText(str);
        // -1 is the ARGB int with every bit set, opaque white; unit 1 in setTextSize is
        // TypedValue.COMPLEX_UNIT_DIP, so the 16 scales with density.
        textView.setTextColor(-1);
        textView.setTextSize(1, 16.0f);
        linearLayout.addView(textView);
        return linearLayout;
    }

    public static void slideIn(final LinearLayout linearLayout) {
        linearLayout.setVisibility(View.VISIBLE);
        final ViewGroup.MarginLayoutParams marginParams;
        // Only these three params types are recognised; any other leaves the bar visible at its
        // unchanged margin.
        if (linearLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            marginParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        } else if (linearLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            marginParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        } else if (linearLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            marginParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        } else {
            marginParams = null;
        }
        if (marginParams != null) {
            // Animates from the current margin, such as -100 px, up to 0; changing a params field
            // does not re-lay the view by itself, hence requestLayout on every update.
            IntAnimator animator = IntAnimator.ofInt(marginParams.topMargin, 0);
            animator.addUpdateListener(new IntAnimator.UpdateListener() {
                public final void onUpdate(IntAnimator updated) {
                    marginParams.topMargin = (Integer) updated.getAnimatedValue();
                    linearLayout.requestLayout();
                }
            });
            animator.setDuration(250);
            animator.start();
        }
    }
}
