/*
 * Declares no members of its own; implementers satisfy only SpeedTestListener.
 */
package app.callerid;

public interface CallbackMarker extends SpeedTestListener{
}
