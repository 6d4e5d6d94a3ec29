/*
 * Static helpers for caller numbers: cleaning a raw number, rejecting placeholder values, matching
 * two numbers by their trailing six characters, vetting a number before a manual search and
 * reporting why it failed, checking call-log access, and testing a number against a per-MCC list.
 * numbersMatch relies on normalizeNumber; the other methods stand alone, and no state is shared
 * beyond the log tag.
 */
package app.callerid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.calldorado.manual_search.CDOPhoneNumber;
import com.calldorado.manual_search.CDOSearchProcessListener;

public class PhoneNumberUtils {
    private static final String logTag = "Z5H";

    /**
     * Trace for "(000) 12-34*5": removing spaces, hyphens and parentheses gives "0001234*5",
     * cutting from the last asterisk gives "0001234", and the 000 start loses two characters,
     * giving "01234". A leading + is kept.
     */
    public static String normalizeNumber(String number) {
        if (number == null) {
            return null;
        }
        number = number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
        int asteriskIndex = number.lastIndexOf("*");
        if (asteriskIndex != -1) {
            number = number.substring(0, asteriskIndex);
        }
        if (number.startsWith("000")) {
            return number.substring(2);
        }
        return number;
    }

    public static boolean isInvalidNumber(String number) {
        if (number == null) {
            return true;
        }
        // Matches are exact, so " -1" with a space, or "-3", counts as valid.
        return number == null || number.length() == 0 || number.compareTo("-1") == 0 || number.compareTo("(-1)") == 0 || number.compareTo("-2") == 0 || number.compareTo("(-2)") == 0;
    }

    // Compares the numbers by their last six digits after normalizing both
    public static boolean numbersMatch(String number1, String number2) {
        if (number1 == null || number2 == null) {
            return false;
        }
        String number1Normalized = normalizeNumber(number1);
        number2 = normalizeNumber(number2);
        String number1Normalized2 = number1Normalized;
        if (number1Normalized.length() > 6) {
            number1Normalized2 = number1Normalized.substring(number1Normalized.length() - 6);
        }
        // A tail shorter than six characters must equal the whole other number, while a
        // six-character tail only has to appear somewhere inside it. Example: "+46701234567" and
        // "0701234567" share the tail "234567", so this pass returns true.
        if (number1Normalized2.length() < 6 && number2.compareTo(number1Normalized2) == 0) {
            return true;
        }
        if (number1Normalized2.length() >= 6 && number2.contains(number1Normalized2)) {
            return true;
        }
        // The same test then runs the other way round, so swapping the arguments never changes the
        // result.
        if (number2.length() > 6) {
            number2 = number2.substring(number2.length() - 6);
        }
        if (number2.length() < 6 && number1Normalized.compareTo(number2) == 0) {
            return true;
        }
        if (number2.length() < 6 || !number1Normalized.contains(number2)) {
            return false;
        }
        return true;
    }

    public static boolean containsDigit(String s) {
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c >= '0' && c <= '9') {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Double.parseDouble also accepts decimals, exponents, "NaN" and "Infinity", and it trims
     * surrounding whitespace.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Returns true when the number is rejected and false when it passes. On rejection, the
     * listener, if present, gets exactly one error code. The checks run in this order: missing
     * number, then length (1 to 127 characters), then forbidden characters.
     */
    public static boolean validatePhoneNumber(CDOPhoneNumber cdoPhoneNumber, CDOSearchProcessListener searchProcessListener) {
        if (cdoPhoneNumber == null || cdoPhoneNumber.getPhoneNumber() == null) {
            if (searchProcessListener != null) {
                searchProcessListener.onSearchFailed("ERROR_PHONENUMBER_NULL");
            }
            return true;
        } else if (!(cdoPhoneNumber.getPhoneNumber() != null && !TextUtils.isEmpty(cdoPhoneNumber.getPhoneNumber()) && cdoPhoneNumber.getPhoneNumber().length() < 128)) {
            // The exception is thrown and caught at once, only so that its stack trace is printed;
            // it never leaves the method.
            try {
                throw new Exception("Phonenumber is not correct length");
            } catch (Exception e) {
                e.printStackTrace();
                if (searchProcessListener != null) {
                    searchProcessListener.onSearchFailed("ERROR_PHONENUMBER_INCORRECT_LENGTH");
                }
                return true;
            }
        } else if ((cdoPhoneNumber.getPhoneNumber().split("[:!\";<>=|&?]", 2).length > 1 ? 1 : null) != null) {
            try {
                throw new Exception("Phonenumber contains illegal characters");
            } catch (Exception e2) {
                e2.printStackTrace();
                if (searchProcessListener != null) {
                    searchProcessListener.onSearchFailed("ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS");
                }
                return true;
            }
        } else {
            return false;
        }
    }

    public static boolean hasCallLogPermission(Context context) {
        String str = "#€%";
        String model = Build.MANUFACTURER;
        DebugLog.debug(str, "model are = " + model);
        // This comparison is case-sensitive; for this manufacturer the result is false without
        // asking the system.
        if (model.equals("HUAWEI")) {
            return false;
        }
        int hasPermission = context.getApplicationContext().checkCallingOrSelfPermission("android.permission.READ_CALL_LOG");
        DebugLog.debug(logTag, "Permission to read from log: " + hasPermission);
        // 0 is PackageManager.PERMISSION_GRANTED.
        return hasPermission == 0;
    }

    public static boolean isNumberForMcc(String mcc, String number) {
        DebugLog.debug(logTag, "mcc = " + mcc + " : number = " + number);
        if (!(number == null || mcc == null)) {
            // Nothing is normalized here, so number must equal an entry character for character. A
            // null lookup result gives false.
            String[] examplePhone = EmergencyNumbers.EMERGENCY_NUMBERS_BY_MCC.get(mcc);
            if (examplePhone != null) {
                for (String exmPhone : examplePhone) {
                    if (exmPhone.equals(number)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
