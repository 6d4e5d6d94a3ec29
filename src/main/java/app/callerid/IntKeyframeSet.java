/*
 * Turns a fraction of animation progress into an int by interpolating between the integer
 * keyframes held by KeyframeSet. interpolateInt takes a cached fast path when there are exactly
 * two keyframes. At or beyond 0 or 1 it extrapolates from the first or last pair; otherwise it
 * searches for the pair that encloses the fraction. getValue returns the same result boxed, and
 * copy and clone both build a new set from copies of the keyframes.
 */
package app.callerid;

import android.view.animation.Interpolator;

import java.util.ArrayList;

final class IntKeyframeSet extends KeyframeSet
{
    /**
     * startValue, endValue and delta are read from the keyframes only once, while needsSetup is
     * still true, so the set keeps using those first values from then on.
     */
    private int startValue;
    private int delta;
    private boolean needsSetup;
    private int endValue;
    
    @Override
    public KeyframeSet copy() {
        return this.copyKeyframes();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns a fresh copy instead of calling super.clone, so no CloneNotSupportedException
        // arises here.
        return this.copyKeyframes();
    }
    
    public IntKeyframeSet(final Keyframe.IntKeyframe... keyframes) {
        super(keyframes);
        this.needsSetup = true;
    }

    @Override
    public Object getValue(final float fraction) {
        return this.interpolateInt(fraction);
    }

    /**
     * Copies each keyframe, so the new set shares no keyframe objects with this one. Only the
     * keyframes are passed to the constructor, and the new set starts with needsSetup true.
     */
    private IntKeyframeSet copyKeyframes() {
        final ArrayList<Keyframe> keyframes = this.keyframes;
        final int count = this.keyframes.size();
        final Keyframe.IntKeyframe[] newKeyframes = new Keyframe.IntKeyframe[count];
        for (int i = 0; i < count; ++i) {
            newKeyframes[i] = (Keyframe.IntKeyframe)keyframes.get(i).copy();
        }
        return new IntKeyframeSet(newKeyframes);
    }

    public int interpolateInt(final float fraction) {
        if (this.size == 2) {
            // With exactly two keyframes the endpoints are cached on first use
            if (this.needsSetup) {
                this.needsSetup = false;
                this.startValue = ((Keyframe.IntKeyframe)this.keyframes.get(0)).getIntValue();
                this.endValue = ((Keyframe.IntKeyframe)this.keyframes.get(1)).getIntValue();
                this.delta = this.endValue - this.startValue;
            }
            // This path uses the set's own interpolator and ignores the keyframes' fractions and
            // per-keyframe interpolators. For example, start 10 and end 50 at fraction 0.25 give
            // 10 + (int)(0.25 × 40) = 20. The cast truncates toward zero, so a delta of -5 at 0.5
            // gives start - 2.
            float fraction2 = fraction;
            if (this.interpolator != null) {
                fraction2 = this.interpolator.getInterpolation(fraction);
            }
            if (this.evaluator == null) {
                return this.startValue + (int)(fraction2 * this.delta);
            }
            return ((Number)this.evaluator.interpolate(fraction2, this.startValue, this.endValue)).intValue();
        }
        else {
            // At or below 0, the first two keyframes are extended backwards. With value 0 at
            // fraction 0.0 and value 100 at fraction 0.5, a fraction of -0.1 gives f = -0.2 and a
            // result of -20.
            if (fraction <= 0.0f) {
                final Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) keyframes.get(0);
                final Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) keyframes.get(1);
                final int prevValue = prevKeyframe.getIntValue();
                final int nextValue = nextKeyframe.getIntValue();
                final float prevFraction = prevKeyframe.getFraction();
                final float nextFraction = nextKeyframe.getFraction();
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                float f = fraction;
                if (interpolator != null) {
                    f = interpolator.getInterpolation(fraction);
                }
                f = (f - prevFraction) / (nextFraction - prevFraction);
                if (this.evaluator == null) {
                    return prevValue + (int)(f * (nextValue - prevValue));
                }
                return ((Number)this.evaluator.interpolate(f, prevValue, nextValue)).intValue();
            }
            else if (fraction >= 1.0f) {
                // At or above 1, the last two keyframes are extended forward the same way, so the
                // result can go beyond the final keyframe's value.
                final Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) keyframes.get(this.size - 2);
                final Keyframe.IntKeyframe nextKeyframe = (Keyframe.IntKeyframe) keyframes.get(this.size - 1);
                final int prevValue = prevKeyframe.getIntValue();
                final int nextValue = nextKeyframe.getIntValue();
                final float prevFraction = prevKeyframe.getFraction();
                final float nextFraction = nextKeyframe.getFraction();
                final Interpolator interpolator = nextKeyframe.getInterpolator();
                float f = fraction;
                if (interpolator != null) {
                    f = interpolator.getInterpolation(fraction);
                }
                f = (f - prevFraction) / (nextFraction - prevFraction);
                if (this.evaluator == null) {
                    return prevValue + (int)(f * (nextValue - prevValue));
                }
                return ((Number)this.evaluator.interpolate(f, prevValue, nextValue)).intValue();
            }
            else {
                Keyframe.IntKeyframe prevKeyframe = (Keyframe.IntKeyframe) keyframes.get(0);
                int i = 1;
                while (i < this.size) {
                    final Keyframe.IntKeyframe nextKeyframe2 = (Keyframe.IntKeyframe) keyframes.get(i);
                    // The first keyframe whose fraction exceeds the input closes the segment. Its
                    // interpolator reshapes the raw fraction before that fraction is scaled into
                    // the segment's range.
                    if (fraction < nextKeyframe2.getFraction()) {
                        final Interpolator interpolator2 = nextKeyframe2.getInterpolator();
                        float f2 = fraction;
                        if (interpolator2 != null) {
                            f2 = interpolator2.getInterpolation(fraction);
                        }
                        final float f3 = (f2 - prevKeyframe.getFraction()) / (nextKeyframe2.getFraction() - prevKeyframe.getFraction());
                        final int prevValue2 = prevKeyframe.getIntValue();
                        final int nextValue2 = nextKeyframe2.getIntValue();
                        if (this.evaluator == null) {
                            return prevValue2 + (int)(f3 * (nextValue2 - prevValue2));
                        }
                        return ((Number)this.evaluator.interpolate(f3, prevValue2, nextValue2)).intValue();
                    }
                    else {
                        ++i;
                        prevKeyframe = nextKeyframe2;
                    }
                }
                // This line is reached only when no keyframe fraction exceeds the input; it then
                // returns the last keyframe's value unchanged.
                return ((Number)keyframes.get(this.size - 1).getValue()).intValue();
            }
        }
    }
}
