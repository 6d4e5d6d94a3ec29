/*
 * Callback that receives a single string reason as its result.
 */
package app.callerid;

public interface StringCallback {
    public void onResult(String reason);
}
