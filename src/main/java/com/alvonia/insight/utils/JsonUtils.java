package com.alvonia.insight.utils;

import com.google.gson.Gson;

/**
 * JSON of stored items.
 */
public class JsonUtils {
    /**
     * The object that json describes, or null when json is not valid.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
