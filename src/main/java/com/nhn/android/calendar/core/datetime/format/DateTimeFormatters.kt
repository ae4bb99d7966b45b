package com.nhn.android.calendar.core.datetime.format

import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.ResolverStyle
import java.time.temporal.ChronoField
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Pattern-based formatters here take the default locale once, when this object is first loaded, so
 * later locale changes do not reach text such as `E` or `a`. The builder-based ones use
 * ChronoField.YEAR rather than year-of-era, so STRICT parsing needs no era; STRICT rejects
 * 20230230 instead of clamping it to February 28.
 */
object DateTimeFormatters {

    /**
     * ISO-8601 basic 형식(`yyyyMMdd`)으로 날짜를 나타낸다.
     *
     * 예)
     *  - `20111203` 2011년 12월 3일 표시
     */
    @JvmField
    val compactDate: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .appendValue(ChronoField.YEAR, 4)
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .appendValue(ChronoField.DAY_OF_MONTH, 2)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * [compactDate] 뒤에 "**T**"로 구분된 시각(시/분, 선택적으로 초)을 붙인 형식이다.
     *
     * 예)
     *  - `20121203T010203` 2012년 12월 3일 01:02:03 표시
     *  - `20121203T0102` 2012년 12월 3일 01:02 표시
     *  - `20121203T01` 형식이 맞지 않습니다. 분이 없습니다.
     */
    @JvmField
    val compactDateTime: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(compactDate)
        .appendLiteral('T')
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .optionalStart()
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * [compactDateTime]의 초 뒤에 UTC를 뜻하는 `Z`를 붙인 형식이다. 초와 `Z`는 함께 생략될 수 있다.
     * 예) 20121203T010203Z
     */
    @JvmField
    val compactUtcDateTime: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(compactDate)
        .appendLiteral('T')
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .optionalStart()
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .appendLiteral('Z')
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * Already STRICT with ISO chronology. It prints "2023-01-25", and years above 9999 carry a
     * leading '+'.
     */
    @JvmField
    val isoLocalDate: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * There is no optionalEnd, so the optional section runs to the end. "13:05" and "13:05:07"
     * both parse. Formatting a LocalTime always prints seconds, because the field is always
     * available: 13:05 gives "13:05:00".
     */
    @JvmField
    val time: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .optionalStart()
        .appendLiteral(':')
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * Date and time are split by a space, not ISO 'T'. "2023-01-25 13:51" and "2023-01-25
     * 13:51:05" both parse, and formatting a LocalDateTime always prints seconds through time.
     */
    @JvmField
    val isoDateTime: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(isoLocalDate)
        .appendLiteral(" ")
        .append(time)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT).withChronology(IsoChronology.INSTANCE)

    /**
     * 년월만을 형식으로 나타내는 포맷이다.
     * 예) 2022.12
     */
    @JvmField
    val yearMonthDot: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .appendValue(ChronoField.YEAR, 4)
        .appendLiteral('.')
        .appendValue(ChronoField.MONTH_OF_YEAR, 2)
        .toFormatter()
        .withResolverStyle(ResolverStyle.STRICT)
        .withChronology(IsoChronology.INSTANCE)

    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.21(수)
     */
    @JvmField
    val dateWithWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.MM.dd(E)")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 날짜를 영어로 형식으로 나타낸다.
     * ex)
     *   Fri, Nov 25, 2022
     */
    @JvmField
    val englishDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 날짜를 ‘.’으로 연결된 형식으로 표시한다.
     * ex)
     *   2022.11.02
     */
    @JvmField
    val dottedDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("uuuu.MM.dd")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 날짜를 ‘. ’으로 연결된 형식으로 표시한다.
     * ex)
     *   2022. 11. 02.
     */
    @JvmField
    val spacedDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy. MM. dd.")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일, 요일, 시각을 형식으로 나타내는 포맷터이다.
     * ex)
     *      - 2022.12.21(수) 오전 10:50
     */
    @JvmField
    val dateWithWeekdayTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.MM.dd(E) a hh:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시각을 형식으로 나타낸다.
     * ex)
     *   - 오전 06:20
     *   - 오후 01:35
     */
    @JvmField
    val amPmTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("a hh:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시각을 형식으로 나타낸다.
     * ex)
     *   - 오전 6:20
     *   - 오후 1:35
     */
    @JvmField
    val shortAmPmTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("a h:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시와 분을 콜론 없이 `HHmm` 형식으로 나타낸다.
     * ex)
     *   - 0643
     */
    @JvmField
    val compactTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HHmm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시(24시간), 분을 형식으로 나타낸다.
     * ex)
     *   - 06:08
     *   - 14:35
     */
    @JvmField
    val time24: DateTimeFormatter =
        DateTimeFormatter.ofPattern("HH:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시(12시간), 분을 콜론으로 연결된 형식으로 표시한다.
     * ex)
     *   - 6:08
     *   - 2:35
     */
    @JvmField
    val shortTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("h:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 월, 일을 형식으로 나타낸다.
     * ex)
     *   - 06.08
     *   - 11.23
     */
    @JvmField
    val monthDay: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM.dd")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 요일을 형식으로 나타낸다.
     * ex)
     *   - (월)
     *   - (금)
     */
    @JvmField
    val weekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("(E)")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.22. 목요일
     */
    @JvmField
    val fullWeekdayDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.MM.dd. EEEE")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 월, 일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   12. 01.
     */
    @JvmField
    val monthDaySpaced: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM. dd. ")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 요일을 풀네임으로 형식으로 나타내는 포맷터이다.
     * ex)
     *   목요일
     */
    @JvmField
    val fullWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEEE")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   5.
     */
    @JvmField
    val dayOfMonth: DateTimeFormatter =
        DateTimeFormatter.ofPattern("d.")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   목
     */
    @JvmField
    val shortWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("E")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 월, 일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   12. 1.
     */
    @JvmField
    val monthDayDotted: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M. d.")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022. 12.
     */
    @JvmField
    val yearMonthSpaced: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy. MM.")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.21 (수)
     */
    @JvmField
    val dateWithShortWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.M.d (E)")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일을 축약 연도(ex. 2010 -> 10)로 나타내는 포맷터이다.
     * ex)
     *   20.11.22
     */
    @JvmField
    val shortYearDate: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yy.M.dd")
            .withResolverStyle(ResolverStyle.STRICT)


    /**
     * 년,월,일을 표시
     * ex)
     *  2023.4.1
     */
    @JvmField
    val yearMonthDay: DateTimeFormatter  = DateTimeFormatter.ofPattern("yyyy.M.d")
        .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 월, 일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   3.1
     */
    val monthDayShort: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M.d")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일을 축약 연도(ex. 2010 -> 10)로 나타내는 포맷터이다.
     * ex)
     *   20.11.22
     */
    @JvmField
    val shortYearDateLenient: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yy.M.d")

    /**
     * UTC 일시를 나타내는 포맷
     * ex)
     *   20221122T135140Z
     */
    @JvmField
    val compactUtcTimestamp: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

    /**
     * 월, 일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   03.01
     */
    val monthDayPadded: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MM.dd")

    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.21 (수)
     */
    @JvmField
    val dateWithShortWeekdayStrict: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.M.d (E)")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 월, 일, 연 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   1.25.2023 (수)
     */
    @JvmField
    val usDateWithWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M.d.yyyy (E)")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월, 일, 요일 및 시각을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.21 (수) 오전 10:50
     */
    @JvmField
    val dateWithWeekdayAmPmTime: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.M.d (E) a h:mm")
            .withResolverStyle(ResolverStyle.STRICT)

    /**
     * 연, 월을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022. 12
     */
    val spacedYearMonth: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy. MM")

    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2022.12.21. 수
     */
    @JvmField
    val dateWithWeekdayDotted: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy.M.d. E")

    /**
     * 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   12.21. 수
     */
    @JvmField
    val monthDayWithWeekday: DateTimeFormatter =
        DateTimeFormatter.ofPattern("M.d. E")


    /**
     * 연, 월, 일 및 요일을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2023. 12. 17. 일
     */
    @JvmField
    val spacedDateWithWeekday: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy. M. d. E")

    /**
     * 연, 월, 일, 요일 및 시분(24시간)을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2023. 12. 17. 일 13:19
     */
    @JvmField
    val spacedDateWithWeekdayTime24: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy. M. d. E HH:mm")

    /**
     * 연, 월, 일, 요일 및 시각을 형식으로 나타내는 포맷터이다.
     * ex)
     *   2023. 12. 17. 일 오후 1:19
     */
    @JvmField
    val spacedDateWithWeekdayAmPm: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy. M. d. E a h:mm")

    /**
     * 시(24시간), 분을 형식으로 나타낸다.
     * ex) `12:34`
     */
    val hourMinute: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * 시(24시간, 앞자리 0 없음), 분을 형식으로 나타낸다.
     * ex) `9:53`, `13:30`
     */
    @JvmField
    val hourMinuteNoPad: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")

    /**
     * 24 시간제 시를 표기한다.
     */
    @JvmField
    val hourOfDay: DateTimeFormatter = DateTimeFormatter.ofPattern("HH")


    /**
     * 국가별 시 단위 표시 형식이다.
     */
    @JvmField
    val koreanHour: DateTimeFormatter = DateTimeFormatter.ofPattern("h시").withLocale(Locale.KOREA)
    /**
     * Chinese counterpart of koreanHour, with 时 as a literal suffix: 13:00 gives "1时".
     */
    @JvmField
    val chineseHour: DateTimeFormatter = DateTimeFormatter.ofPattern("h时").withLocale(Locale.CHINA)
    /**
     * Prints only the 1–12 number with no suffix: 13:00 gives "1", 00:30 gives "12".
     */
    @JvmField
    val englishHour: DateTimeFormatter = DateTimeFormatter.ofPattern("h").withLocale(Locale.ENGLISH)

    /**
     * 국가별로 오전/오후와 시를 2줄로 표시하는 형식이다.
     */
    @JvmField
    val koreanAmPmHour: DateTimeFormatter = DateTimeFormatter.ofPattern("a\nh시").withLocale(Locale.KOREA)
    /**
     * AM/PM marker above the hour, as in the Korean variant: 13:00 gives "下午\n1时".
     */
    @JvmField
    val chineseAmPmHour: DateTimeFormatter = DateTimeFormatter.ofPattern("a\nh时").withLocale(Locale.CHINA)
    /**
     * The order is reversed from the Korean and Chinese variants, with the hour on the first line:
     * 13:00 gives "1\nPM".
     */
    @JvmField
    val englishHourAmPm: DateTimeFormatter = DateTimeFormatter.ofPattern("h\na").withLocale(Locale.ENGLISH)

    /**
     * 월, 일(, 요일)을 한국어 형식으로 나타낸다.
     */
    @JvmField
    val koreanFullWeekdayDate: DateTimeFormatter = DateTimeFormatter.ofPattern("M월 d일 EEEE")
    /**
     * Prints "1월 5일" for January 5. There is no year field, so parsing yields only a month and a
     * day, never a full date.
     */
    @JvmField
    val koreanMonthDay: DateTimeFormatter = DateTimeFormatter.ofPattern("M월 d일").withResolverStyle(ResolverStyle.STRICT)

    /**
     * 시와 분을 콜론 없이 `HHmm` 형식으로 나타낸다. (STRICT 해석 없음)
     */
    val compactTimeLenient: DateTimeFormatter = DateTimeFormatter.ofPattern("HHmm")

    /**
     * 날짜는 구분자 없이, 시각은 콜론으로 연결해 나타낸다.
     * ex) 20230125 13:51:05
     */
    val compactDateTimeSpaced: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss")

    /**
     * 시각을 형식으로 나타낸다.
     * use24Hour 가 true 면 24시간 형식, 아니면 useAmPm 에 따라 오전/오후를 붙인 12시간 형식 또는 오전/오후 없는 12시간 형식으로 나타낸다.
     */
    @JvmStatic
    fun getWearComplicationTimeFormat(use24Hour: Boolean, useAmPm: Boolean): DateTimeFormatter {
        // use24Hour takes priority, and useAmPm is ignored whenever it is true.
        return if (use24Hour) {
            // The hour is zero-padded: 06:08 gives "06:08".
            time24
        } else {
            // Twelve-hour clock from here on, so 00:xx prints as 12:xx.
            if (useAmPm) {
                // The hour is not padded and the marker comes first: 13:35 gives "오후 1:35" under a
                // Korean default locale.
                shortAmPmTime
            } else {
                // Without the marker, morning and afternoon look the same: both 01:35 and 13:35
                // give "1:35".
                shortTime
            }
        }
    }

    /**
     * 날짜와 시각을 형식으로 나타낸다.
     */
    @JvmStatic
    fun getWearNotiDateTimeFormat(use24h: Boolean): DateTimeFormatter {
        // 13:19 on 2023-12-17 gives "2023. 12. 17. 일 13:19" or "2023. 12. 17. 일 오후 1:19". The
        // weekday and marker text follow the locale captured at load time.
        return if (use24h) spacedDateWithWeekdayTime24 else spacedDateWithWeekdayAmPm
    }

    /**
     * 시각을 형식으로 나타낸다.
     */
    @JvmStatic
    fun getWearTimeFormat(use24Hour: Boolean): DateTimeFormatter {
        // Unlike getWearComplicationTimeFormat, the 12-hour result always carries the AM/PM
        // marker: 13:35 gives "오후 1:35", while 24-hour gives "13:35".
        return if (use24Hour) time24 else shortAmPmTime
    }
}
