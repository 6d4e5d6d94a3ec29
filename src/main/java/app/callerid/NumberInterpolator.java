/*
 * Interpolates linearly between two Numbers as floats and returns a Float: pos 0.25 from 10 to 20
 * gives 12.5.
 */
package app.callerid;

public final class NumberInterpolator implements ValueEvaluator {
	@Override
	public Number interpolate(float pos, Object startingValue, Object endingValue) {
		Number num0 = (Number) startingValue;
		Number num1 = (Number) endingValue;

		float num2 = num0.floatValue();
		num2 += pos * (num1.floatValue() - num2);

		return num2;
	}
}
