package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class TodoCalendarDetailActivity : Hilt_TodoCalendarDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before setContent, so the composed screen draws behind the system bars and has
        // to handle insets itself.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            // Theme is applied as an extension on this activity
            CalendarTheme {
                TodoCalendarDetailScreen(
                    onFinish = ::finish,
                )
            }
        }
    }
}
