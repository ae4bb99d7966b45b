/*
 * Turns a push payload map into an immutable record that the notification and popup code read. The
 * companion's create reads each field by its key constant and turns missing text into an empty
 * string. It builds the shown date from epoch milliseconds plus an optional time zone id, and
 * appointment types get a prefix on the title.
 */
package com.nhn.android.calendar.fcm

import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.npush.NPushNotificationType
import java.util.TimeZone

data class FcmData(
    val scheduleId: String,
    val title: String,
    val displayDate: String,
    val exceptionDate: String,
    val selectedDate: String,
    val pushNotiType: NPushNotificationType
) {

    companion object {

        const val UID_KEY = "uid"

        const val EX_DATE_KEY = "exDate"

        const val INS_ST_DATE_KEY = "insStDate"

        const val SUMMARY_KEY = "summary"

        const val DT_MILLIS_KEY = "dtMillis"

        const val TZ_KEY = "tz"

        const val N_TYPE_KEY = "nType"

        fun create(data: Map<String, String>, localTz: TimeZone): FcmData {
            val scheduleId = data[UID_KEY] ?: ""
            val exceptionDateText = data[EX_DATE_KEY] ?: ""
            val selectedDate = data[INS_ST_DATE_KEY] ?: ""

            // A missing millis entry becomes 0, which yields an empty display date; a non-numeric
            // value throws NumberFormatException from toLong.
            val displayDateMillis = (data[DT_MILLIS_KEY] ?: "0").toLong()
            val displayDateTz = data[TZ_KEY]
            val displayDate = formatDisplayDate(displayDateMillis, displayDateTz, localTz)

            val pushNotiType = NPushNotificationType.get(data[N_TYPE_KEY])
            val summary = data[SUMMARY_KEY] ?: ""

            // For an appointment, the text from getString() is placed directly before the summary
            // with no separator.
            val title = if (pushNotiType.isAppointment()) pushNotiType.getString() + summary else summary

            return FcmData(
                scheduleId,
                title,
                displayDate,
                exceptionDateText,
                selectedDate,
                pushNotiType
            )
        }

        private fun formatDisplayDate(displayDateMillis: Long, displayDateTz: String?, localTz: TimeZone) =
            when {
                // Order matters: non-positive millis win over any zone, so 0 or a negative value
                // gives an empty string even when a zone id is present.
                isNonPositive(displayDateMillis) -> ""
                // With no zone id only the date view is produced, while the zone branch below
                // yields the date-and-time view.
                isEmptyString(displayDateTz) -> Datetime(displayDateMillis).viewStringDate
                else -> convertToZone(displayDateMillis, displayDateTz, localTz)
            }

        // Reads the time in the push's time zone and formats it in the local time zone.
        private fun convertToZone(displayDateMillis: Long, displayDateTz: String?, localTz: TimeZone): String {
            val dateTimeUtc = Datetime(displayDateMillis).setTimeZone(TimeZone.getTimeZone(displayDateTz))
            val dateTimeLocal = Datetime(dateTimeUtc.timeInMillis).setTimeZone(localTz)
            return dateTimeLocal.viewStringDatetime
        }

        private fun isEmptyString(displayDateTz: String?) = displayDateTz.isNullOrEmpty()

        private fun isNonPositive(displayDateMillis: Long) = displayDateMillis <= 0
    }
}
