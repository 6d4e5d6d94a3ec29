package app.callerid;

import java.lang.reflect.Method;

/**
 * Animates a float property of a target, such as a view's "translationY", through the target's
 * set and get methods of that name.
 */
public final class PropertyAnimator extends IntAnimator {

    private final Object target;
    private final Method setter;

    private PropertyAnimator(Object target, Method setter, KeyframeSet keyframes) {
        super(keyframes);
        this.target = target;
        this.setter = setter;
    }

    /** With one value the property goes from its current value to it. */
    public static PropertyAnimator ofFloat(Object target, String property, float[] values) {
        String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            if (values.length == 1) {
                values = new float[]{(Float) target.getClass().getMethod("get" + name).invoke(target), values[0]};
            }
            Keyframe.FloatKeyframe[] frames = new Keyframe.FloatKeyframe[values.length];
            for (int i = 0; i < values.length; i++) {
                frames[i] = new Keyframe.FloatKeyframe((float) i / (values.length - 1), values[i]);
            }
            return new PropertyAnimator(target, target.getClass().getMethod("set" + name, float.class), new FloatKeyframes(frames));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No float property " + property + " on " + target, e);
        }
    }

    @Override
    public void onUpdate() {
        try {
            setter.invoke(target, getAnimatedValue());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
