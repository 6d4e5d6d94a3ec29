/*
 * Reads and writes string settings in one private SharedPreferences file named by
 * ConfigKey.LOCAL_STORAGE, keyed by each key's toString(). Any exception is caught and logged
 * through ErrorLogger with a status code per operation and loggingEnabled, never rethrown.
 */
package app.callerid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Map;

public class SettingsStore {
    private Context context;
    private boolean loggingEnabled = false;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public void enableLogging() {
        this.loggingEnabled = true;
    }

    public String getString(Enum key) {
        // Falls back to the ConfigKey.DS text when the key is absent.
        return getString(key, ConfigKey.DS);
    }

    public String getString(Enum key, Serializable serializable) {
        try {
            return this.context.getSharedPreferences(ConfigKey.LOCAL_STORAGE.toString(), 0).getString(key.toString(), serializable.toString());
        } catch (Exception exception) {
            ErrorLogger.logError(this.context, SettingsStore.class, StatusCodes.unauthorizedCode, exception, this.loggingEnabled);
            // Even a null key lands here, because its toString() throws inside the try block.
            return "";
        }
    }

    public void putString(Object o, String val) {
        try {
            SharedPreferences.Editor edit = this.context.getSharedPreferences(ConfigKey.LOCAL_STORAGE.toString(), 0).edit();
            edit.putString(o.toString(), val);
            // commit() writes synchronously, and its boolean result is ignored.
            edit.commit();
        } catch (Exception exception) {
            ErrorLogger.logError(this.context, SettingsStore.class, StatusCodes.paymentRequiredCode, exception, this.loggingEnabled);
        }
    }

    public Map<PrefKey, String> loadSettings(Map<PrefKey, String> prefKeyStringMap) {
        for (PrefKey prefKey : PrefKey.values()) {
            String value = getString(prefKey);
            // The passed map is filled in place and returned, and keys whose value reads as empty
            // are skipped.
            if (!value.equals("")) {
                prefKeyStringMap.put(prefKey, value);
            } else if (prefKey == PrefKey.PUB_ID) {
                // an unset PUB_ID falls back to the ConfigKey.DP value
                prefKeyStringMap.put(prefKey, ConfigKey.DP.toString());
            }
        }
        return prefKeyStringMap;
    }

    public void resetSetting(PrefKey prefKey) {
        // Writes the DS default instead of removing the key, so getString(key) afterwards matches
        // an unset key.
        putString(prefKey, ConfigKey.DS.toString());
    }
}
