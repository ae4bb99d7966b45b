package com.nhn.android.calendar.core.ical.parser

/**
 * Converts a duration into milliseconds. Null, empty or non-matching input gives -1.
 */
object Rfc2445DurationParser {

    const val NEGATIVE_SIGN = '-'
    const val POSITIVE_SIGN = '+'
    const val PERIOD_DESIGNATOR = 'P'
    const val TIME_DESIGNATOR = 'T'
    const val UTC_DESIGNATOR = 'Z'
    const val WEEK_DESIGNATOR = 'W'
    const val DAY_DESIGNATOR = 'D'
    const val HOUR_DESIGNATOR = 'H'
    const val MINUTE_DESIGNATOR = 'M'
    const val SECOND_DESIGNATOR = 'S'

    /**
     * Both groups are optional, so an empty string matches, which is why the empty check runs
     * first. M is allowed only after T, so it always means minutes.
     */
    const val DURATION_PATTERN =
        "^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$"
    private const val DIGIT_PATTERN = "^[0-9]$"

    @JvmStatic
    fun parse(durationStr: String?): Long {
        if (durationStr == null) return -1

        if (durationStr.isEmpty()) return -1

        // Return -1 if the string can't be parsed
        if (!Regex(DURATION_PATTERN).matches(durationStr)) return -1

        // Reject a UTC date-time such as 20230101T000000Z
        if (durationStr.indexOf(UTC_DESIGNATOR) == 15) {
            return -1
        }

        val periodIndex = durationStr.indexOf(PERIOD_DESIGNATOR)
        // Start parsing after the period designator (if it exists)
        var currentPosition = periodIndex + 1
        val durationStrLength = durationStr.length

        var digitStartIndex = currentPosition
        var durationTime: Long = 0

        while (currentPosition < durationStrLength) {
            val currentChar = durationStr[currentPosition]

            when {
                (currentChar.isDigit()) -> currentPosition++
                (currentChar == TIME_DESIGNATOR) -> digitStartIndex = ++currentPosition
                (currentChar == WEEK_DESIGNATOR ||
                        currentChar == DAY_DESIGNATOR ||
                        currentChar == HOUR_DESIGNATOR ||
                        currentChar == MINUTE_DESIGNATOR ||
                        currentChar == SECOND_DESIGNATOR
                        ) -> {
                    // The digits since the last designator or T form one part. For "P1DT2H",
                    // 86,400,000 and 7,200,000 add up to 93,600,000 ms.
                    durationTime += parseDurationPart(
                        durationStr, digitStartIndex,
                        currentPosition, currentChar
                    )
                    digitStartIndex = ++currentPosition
                }

                else -> currentPosition++
            }
        }

        // Only a leading minus negates the sum. "+" or no sign keeps it positive.
        val isNegative = (durationStr.indexOf(NEGATIVE_SIGN) == 0)

        if (isNegative) {
            durationTime = -durationTime
        }

        return durationTime
    }

    /**
     * This method assumes the duration string is valid, it will just extract a valid Int from the substring between startIndex and endIndex.
     */
    @SuppressWarnings("incomplete-switch")
    private fun parseDurationPart(
        durationStr: String,
        startIndex: Int,
        endIndex: Int,
        durationUnitIndicator: Char
    ): Long {
        // Grab the digit from this duration part and cast it as an Int
        val duration = durationStr.substring(startIndex, endIndex).toInt().toLong()

        // based on the char, convert to milliseconds
        when (durationUnitIndicator) {
            // The value is already a Long, so these products are not limited to Int; one week is
            // 604,800,000 ms.
            WEEK_DESIGNATOR -> return duration * 1000 * 60 * 60 * 24 * 7
            DAY_DESIGNATOR -> return duration * 1000 * 60 * 60 * 24
            HOUR_DESIGNATOR -> return duration * 1000 * 60 * 60
            MINUTE_DESIGNATOR -> return duration * 1000 * 60
            SECOND_DESIGNATOR -> return duration * 1000
        }

        return 0
    }
}
