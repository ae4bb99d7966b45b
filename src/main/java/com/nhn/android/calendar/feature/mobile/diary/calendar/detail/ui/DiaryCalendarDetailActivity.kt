/*
 * Shows the diary calendar detail screen in Compose under CalendarTheme, and finishes the activity
 * when the screen calls onBack.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiaryCalendarDetailActivity : Hilt_DiaryCalendarDetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContent, so edge-to-edge window setup comes
        // before any content.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CalendarTheme {
                DiaryCalendarDetailScreen(
                    onBack = ::finish,
                )
            }
        }
    }
}
