/*
 * Adds no members of its own; it only extends SpeedTestListener.
 */
package app.callerid;

public interface CallerIdCallback extends SpeedTestListener {
}
