/*
 * Holds fifteen result codes as strings, one for each number from 551 to 565, and each field's
 * value matches the number in its name. They are declared out of numeric order.
 */
package app.callerid;

/**
 * A class to hold result codes.
 */
public final class ResultCodes {

	public static String CODE_556 = "556";
	
	public static String CODE_557 = "557";
	
	public static String CODE_558 = "558";
	
	public static String CODE_561 = "561";
	
	public static String CODE_562 = "562";
	
	public static String CODE_563 = "563";
	
	public static String CODE_564 = "564";
	
	public static String CODE_551 = "551";
	
	public static String CODE_552 = "552";
	
	public static String CODE_565 = "565";
	
	public static String CODE_553 = "553";
	
	public static String CODE_554 = "554";
	
	public static String CODE_559 = "559";
	
	public static String CODE_555 = "555";
	
	public static String CODE_560 = "560";
}
