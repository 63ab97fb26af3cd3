// Stand-in for MMKV (com.tencent:mmkv), whose native library cannot load here: the same key-value API, each store kept in the app's SharedPreferences of the same id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> stores = new HashMap<>();
    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Sets up the stores of this (new) process; returns their folder, as the library does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (stores) {
            // stores opened on an earlier context belong to that process, not to this one
            stores.clear();
        }
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        synchronized (stores) {
            MMKV kv = stores.get(mmapID);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
                stores.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object value = prefs.getAll().get(key);
        if (!(value instanceof String)) {
            return defaultValue;
        }
        try {
            return Base64.decode((String) value, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    // SharedPreferences-style reads and writes, as the library offers them. Like the library, a
    // value written as one number type may be read as another.

    public String getString(String key, String defValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defValue;
    }

    public int getInt(String key, int defValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : defValue;
    }

    public long getLong(String key, long defValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof Number ? ((Number) value).longValue() != 0 : defValue;
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV clear() {
        clearAll();
        return this;
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
