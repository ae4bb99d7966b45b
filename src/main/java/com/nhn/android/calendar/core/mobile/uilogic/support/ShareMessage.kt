/*
 * Builds localized share and open messages for a calendar from string resources. Each message puts
 * in a calendar name with its line breaks replaced, shortened with ellipsize to 35 characters, and
 * the user name.
 */
package com.nhn.android.calendar.core.mobile.uilogic.support

import android.content.Context
import com.nhn.android.calendar.core.common.support.extension.ellipsize
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.ui.R

sealed interface ShareMessage {

    object Calendar {

        private const val MAX_NAME_LENGTH = 35

        @JvmStatic
        fun timetableShareMessage(
            context: Context,
            calendarName: String,
            userName: String?,
        ): String {
            // Without a user name no message is built, and callers get an empty string rather than
            // null.
            if (userName == null) {
                return ""
            }
            // Line breaks are replaced before truncation, so the 35-character limit applies to the
            // name as a single line.
            return context.getString(
                R.string.timetable_send_message,
                calendarName.replaceLineBreaks().truncateCalendarName(),
                userName,
                ""
            )
        }

        /**
         * All three builders use this, so every message caps the name at the same MAX_NAME_LENGTH.
         */
        fun String.truncateCalendarName(): String {
            return this.ellipsize(MAX_NAME_LENGTH)
        }

        fun getCalendarOpenMessage(
            context: Context,
            calendarName: String,
            userName: String?,
        ): String {
            if (userName == null) {
                return ""
            }
            return context.getString(
                R.string.calendar_open_message,
                calendarName.replaceLineBreaks().truncateCalendarName(),
                userName,
            )
        }

        fun getCalendarShareMessage(
            context: Context,
            calendarName: String,
            userName: String?,
        ): String {
            if (userName == null) {
                return ""
            }
            return context.getString(
                R.string.calendar_share_message,
                calendarName.replaceLineBreaks().truncateCalendarName(),
                userName,
            )
        }
    }
}
