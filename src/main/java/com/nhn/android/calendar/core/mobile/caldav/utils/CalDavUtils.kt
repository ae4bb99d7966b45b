package com.nhn.android.calendar.core.mobile.caldav.utils

import com.nhn.android.calendar.core.common.support.util.LocaleUtils
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.datetime.TimeZoneSupport
import com.nhn.android.calendar.core.mobile.caldav.model.CalDavLocale
import com.nhn.android.calendar.legacy.datetime.Datetime
import java.util.StringTokenizer
import net.fortuna.ical4j.model.DateTime

internal object CalDavUtils {

    /**
     * @return CalDAV 지원언어
     */
    val calDavLocale: CalDavLocale
        get() = when {
            // The first matching check wins, and any other locale falls back to US.
            LocaleUtils.isKoreanLocale -> CalDavLocale.KR
            LocaleUtils.isJapaneseLocale -> CalDavLocale.JP
            LocaleUtils.isChineseLocale() -> CalDavLocale.CN
            LocaleUtils.isTaiwanLocale() -> CalDavLocale.TW
            else -> CalDavLocale.US
        }

    /**
     * CalDAV 시간 범위 조회를 위한 UTC 표준 날짜/시간 문자열 생성
     *
     * 오늘 및 오늘 부터 하루 범위로 조회
     *
     * @return Pair<StartTimeRange, EndTimeRange>
     */
    fun getUtcTimeRange(now: Datetime = Datetime()): Pair<String, String> {
        // This mutates the caller's Datetime and cuts the day at GMT midnight, so the range runs
        // from GMT midnight to the next GMT midnight, not over the local day.
        now.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT)
        now.setStartOfDay()

        val startTimeRange = DateTime(now.epochMillis)
        startTimeRange.isUtc = true

        // 시작 시간 부터 1일 범위
        val endTimeRange = DateTime(now.plusDays(1).epochMillis)
        endTimeRange.isUtc = true

        return startTimeRange.toString() to endTimeRange.toString()
    }

    /**
     * CalDAV 서버 조회를 위한 기본 시작 날짜/시간 조회
     */
    fun getDefaultStartTime(): String {
        val startDtTime = Datetime(2011, 0, 1)
            .setStartOfDay()
        val startTime = DateTime(startDtTime.epochMillis)

        return startTime.toString()
    }

    /**
     * 스케쥴 handler(uid+recurranceIdMillis) 문자열 생성
     *
     * 1. when rid is Empty => return only "make-if-empty"
     * 2. when timezone is Empty => return rid with @
     * 3. when timezone is specified => return rid and timezone
     */
    fun createScheduleKey(recurranceIdMillis: String?, timezone: String): String {
        // A null or empty rid yields the bare placeholder with no "@".
        if (recurranceIdMillis.isNullOrEmpty()) {
            return "make-if-empty"
        }

        var result = "make-if-empty"
        result += "@"
        // Dashes are dropped: rid "123-45" with timezone "Asia/Seoul" gives
        // "make-if-empty@12345@Asia/Seoul", and an empty timezone stops at "make-if-empty@12345".
        result += if (recurranceIdMillis.contains("-")) {
            recurranceIdMillis.replace("-", "")
        } else {
            recurranceIdMillis
        }
        if (!StringUtils.isEmpty(timezone)) {
            result += "@"
            result += timezone
        }

        return result
    }

    /**
     * Reads the second whitespace-separated token as the code, e.g. "HTTP/1.1 207 Multi-Status"
     * gives 207. Null input gives -1, while fewer than two tokens or a non-numeric code throw
     * IllegalArgumentException.
     */
    fun parseStatusCode(httpResponseText: String?): Int {
        return if (httpResponseText != null) {
            StringTokenizer(httpResponseText).run {
                if (countTokens() < 2) {
                    throw IllegalArgumentException("There aren't enough words in the input argument")
                }
                nextElement()
                val codeData = nextElement().toString()
                try {
                    codeData.toInt()
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException("Status code is not numeric")
                }
            }
        } else {
            -1
        }
    }
}
