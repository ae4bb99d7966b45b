package com.nhn.android.calendar.core.mobile.navigation.navigator

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class CalendarNavigatorStartTodoEditWithLauncherArgs(
    val todoId: Long,
    val fullEditModeFromStart: Boolean,
) {
    companion object {
        fun fromIntent(
            intent: Intent,
            defaultTodoId: Long,
            defaultFullEditModeFromStart: Boolean,
        ): CalendarNavigatorStartTodoEditWithLauncherArgs {
            return CalendarNavigatorStartTodoEditWithLauncherArgs(
                todoId = intent.getLongExtra("todoId", defaultTodoId),
                fullEditModeFromStart = intent.getBooleanExtra(
                    "fullEditModeFromStart",
                    defaultFullEditModeFromStart,
                ),
            )
        }

        fun fromBundle(
            bundle: Bundle,
            defaultTodoId: Long,
            defaultFullEditModeFromStart: Boolean,
        ): CalendarNavigatorStartTodoEditWithLauncherArgs {
            return CalendarNavigatorStartTodoEditWithLauncherArgs(
                todoId = bundle.getLong("todoId", defaultTodoId),
                fullEditModeFromStart = bundle.getBoolean(
                    "fullEditModeFromStart",
                    defaultFullEditModeFromStart,
                ),
            )
        }

        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
            defaultTodoId: Long,
            defaultFullEditModeFromStart: Boolean,
        ): CalendarNavigatorStartTodoEditWithLauncherArgs {
            return CalendarNavigatorStartTodoEditWithLauncherArgs(
                todoId = savedStateHandle.get<Long>("todoId") ?: defaultTodoId,
                fullEditModeFromStart = savedStateHandle.get<Boolean>(
                    "fullEditModeFromStart",
                ) ?: defaultFullEditModeFromStart,
            )
        }
    }
}
