package app.callerid;

import android.view.animation.Interpolator;

/**
 * This class holds a fraction and the value of an object at that fraction.
 * Additionally, this class can be set with an interpolator.
 */
public abstract class Keyframe implements Cloneable {
    /**
     * Subclass constructors set both fraction and valueType.
     */
    float fraction;
    Class valueType;


    private Interpolator interpolator = null;
    /**
     * This stays false for keyframes built by a no-argument constructor until setValue succeeds.
     */
    boolean valueSet = false;

    /**
     * This delegates to copy(), so Object.clone is never used and nothing here throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * @return Returns true if a value has been set on this keyframe.
     */
    public boolean isValueSet() {
        return valueSet;
    }

    /**
     * @return The fraction of this keyframe.
     */
    public float getFraction() {
        return fraction;
    }

    /**
     * @return The value for this Keyframe.
     */
    public abstract Object getValue();

    /**
     * Sets the value for this keyframe.
     *
     * @param value value for this Keyframe.
     */
    public abstract void setValue(Object value);

    /**
     * @return The optional interpolator for this Keyframe, or null if none is set.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Sets the optional interpolator for this keyframe.
     *
     * @param interpolator The optional interpolator, null by default.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Returns the type of value that this Keyframe holds.
     *
     * @return The type of value this Keyframe holds.
     */
    public Class getValueType() {
        return valueType;
    }

    /**
     * The copy shares the same Interpolator instance; the interpolator is not duplicated.
     */
    public abstract Keyframe copy();

    /**
     * This subclass of {@link Keyframe} is used for animating int values.
     *
     */
    static final class IntKeyframe extends Keyframe {
        int value;

        IntKeyframe(float fraction, int value) {
            this.fraction = fraction;
            this.value = value;
            valueType = int.class;
            valueSet = true;
        }

        /**
         * The keyframe starts at fraction 0 with value 0 and valueSet false.
         */
        IntKeyframe() {
            this.fraction = 0;
            valueType = int.class;
        }

        public int getIntValue() {
            return value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            // Only an exact Integer is accepted. Null, Long or Short is ignored silently, and
            // valueSet is left unchanged.
            if (value != null && value.getClass() == Integer.class) {
                this.value = ((Integer) value).intValue();
                valueSet = true;
            }
        }

        @Override
        public Keyframe copy() {
            // The copy uses the valued constructor, so it always reports valueSet true, even if
            // this keyframe never had a value.
            IntKeyframe kf = new IntKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            IntKeyframe kf = new IntKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
    }

    /**
     * This subclass of {@link Keyframe} is used for animating float values.
     *
     */
    static final class FloatKeyframe extends Keyframe {
        float value;

        FloatKeyframe(float fraction, float value) {
            this.fraction = fraction;
            this.value = value;
            valueType = float.class;
            valueSet = true;
        }

        FloatKeyframe() {
            this.fraction = 0;
            valueType = float.class;
        }

        public float getFloatValue() {
            return value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            // Only an exact Float is accepted. A Double such as 0.5 is ignored, and valueSet is
            // left unchanged.
            if (value != null && value.getClass() == Float.class) {
                this.value = ((Float) value).floatValue();
                valueSet = true;
            }
        }

        @Override
        public Keyframe copy() {
            FloatKeyframe kf = new FloatKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
        @Override
        public Object clone() throws CloneNotSupportedException {
            Keyframe.FloatKeyframe kf = new Keyframe.FloatKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
    }


    /**
     * This subclass of {@link Keyframe} is used for animating object values.
     *
     */
    static final class ObjectKeyframe extends Keyframe {
        Object value;

        ObjectKeyframe(float fraction, Object value) {
            this.fraction = fraction;
            this.value = value;
            // The type comes from the initial value's runtime class; null gives Object.class.
            // setValue never changes valueType.
            valueSet = (value != null);
            valueType = valueSet ? value.getClass() : Object.class;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(Object value) {
            this.value = value;
            // Setting null marks the keyframe as having no value.
            valueSet = (value != null);
        }

        @Override
        public Keyframe copy() {
            // The copy shares the same value object reference.
            ObjectKeyframe kf = new ObjectKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
        @Override
        public Object clone() throws CloneNotSupportedException {
            ObjectKeyframe kf = new Keyframe.ObjectKeyframe(getFraction(), value);
            kf.setInterpolator(getInterpolator());
            return kf;
        }
    }
}
