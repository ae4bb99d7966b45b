/*
 * Shared date and time pattern strings, grouped as neutral formats followed by per-language month
 * and day forms.
 */
package com.nhn.android.calendar.support.date

object DatetimeFormat {
    const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    const val DATE = "yyyy-MM-dd"
    const val HOUR_MINUTE_SECOND = "HH:mm:ss"
    const val DATE_COMPACT = "yyyyMMdd"
    const val DATE_TIME_COMPACT = "yyyyMMdd'T'HHmmss"
    /**
     * T and Z are quoted literals, so the Z is printed as plain text and the pattern itself does
     * not convert the time to UTC; the formatter's zone decides that.
     */
    const val DATE_TIME_COMPACT_UTC = "yyyyMMdd'T'HHmmss'Z'"
    const val DATE_TIME_ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * Lowercase hh is the 12-hour clock, usually paired with the a marker; uppercase HH above is
     * the 24-hour clock.
     */
    const val HOUR12_MINUTE = "hh:mm"
    const val YEAR_MONTH_DAY_DOT = "yyyy.MM.dd"
    const val MONTH_DAY_DOT = "MM.dd"
    const val MONTH_DAY_DOT_SHORT = "M.d"
    const val MONTH_DAY_DOT_WEEKDAY_PARENS = "M.d (E)"
    const val MONTH_DAY_DOT_WEEKDAY = "M.d E"
    /**
     * Same string as MONTH_DAY_DOT, so the two produce identical output.
     */
    const val MONTH_DAY_DOT_ALTERNATE = "MM.dd"
    const val YEAR_MONTH_DAY_WEEKDAY_AMPM_TIME = "yyyy.MM.dd(E) a hh:mm"
    const val YEAR_MONTH_DAY_WEEKDAY = "yyyy.MM.dd(E)"
    const val AMPM_HOUR12_MINUTE = "a hh:mm"
    const val AMPM_HOUR_MINUTE = "a h:mm"
    const val YEAR = "yyyy"
    const val HOUR_MINUTE_COMPACT = "HHmm"
    const val YEAR_MONTH_DOT = "yyyy.MM"
    const val MONTH_DAY_WEEKDAY_AMPM_TIME = "M.d(E) a h:mm"
    const val MONTH_DAY_WEEKDAY = "M.d(E)"
    const val WEEKDAY_PARENS = "(E)"
    const val WEEKDAY_WITH_SPACE = " E"
    const val HOUR_MINUTE = "HH:mm"

    // ko
    const val KO_MONTH_DAY_DOT_WEEKDAY = "MM.dd. E"
    /**
     * Characters outside A–Z and a–z are not pattern letters, so the unit marks in the patterns
     * below print literally between the numbers.
     */
    const val KO_YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy.MM.dd HH:mm"
    const val KO_MONTH_DAY_PADDED = "MM월 dd일"
    const val KO_MONTH_DAY = "M월 d일"
    const val KO_MONTH = "M월"
    const val KO_DAY = "d일"
    const val KO_DAY_WEEKDAY = "d일 E"

    // ja
    const val JA_MONTH_DAY_PADDED = "MM月 dd日"
    const val JA_MONTH_DAY = "M月 d日"
    const val JA_MONTH = "M月"
    const val JA_DAY = "d日"
    const val JA_DAY_WEEKDAY = "d日 E"

    // zh
    const val ZH_MONTH_DAY_PADDED = "MM月 dd日"
    const val ZH_MONTH_DAY = "M月 d日"
    const val ZH_MONTH = "M月"
    const val ZH_DAY = "d日"
    const val ZH_DAY_WEEKDAY = "d日 E"

    // en
    const val EN_MONTH_DAY_PADDED = "MMM dd"
    const val EN_MONTH_DAY = "MMM d"
    const val EN_MONTH = "MMM"
    const val EN_DAY = "d"
    const val EN_DAY_WEEKDAY = "d E"
}
