/*
 * Slides WIC layouts horizontally by animating translationX with PropertyAnimator and fades a
 * LinearLayout's alpha. Start values come from ViewAnimationHelper.forView when
 * ViewAnimationHelper.enabled is set, else from the view itself. Slides end at 0 to come in, or at
 * plus or minus the layout width to go out. Completion callbacks forward the animator's listener
 * event to AnimationListener.onAnimationEnd when a listener is given.
 */
package app.callerid;

import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.calldorado.android.ui.wic.WICController;
import com.calldorado.android.ui.wic.WICLayoutA;
import com.calldorado.android.ui.wic.WICLayoutType;

public class LayoutAnimator {

    private static final String TAG = "OR7";

    /**
     * Goes left to -width or right to +width; for example, width 720 sliding left runs from the
     * current X to -720. No duration is set here, and a null listener is allowed.
     */
    public static void slideOut(final WICLayoutType layout, boolean left, final AnimationListener listener) {
        float endValue = left ? -layout.getWidth() : layout.getWidth();

        float currentValue = ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getX() : layout.getX();

        final PropertyAnimator anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{currentValue, endValue});
        anim.addListener(new ListenerList.Listener() {

            @Override
            public void onEvent() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        anim.start();
    }

    public static void slideIn(WICLayoutType layout) {
        PropertyAnimator anim;
        // WICLayoutA snaps to 0 at once with zero duration; other layouts slide from the current X
        // to 0 over 150 ms.
        if (layout instanceof WICLayoutA) {
            anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{0.0f});
            anim.setDuration(0L);
            anim.start();
        } else {

            float startValue = (ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getX() : layout.getX());

            anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{startValue, 0.0f});

            anim.setDuration(150L);
            anim.start();
        }
    }

    public static void skipAnimation() {
    }

    /**
     * Puts the layout one width to the right, then reads X back so the 300 ms slide to 0 starts
     * from where the view now is. On the event, only WICLayoutA reacts: skipAnimation runs when
     * both the controller's search flag and the layout's doAnimation are set, otherwise the
     * controller's animation flag is set true.
     */
    public static void slideInWithController(WICLayoutType layout, final WICController controller) {
        float startValue = layout.getWidth();
        if (ViewAnimationHelper.enabled) ViewAnimationHelper.forView(layout).setX(startValue);
        else layout.setX(startValue);

        startValue = (ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getX() : layout.getX());
        final WICLayoutType l = layout;
        PropertyAnimator anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{startValue, 0.0f});
        anim.setDuration(300);
        anim.addListener(new ListenerList.Listener() {
            @Override
            public void onEvent() {
                if (l instanceof WICLayoutA) {

                    if (controller.getSearchFlag() && ((WICLayoutA) l).isDoAnimation()) {
                        skipAnimation();
                    } else {
                        controller.setAnimationFlag(true);
                    }
                }
            }
        });

        anim.start();
    }

    /**
     * Animates alpha from its current value to 1 with a decelerate interpolator. The zero duration
     * makes the change take effect at once.
     */
    public static void fadeIn(LinearLayout layout) {
        final AnimationListener listener = null;
        float currentValue = (ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getAlpha() : layout.getAlpha());
        PropertyAnimator anim = PropertyAnimator.ofFloat(layout, "alpha", new float[]{currentValue, 1.0f});
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new ListenerList.Listener() {

            @Override
            public void onEvent() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        anim.setDuration(0L);
        anim.start();
    }

    /**
     * Callback run when a slide's animator reports its listener event.
     */
    public static interface AnimationListener {

        public void onAnimationEnd();
    }

    /**
     * Direction depends on type: WICLayoutA slides right to +width, any other layout slides left
     * to -width, both over 300 ms.
     */
    public static void slideOutWithCallback(final WICLayoutType layout, final AnimationListener listener) {
        PropertyAnimator anim;
        if (layout instanceof WICLayoutA) {
            anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getX() : layout.getX(), layout.getWidth()});
        } else {
            anim = PropertyAnimator.ofFloat(layout, "translationX", new float[]{ViewAnimationHelper.enabled ? ViewAnimationHelper.forView(layout).getX() : layout.getX(), -layout.getWidth()});
        }
        anim.addListener(new ListenerList.Listener() {
            @Override
            public void onEvent() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        anim.setDuration(300L);
        anim.start();
    }
}
