package com.pritavex.sdk.framework;

/**
 * Key/value store of the remote configuration's top-level entries.
 */
interface SettingsStore {
    /** null when the key is not stored. */
    String get(String key);

    void put(String key, String value);

    void clear();
}
