/*
 * Formats a time zone ID as a GMT offset label. The offset is taken at the current moment, so
 * daylight saving time is reflected.
 */
package com.nhn.android.calendar.core.datetime.util

import android.text.TextUtils
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * Time zone display format. ex) "(GMT+9:00)"
 */
object TimeZoneUtils {
    /**
     * 주어진 시간대의 GMT 시간대 텍스트 값을 리턴한다.
     */
    @JvmStatic
    fun getGmtText(timeZone: String?): String {
        if (TextUtils.isEmpty(timeZone)) {
            return ""
        }

        val nowTimeMillis = Calendar.getInstance().timeInMillis

        // TimeZone.getTimeZone falls back to GMT for an unknown ID, which gives "(GMT+0:00)".
        val timeZoneInstance = TimeZone.getTimeZone(timeZone)
        val timeZoneOffsetMillis = timeZoneInstance.getOffset(nowTimeMillis)
        val gap = if (timeZoneOffsetMillis < 0) {
            "-"
        } else {
            "+"
        }
        val offset = abs(timeZoneOffsetMillis)
        // The hours are not zero-padded. For example, -12,600,000 ms gives the sign "-", 3 hours
        // and 30 minutes, which makes "(GMT-3:30)".
        val tzHour = offset.div(3600_000)
        val tzMinute = (offset / 60_000) % 60

        val builder = StringBuilder()
        builder.append("(GMT")
        builder.append(gap)
        builder.append(tzHour)
        builder.append(":")
        // Minutes are always shown as two digits, so 0 becomes "00" and 5 becomes "05".
        if (tzMinute != 0) {
            if (tzMinute < 10) {
                builder.append("0")
            }
            builder.append(tzMinute)
        } else {
            builder.append("00")
        }
        builder.append(")")

        return builder.toString()
    }
}
