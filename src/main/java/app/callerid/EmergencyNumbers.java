/*
 * Builds a read-only lookup from a mobile country code, given as a string such as "234", to the
 * emergency numbers listed for it. The map is filled once in the static initializer and then
 * wrapped, so put or remove on it throws UnsupportedOperationException. A code with no entry
 * returns null from get, and callers must handle that.
 */
package app.callerid;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Emergency numbers keyed by mobile country code (MCC).
 */
public final class EmergencyNumbers {
    /**
     * Keys are exactly the strings put below, so a lookup must pass the code as a three-digit
     * string, not an int.
     */
    public static final Map<String, String[]> EMERGENCY_NUMBERS_BY_MCC;

    static {
        // The arrays are stored as they are, and the unmodifiable wrapper does not block writes
        // into them, so callers should treat each returned array as read-only.
        Map<String, String[]> emergencyNumbersByMcc = new HashMap<>();

        emergencyNumbersByMcc.put("234", new String[]{"112", "999", "911"}); // UK
        emergencyNumbersByMcc.put("460", new String[]{"110", "120", "119", "122", "999", "112"}); // CHINA
        emergencyNumbersByMcc.put("454", new String[]{"112", "999"}); // HONG KONG
        emergencyNumbersByMcc.put("238", new String[]{"112", "114"}); // DENMARK
        emergencyNumbersByMcc.put("262", new String[]{"112", "110"}); // GERMANY
        emergencyNumbersByMcc.put("230", new String[]{"112", "158", "155", "150", "156"}); // CZECH REPUBLIC
        emergencyNumbersByMcc.put("214", new String[]{"112", "091", "061", "080", "092", "062", "902202202", "1006"}); // SPAIN
        emergencyNumbersByMcc.put("208", new String[]{"112", "17", "15"}); // FRANCE
        emergencyNumbersByMcc.put("404", new String[]{"100", "102", "101", "108", "1906", "112", "104"}); // INDIA
        emergencyNumbersByMcc.put("440", new String[]{"110", "119", "118", "7119", "9110", "911"}); // JAPAN
        emergencyNumbersByMcc.put("450", new String[]{"112", "119", "111", "113", "182"}); // SOUTH KOREA
        emergencyNumbersByMcc.put("268", new String[]{"112", "117", "144"}); // PORTUGAL
        emergencyNumbersByMcc.put("250", new String[]{"112", "102", "103", "101", "104", "105"}); // RUSSIA
        emergencyNumbersByMcc.put("286", new String[]{"112", "155", "110", "156", "158", "153", "187", "186", "185", "114", "183", "177"}); // TURKEY
        emergencyNumbersByMcc.put("232", new String[]{"112", "133", "144", "122", "128", "140", "141", "142", "147", "059133"}); // AUSTRIA
        // The three US codes get separate arrays with the same contents, so a lookup by any of
        // them gives the same numbers in the same order.
        emergencyNumbersByMcc.put("310", new String[]{"911", "311", "112"}); // USA
        emergencyNumbersByMcc.put("311", new String[]{"911", "311", "112"}); // USA
        emergencyNumbersByMcc.put("312", new String[]{"911", "311", "112"}); // USA
        emergencyNumbersByMcc.put("724", new String[]{"190", "192", "193", "191", "194", "197", "198", "199", "153", "100", "128", "112", "911"}); // BRAZIL
        emergencyNumbersByMcc.put("334", new String[]{"066", "911", "066"}); // MEXICO
        emergencyNumbersByMcc.put("604", new String[]{"19", "15", "177", "110", "112"}); // MOROCCO
        emergencyNumbersByMcc.put("510", new String[]{"110", "118", "113", "119", "115", "129", "123", "112"}); // INDONESIA

        EMERGENCY_NUMBERS_BY_MCC = Collections.unmodifiableMap(emergencyNumbersByMcc);
    }
}
