/*
 * Wraps one named SharedPreferences file, opened in private mode, behind typed protected getters
 * and setters for subclasses. Every read reopens the file by name through getSharedPreferences.
 * Every write opens a new editor and commits it at once, so each put is written synchronously
 * before it returns. getPrefName picks a per-account file name from the login id and falls back to
 * the shared default name when the id is empty.
 */
package com.nhn.android.calendar.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.login.NLoginManager;

/**
 * The lint warning is suppressed because getEditor returns an uncommitted editor; each caller in
 * this class commits it on the same line.
 */
@SuppressLint("CommitPrefEdits")
public class BasePreferences {
    private static final String defaultPrefName = "calendar_config_pref";

    protected final Context context;
    private final String prefName;

    public BasePreferences(@NonNull Context context) {
        this(context, defaultPrefName);
    }

    public BasePreferences(@NonNull Context context, @NonNull String prefName) {
        // Holding the application context keeps a short-lived context, such as an activity, from
        // being retained by the preferences object.
        this.context = context.getApplicationContext();
        this.prefName = prefName;
    }

    /**
     * Example: an effective id "abc" gives "abc_pref", and an empty id gives the default file
     * name. The id is read twice, so a login change between the two reads can affect the result.
     */
    public static String getPrefName() {
        if (StringUtils.isEmpty(NLoginManager.getEffectiveId())) {
            return defaultPrefName;
        } else {
            return NLoginManager.getEffectiveId() + "_pref";
        }
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPrefs().edit();
    }

    private SharedPreferences getSharedPrefs() {
        return getSharedPreferences(prefName);
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return getSharedPrefs().getBoolean(key, defValue);
    }

    protected Context getContext() {
        return context;
    }

    protected float getFloat(String key, float defValue) {
        return getSharedPrefs().getFloat(key, defValue);
    }

    protected int getInt(String key, int defValue) {
        return getSharedPrefs().getInt(key, defValue);
    }

    protected long getLong(String key, long defValue) {
        return getSharedPrefs().getLong(key, defValue);
    }

    /**
     * Protected so subclasses can open a different file; every typed getter and putter goes
     * through it with prefName.
     */
    protected SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected String getString(String key, String defValue) {
        return getSharedPrefs().getString(key, defValue);
    }

    /**
     * Same pattern as the putters: commit blocks until the change is stored, and its boolean
     * result is ignored.
     */
    protected void remove(String key) {
        getEditor().remove(key).commit();
    }

    protected void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    protected void putFloat(String key, float value) {
        getEditor().putFloat(key, value).commit();
    }

    protected void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    protected void putLong(String key, long value) {
        getEditor().putLong(key, value).commit();
    }

    protected void putString(String key, String value) {
        getEditor().putString(key, value).commit();
    }
}
