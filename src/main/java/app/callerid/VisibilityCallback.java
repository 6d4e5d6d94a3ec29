/*
 * Callback with one hook for showing and one for hiding.
 */
package app.callerid;

public interface VisibilityCallback {

	void onShow();

	void onHide();

}
