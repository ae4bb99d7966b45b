/*
 * Carries one targetNavigatorType string and rebuilds it from an Intent, a Bundle or a
 * SavedStateHandle. Each factory reads the same "targetNavigatorType" key and falls back to the
 * caller's default. As a result, the three sources give equal objects for equal stored values.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartMainFromDiaryAlarmArgs(
    val targetNavigatorType: String,
) {
    companion object {
        /**
         * getStringExtra returns null when the extra is absent, and the elvis then substitutes the
         * default. The key literal has to match the one the sender wrote, and it is repeated in
         * all three factories.
         */
        fun fromIntent(intent: Intent, targetNavigatorTypeDefaultValue: String): CalendarNavigatorStartMainFromDiaryAlarmArgs {
            return CalendarNavigatorStartMainFromDiaryAlarmArgs(
                targetNavigatorType = intent.getStringExtra("targetNavigatorType") ?: targetNavigatorTypeDefaultValue,
            )
        }

        fun fromBundle(bundle: Bundle, targetNavigatorTypeDefaultValue: String): CalendarNavigatorStartMainFromDiaryAlarmArgs {
            return CalendarNavigatorStartMainFromDiaryAlarmArgs(
                targetNavigatorType = bundle.getString("targetNavigatorType") ?: targetNavigatorTypeDefaultValue,
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle, targetNavigatorTypeDefaultValue: String): CalendarNavigatorStartMainFromDiaryAlarmArgs {
            return CalendarNavigatorStartMainFromDiaryAlarmArgs(
                targetNavigatorType = savedStateHandle.get<String>("targetNavigatorType") ?: targetNavigatorTypeDefaultValue,
            )
        }
    }
}
