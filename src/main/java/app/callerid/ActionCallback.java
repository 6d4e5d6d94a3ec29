/*
 * Declares a single no-argument callback that an action invokes when it runs.
 */
package app.callerid;

public interface ActionCallback {

    public void call();
}
