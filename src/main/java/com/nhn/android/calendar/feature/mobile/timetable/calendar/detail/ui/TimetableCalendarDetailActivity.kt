/*
 * Shows the timetable calendar detail screen in a Compose activity. The start method launches it
 * with the calendar ID as an extra, and onCreate draws the screen inside CalendarTheme, finishing
 * the activity when the screen asks to.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimetableCalendarDetailActivity : Hilt_TimetableCalendarDetailActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CalendarTheme {
                TimetableCalendarDetailScreen(onFinish = { finish() })
            }
        }
    }

    companion object {
        /**
         * 타임테이블 캘린더 상세 화면으로 이동
         * @param context 컨텍스트
         * @param calendarId 수정할 타임테이블 캘린더 ID
         */
        fun start(
            context: Context,
            calendarId: Long,
        ) {
            val intent = Intent(context, TimetableCalendarDetailActivity::class.java)
            // The key is a plain string literal, so whatever reads the ID back must use exactly
            // "calendarId".
            intent.putExtra("calendarId", calendarId)
            context.startActivity(intent)
        }
    }
}
