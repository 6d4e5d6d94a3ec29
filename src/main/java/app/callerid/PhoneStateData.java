/*
 * Holds the number, direction, telephony state, completion flag, length, start times, block flag
 * and mute flag of a call, mirrored into the private "PhoneState" shared preferences. The
 * constructor reloads each of these from those preferences, and every setter updates its field and
 * then writes it through saveValue, which commits synchronously. The number-change time is kept
 * only in memory, and isStaleNumber compares it with the current clock.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PhoneStateData
{

private static final String		TAG					= "H";
/**
 * Formats millisecond timestamps as hours, minutes and seconds for the debug log and toString.
 */
private final SimpleDateFormat		timeFormat			= new SimpleDateFormat("HH:mm:ss",
															Locale.US);
/**
 * Starts at Long.MAX_VALUE so that isStaleNumber reports false until setPhoneNumber records a
 * change time.
 */
private long						lastNumberChangeTime= Long.MAX_VALUE;
private String						phoneNumber;
private boolean						isIncoming;
private int							phoneState;
private boolean						isLastCallSuccessful;
private long						callLength;
private long						previousTimeWhenCallWasInitiated;
private long						timeWhenCallWasInitiated;
private boolean						isBlocked;
private boolean						isMutePressed		= false;

private SharedPreferences			prefs;

public PhoneStateData(Context context)
{
    DebugLog.debug(TAG, "new Phone state ... reading from shared preferences first ...");

    prefs = context.getSharedPreferences("PhoneState", Context.MODE_PRIVATE);
    
    isIncoming = prefs.getBoolean("mIsIncoming", false);
    
    // The blocked flag is overwritten with false before it is read, so isBlocked always starts
    // false whatever an earlier instance stored.
    prefs.edit().putBoolean("blocked", false).apply();
    
    isBlocked = prefs.getBoolean("blocked", false);
    
    phoneState = prefs.getInt("mPhoneState", 0);
    
    phoneNumber = prefs.getString("phoneNumber", "");
    
    isLastCallSuccessful = prefs.getBoolean("mIsTheLastCallSuccessful", false);
    
    callLength = prefs.getLong("mLastCallLength", 0);
    
    timeWhenCallWasInitiated = prefs.getLong("mTimeWhenCallWasInitiated", 0);
    
    // When no previous start time was stored, the current start time doubles as the previous one.
    previousTimeWhenCallWasInitiated = prefs.getLong("mPreviousTimeWhenCallWasInitiated",
	    timeWhenCallWasInitiated);
    
    isMutePressed = prefs.getBoolean("isMutePressed", isMutePressed);
}

public synchronized boolean isCurrentCallCompleted()
{
    DebugLog.debug(TAG, "get isCurrentCallCompleted() request at "
	    + timeFormat.format(new Date()));
    DebugLog.debug(TAG, "returning call length at " + timeFormat.format(new Date()));
    return isLastCallSuccessful;
}

public synchronized void setLastCallSuccessful(boolean lastCallSuccessful)
{
    this.isLastCallSuccessful = lastCallSuccessful;
    saveValue("mIsTheLastCallSuccessful", lastCallSuccessful);
}

public boolean isMutePressed()
{
    return isMutePressed;
}

public void setMutePressed(boolean mutePressed)
{
    this.isMutePressed = mutePressed;
    saveValue("isMutePressed", mutePressed);
}

public long getLastNumberChangeTime()
{
    return this.lastNumberChangeTime;
}

public boolean isBlocked()
{
    return isBlocked;
}

public void setBlocked(boolean blocked)
{
    this.isBlocked = blocked;
    saveValue("blocked", blocked);
}

public synchronized long getCallLength()
{
    DebugLog.debug(TAG, "get call length request at " + timeFormat.format(new Date()));
    DebugLog.debug(TAG, "returning call completed at " + timeFormat.format(new Date()));
    return callLength;
}

public void setCallLength(long callLength)
{
    this.callLength = callLength;
    saveValue("mLastCallLength", callLength);
}

