/*
 * Stores and reads the signed-in account's credential, email, name, user IDs, UUID, login flag and
 * user-changed flag in one private SharedPreferences file. Every getter and setter opens that file
 * by name on each call, so all instances built from the same context see the same values. Setters
 * commit with apply, which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.nhn.android.calendar.common.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.nhn.android.calendar.common.ICalendarPreference;

/**
 * SharedPreferences를 활용해서 인증정보 저장
 */
public class AccountPreference implements ICalendarPreference {

    /**
     * Keys in the preferences file; credential, email and isUserChanged are written under literal
     * keys inside their methods instead.
     */
    protected static final String KEY_LOGIN = "login";
    protected static final String KEY_PREVIOUS_USER_ID = "previous_userid";
    protected static final String KEY_NAME = "name";
    protected static final String KEY_USER_ID = "userid";
    protected static final String KEY_UUID = "uuid";

    /**
     * Held for the lifetime of this object and used to open the preferences file on each call.
     */
    protected Context context;

    public AccountPreference(Context context) {
        this.context = context;
    }

    public String getCredential() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        // Defaults to an empty string, not null, when no credential has been stored.
        String credential = config.getString("credential", "");

        return credential;
    }

    public String getEmail() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        // Returns null when no email has been stored, unlike getCredential.
        String email = config.getString("email", null);

        return email;
    }

    public String getName() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        String name = config.getString(KEY_NAME, null);

        return name;
    }

    /**
     * @return the previous user id
     */
    public String getPreviousUserId() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        // Kept under its own key, apart from KEY_USER_ID, so callers can compare the previous and
        // current IDs.
        return config.getString(KEY_PREVIOUS_USER_ID, null);
    }

    /**
     * @return the user id
     */
    public String getUserId() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        return config.getString(KEY_USER_ID, null);
    }

    public String getUuid() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        // Empty string when unset.
        String uuid = config.getString(KEY_UUID, "");

        return uuid;
    }

    public boolean isLoggedIn() {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);

        // False until setLoggedIn(true) has been applied.
        boolean isLoggedIn = config.getBoolean(KEY_LOGIN, false);

        return isLoggedIn;
    }

    public boolean isUserChanged() {
        SharedPreferences preferences = this.context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        // Defaults to true, so before the flag is ever written the user counts as changed.
        return preferences.getBoolean("isUserChanged", true);
    }

    public void setCredential(String credential) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString("credential", credential);
        // apply returns without waiting for the disk write; a later getter in the same process
        // already sees the new value.
        editor.apply();
    }

    public void setEmail(String email) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString("email", email);
        editor.apply();
    }

    public void setLoggedIn(boolean isLoggedIn) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putBoolean(KEY_LOGIN, isLoggedIn);
        editor.apply();
    }

    public void setName(String name) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString(KEY_NAME, name);
        editor.apply();
    }

    public void setPreviousUserId(String userId) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString(KEY_PREVIOUS_USER_ID, userId);
        // Only written here; nothing in this class copies the current user ID into it, so the
        // caller decides when the previous ID changes.
        editor.apply();
    }

    public void setUserChanged(boolean isUserChanged){
        SharedPreferences preferences = this.context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isUserChanged", isUserChanged);
        edit.apply();
    }

    public void setUserId(String userId) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString(KEY_USER_ID, userId);
        editor.apply();
    }

    public void setUuid(String uuid) {
        SharedPreferences config = context.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();

        editor.putString(KEY_UUID, uuid);
        editor.apply();
    }

}
