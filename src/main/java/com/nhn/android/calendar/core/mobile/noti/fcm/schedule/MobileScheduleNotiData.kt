/*
 * Turns an FCM data map into the title, body and server id shown for a schedule push. The title
 * comes from "content", the id from "uid", and the body is a date text chosen by fallback, with
 * the place appended when present.
 */
package com.nhn.android.calendar.core.mobile.noti.fcm.schedule

import com.nhn.android.calendar.core.datetime.extension.formatTemporal
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.noti.fcm.FcmDataUtils
import com.nhn.android.calendar.core.noti.fcm.schedule.NaverScheduleNotiData
import timber.log.Timber
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 모바일 캘린더 일정 푸시 노출 데이터
 */
data class MobileScheduleNotiData(
    override val title: String,
    override val body: String,
    override val serverId: String,
) : NaverScheduleNotiData {

    companion object {

        fun createFromData(data: Map<String, String>, locale: Locale): MobileScheduleNotiData {
            val title = data["content"].orEmpty()
            val bodyText = buildBodyText(data, locale)
            return MobileScheduleNotiData(
                title = title,
                body = bodyText,
                serverId = data["uid"].orEmpty(),
            )
        }

        private fun buildBodyText(data: Map<String, String>, locale: Locale): String {
            // dateTimeString 필드가 있으면 그대로 사용
            var dateStr = data["dateTimeString"].orEmpty()
            val startMillis = FcmDataUtils.getStartMillis(data)
            val tz = data["tz"]

            // Fallback order: a non-empty dateTimeString is kept as is; otherwise a non-positive
            // start time yields no date; otherwise tz gives a date with time, and without tz only
            // the insStDate day is shown, though that branch is reached only when the start time
            // is positive.
            if (dateStr.isEmpty()) {
                if (startMillis <= 0L) {
                    dateStr = ""
                } else if (!tz.isNullOrEmpty()) {
                    // tz가 있으면 ZonedDateTime 으로 변환해 시간까지 표시
                    dateStr = FcmDataUtils.toAppZonedDateTime(startMillis, tz)
                        ?.format(DateTimeFormatters.dateWithWeekdayTime.withLocale(locale))
                        .orEmpty()
                } else {
                    // tz가 없으면 insStDate 날짜만 사용
                    val insStDate = data["insStDate"].orEmpty()

                    // insStDate must be an ISO local date; a missing or malformed value throws,
                    // which is logged and becomes an empty date rather than failing the whole
                    // push.
                    dateStr = try {
                        LocalDate.parse(insStDate, DateTimeFormatter.ISO_LOCAL_DATE)
                            .formatTemporal(DateTimeFormatters.dateWithWeekday, locale)
                    } catch (exception: Exception) {
                        Timber.i(exception, "insStDate 파싱 에러 : $insStDate")
                        ""
                    }
                }
            }

            val place = data["place"].orEmpty()
            // A single space joins date and place, e.g. date text D and place "Room 3" give "D
            // Room 3".
            return if (place.isNotEmpty()) "$dateStr $place" else dateStr
        }
    }
}
