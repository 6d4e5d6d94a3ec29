/*
 * Callback interface whose single method, onResult, takes no arguments and returns nothing.
 */
package app.callerid;

public interface CallDurationCallback {
    void onResult();
}
