/*
 * Declares a one-method listener whose onComplete takes no arguments and returns nothing.
 */
package app.callerid;

public interface CompletionCallback {
  public abstract void onComplete();
}
