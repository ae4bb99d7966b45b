/*
 * Rebuilds the three launch values of a diary detail screen, an event id and two flags, from
 * whichever carrier the receiver holds: an Intent, a Bundle or a SavedStateHandle. Each factory
 * reads the same three string keys and takes one caller-supplied default per field, so a missing
 * entry never fails and just becomes that default.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartDiaryDetailByIdArgs(
    val diaryEventId: Long,
    val isStartWithId: Boolean,
    val navigateFromDiaryHome: Boolean
) {
    companion object {
        /**
         * getLongExtra and getBooleanExtra return the default when the key is absent or holds
         * another type; for example, extras holding only diaryEventId 42, with both flag defaults
         * false, yield (42, false, false).
         */
        fun fromIntent(intent: Intent, defaultDiaryEventId: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean): CalendarNavigatorStartDiaryDetailByIdArgs {
            return CalendarNavigatorStartDiaryDetailByIdArgs(
                diaryEventId = intent.getLongExtra("diaryEventId", defaultDiaryEventId),
                isStartWithId = intent.getBooleanExtra("isStartWithId", defaultIsStartWithId),
                navigateFromDiaryHome = intent.getBooleanExtra("navigateFromDiaryHome", defaultNavigateFromDiaryHome)
            )
        }

        fun fromBundle(bundle: Bundle, defaultDiaryEventId: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean): CalendarNavigatorStartDiaryDetailByIdArgs {
            return CalendarNavigatorStartDiaryDetailByIdArgs(
                diaryEventId = bundle.getLong("diaryEventId", defaultDiaryEventId),
                isStartWithId = bundle.getBoolean("isStartWithId", defaultIsStartWithId),
                navigateFromDiaryHome = bundle.getBoolean("navigateFromDiaryHome", defaultNavigateFromDiaryHome)
            )
        }

        /**
         * The Elvis fallback fires only when the key is missing or stored as null, so a stored
         * false is kept and not replaced by the default.
         */
        fun fromSavedStateHandle(handle: SavedStateHandle, defaultDiaryEventId: Long, defaultIsStartWithId: Boolean, defaultNavigateFromDiaryHome: Boolean): CalendarNavigatorStartDiaryDetailByIdArgs {
            return CalendarNavigatorStartDiaryDetailByIdArgs(
                diaryEventId = handle["diaryEventId"] ?: defaultDiaryEventId,
                isStartWithId = handle["isStartWithId"] ?: defaultIsStartWithId,
                navigateFromDiaryHome = handle["navigateFromDiaryHome"] ?: defaultNavigateFromDiaryHome
            )
        }
    }
}
