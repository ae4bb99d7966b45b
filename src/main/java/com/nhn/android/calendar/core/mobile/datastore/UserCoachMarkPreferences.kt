package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class UserCoachMarkPreferences @Inject constructor(
    context: Context
) : BasePreferences(context) {

    /**
     * Reads from the per-user file through getNamedPreferences instead of this class's default
     * file.
     */
    private fun getUserPreferences() =
        getNamedPreferences(createUserPrefsName())

    fun needsBriefingCoachMark(): Boolean =
        getUserPreferences().getBoolean("needToBriefingCoachMark", true)

    fun needsScheduleCoachMark(): Boolean =
        getUserPreferences().getBoolean("needToScheduleCoachMark", true)

}
