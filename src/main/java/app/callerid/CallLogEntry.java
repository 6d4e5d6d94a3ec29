package app.callerid;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import java.sql.Date;

/**
 * One call-log row. It also carries a UI check flag and the view bound to it.
 */
public final class CallLogEntry {

    private String name, number, duration;
    private int callState;
    private Date date;
    private long longDate;
    private boolean checked = false;
    private View viewHolder;


    /**
     * CallLogEntry that holds the cached name, call state, number, date and duration of a call,
     * with an additional Date-Object
     */

    public CallLogEntry(String name, int callState, String number, long longDate, String duration) {
        super();
        this.name = name;
        this.callState = callState;
        this.number = number;
        // date and longDate hold the same millis and have no setters, so they stay in step. For
        // example, 0 gives the 1970 epoch instant.
        this.date = new Date(longDate);
        this.longDate = longDate;
        this.duration = duration;
    }

    /**
     * Sets a view holder that can later be read back
     *
     * @param viewHolder the view to keep
     */
    public void setVíewHolder(View viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * @return the saved view holder
     */
    public View getVíewHolder() {
        return this.viewHolder;
    }

    /**
     * @param context the context whose date format is used
     * @return the formatted Date with the given context parameter
     */

    public String formatDate(Context context) {
        // java.sql.Date extends java.util.Date, so the Android locale-aware formatter accepts it.
        // The output follows the user's date settings.
        java.text.DateFormat df = DateFormat.getDateFormat(context);
        return df.format(date);
    }

    /**
     * @param context the context whose time format is used
     * @return the formatted Time with the given context parameter
     */
    public String formatTime(Context context) {
        // Same instant as formatDate, but only the time part, in the user's 12/24-hour preference.
        java.text.DateFormat df = DateFormat.getTimeFormat(context);
        return df.format(date);
    }

    /**
     * @return the date of the call as Date-Object
     */

    public Date getDate() {
        return this.date;
    }

    /**
     * @return the long representation of the date
     */
    public long getLongDate() {
        return this.longDate;
    }

    /**
     * @return the duration as String
     */

    public String getDuration() {
        return this.duration;
    }

    /**
     * @return the cached Name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return the Calls State
     */

    public int getCallState() {
        return this.callState;
    }

    /**
     * @return the number of the call
     */

    public String getNumber() {
        return this.number;
    }

    /**
     * @param name the cached name to set
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param callState the callState to set
     */

    public void setCallState(int callState) {
        this.callState = callState;
    }

    /**
     * @param number the number to set
     */

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The text starts with "CallLogHolder", not the class name. Keep that in mind when searching
     * logs.
     */
    @Override
    public String toString() {
        return "CallLogHolder Name : " + this.name
                + " Callstate: " + this.callState + " number: " + this.number + " date: " + this.date + " duration: " + this.duration;
    }


}
