/*
 * Holds the four string values used to open the main screen on a schedule's detail, and rebuilds
 * them from an Intent, a Bundle or a SavedStateHandle. Each factory reads the keys "fcmType",
 * "scheduleId", "exceptionDate" and "selectedDate" and replaces any absent one with its matching
 * default, so a partial source still yields a complete object. The dates are kept as plain
 * strings; none of the factories parses or checks them, so their format is whatever the writer
 * stored.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * All four fields are non-null Strings, so a caller that needs to tell whether a value was really
 * supplied must pass a default it can recognise.
 */
data class CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs(
    val fcmType: String,
    val scheduleId: String,
    val exceptionDate: String,
    val selectedDate: String,
) {

    companion object {

        fun fromIntent(
            intent: Intent,
            fcmTypeDefaultValue: String,
            scheduleIdDefaultValue: String,
            exceptionDateDefaultValue: String,
            selectedDateDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs {
            // Each key is looked up on its own; for example, an intent carrying only "scheduleId"
            // yields that id with the other three fields set to their defaults.
            val fcmType = intent.getStringExtra("fcmType") ?: fcmTypeDefaultValue
            val scheduleId = intent.getStringExtra("scheduleId") ?: scheduleIdDefaultValue
            val exceptionDate = intent.getStringExtra("exceptionDate") ?: exceptionDateDefaultValue
            val selectedDate = intent.getStringExtra("selectedDate") ?: selectedDateDefaultValue
            return CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs(
                fcmType = fcmType,
                scheduleId = scheduleId,
                exceptionDate = exceptionDate,
                selectedDate = selectedDate
            )
        }

        fun fromBundle(
            bundle: Bundle,
            fcmTypeDefaultValue: String,
            scheduleIdDefaultValue: String,
            exceptionDateDefaultValue: String,
            selectedDateDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs {
            val fcmType = bundle.getString("fcmType") ?: fcmTypeDefaultValue
            val scheduleId = bundle.getString("scheduleId") ?: scheduleIdDefaultValue
            val exceptionDate = bundle.getString("exceptionDate") ?: exceptionDateDefaultValue
            val selectedDate = bundle.getString("selectedDate") ?: selectedDateDefaultValue
            return CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs(
                fcmType = fcmType,
                scheduleId = scheduleId,
                exceptionDate = exceptionDate,
                selectedDate = selectedDate
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            fcmTypeDefaultValue: String,
            scheduleIdDefaultValue: String,
            exceptionDateDefaultValue: String,
            selectedDateDefaultValue: String,
        ): CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs {
            // Same per-key fallback as fromIntent and fromBundle, using null from
            // SavedStateHandle.get as the sign of a missing key.
            val fcmType = handle.get<String?>("fcmType") ?: fcmTypeDefaultValue
            val scheduleId = handle.get<String?>("scheduleId") ?: scheduleIdDefaultValue
            val exceptionDate =
                handle.get<String?>("exceptionDate") ?: exceptionDateDefaultValue
            val selectedDate =
                handle.get<String?>("selectedDate") ?: selectedDateDefaultValue
            return CalendarNavigatorStartMainAndNavigateToScheduleDetailArgs(
                fcmType = fcmType,
                scheduleId = scheduleId,
                exceptionDate = exceptionDate,
                selectedDate = selectedDate
            )
        }
    }
}
