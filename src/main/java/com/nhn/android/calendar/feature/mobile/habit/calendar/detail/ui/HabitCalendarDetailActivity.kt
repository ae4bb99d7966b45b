/*
 * Hosts the habit calendar detail screen in a Hilt-injected activity. The companion start builds
 * an intent that carries the calendar id under the argument key, then launches it. onCreate draws
 * the screen edge to edge inside the app theme, which is sized from the current window size class.
 * Back navigation from the screen simply finishes the activity.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.model.HabitCalendarDetailArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HabitCalendarDetailActivity : Hilt_HabitCalendarDetailActivity() {

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            CalendarTheme(wsc = calculateWindowSizeClass(this)) {
                HabitCalendarDetailScreen(
                    navigateBack = ::finish,
                )
            }
        }
    }

    companion object {
        fun start(
            context: Context,
            calendarId: Long,
        ) {
            val intent =
                Intent(context, HabitCalendarDetailActivity::class.java).apply {
                    // The screen's arguments read this same key, so renaming it on one side leaves
                    // the id at its fallback of -1.
                    putExtra(HabitCalendarDetailArgs.CALENDAR_ID_KEY, calendarId)
                }
            context.startActivity(intent)
        }
    }
}
