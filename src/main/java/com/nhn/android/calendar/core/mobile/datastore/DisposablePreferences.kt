/*
 * Gives one shared instance that reads and writes a mini month height and two activation flags in
 * the user-named store. The constructor is private, so callers go through get(), which hands back
 * the single instance held by Holder.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import com.nhn.android.calendar.core.mobile.common.ContextLocator

import kotlin.jvm.JvmStatic

/**
 * 적당히 사라져도 무방한 데이터를 저장하는 곳
 */
class DisposablePreferences private constructor(context: Context) :
    BasePreferences(context, createUserPrefsName()) {

    /**
     * The fallback comes from the caller, so the first read before any setMiniMonthHeight returns
     * whatever height the caller passes.
     */
    fun getMiniMonthHeight(defaultHeight: Int): Int {
        return getInt(MINI_MONTH_HEIGHT_KEY, defaultHeight)
    }

    fun getActivatedSettingCalendarAccount(): Boolean {
        return getBoolean(ACTIVATED_SETTING_CALENDAR_ACCOUNT_KEY, false)
    }

    /**
     * This flag reads true until it is set otherwise, while the account flag reads false.
     */
    fun getActivatedVitalMonthlyScheduleLoadAction(): Boolean {
        return getBoolean(ACTIVATED_VITAL_MONTHLY_SCHEDULE_LOAD_ACTION_KEY, true)
    }

    fun setActivatedSettingCalendarAccount(isActivated: Boolean) {
        putBoolean(ACTIVATED_SETTING_CALENDAR_ACCOUNT_KEY, isActivated)
    }

    fun setActivatedVitalMonthlyScheduleLoadAction(isActivated: Boolean) {
        putBoolean(ACTIVATED_VITAL_MONTHLY_SCHEDULE_LOAD_ACTION_KEY, isActivated)
    }

    fun setMiniMonthHeight(miniMonthHeight: Int) {
        putInt(MINI_MONTH_HEIGHT_KEY, miniMonthHeight)
    }

    companion object {
        private const val MINI_MONTH_HEIGHT_KEY = "miniMonthHeight"
        private const val ACTIVATED_SETTING_CALENDAR_ACCOUNT_KEY = "activatedSettingCalendarAccount"
        private const val ACTIVATED_VITAL_MONTHLY_SCHEDULE_LOAD_ACTION_KEY = "activatedVitalMonthlyScheduleLoadAction"

        @JvmStatic
        fun get(): DisposablePreferences {
            return Holder.getPreferences()
        }
    }

    /**
     * The JVM initializes this nested object lazily, once, on the first get() call, so
     * ContextLocator.getApplicationContext() must already work by then.
     */
    private object Holder {
        private val PREFERENCES =
            DisposablePreferences(
                ContextLocator.getApplicationContext(),
            )

        fun getPreferences(): DisposablePreferences {
            return PREFERENCES
        }
    }
}
