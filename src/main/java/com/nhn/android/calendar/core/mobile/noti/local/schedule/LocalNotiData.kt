/*
 * Holds the text of one local schedule notification. create packs its arguments into a string map
 * and passes it to fromMap, so both construction paths share the same keys and defaults.
 * createHeaderKey builds the notification tag from the type and the schedule id.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule

import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.core.model.noti.NotificationType

data class LocalNotiData(
    val scheduleId: String,
    val title: String,
    val displayDate: String,
    val place: String,
    val ticker: String,
    val notiType: NotificationType
) {

    fun createHeaderKey(): String {
        // Example: schedule id 42 gives the header tag for notiType followed by "|42".
        return NotificationHelper.makeHeaderTag(notiType) + "|" + scheduleId
    }

    companion object {
        const val UID_KEY = "uid"
        const val SUMMARY_KEY = "summary"
        private const val DATE_TIME_KEY = "dateTimeString"
        private const val TICKER_KEY = "ticker"
        private const val PLACE_KEY = "place"

        @JvmStatic
        fun create(
            scheduleId: Long,
            title: String,
            dateTime: String,
            ticker: String,
            place: String,
            notiType: NotificationType,
        ): LocalNotiData {
            // The Long id is stored as its decimal string.
            val data = hashMapOf(
                UID_KEY to scheduleId.toString(),
                SUMMARY_KEY to title,
                DATE_TIME_KEY to dateTime,
                TICKER_KEY to ticker,
                PLACE_KEY to place
            )
            return fromMap(data, notiType)
        }

        fun fromMap(data: Map<String, String>, notiType: NotificationType): LocalNotiData {
            // Any missing key becomes an empty string, so a partial map still yields a complete
            // object.
            return LocalNotiData(
                scheduleId = data[UID_KEY].orEmpty(),
                displayDate = data[DATE_TIME_KEY].orEmpty(),
                title = data[SUMMARY_KEY].orEmpty(),
                place = data[PLACE_KEY].orEmpty(),
                ticker = data[TICKER_KEY].orEmpty(),
                notiType = notiType
            )
        }
    }
}
