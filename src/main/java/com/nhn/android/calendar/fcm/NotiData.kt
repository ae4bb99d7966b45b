/*
 * Models one calendar notification. It is built either from a push payload map or, through
 * fromEvent, from a local event whose fields are packed into the same keys and run through the
 * push parser. fromPushData reads each key with an empty-string default and takes the display date
 * from a preformatted string or from epoch millis and a zone. It also prefixes appointment titles
 * with the push type's text.
 */
package com.nhn.android.calendar.fcm

import androidx.annotation.NonNull
import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.npush.NPushNotificationType
import com.nhn.android.calendar.support.util.TimezoneUtils
import com.nhn.android.calendar.ui.notification.NotificationHelper
import com.nhn.android.calendar.ui.notification.model.NotificationType
import java.util.HashMap
import java.util.TimeZone

data class NotiData(
        val scheduleId: String,
        val title: String,
        val displayDate: String,
        val exceptionDate: String,
        val selectedDate: String,
        val place: String,
        val ticker: String,
        val notiType: NotificationType,
        val pushNotiType: NPushNotificationType?
) {
    val notificationKey: String
        get() {
            return NotificationHelper.getNotificationTag(notiType) + "|" + scheduleId
        }

    companion object {
        const val UID_KEY = "uid"
        const val EXCEPTION_DATE_KEY = "exDate"
        const val INSERT_START_DATE_KEY = "insStDate"
        const val SUMMARY_KEY = "summary"
        const val DT_MILLIS_KEY = "dtMillis"
        const val TZ_KEY = "tz"
        private const val DATE_TIME_STRING_KEY = "dateTimeString"
        const val NOTI_TYPE_KEY = "nType"
        private const val TICKER_KEY = "ticker"
        private const val PLACE_KEY = "place"

        /**
         * Only reached with a non-empty tzId. TimeZone.getTimeZone falls back to GMT for an
         * unknown id, and the returned text comes from a second Datetime set to the local zone.
         */
        private fun formatDateTime(dtMillis: Long, tzId: String?, localTz: TimeZone): String {
            return Datetime(dtMillis).setTimeZone(TimeZone.getTimeZone(tzId)).let { datetime ->
                Datetime(datetime.timeInMillis).setTimeZone(localTz)
            }.viewStringDatetime
        }

        private fun resolveDateTimeString(dtMillis: Long, dateTimeString: String, tzId: String?, localTz: TimeZone): String {
            // A non-empty preformatted string wins. Otherwise, millis of 0 or below give an empty
            // date, a missing zone gives a date-only string, and millis plus a zone give a local
            // date-time.
            return dateTimeString.ifEmpty {
                when {
                    isInvalidMillis(dtMillis) -> ""
                    isTimeZoneEmpty(tzId) -> Datetime(dtMillis).viewStringDate
                    else -> formatDateTime(dtMillis, tzId, localTz)
                }
            }
        }

        private fun isTimeZoneEmpty(tzId: String?): Boolean {
            return tzId.isNullOrEmpty()
        }

        @JvmStatic
        @NonNull
        fun fromEvent(eventId: Long, title: String, dateTime: String, ticker: String, place: String,
                      notiType: NotificationType): NotiData {
            val map = HashMap<String, String>().apply {
                put(UID_KEY, eventId.toString())
                put(SUMMARY_KEY, title)
                put(DATE_TIME_STRING_KEY, dateTime)
                put(TICKER_KEY, ticker)
                put(PLACE_KEY, place)
                put(NOTI_TYPE_KEY, "")
                // No millis are put, so dtMillis becomes 0 and the display date is dateTime
                // itself, or empty when dateTime is empty, whatever zone is given.
                put(TZ_KEY, TimezoneUtils.getUTC().id)
            }

            return fromPushData(map, notiType, CalendarTime.getInstance().defaultTimeZone)
        }

        fun fromPushData(data: Map<String, String>, notiType: NotificationType,
                         localTz: TimeZone): NotiData {
            val scheduleId = data[UID_KEY] ?: ""
            val exceptionDate = data[EXCEPTION_DATE_KEY] ?: ""
            val selectedDate = data[INSERT_START_DATE_KEY] ?: ""
            // A missing key gives 0, which later counts as invalid; non-numeric text makes toLong
            // throw.
            val dtMillis = data[DT_MILLIS_KEY]?.toLong() ?: 0
            val displayDate = resolveDateTimeString(dtMillis,
                    data[DATE_TIME_STRING_KEY] ?: "", data[TZ_KEY], localTz)
            val t = data[SUMMARY_KEY] ?: ""
            val ticker = data[TICKER_KEY] ?: ""
            val place = data[PLACE_KEY] ?: ""

            val pushNotiType = NPushNotificationType.get(data[NOTI_TYPE_KEY])
            // appointment pushes put the type's text in front of the summary
            val title = pushNotiType?.let {
                // With no push type, or a non-appointment one, the title is the summary unchanged.
                if (it.isAppointment()) it.string + t else t
            } ?: t

            return NotiData(scheduleId, title, displayDate, exceptionDate, selectedDate,
                    place, ticker, notiType, pushNotiType)
        }

        private fun isInvalidMillis(dtMillis: Long): Boolean {
            // Zero doubles as the missing-millis default, so it is rejected along with negative
            // values.
            return dtMillis <= 0
        }
    }
}
