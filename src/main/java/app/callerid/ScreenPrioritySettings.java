/*
 * Merges client and server feature settings into the effective ones. It also stores a screen
 * priority list and a legacy id in a private preferences file. The list is kept in a field and
 * loaded lazily from JSON under a lock; getScreenPrioId takes its id from it, or "0". The legacy
 * id is cached the same way, without a lock.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.data.Setting;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenPrioritySettings {

    private static final String tag = "GBA";
    private final String prefsName = "calldorado.screenPrio";
    private Context context;
    private PackageInfoList screenPrio = null;
    /**
     * Guards screenPrio and its stored copy.
     */
    private Object lock = new Object();
    /**
     * Null means not read yet; getLegacySpid loads it.
     */
    String legacySpid;

    public ScreenPrioritySettings(Context context) {
        this.context = context;
    }

    /**
     * Each call-screen flag is on only when both client and server enable it; for example, client
     * wic true and server wic false gives false. Location comes from the client alone.
     */
    public Setting getActualSetting() {
        Setting clientSetting = CalldoradoApplication.getInstance(context).getClientConfig().getClientSetting();
        Setting serverSetting = CalldoradoApplication.getInstance(context).getClientConfig().getServerSetting();
        Setting actualSetting = new Setting(
                clientSetting.isWic() && serverSetting.isWic(),
                clientSetting.isWicInContacts() && serverSetting.isWicInContacts(),
                clientSetting.isNoAnswer() && serverSetting.isNoAnswer(),
                clientSetting.isNoAnswerInContacts() && serverSetting.isNoAnswerInContacts(),
                clientSetting.isMissedCall() && serverSetting.isMissedCall(),
                clientSetting.isMissedCallInContacts() && serverSetting.isMissedCallInContacts(),
                clientSetting.isCompletedCall() && serverSetting.isCompletedCall(),
                clientSetting.isCompletedCallInContacts() && serverSetting.isCompletedCallInContacts(),
                clientSetting.isUnknownCaller() && serverSetting.isUnknownCaller(),
                clientSetting.isLocationEnabled());

        DebugLog.debug(tag, "clientSetting = " + clientSetting.toString());
        DebugLog.debug(tag, "serverSetting = " + serverSetting.toString());
        DebugLog.debug(tag, "actualSetting = " + actualSetting.toString());

        return actualSetting;
    }

    /**
     * Returns "0" when nothing is stored or the stored JSON failed to parse.
     */
    public String getScreenPrioId() {
        if(getScreenPrioValue() != null) {
            return getScreenPrioValue().getId();
        }
        return "0";
    }

    public void setScreenPrio(PackageInfoList screenPrio) {
        synchronized (lock) {
            this.screenPrio = screenPrio;

            final SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (this.screenPrio != null) {
                editor.putString("screenPrio", PackageInfoList.toJson(screenPrio).toString());
            } else {
                // Null is stored as "", which the loader treats as no list.
                editor.putString("screenPrio", "");
            }
            editor.commit();
        }
    }

    public PackageInfoList getScreenPrioValue() {
        synchronized (lock) {
            if (screenPrio == null) {
                try {
                    final SharedPreferences preferences = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    final String screenPrioSerialized = preferences.getString("screenPrio", "");
                    if (screenPrioSerialized != null && !screenPrioSerialized.isEmpty()) {
                        // Non-JSON text throws here and is handled below.
                        screenPrio = PackageInfoList.fromJson(new JSONObject(screenPrioSerialized));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Left null, so the next call parses the file again.
                    screenPrio = null;
                }
            }
        }
        return screenPrio;
    }

    public String getLegacySpid() {
        if(legacySpid == null) {
            // Defaults to "0" when nothing was ever stored.
            legacySpid = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString("legacySpid", "0");
        }
        return legacySpid;
    }

    public void setLegacySpid(String id) {
        this.legacySpid = id;
        SharedPreferences.Editor editor = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        // A null id removes the key, so after a reload getLegacySpid returns "0".
        editor.putString("legacySpid", id);
        editor.commit();
    }
}
