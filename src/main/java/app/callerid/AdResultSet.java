package app.callerid;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calldorado.android.ad.AdLoadingService;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Ordered by priority only. Timestamp, fill result and profile play no part in the comparison.
 */
public final  class AdResultSet implements Comparable {

	public enum LoadTrigger { INIT_SDK, REBOOT, UPGRADE, CALL, TIMER, SEARCH, RECOVERED; }

	private AdLoader adLoader;
	private AdProfileModel profile;
	private boolean fillResultSuccess;
	private int priority;
	private long timeStamp;
	private LoadTrigger loadedFrom;
	private String nofillCause;

	@Override
    public int compareTo(@NonNull Object o) {
		AdResultSet other = (AdResultSet)o;
		// Sorts by ascending priority. For priorities 1 and 3 the result is 1 - 3 = -2, so the 1
		// sorts first. Passing any other type throws ClassCastException at the cast.
		return this.getPriority() - other.getPriority();
    }

	public AdProfileModel getProfile() {
		return profile;
	}

	/**
	 * Initialize the data holder for the results from an ad loading attempt.
	 * @param adLoader AdLoader instance used to load an ad
	 * @param fillResultSuccess True if the ad loading was successful, else false
	 * @param timeStamp The current time in milliseconds
	 * @param priority Priority settings for the profile that was used to load the ad
	 * @param profileModel Contains the settings used to load the ad
	 * @param loadTrigger Initialization method used to load the ad
	 */
	public AdResultSet(AdLoader adLoader, boolean fillResultSuccess, long timeStamp, int priority,
					   AdProfileModel profileModel, LoadTrigger loadTrigger) {
		this.adLoader = adLoader;
		this.profile = profileModel;
		this.fillResultSuccess = fillResultSuccess;
		this.timeStamp = timeStamp;
		this.priority = priority;
		this.loadedFrom = loadTrigger;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public AdLoader getAdLoader() {
		return adLoader;
	}

	public boolean isFillResultSuccess() {
		return fillResultSuccess;
	}

	public int getPriority() {
		return priority;
	}

	@Override
	public String toString() {
		return "AdResultSet{" +
				"adLoader=" + adLoader +
				", fillResultSuccess=" + fillResultSuccess +
				", priority=" + priority +
				", timeStamp=" + timeStamp +
				", profileModel=" + profile +
				", loadedFrom=" + loadedFrom +
				'}';
	}

	/**
	 * This is used to get a detailed, multi-line formatted String describing this result set.
	 * @param context The application context
	 * @return A formatted String containing a description of the ad loading attempt.
	 */
	public String toDetailedString(Context context){
		String ls = "\n";
		Timestamp stamp = new Timestamp(timeStamp);
		// A single S prints milliseconds without padding, so 14:03:07.045 shows as "14:03:07:45".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss:S");
		String nofillCauseStr = "";
		// The nofill cause line appears only after setNofillCause has set a non-null value.
		// toString never includes the cause.
		if(nofillCause != null) {
			nofillCauseStr = ls + 	"     nofill cause=" + nofillCause + ",";
		}
		// Unlike isExpired, this method needs non-null adLoader, profile and loadedFrom. The
		// timeout is divided by 1000 with integer division, so 4,500 prints as 4.
		return "AdResultSet{" +
				ls + "    hashCode=" + this.hashCode() + "," +
				ls +	"     provider=" + adLoader.getProviderName() + "," +
				ls +	"     fillResultSuccess=" + fillResultSuccess + "," +
				nofillCauseStr +
				ls + 	"     priority=" + priority + "," +
				ls + 	"     click zone=" + profile.getClickZone() + "," +
				ls + 	"     loaded from=" + loadedFrom.toString() + "," +
				ls + 	"     timestamp=" + sdf.format(stamp) +  "," +
				ls +  	"     ad timeout=" + profile.getTimeout(context, loadedFrom)/1000L + "sec." +
				ls + "}";
	}

	/**
	 * A result without a profile never counts as expired.
	 */
	public boolean isExpired(AdLoadingService service) {
		if(profile == null) {
			return false;
		}
		long timeoutLength = profile.getTimeout(service, loadedFrom);
		long now = System.currentTimeMillis();
		// The bound is inclusive. A result stamped at 10,000 ms with 5,000 added counts as expired
		// from 15,000 on.
		return (timeStamp + timeoutLength <= now);
	}

	public LoadTrigger getLoadedFrom() {
		return this.loadedFrom;
	}

	/**
	 * This setter is the only way nofillCause gets set; the constructor leaves it null.
	 */
	public void setNofillCause(String nofillCause) {
		this.nofillCause = nofillCause;
	}

}