public boolean isIncomingCall()
{
    return isIncoming;
}

public void setIncomingCall(boolean incomingCall)
{
    this.isIncoming = incomingCall;
    saveValue("mIsIncoming", incomingCall);
}

public int getPhoneState()
{
    return phoneState;
}

public void setPhoneState(int phoneState)
{
    this.phoneState = phoneState;
    saveValue("mPhoneState", phoneState);
}

public long getTimeWhenCallWasInitiated()
{
    return timeWhenCallWasInitiated;
}

public void setTimeWhenCallWasInitiated(long timeWhenCallWasInitiated)
{
    // The old start time moves into the previous slot before it is replaced; calls at A and then B
    // leave previous A and current B.
    this.previousTimeWhenCallWasInitiated = this.timeWhenCallWasInitiated;
    this.timeWhenCallWasInitiated = timeWhenCallWasInitiated;
    
    saveValue("mTimeWhenCallWasInitiated", timeWhenCallWasInitiated);
    saveValue("mPreviousTimeWhenCallWasInitiated", previousTimeWhenCallWasInitiated);
    
}

@Override
public String toString()
{
    // Any state other than the three TelephonyManager call states prints as unknown.
    return "PhoneStateData{" + "phoneNumber=" + phoneNumber + ", incomingCall=" + isIncoming
	    + ", phoneState="
	    + ((phoneState == TelephonyManager.CALL_STATE_OFFHOOK) ? "offhook"
		    : ((phoneState == TelephonyManager.CALL_STATE_RINGING) ? "ringing"
			    : ((phoneState == TelephonyManager.CALL_STATE_IDLE) ? "idle"
				    : "unknown"))) + ", timeWhenPreviousCallWasInitiated="
	    + timeFormat.format(previousTimeWhenCallWasInitiated)
	    + ", timeWhenCallWasInitiated=" + timeFormat.format(timeWhenCallWasInitiated)
	    + ", currentCallLength=" + callLength + ", isCurrentCallCompleted="
	    + isLastCallSuccessful + '}';
}

public long getPreviousTimeWhenCallWasInitiated()
{
    return previousTimeWhenCallWasInitiated;
}

public boolean isStaleNumber()
{
    // With the initial Long.MAX_VALUE the difference is negative, so a number counts as stale only
    // once more than 5000 ms have passed since a recorded change; 6000 ms later gives true.
    long timePassed = System.currentTimeMillis() - lastNumberChangeTime;
    DebugLog.debug(TAG, "timePassed " + timePassed);
    return timePassed > 5000;
}

public String getPhoneNumber()
{
    return phoneNumber;
}

public void setPhoneNumber(String phoneNumber)
{
    // A null number is stored as an empty string, matching the constructor's default.
    if (phoneNumber == null)
    {
	phoneNumber = "";
    }
    // For APIs <= 19 the change time is used to detect a stale number
    if (Build.VERSION.SDK_INT <= 19)
    {

	// On later API levels the change time keeps its initial value, so isStaleNumber returns false
	// there.
	lastNumberChangeTime = System.currentTimeMillis();
    }
    this.phoneNumber = phoneNumber;
    saveValue("phoneNumber", this.phoneNumber);
}

/**
 * Chooses the typed put for Integer, String, Boolean, Long or Float; any other type writes
 * nothing, yet commit still runs.
 */
private void saveValue(String key, Serializable value)
{
    SharedPreferences.Editor editor = prefs.edit();
    
    if (value instanceof Integer)
    {
	editor.putInt(key, (Integer) value);
    } else if (value instanceof String)
    {
	editor.putString(key, (String) value);
    } else if (value instanceof Boolean)
    {
	editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Long)
    {
	editor.putLong(key, (Long) value);
    } else if (value instanceof Float)
    {
	editor.putFloat(key, (Float) value);
    }
    
    // commit writes on the calling thread before returning, and its boolean result is ignored.
    editor.commit();
}

}
