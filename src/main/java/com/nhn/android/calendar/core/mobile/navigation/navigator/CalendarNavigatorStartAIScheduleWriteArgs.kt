/*
 * Restores the AI write-mode string from an Intent, a Bundle or a SavedStateHandle, each read
 * under the key "aiWriteMode". Any null lookup result is replaced with the caller's default, so
 * aiWriteMode is never null.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartAIScheduleWriteArgs(
    val aiWriteMode: String,
) {

    companion object {

        fun fromIntent(
            intent: Intent,
            aiWriteModeDefaultValue: String,
        ): CalendarNavigatorStartAIScheduleWriteArgs {
            // getStringExtra returns null both when the extra is absent and when it was put as
            // null, and either case takes the default.
            return CalendarNavigatorStartAIScheduleWriteArgs(
                aiWriteMode = intent.getStringExtra("aiWriteMode") ?: aiWriteModeDefaultValue,
            )
        }

        fun fromBundle(
            bundle: Bundle,
            aiWriteModeDefaultValue: String,
        ): CalendarNavigatorStartAIScheduleWriteArgs {
            return CalendarNavigatorStartAIScheduleWriteArgs(
                aiWriteMode = bundle.getString("aiWriteMode") ?: aiWriteModeDefaultValue,
            )
        }

        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            aiWriteModeDefaultValue: String,
        ): CalendarNavigatorStartAIScheduleWriteArgs {
            // A key that is absent or holds null yields the default.
            return CalendarNavigatorStartAIScheduleWriteArgs(
                aiWriteMode = handle["aiWriteMode"] ?: aiWriteModeDefaultValue,
            )
        }
    }
}
