/*
 * Holds an ordered list of keyframes and maps an animation fraction to a value. It finds the
 * keyframes around that fraction and passes a local fraction to the evaluator. The constructor
 * caches the first and last keyframes and the last keyframe's interpolator. setEvaluator must be
 * called before getValue, which uses the evaluator on every path except the final fall-through.
 * copy builds a new set from copies of each keyframe.
 */
package app.callerid;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

class KeyframeSet {
    /**
     * Fixed at construction and equal to the list length, since no method here changes the list.
     */
    int size;
    Keyframe first;
    Keyframe last;
    ValueEvaluator evaluator;
    ArrayList<Keyframe> keyframes;
    Interpolator interpolator;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * At least one keyframe is required, because get(0) on an empty list throws. The cached
     * interpolator belongs to the last keyframe and is used only when there are exactly two
     * keyframes.
     */
    public KeyframeSet(Keyframe... keyframes) {
        this.size = keyframes.length;
        this.keyframes = new ArrayList<Keyframe>();
        this.keyframes.addAll(Arrays.asList(keyframes));
        this.first = (Keyframe) this.keyframes.get(0);
        this.last = (Keyframe) this.keyframes.get(this.size - 1);
        this.interpolator = this.last.getInterpolator();
    }

    public void setEvaluator(ValueEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    /**
     * Each keyframe is copied, so the new set shares no keyframe objects; the evaluator is not
     * carried over and must be set again.
     */
    public KeyframeSet copy() {
        ArrayList<Keyframe> keyframes = this.keyframes;
        int numKeyframes = this.keyframes.size();
        Keyframe[] newKeyframes = new Keyframe[numKeyframes];
        for (int i = 0; i < numKeyframes; i++) {
            newKeyframes[i] = ((Keyframe) keyframes.get(i)).copy();
        }
        return new KeyframeSet(newKeyframes);
    }

    // Interpolates between the two keyframes surrounding the given fraction
    public Object getValue(float fraction) {
        float prevFraction;
        float intervalFraction;
        // With two keyframes, the eased fraction goes straight to the evaluator without being
        // rescaled by the keyframes' own fractions.
        if (this.size == 2) {
            if (this.interpolator != null) {
                fraction = this.interpolator.getInterpolation(fraction);
            }
            return this.evaluator.interpolate(fraction, this.first.getValue(), this.last.getValue());
        } else if (fraction <= 0.0f) {
            Keyframe nextKeyframe = (Keyframe) this.keyframes.get(1);
            Interpolator interpolator = nextKeyframe.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            prevFraction = this.first.getFraction();
            intervalFraction = (fraction - prevFraction) / (nextKeyframe.getFraction() - prevFraction);
            return this.evaluator.interpolate(intervalFraction, this.first.getValue(), nextKeyframe.getValue());
        } else if (fraction >= 1.0f) {
            Keyframe prevKeyframe = (Keyframe) this.keyframes.get(this.size - 2);
            Interpolator interpolator = this.last.getInterpolator();
            if (interpolator != null) {
                fraction = interpolator.getInterpolation(fraction);
            }
            prevFraction = prevKeyframe.getFraction();
            intervalFraction = (fraction - prevFraction) / (this.last.getFraction() - prevFraction);
            return this.evaluator.interpolate(intervalFraction, prevKeyframe.getValue(), this.last.getValue());
        } else {
            // Scans for the first keyframe whose fraction exceeds the input, and that keyframe's
            // interpolator eases the global fraction before rescaling. For example, keyframes at
            // 0, 0.4 and 1 with input 0.7 select the 0.4-to-1 interval and give (0.7-0.4)/0.6 =
            // 0.5.
            Keyframe nextKeyframe;
            Keyframe prevKeyframe = this.first;
            int i = 1;
            while (i < this.size) {
                nextKeyframe = (Keyframe) this.keyframes.get(i);
                if (fraction < nextKeyframe.getFraction()) {
                    Interpolator interpolator = nextKeyframe.getInterpolator();
                    if (interpolator != null) {
                        fraction = interpolator.getInterpolation(fraction);
                    }
                    prevFraction = prevKeyframe.getFraction();
                    intervalFraction = (fraction - prevFraction) / (nextKeyframe.getFraction() - prevFraction);
                    return this.evaluator.interpolate(intervalFraction, prevKeyframe.getValue(), nextKeyframe.getValue());
                }
                i++;
                prevKeyframe = nextKeyframe;
            }
            // Reached when no keyframe fraction exceeds the input, such as when the last keyframe
            // sits below 1.
            return this.last.getValue();

        }
    }

    @Override
    public String toString() {
        // Each value is appended after a leading space and followed by two spaces.
        String returnVal = " ";
        for (int i = 0; i < this.size; i++) {
            returnVal = new StringBuilder(String.valueOf(returnVal)).append(((Keyframe) this.keyframes.get(i)).getValue()).append("  ").toString();
        }
        return returnVal;
    }
}
