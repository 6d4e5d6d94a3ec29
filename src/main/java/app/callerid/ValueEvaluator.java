package app.callerid;

/**
 * Calculates a value between a start and an end value.
 */
public interface ValueEvaluator<T>
{
	/**
	 * Returns the value between the start and end values for the given fraction.
	 * 
	 * @param fraction
	 *            The fraction from the starting to the ending values
	 * @param startValue
	 *            The start value.
	 * @param endValue
	 *            The end value.
	 * @return The value between the start and end values, given
	 *         the <code>fraction</code> parameter.
	 */
	public T interpolate(float fraction, T startValue, T endValue);
}
