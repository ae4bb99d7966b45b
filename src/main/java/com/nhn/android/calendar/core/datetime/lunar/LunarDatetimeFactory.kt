package com.nhn.android.calendar.core.datetime.lunar

import android.icu.util.Calendar as IcuCalendar
import android.icu.util.TimeZone as IcuTimeZone
import android.icu.util.ULocale
import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Locale

/**
 * Converts between solar (Gregorian) dates and Korean lunar dates, and checks lunar dates.
 *
 * The conversion is ICU's Korean lunisolar calendar ("dangi"), computed for Korean local time, so
 * it follows the months and leap months of the Korean almanac. Lunar years are numbered like the
 * solar year in which they begin, and months are 1-based.
 */
object LunarDatetimeFactory {

    private const val DANGI_YEAR_OFFSET = 2333

    private val KOREA_ZONE = ZoneId.of("Asia/Seoul")

    private val SUPPORTED_YEARS =
        SupportDateTimeType.LUNAR_READ_WRITE.minimumYear..SupportDateTimeType.LUNAR_READ_WRITE.maximumYear

    private fun newLunarCalendar(): IcuCalendar =
        IcuCalendar.getInstance(IcuTimeZone.getTimeZone("Asia/Seoul"), ULocale("@calendar=dangi"))

    // ---- solar -> lunar ----

    @JvmStatic
    fun fromLocalDate(date: LocalDate): LunarDatetime = fromLocalDateTime(date, LocalTime.MIDNIGHT)

    @JvmStatic
    fun fromSolar(date: LocalDate): LunarDatetime = fromLocalDate(date)

    @JvmStatic
    fun fromSolarDate(date: LocalDate): LunarDatetime = fromLocalDate(date)

    @JvmStatic
    fun toLunarDatetime(date: LocalDate): LunarDatetime = fromLocalDate(date)

    @JvmStatic
    fun fromZonedDateTime(dateTime: ZonedDateTime): LunarDatetime =
        fromLocalDateTime(dateTime.toLocalDate(), dateTime.toLocalTime())

    @JvmStatic
    fun of(dateTime: ZonedDateTime): LunarDatetime = fromZonedDateTime(dateTime)

    /**
     * The calendar's own fields (in its own time zone) give the solar date and time.
     */
    @JvmStatic
    fun fromCalendar(calendar: Calendar): LunarDatetime {
        val zoned = Instant.ofEpochMilli(calendar.timeInMillis).atZone(calendar.timeZone.toZoneId())
        return fromZonedDateTime(zoned)
    }

    @JvmStatic
    fun fromSolar(calendar: Calendar): LunarDatetime = fromCalendar(calendar)

    @JvmStatic
    fun fromSolarCalendar(calendar: Calendar): LunarDatetime = fromCalendar(calendar)

    @JvmStatic
    fun toLunar(calendar: Calendar): LunarDatetime = fromCalendar(calendar)

    @JvmStatic
    fun create(calendar: Calendar): LunarDatetime = fromCalendar(calendar)

    private fun fromLocalDateTime(date: LocalDate, time: LocalTime): LunarDatetime {
        // Noon in Korea lies well inside the Korean civil day, whatever the astronomical month start.
        val lunarCalendar = newLunarCalendar().apply {
            timeInMillis = date.atTime(12, 0).atZone(KOREA_ZONE).toInstant().toEpochMilli()
        }
        val isLeap = lunarCalendar.get(IcuCalendar.IS_LEAP_MONTH) == 1
        val text = String.format(
            Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
            lunarCalendar.get(IcuCalendar.EXTENDED_YEAR) - DANGI_YEAR_OFFSET,
            lunarCalendar.get(IcuCalendar.MONTH) + 1,
            lunarCalendar.get(IcuCalendar.DAY_OF_MONTH),
            time.hour, time.minute, time.second,
        )
        return LunarDatetime(text, isLeap)
    }

    // ---- lunar -> solar ----

    /**
     * Null when the lunar date does not exist (a leap month the year lacks, or a day past the end
     * of the month).
     */
    @JvmStatic
    fun toSolarDate(lunar: LunarDatetime): LocalDate? {
        if (!isValidDate(lunar.year, lunar.month, lunar.day, lunar.isLeap)) return null
        return monthStart(lunar.year, lunar.month, lunar.isLeap)
            ?.get(IcuCalendar.JULIAN_DAY)
            ?.let { julianDay -> julianDayToLocalDate(julianDay + lunar.day - 1) }
    }

    /**
     * Like toSolarDate, for dates known to exist; a missing date throws.
     */
    @JvmStatic
    fun toLocalDate(lunar: LunarDatetime): LocalDate =
        toSolarDate(lunar) ?: throw IllegalArgumentException("No such lunar date: $lunar")

    @JvmStatic
    fun toSimpleDate(lunar: LunarDatetime): SimpleDate =
        toLocalDate(lunar).let { SimpleDate(it.year, it.monthValue, it.dayOfMonth) }

