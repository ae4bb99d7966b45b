/*
 * Holds a Long date value and two Boolean flags, and rebuilds them from an Intent, a Bundle or a
 * SavedStateHandle. Each factory reads the same three keys, which match the property names. For
 * each key that is missing, it falls back to the default the caller passes in.
 */
package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartTodoWriteArgs(
    val selectedEpochDate: Long,
    val fullEditModeFromStart: Boolean,
    val fullWriteModelFromStart: Boolean,
) {
    companion object {
        /**
         * An extra stored under one of these keys with a different type reads as the default. For
         * example, an Int 5 put under selectedEpochDate yields defaultSelectedEpochDate, not 5L.
         */
        fun fromIntent(
            intent: Intent,
            defaultSelectedEpochDate: Long,
            defaultFullEditModeFromStart: Boolean,
            defaultFullWriteModelFromStart: Boolean,
        ) = CalendarNavigatorStartTodoWriteArgs(
            selectedEpochDate = intent.getLongExtra("selectedEpochDate", defaultSelectedEpochDate),
            fullEditModeFromStart = intent.getBooleanExtra("fullEditModeFromStart", defaultFullEditModeFromStart),
            fullWriteModelFromStart = intent.getBooleanExtra("fullWriteModelFromStart", defaultFullWriteModelFromStart),
        )

        fun fromBundle(
            bundle: Bundle,
            defaultSelectedEpochDate: Long,
            defaultFullEditModeFromStart: Boolean,
            defaultFullWriteModelFromStart: Boolean,
        ) = CalendarNavigatorStartTodoWriteArgs(
            selectedEpochDate = bundle.getLong("selectedEpochDate", defaultSelectedEpochDate),
            fullEditModeFromStart = bundle.getBoolean("fullEditModeFromStart", defaultFullEditModeFromStart),
            fullWriteModelFromStart = bundle.getBoolean("fullWriteModelFromStart", defaultFullWriteModelFromStart),
        )

        /**
         * A key that is absent or mapped to null gives the default. With only
         * fullEditModeFromStart=true stored and defaults (0L, false, false), the result is (0L,
         * true, false).
         */
        fun fromSavedStateHandle(
            handle: SavedStateHandle,
            defaultSelectedEpochDate: Long,
            defaultFullEditModeFromStart: Boolean,
            defaultFullWriteModelFromStart: Boolean,
        ) = CalendarNavigatorStartTodoWriteArgs(
            selectedEpochDate = handle["selectedEpochDate"] ?: defaultSelectedEpochDate,
            fullEditModeFromStart = handle["fullEditModeFromStart"] ?: defaultFullEditModeFromStart,
            fullWriteModelFromStart = handle["fullWriteModelFromStart"] ?: defaultFullWriteModelFromStart,
        )
    }
}
