/*
 * Declares a callback with a single no-argument, no-result method.
 */
package app.callerid;

public interface Callback3 {
	public void invoke();
}
