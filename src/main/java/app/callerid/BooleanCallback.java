/*
 * Single-method callback that hands a boolean result back to the caller.
 */
package app.callerid;

public interface BooleanCallback
{
	void onResult(boolean result);
}
