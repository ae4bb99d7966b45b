/*
 * Holds a few UI and loading flags in the per-account preference file chosen when the single
 * instance is first created. The instance is built lazily through a holder class using the
 * application context. The file name therefore comes from the login id at that first access and
 * does not change afterward in this process.
 */
package com.nhn.android.calendar.preferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.support.util.DisplayUtils;

public class DisposablePreferences extends BasePreferences {

    private final static String miniMonthHeightKey = "miniMonthHeight";
    private final static String activatedSettingCalendarAccountKey = "activatedSettingCalendarAccount";
    private final static String activatedVitalMonthlyScheduleLoadActionKey = "activatedVitalMonthlyScheduleLoadAction";

    /**
     * Example: a 1920 px display with a 60 px status bar gives (1920 - 60) / 4 = 465 px.
     */
    private int calculateMiniMonthHeight() {
        return (DisplayUtils.getDisplayHeight() - DisplayUtils.getStatusBarHeight()) / 4;
    }

    public static DisposablePreferences getInstance() {
        return LazyLoading.instance;
    }

    /**
     * Falls back to a value computed from the current display until a height has been stored.
     */
    public int getMiniMonthHeight() {
        return getInt(miniMonthHeightKey, calculateMiniMonthHeight());
    }

    public boolean isActivatedSettingCalendarAccount() {
        return getBoolean(activatedSettingCalendarAccountKey, false);
    }

    public boolean isActivatedVitalMonthlyScheduleLoadAction() {
        // Defaults to true, unlike the account flag, which defaults to false.
        return getBoolean(activatedVitalMonthlyScheduleLoadActionKey, true);
    }

    public void setActivatedSettingCalendarAccount(boolean activate) {
        putBoolean(activatedSettingCalendarAccountKey, activate);
    }

    public void setActivatedVitalMonthlyScheduleLoadAction(boolean activate) {
        putBoolean(activatedVitalMonthlyScheduleLoadActionKey, activate);
    }

    public void setMiniMonthHeight(int height) {
        putInt(miniMonthHeightKey, height);
    }

    private DisposablePreferences(@NonNull Context context) {
        super(context, BasePreferences.getPrefName());
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, which gives thread-safe
     * lazy creation without explicit locking.
     */
    private static class LazyLoading {
        private static final DisposablePreferences instance = new DisposablePreferences(AppComponents.getContext());
    }
}
