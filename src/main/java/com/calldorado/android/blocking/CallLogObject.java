/*
 * Holds one call log entry's name, type and number; two entries count as equal when their numbers
 * are equal, and nameComparator orders entries by name without regard to case.
 */
package com.calldorado.android.blocking;

import java.util.Comparator;


/**
 * A POJO for holding information fetched from the device call log entries.
 */
public class CallLogObject {

    private String name;
    private String number;

    private boolean selected = false;

    private int type;

    public CallLogObject(String name, int type, String number) {
        this.name = name;
        this.type = type;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Only the number is compared, so two entries with the same number but different names or
     * types are equal; hashCode uses the number too, to stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CallLogObject) {
            CallLogObject callLog = (CallLogObject) o;
            if (this.number.equals(callLog.number))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }

    /**
     * Upper-cases both names before comparing, so "anna" and "Anna" compare as equal.
     */
    public static java.util.Comparator<CallLogObject> nameComparator = new Comparator() {
        @Override
        public int compare(Object o, Object t1) {
            return ((CallLogObject) o).getName().toUpperCase().compareTo(((CallLogObject) t1).getName().toUpperCase());
        }
    };

}
