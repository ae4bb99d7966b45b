package com.nhn.android.calendar.core.mobile.caldav.utils

/**
 * An RFC 5545 DURATION value such as "P3600S", "PT1H30M", "P1W" or "-P2D", as the calendar
 * provider stores it. parse reads the text; getMillis gives its length, negative for a "-" sign.
 */
class Duration {
    private var sign = 1
    private var weeks = 0
    private var days = 0
    private var hours = 0
    private var minutes = 0
    private var seconds = 0

    /**
     * An empty text leaves the duration at zero; text that is no duration throws
     * IllegalArgumentException.
     */
    fun parse(text: String) {
        sign = 1
        weeks = 0
        days = 0
        hours = 0
        minutes = 0
        seconds = 0
        if (text.isEmpty()) return

        var index = 0
        when (text[0]) {
            '-' -> { sign = -1; index++ }
            '+' -> index++
        }
        require(index < text.length && text[index] == 'P') { "Duration must start with P: $text" }
        index++

        var number = 0
        for (c in text.substring(index)) {
            when (c) {
                in '0'..'9' -> number = number * 10 + (c - '0')
                'T' -> number = 0
                'W' -> { weeks = number; number = 0 }
                'D' -> { days = number; number = 0 }
                'H' -> { hours = number; number = 0 }
                'M' -> { minutes = number; number = 0 }
                'S' -> { seconds = number; number = 0 }
                else -> throw IllegalArgumentException("Bad character '$c' in duration: $text")
            }
        }
    }

    fun getMillis(): Long {
        val totalSeconds = weeks * 7L * 24 * 3600 + days * 24L * 3600 + hours * 3600L + minutes * 60L + seconds
        return sign * totalSeconds * 1000L
    }
}
