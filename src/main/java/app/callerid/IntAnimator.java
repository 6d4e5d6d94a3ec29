package app.callerid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * The engine's value animator: over its duration it takes its value from a keyframe set. The
 * platform ValueAnimator is only the clock and applies the interpolator. Each frame calls onUpdate,
 * then the update listeners; the end calls the listeners of ListenerList.
 */
public class IntAnimator extends ListenerList {

    public interface UpdateListener {
        void onUpdate(IntAnimator animator);
    }

    private final KeyframeSet keyframes;
    private final ValueAnimator clock = ValueAnimator.ofFloat(0f, 1f);
    private final ArrayList<UpdateListener> updateListeners = new ArrayList<UpdateListener>();
    private Object animatedValue;

    IntAnimator(KeyframeSet keyframes) {
        this.keyframes = keyframes;
        clock.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = IntAnimator.this.keyframes.getValue(animation.getAnimatedFraction());
                onUpdate();
                for (UpdateListener listener : updateListeners) {
                    listener.onUpdate(IntAnimator.this);
                }
            }
        });
        clock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listeners != null) {
                    for (Listener listener : listeners) {
                        listener.onEvent();
                    }
                }
            }
        });
    }

    /** The values are spread evenly over the duration, the first at its start and the last at its end. */
    public static IntAnimator ofInt(int... values) {
        Keyframe.IntKeyframe[] frames = new Keyframe.IntKeyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            frames[i] = new Keyframe.IntKeyframe((float) i / (values.length - 1), values[i]);
        }
        return new IntAnimator(new IntKeyframeSet(frames));
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    public Object getAnimatedValue() {
        return animatedValue;
    }

    public IntAnimator setDuration(long duration) {
        clock.setDuration(duration);
        return this;
    }

    public void setInterpolator(Interpolator interpolator) {
        clock.setInterpolator(interpolator);
    }

    /** Runs on the calling thread's Looper. */
    public void start() {
        clock.start();
    }
}
