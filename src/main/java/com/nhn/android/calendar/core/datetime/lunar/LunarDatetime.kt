package com.nhn.android.calendar.core.datetime.lunar

import java.util.Locale

/**
 * Represents a lunar calendar date and time, providing methods to format, modify, and manipulate
 * lunar dates with leap month support.
 *
 * Lunar dates are stored as a 6-element array: [year, month, day, hour, minute, second]
 *
 * @property parts A mutable array of 6 elements representing the lunar date/time components
 * @property leap A boolean flag indicating if this date is in a leap month
 */
class LunarDatetime private constructor(
    private val parts: IntArray,
    private val leap: Boolean,
) {
    // Secondary constructor: parse from string
    @Throws(LunarValidationException::class)
    constructor(str: String?, isLeap: Boolean = false) : this(
        LunarDatetimeFactory.parse(str, isLeap),
        isLeap
    )

    // Secondary constructor: create from date components
    constructor(y: Int, m: Int, d: Int, isLeap: Boolean) : this(
        intArrayOf(y, m, d, 0, 0, 0),
        isLeap
    )

    // Private method: format as "yyyy-MM-dd HH:mm:ss"
    private fun formatDateTime(): String {
        // The full six-field string is both the toString form and the input that addYears passes
        // back through LunarDatetimeFactory.parse to validate, so changing this pattern changes
        // what gets validated.
        return String.format(
            Locale.getDefault(), "%04d-%02d-%02d %02d:%02d:%02d",
            parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]
        )
    }

    /**
     * Returns a formatted date string in the pattern "yyyyMMdd".
     *
     * @return The formatted date string in the pattern "yyyyMMdd"
     */
    fun toCompactDateString(): String {
        return formatCompactDate()
    }

    // Private method: format as "yyyyMMdd"
    private fun formatCompactDate(): String {
        return String.format(Locale.getDefault(), "%04d%02d%02d", parts[0], parts[1], parts[2])
    }

    /**
     * Returns a formatted date string in the pattern "yyyy-MM-dd".
     *
     * @return The formatted date string in the pattern "yyyy-MM-dd"
     */
    fun toIsoDateString(): String {
        return formatIsoDate()
    }

    // Private method: format as "yyyy-MM-dd"
    private fun formatIsoDate(): String {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", parts[0], parts[1], parts[2])
    }

    /**
     * Returns a formatted date string in the pattern "yyyy.MM.dd".
     *
     * @return The formatted date string in the pattern "yyyy.MM.dd"
     */
    fun toDotDateString(): String {
        return formatDotDate()
    }

    // Format as "yyyy.MM.dd"
    fun formatDotDate(): String {
        return String.format(Locale.getDefault(), "%04d.%02d.%02d", parts[0], parts[1], parts[2])
    }

    /**
     * Returns a formatted date string in the pattern " 2. 2" with one space before each day or month.
     *
     * @return The formatted date string in the pattern " 2. 2"
     */
    fun formatMonthDay(): String {
        // "%2d" pads with spaces to width 2, so month 2, day 12 gives " 2.12" and month 11, day 5
        // gives "11. 5".
        return String.format(Locale.getDefault(), "%2d.%2d", parts[1], parts[2])
    }

    /**
     * Returns a formatted date string in the pattern " 02.02" with zero-padded month and day,
     * preceded by a single space.
     *
     * @return The formatted date string in the pattern " 02.02"
     */
    fun formatPaddedMonthDay(): String {
        return String.format(Locale.getDefault(), " %02d.%02d", parts[1], parts[2])
    }

    /**
     * Checks equality of two LunarDatetime instances based on their date-time and leap month flag.
     *
     * @param other Any object to compare
     * @return True if the objects have the same date-time and leap month flag, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LunarDatetime) return false
        // Equality compares the formatted string, so two dates are equal only when all six fields
        // and the leap flag match.
        return leap == other.leap && formatDateTime() == other.formatDateTime()
    }

    override fun hashCode(): Int {
        return 31 * leap.hashCode() + formatDateTime().hashCode()
    }

    /**
     * Returns a string representation of the lunar datetime in the format "yyyy-MM-dd HH:mm:ss".
     *
     * @return The formatted date-time string
     */
    override fun toString(): String {
        return formatDateTime()
    }

    /**
     * Returns the lunar year of this date.
     *
     * @return The lunar year
     */
    val year: Int
        get() = parts[0]

    /**
     * Returns the lunar month of this date.
     *
     * @return The lunar month
     */
    val month: Int
        get() = parts[1]

    /**
     * Returns the lunar day of this date.
     *
     * @return The lunar day
     */
    val day: Int
        get() = parts[2]

    /**
     * Returns the hour component of this date.
     *
     * @return The hour
     */
    val hour: Int
        get() = parts[3]

    /**
     * Returns the minute component of this date.
     *
     * @return The minute
     */
    val minute: Int
        get() = parts[4]

    /**
     * Returns the second component of this date.
     *
     * @return The second
     */
    val second: Int
        get() = parts[5]

    /**
     * Indicates whether this date is in a leap month.
     *
     * @return true if this is a leap month, false otherwise
     */
    val isLeap: Boolean
        get() = leap

    /**
     * Adds years to this lunar date and validates the result.
     * If the resulting date fails validation, the year is restored and the exception is rethrown
     * when leapFallback is false; when leapFallback is true, the day is decreased by one and the
     * date is validated again.
     *
     * @param years The number of years to add (can be negative to subtract)
     * @param leapFallback If true, adjust day by -1 when the resulting date fails validation
     * @return This LunarDatetime instance with updated year (for method chaining)
     */
    @Throws(LunarValidationException::class)
    fun addYears(years: Int, leapFallback: Boolean): LunarDatetime {
        // The year changes in place before validation, so a caught failure has to undo it or step
        // the day back.
        parts[0] = parts[0] + years
        try {
            // The parse result is discarded; the call serves only to throw
            // LunarValidationException when the new year and leap flag give an invalid date.
            LunarDatetimeFactory.parse(formatDateTime(), leap)
            return this
        } catch (ex: LunarValidationException) {
            if (!leapFallback) {
                // Rollback and re-throw
                parts[0] = parts[0] - years
                throw ex
            }
            // Step back one day and validate again
            parts[2] = parts[2] - 1
            LunarDatetimeFactory.parse(formatDateTime(), leap)
            return this
        }
    }

    // Same as addYears, but validates with the given leap flag instead of this date's own
    @Throws(LunarValidationException::class)
    fun addYearsWithLeapFlag(years: Int, leapFallback: Boolean, leapFlag: Boolean): LunarDatetime {
        // leapFlag is used only for validation here; this instance's own leap flag stays as it
        // was.
        parts[0] = parts[0] + years
        try {
            LunarDatetimeFactory.parse(formatDateTime(), leapFlag)
            return this
        } catch (ex: LunarValidationException) {
            if (!leapFallback) {
                parts[0] = parts[0] - years
                throw ex
            }
            // This is the same single-step fallback as in addYears. A second failure leaves year
            // and day modified.
            parts[2] = parts[2] - 1
            LunarDatetimeFactory.parse(formatDateTime(), leapFlag)
            return this
        }
    }


    /**
     * Sets the hour component to 0, minute to 0, and second to 0.
     *
     * @return This LunarDatetime instance with updated time (for method chaining)
     */
    fun setStartOfDay(): LunarDatetime {
        parts[3] = 0  // hour
        parts[4] = 0  // minute
        parts[5] = 0  // second
        return this
    }

    /**
     * Sets the hour component to 23, minute to 59, and second to 59.
     *
     * @return This LunarDatetime instance with updated time (for method chaining)
     */
    fun setEndOfDay(): LunarDatetime {
        parts[3] = 23 // hour
        parts[4] = 59 // minute
        parts[5] = 59 // second
        return this
    }

    /**
     * There is no validation here, so any int is stored until a later addYears call parses the
     * date.
     */
    fun setDay(day: Int) {
        parts[2] = day
    }
}
