/*
 * Holds one error code as a public static string and has no methods.
 */
package app.callerid;

public final class ErrorCodes {

    public static String code301 = "301";

}
