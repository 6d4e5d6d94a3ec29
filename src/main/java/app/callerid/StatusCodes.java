/*
 * Holds HTTP status codes 401 and 402 as strings for comparison.
 */
package app.callerid;

public final class StatusCodes {
    public static String paymentRequiredCode = "402";
    public static String unauthorizedCode = "401";

}
