/*
 * Fixed calendar limits, each turned into Datetime bounds that start at 00:00:00 and end at
 * 23:59:59, so the boundary days are fully included.
 */
package com.nhn.android.calendar.support.date

enum class SupportDateTimeType(
    private val minimumYear: Int,
    private val minimumMonth: Int,
    private val minimumDay: Int,
    private val maximumYear: Int,
    private val maximumMonth: Int,
    private val maximumDay: Int
) {
    SOLAR_READ_WRITE(1900, 0, 1, 2048, 11, 31),
    LUNAR_READ_WRITE(1899, 11, 1, 2048, 10, 26),
    /**
     * INFINITE's minimum fields are all -1; SupportDateTime reads only its maximum.
     */
    INFINITE(-1, -1, -1, 9999, 11, 31);

    fun maximum(): Datetime {
        return Datetime(maximumYear, maximumMonth, maximumDay, 23, 59, 59)
    }

    fun minimum(): Datetime {
        return Datetime(minimumYear, minimumMonth, minimumDay, 0, 0, 0)
    }

    fun range(): DatetimeRange {
        return DatetimeRange(minimum(), maximum())
    }
}