    // ---- checks ----

    @JvmStatic
    fun isValidDate(year: Int, month: Int, day: Int, isLeap: Boolean): Boolean =
        day >= 1 && day <= daysInMonth(year, month, isLeap)

    @JvmStatic
    fun isValidLunarDate(year: Int, month: Int, day: Int, isLeap: Boolean): Boolean =
        isValidDate(year, month, day, isLeap)

    /**
     * Days in the lunar month (29 or 30), or 0 when the year has no such month.
     */
    @JvmStatic
    fun daysInMonth(year: Int, month: Int, isLeap: Boolean): Int =
        monthStart(year, month, isLeap)?.getActualMaximum(IcuCalendar.DAY_OF_MONTH) ?: 0

    @JvmStatic
    fun getDaysInMonth(year: Int, month: Int, isLeap: Boolean): Int = daysInMonth(year, month, isLeap)

    @JvmStatic
    fun lunarDaysInMonth(year: Int, month: Int, isLeap: Boolean): Int = daysInMonth(year, month, isLeap)

    @JvmStatic
    fun lunarMonthLength(year: Int, month: Int, isLeap: Boolean): Int = daysInMonth(year, month, isLeap)

    @JvmStatic
    fun getLastDayOfMonth(year: Int, month: Int, isLeap: Boolean): Int = daysInMonth(year, month, isLeap)

    @JvmStatic
    fun hasLeapMonth(year: Int, month: Int): Boolean = monthStart(year, month, true) != null

    /**
     * True when the year is outside the lunar range the app supports, or the day can be in no
     * lunar month at all; such a date is dropped rather than moved to the month's last day.
     */
    @JvmStatic
    fun isOutOfSupportedRange(year: Int, day: Int): Boolean = year !in SUPPORTED_YEARS || day !in 1..30

    @JvmStatic
    fun isLunarDayMissing(year: Int, day: Int): Boolean = isOutOfSupportedRange(year, day)

    @JvmStatic
    fun isDayOutOfRange(year: Int, day: Int): Boolean = isOutOfSupportedRange(year, day)

    /**
     * Parses "yyyy-MM-dd[ HH:mm:ss]" into [year, month, day, hour, minute, second], checking that
     * the lunar date exists.
     */
    @JvmStatic
    @Throws(LunarValidationException::class)
    fun parse(text: String?, isLeap: Boolean): IntArray {
        val fields = text?.trim()?.split('-', ' ', ':')?.map { it.toIntOrNull() }
        if (fields == null || (fields.size != 3 && fields.size != 6) || fields.any { it == null }) {
            throw LunarValidationException("Invalid lunar date text: $text")
        }
        val parts = IntArray(6) { index -> fields.getOrNull(index) ?: 0 }
        if (!isValidDate(parts[0], parts[1], parts[2], isLeap)) {
            throw LunarValidationException("No such lunar date: $text (leap=$isLeap)")
        }
        if (parts[3] !in 0..23 || parts[4] !in 0..59 || parts[5] !in 0..59) {
            throw LunarValidationException("Invalid time in lunar date text: $text")
        }
        return parts
    }

    // ---- text ----

    /**
     * The lunar month and day of the solar date, "MM.dd".
     */
    @JvmStatic
    fun formatLunarDate(date: LocalDate): String? = fromLocalDate(date).formatPaddedMonthDay().trim()

    @JvmStatic
    fun formatLunarDate(calendar: Calendar): String? = fromCalendar(calendar).formatPaddedMonthDay().trim()

    /**
     * The first day of the lunar month, or null when the year has no such month.
     */
    private fun monthStart(year: Int, month: Int, isLeap: Boolean): IcuCalendar? {
        if (month !in 1..12) return null
        val lunarCalendar = newLunarCalendar().apply {
            clear()
            set(IcuCalendar.EXTENDED_YEAR, year + DANGI_YEAR_OFFSET)
            set(IcuCalendar.MONTH, month - 1)
            set(IcuCalendar.IS_LEAP_MONTH, if (isLeap) 1 else 0)
            set(IcuCalendar.DAY_OF_MONTH, 1)
            // Reading a field makes ICU resolve the date; a missing leap month resolves to another
            // month, which the checks below catch.
            get(IcuCalendar.JULIAN_DAY)
        }
        val resolved = lunarCalendar.get(IcuCalendar.EXTENDED_YEAR) - DANGI_YEAR_OFFSET == year &&
            lunarCalendar.get(IcuCalendar.MONTH) == month - 1 &&
            (lunarCalendar.get(IcuCalendar.IS_LEAP_MONTH) == 1) == isLeap
        return lunarCalendar.takeIf { resolved }
    }

    private fun julianDayToLocalDate(julianDay: Int): LocalDate =
        // Julian day 2440588 is 1970-01-01.
        LocalDate.ofEpochDay((julianDay - 2440588).toLong())
}
