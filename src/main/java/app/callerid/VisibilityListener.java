/*
 * Listener with one hook for showing and one for hiding.
 */
package app.callerid;

public interface VisibilityListener {

	void onShow();

	void onHide();

}
