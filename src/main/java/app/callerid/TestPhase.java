/*
 * Lists the phases of a test run, from NOT_STARTED through END, then the aborting, aborted,
 * unknown and error states.
 */
package app.callerid;

public enum TestPhase {

    NOT_STARTED,
    INIT,
    REQUEST_TESTSERVER,
    START_BACKGROUND_TESTS,
    INIT_TEST, PERFORM_TEST,
    REPORT_TEST,
    WAIT_FOR_BACKGROUND_TESTS,
    SHUTTING_DOWN,
    END,
    ABORTING,
    ABORTED,
    UNKNOWN,
    ERROR

}
