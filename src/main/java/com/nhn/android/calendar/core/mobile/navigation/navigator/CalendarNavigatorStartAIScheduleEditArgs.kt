/*
 * Rebuilds one boolean flag from an Intent, a Bundle or a SavedStateHandle, each read under the
 * same key "isAIScheduleEdit". The caller passes the fallback on every call, so the class has no
 * built-in default, and a missing key yields that fallback.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartAIScheduleEditArgs(
    val isAIScheduleEdit: Boolean,
) {

    companion object {

        /**
         * If the extra is missing, or was stored with a non-boolean type, the supplied default is
         * returned rather than false.
         */
        fun fromIntent(intent: Intent, aiScheduleEditDefaultValue: Boolean): CalendarNavigatorStartAIScheduleEditArgs {
            return CalendarNavigatorStartAIScheduleEditArgs(
                isAIScheduleEdit = intent.getBooleanExtra("isAIScheduleEdit", aiScheduleEditDefaultValue),
            )
        }

        fun fromBundle(bundle: Bundle, aiScheduleEditDefaultValue: Boolean): CalendarNavigatorStartAIScheduleEditArgs {
            return CalendarNavigatorStartAIScheduleEditArgs(
                isAIScheduleEdit = bundle.getBoolean("isAIScheduleEdit", aiScheduleEditDefaultValue),
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            aiScheduleEditDefaultValue: Boolean,
        ): CalendarNavigatorStartAIScheduleEditArgs {
            return CalendarNavigatorStartAIScheduleEditArgs(
                isAIScheduleEdit = handle["isAIScheduleEdit"] ?: aiScheduleEditDefaultValue,
            )
        }
    }
}
