/*
 * Stages of a socket's lifecycle, with ordinals following declaration order from CONNECT to
 * FINISHED.
 */
package app.callerid;

public enum SocketState {
    CONNECT,
    REGISTER,
    SETUP_SOCKETS,
    RUNNING,
    FINISHED
}
