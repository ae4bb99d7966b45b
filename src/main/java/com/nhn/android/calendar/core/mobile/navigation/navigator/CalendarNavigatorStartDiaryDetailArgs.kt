/*
 * Rebuilds the arguments of the diary detail start, two boolean flags and a Long date, from an
 * Intent, a Bundle or a SavedStateHandle. Each field is looked up on its own under a key equal to
 * its property name. Any field that is missing takes the matching caller-supplied default, so a
 * partly filled container still produces a complete object.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartDiaryDetailArgs(
    val isStartWithId: Boolean,
    val date: Long,
    val navigateFromDiaryHome: Boolean
) {

    companion object {

        fun fromIntent(
            intent: Intent,
            isStartWithIdDefaultValue: Boolean,
            dateDefaultValue: Long,
            navigateFromDiaryHomeDefaultValue: Boolean,
        ): CalendarNavigatorStartDiaryDetailArgs {
            return CalendarNavigatorStartDiaryDetailArgs(
                isStartWithId = intent.getBooleanExtra("isStartWithId", isStartWithIdDefaultValue),
                date = intent.getLongExtra("date", dateDefaultValue),
                navigateFromDiaryHome = intent.getBooleanExtra(
                    "navigateFromDiaryHome",
                    navigateFromDiaryHomeDefaultValue
                )
            )
        }

        fun fromBundle(
            bundle: Bundle,
            isStartWithIdDefaultValue: Boolean,
            dateDefaultValue: Long,
            navigateFromDiaryHomeDefaultValue: Boolean,
        ): CalendarNavigatorStartDiaryDetailArgs {
            return CalendarNavigatorStartDiaryDetailArgs(
                isStartWithId = bundle.getBoolean("isStartWithId", isStartWithIdDefaultValue),
                date = bundle.getLong("date", dateDefaultValue),
                navigateFromDiaryHome = bundle.getBoolean(
                    "navigateFromDiaryHome",
                    navigateFromDiaryHomeDefaultValue
                )
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            isStartWithIdDefaultValue: Boolean,
            dateDefaultValue: Long,
            navigateFromDiaryHomeDefaultValue: Boolean,
        ): CalendarNavigatorStartDiaryDetailArgs {
            // Unlike the Intent and Bundle paths, these reads have no getter-level default, so the
            // elvis operator supplies it when the key is absent.
            return CalendarNavigatorStartDiaryDetailArgs(
                isStartWithId = handle["isStartWithId"] ?: isStartWithIdDefaultValue,
                date = handle["date"] ?: dateDefaultValue,
                navigateFromDiaryHome = handle["navigateFromDiaryHome"] ?: navigateFromDiaryHomeDefaultValue
            )
        }
    }
}
