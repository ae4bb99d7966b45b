/*
 * Stores a passcode in a private SharedPreferences file as a Base64 SHA-256 digest, together with
 * a boolean "used" flag. savePasscode sets the flag and then stores the digest, and clearPasscode
 * resets the flag and removes the digest. checkPasscode hashes its input the same way and compares
 * the result with the stored string. All writes use apply, so they reach memory at once and disk
 * in the background.
 */
package com.nhn.android.calendar.common.passcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.nhn.android.calendar.CalendarApplication;

import java.security.MessageDigest;

public class PasscodePreferencesHelper {
    private static final String PREFS_NAME = "preferences.pwepasscode";
    private static final String KEY_PASSCODE_USED = "preferences.pwepasscode_used";
    private static final String KEY_PASSCODE_VALUE = "preferences.pwepasscode_value";

    /**
     * This initial value is always replaced by the constructor argument.
     */
    private Context context = CalendarApplication.getContext();

    public PasscodePreferencesHelper(Context context) {
        super();
        this.context = context;
    }

    /**
     * A SHA-256 digest is 32 bytes, which Base64 with NO_WRAP turns into a 44-character string
     * with one trailing '=' and no newline. getBytes uses the platform default charset, and any
     * failure returns null.
     */
    private String hashPasscode(String pwd) {
        String hexStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(pwd.getBytes());
            byte[] digest = md.digest();

            hexStr = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hexStr;
    }

    private void setPasscodeUsed(boolean value) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putBoolean(KEY_PASSCODE_USED, value).apply();
    }

    private void savePasscodeHash(String pwd) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        // Only the digest is stored, never the passcode text itself.
        settings.edit().putString(KEY_PASSCODE_VALUE, hashPasscode(pwd)).apply();
    }

    public boolean checkPasscode(String pwd) {
        // A null or empty input is rejected before hashing.
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }

        String inputPassword = hashPasscode(pwd);
        String retrivePassword = getStoredPasscode();

        if (inputPassword == null) {
            return false;
        }

        // With no stored digest, every input fails, so a cleared passcode can never match.
        if (retrivePassword == null) {
            return false;
        }

        return inputPassword.trim().equals(retrivePassword.trim());
    }

    public void clearPasscode() {
        // The flag and the digest removal are two separate apply calls on two editors.
        setPasscodeUsed(false);
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().remove(KEY_PASSCODE_VALUE).apply();

    }

    /**
     * Returns the stored Base64 digest, not the passcode, or null when none is saved.
     */
    public String getStoredPasscode() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        return settings.getString(KEY_PASSCODE_VALUE, null);
    }

    public void savePasscode(String pwd) {
        setPasscodeUsed(true);
        savePasscodeHash(pwd);
    }

    public boolean isPasscodeUsed() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        return settings.getBoolean(KEY_PASSCODE_USED, false);
    }

}
