/*
 * Holds three response code strings as public static fields and nothing else.
 */
package app.callerid;

public final class ResponseCodes {

    public static String code201 = "201";
    public static String code202 = "202";
    public static String code203 = "203";

}
