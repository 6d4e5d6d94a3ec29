/*
 * Maps an animation fraction to a float by interpolating between stored float keyframes, and
 * getValue boxes the result of interpolate. With exactly two keyframes it caches the start value,
 * end value and their difference on the first call and applies the set-wide interpolator.
 * Otherwise it finds the pair of keyframes around the fraction, applies the later keyframe's
 * interpolator, and blends linearly or through the evaluator when one is set. Fractions below 0 or
 * above 1 are extrapolated from the first or last pair, and copy and clone both return a new set
 * built from copied keyframes.
 */
package app.callerid;

import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * This class holds a collection of FloatKeyframe objects and calculates values between those
 * keyframes for a given animation fraction. If no evaluator is set, values are interpolated
 * linearly.
 */
final class FloatKeyframes extends KeyframeSet {
    /**
     * These four fields are read from keyframes 0 and 1 on the first two-keyframe call and reused
     * on every later call, with needsInit guarding that one-time fill.
     */
    private float startValue;
    private float endValue;
    private float delta;
    private boolean needsInit = true;

    @Override
    public KeyframeSet copy() {
        return cloneKeyframes();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneKeyframes();
    }

    /**
     * Constructs the KeyframeSet with the varargs array of FloatKeyframes.
     *
     * @param keyframes the keyframes of this set
     */
    public FloatKeyframes(Keyframe.FloatKeyframe... keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(float f) {
        return interpolate(f);
    }

    @SuppressWarnings("unchecked")
    private FloatKeyframes cloneKeyframes() {
        final ArrayList<Keyframe> keyframes = this.keyframes;
        final int size = this.keyframes.size();
        final Keyframe.FloatKeyframe[] newKeyframes = new Keyframe.FloatKeyframe[size];
        for (int i = 0; i < size; i++) {
            newKeyframes[i] = (Keyframe.FloatKeyframe) keyframes.get(i).copy();
        }
        return new FloatKeyframes(newKeyframes);
    }

    /**
     * Calculates the animated value for the given fraction from the surrounding keyframes.
     *
     * @param fraction the elapsed fraction of the animation
     * @return the animated value
     */
    public float interpolate(float fraction) {
        // Two-keyframe fast path: start 10, end 30 and fraction 0.25, with no interpolator or
        // evaluator, gives 10 + 0.25 * 20 = 15.
        if (size == 2) {
            if (needsInit) {
                needsInit = false;
                startValue = ((Keyframe.FloatKeyframe) keyframes.get(0)).getFloatValue();
                endValue = ((Keyframe.FloatKeyframe) keyframes.get(1)).getFloatValue();
                delta = endValue - startValue;
            }
            // Apply interpolator on the proportional duration.
            if (interpolator != null) {
                // The set's own interpolator reshapes the fraction here, whereas the other
                // branches use the next keyframe's interpolator.
                fraction = interpolator.getInterpolation(fraction);
            }
            if (evaluator == null) {
                return startValue + (fraction * delta);
            } else {
                return ((Number) evaluator.interpolate(fraction, startValue, endValue))
                        .floatValue();
            }
        }
        // The first pair is extrapolated below zero: with keyframes at fractions 0 and 0.5 holding
        // 0 and 100, fraction -0.1 gives intervalFraction -0.2 and value -20.
        if (fraction <= 0f) {
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) /
                    (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.interpolate(intervalFraction, prevValue, nextValue))
                        .floatValue();
            }
        } else if (fraction >= 1f) {
            // The last pair is extrapolated the same way above one, so the value keeps the slope
            // of the final interval.
            final Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(size - 2);
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(size - 1);
            final float prevValue = prevKeyframe.getFloatValue();
            final float nextValue = nextKeyframe.getFloatValue();
            final float prevFraction = prevKeyframe.getFraction();
            final float nextFraction = nextKeyframe.getFraction();
            final Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            final float intervalFraction = (fraction - prevFraction) /
                    (nextFraction - prevFraction);
            if (evaluator == null) {
                return prevValue + (intervalFraction * (nextValue - prevValue));
            } else {
                return ((Number) evaluator.interpolate(intervalFraction, prevValue, nextValue))
                        .floatValue();
            }
        }
        // Scans for the first keyframe whose fraction exceeds the requested one and blends it with
        // the keyframe before it; keyframes at 0, 0.5 and 1 holding 0, 100 and 50 with fraction
        // 0.75 stop at index 2, giving intervalFraction 0.5 and 100 + 0.5 * -50 = 75.
        Keyframe.FloatKeyframe prevKeyframe = (Keyframe.FloatKeyframe) keyframes.get(0);
        for (int i = 1; i < size; ++i) {
            final Keyframe.FloatKeyframe nextKeyframe = (Keyframe.FloatKeyframe) keyframes.get(i);
            if (fraction < nextKeyframe.getFraction()) {
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                if (interpolator != null) {
                    // The later keyframe's interpolator reshapes the overall fraction before it is
                    // rescaled to the interval between the two keyframes.
                    fraction = interpolator.getInterpolation(fraction);
                }
                final float intervalFraction = (fraction - prevKeyframe.getFraction()) /
                        (nextKeyframe.getFraction() - prevKeyframe.getFraction());
                final float prevValue = prevKeyframe.getFloatValue();
                final float nextValue = nextKeyframe.getFloatValue();
                if (evaluator == null) {
                    return prevValue + (intervalFraction * (nextValue - prevValue));
                } else {
                    return ((Number) evaluator.interpolate(intervalFraction, prevValue, nextValue))
                            .floatValue();
                }
            }
            prevKeyframe = nextKeyframe;
        }

        // This is reached when no keyframe fraction exceeds the requested fraction, and it returns
        // the last keyframe's value unchanged.
        return ((Number) keyframes.get(size - 1).getValue()).floatValue();
    }
}
