/*
 * Builds the title, body and server id for a push from a shared calendar, reading "content" and
 * "uid" directly and composing the body from the start time and the shared calendar's name. Unlike
 * the general schedule data, it has no dateTimeString or insStDate fallback.
 */
package com.nhn.android.calendar.core.mobile.noti.fcm.schedule

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.noti.fcm.FcmDataUtils
import com.nhn.android.calendar.core.noti.fcm.schedule.NaverScheduleNotiData
import java.util.Locale

/**
 * 모바일 캘린더 공유전용 일정 푸시 노출 데이터
 */
data class MobileShareCalendarScheduleNotiData(
    override val title: String,
    override val body: String,
    override val serverId: String,
) : NaverScheduleNotiData {

    companion object {

        fun createFromData(data: Map<String, String>, locale: Locale): MobileShareCalendarScheduleNotiData {
            val title = data["content"].orEmpty()
            val bodyText = buildShareBodyText(data, locale)
            return MobileShareCalendarScheduleNotiData(
                title = title,
                body = bodyText,
                serverId = data["uid"].orEmpty(),
            )
        }

        private fun buildShareBodyText(data: Map<String, String>, locale: Locale): String {
            val startMillis = FcmDataUtils.getStartMillis(data)
            val tz = data["tz"]

            // Each helper's result may be null, and a null becomes an empty date part rather than
            // an exception.
            val dateStr = if (tz.isNullOrEmpty()) {
                // tz가 없으면 날짜만 표시
                FcmDataUtils.toLocalDateInSeoul(startMillis)
                    ?.format(DateTimeFormatters.dateWithWeekday.withLocale(locale))
                    .orEmpty()
            } else {
                // tz가 있으면 ZonedDateTime 으로 변환해 시간까지 표시
                FcmDataUtils.toAppZonedDateTime(startMillis, tz)
                    ?.format(DateTimeFormatters.dateWithWeekdayTime.withLocale(locale))
                    .orEmpty()
            }

            val calendarName = data["shareCalendarName"].orEmpty()
            // The separator is always present, so with date text D and name "Family" the body is
            // "D | Family", and with neither it is " | ".
            return "$dateStr | $calendarName"
        }
    }
}
