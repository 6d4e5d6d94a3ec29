/*
 * Encodes a string as Base64 of its UTF-8 bytes, wraps it in random characters on both ends and
 * returns the whole result reversed.
 */
package app.callerid;

import android.util.Base64;

import java.util.Random;

public final class PaddedBase64
{

    /**
     * Builds the string recursively, one character per call. The three kinds are equally likely: a
     * digit 0 to 8, a lowercase letter a to w, or an uppercase letter A to W. Zero iterations
     * gives an empty string.
     */
    public static String randomString(int iterations) {
        if(iterations == 0){
            return "";
        }

        Integer typeFlag = new Random().nextInt(3);
        String randomHead = "";

        if(typeFlag == 0) {
            Integer i = new Random().nextInt(9);
            randomHead = i.toString();
        } else if(typeFlag == 1) {
            Integer i = new Random().nextInt(23) + 97;
            randomHead = Character.toString((char)i.intValue());
        } else {
            Integer i = new Random().nextInt(23) + 65;
            randomHead = Character.toString((char)i.intValue());
        }

        return randomHead + randomString(iterations-1);
    }

    public static String encodeBase64Padded(String s, int nRandoms) throws Exception {
        // Flag 0 is Base64.DEFAULT, which breaks lines every 76 output characters and ends with a
        // line break.
        String base64String = Base64.encodeToString(s.getBytes("UTF-8"), 0);
        String fullString = randomString(nRandoms) + base64String + randomString(nRandoms);

        if(fullString != null && !fullString.equals("")) {
            // For example, "a" with one random character on each side might give "x" + "YQ==\n" +
            // "7", which reversed is "7\n==QYx".
            fullString = new StringBuilder(fullString).reverse().toString();
            return fullString;
        } else {
            return "";
        }
    }
}
