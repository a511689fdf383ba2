/*
 * Wraps a private SharedPreferences file named "kids" with typed getters and setters. Setters
 * write through a single shared editor and commit at once, logging the key and value. Getters fall
 * back to "", 0 or false when a key is absent, and clearStorageData removes every key.
 */
package com.dalravik.babylearning;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class TLStorage {

    private static final String PREF_NAME = "kids";
    private static String TAG = TLStorage.class.getSimpleName();
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public TLStorage(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept and reused by every setter; each call commits straight after its put.
        editor = pref.edit();
    }

    public void setValueString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, so the value is on disk before the
        // method returns.
        editor.commit();
        Log.d(TAG, key + ":" + value);
    }
    public void setValueInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        Log.d(TAG, key + ":" + value);
    }
    public String getValueString(String key) {
        return pref.getString(key, "");
    }
    public int getValueInt(String key) {
        return pref.getInt(key, 0);
    }

    public void setValueBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
        Log.d(TAG, key + ":" + value);
    }

    public void clearStorageData() {
        // Uses a fresh editor to remove every key in the "kids" file.
        pref.edit().clear().commit();
    }

    public Boolean getValueBoolean(String key) {
        // Unlike the other getters, this read is also logged.
        Boolean value = pref.getBoolean(key, false);
        Log.d(TAG, key + ":" + value);
        return value;
    }
}
