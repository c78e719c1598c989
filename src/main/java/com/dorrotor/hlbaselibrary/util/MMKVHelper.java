/*
 * Thin wrapper over SharedPreferences. getInstance opens the private preferences file named
 * storeId, and each put or remove writes with apply, which returns at once and saves to disk in
 * the background. Reads return the given default for a missing key.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Named key-value stores (MMKV's role), kept in SharedPreferences files of the same name.
 */
public class MMKVHelper {

    private final SharedPreferences preferences;

    private MMKVHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static MMKVHelper getInstance(String storeId) {
        // A new wrapper on each call. The platform returns the same SharedPreferences for one
        // name, so all wrappers with the same storeId share data.
        return new MMKVHelper(Utils.getApp().getSharedPreferences(storeId, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
