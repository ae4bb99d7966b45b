/*
 * Reads four per-user coach-mark flags from the shared-preferences file named by
 * createUserPrefsName(). Each flag defaults to true while its key is absent, so a coach mark
 * counts as still needed until false has been stored under its key.
 */
package com.nhn.android.calendar.ui.coachmark

import android.content.Context
import android.content.SharedPreferences

import com.nhn.android.calendar.preferences.BasePreferences
import com.nhn.android.calendar.core.mobile.datastore.BasePreferences.Companion.createUserPrefsName

class UserCoachMarkPreferences(context: Context) : BasePreferences(context) {
    /**
     * A getter with no backing field, so the preferences are looked up again on every read.
     */
    private val userPreferences: SharedPreferences
        get() = getSharedPreferences(createUserPrefsName())

    val isNeedToScheduleCoachMark: Boolean
        get() = userPreferences.getBoolean(KEY_NEED_TO_COACH_MARK_ON_SCHEDULE, true)

    val isNeedToBriefingCoachMark: Boolean
        get() = userPreferences.getBoolean(KEY_NEED_TO_COACH_MARK_ON_BRIEFING, true)

    val isNeedToDualCoachMark: Boolean
        get() = userPreferences.getBoolean(KEY_NEED_TO_COACH_MARK_ON_DUAL, true)

    val isNeedToTodoCoachMark: Boolean
        get() = userPreferences.getBoolean(KEY_NEED_TO_COACH_MARK_ON_TODO, true)

    /**
     * The key strings are the stored names. Renaming one makes its flag read as true again.
     */
    companion object {
        private const val KEY_NEED_TO_COACH_MARK_ON_SCHEDULE = "needToScheduleCoachMark"
        private const val KEY_NEED_TO_COACH_MARK_ON_BRIEFING = "needToBriefingCoachMark"
        private const val KEY_NEED_TO_COACH_MARK_ON_DUAL = "needToDualCoachMark"
        private const val KEY_NEED_TO_COACH_MARK_ON_TODO = "needToTodoCoachMark"
    }
}
