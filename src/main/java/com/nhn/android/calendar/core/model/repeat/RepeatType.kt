/*
 * Lists recurrence kinds with separate app and server codes; several kinds share an app code, so
 * lookups by app code return one base kind per code.
 */
package com.nhn.android.calendar.core.model.repeat

enum class RepeatType(
    val appCode: Int,
    val serverCode: Int,
    val position: Int,
    val inputLength: Int
) {
    DAILY(0, 0, 1, 3),
    WEEKLY(1, 1, 3, 2),
    WEEKLY_DAY(1, 1, 2, 2),
    MONTHLY(2, 2, 4, 2),
    MONTHLY_NTH(2, 3, 4, 2),
    YEARLY(3, 5, 5, 2),
    YEARLY_NTH(3, 6, 5, 2),
    DAILY_100(100, 100, 2, 0),
    DAILY_1000(1000, 1000, 3, 0);

    companion object {
        fun findEntry(repeatType: RepeatType): RepeatType? {
            RepeatType.values().forEach {
                if (it == repeatType) {
                    return it
                }
            }
            return null
        }

        /**
         * App code 1 hits WEEKLY before WEEKLY_DAY, and 2 or 3 hit MONTHLY or YEARLY before their
         * NTH variants; unknown codes give DAILY.
         */
        fun findByAppCode(code: Int): RepeatType {
            RepeatType.values().forEach {
                if (it.appCode == code) {
                    return it.toBaseType()
                }
            }
            return DAILY
        }
    }

    private fun toBaseType(): RepeatType = when (this) {
        MONTHLY_NTH -> MONTHLY
        YEARLY_NTH -> YEARLY
        else -> this
    }
}
