/*
 * Encodes weekdays as single-bit flags so that a repeat rule's days fit in one integer mask, and
 * converts between those flags and java.util.Calendar day constants. The companion's masks and
 * predicates test a stored mask against single days or fixed groups, and the converters fall back
 * to Monday for unrecognised input.
 */
package com.nhn.android.calendar.core.model.repeat

import java.util.Calendar

enum class RepeatDayType(val appCode: Int) {
    MON(1 shl 0),
    TUE(1 shl 1),
    WED(1 shl 2),
    THU(1 shl 3),
    FRI(1 shl 4),
    SAT(1 shl 5),
    SUN(1 shl 6),
    /**
     * Shares SAT's bit (32), so getByAppCode(32) returns SAT, the first match in declaration
     * order, and never LAST_DAY.
     */
    LAST_DAY(SAT.appCode),
    EVERY_DAY(-1),
    ;

    companion object {
        val dayList = listOf(MON, TUE, WED, THU, FRI, SAT, SUN)
        /**
         * 1+2+4+8+16 = 31; weekEnd is 32+64 = 96 and everyDay is 127.
         */
        @JvmStatic
        val weekDay = MON.appCode + TUE.appCode + WED.appCode + THU.appCode + FRI.appCode
        @JvmStatic
        val weekEnd = SAT.appCode + SUN.appCode
        @JvmStatic
        val everyDay = weekDay + weekEnd

        @JvmStatic
        fun getByAppCode(code: Int): RepeatDayType? {
            values().forEach {
                if (it.appCode == code) return it
            }
            return null
        }

        fun getAppCodeByCalendarDay(calendarWeek: Int): Int {
            return when (calendarWeek) {
                Calendar.SUNDAY -> SUN.appCode
                Calendar.MONDAY -> MON.appCode
                Calendar.TUESDAY -> TUE.appCode
                Calendar.WEDNESDAY -> WED.appCode
                Calendar.THURSDAY -> THU.appCode
                Calendar.FRIDAY -> FRI.appCode
                Calendar.SATURDAY -> SAT.appCode
                else -> MON.appCode
            }
        }

        /**
         * Matches a single day's flag only; a combined mask such as weekDay (31) falls through to
         * MONDAY.
         */
        @JvmStatic
        fun getDayOfWeekByRepeatDay(repeatDay: Int): Int {
            return when (repeatDay) {
                SUN.appCode -> Calendar.SUNDAY
                MON.appCode -> Calendar.MONDAY
                TUE.appCode -> Calendar.TUESDAY
                WED.appCode -> Calendar.WEDNESDAY
                THU.appCode -> Calendar.THURSDAY
                FRI.appCode -> Calendar.FRIDAY
                SAT.appCode -> Calendar.SATURDAY
                else -> Calendar.MONDAY
            }
        }

        @JvmStatic
        fun getRepeatDayTypeBy(dayOfWeek: Int): RepeatDayType {
            return when (dayOfWeek) {
                Calendar.SUNDAY -> SUN
                Calendar.MONDAY -> MON
                Calendar.TUESDAY -> TUE
                Calendar.WEDNESDAY -> WED
                Calendar.THURSDAY -> THU
                Calendar.FRIDAY -> FRI
                Calendar.SATURDAY -> SAT
                else -> MON
            }
        }

        /**
         * True when every bit of type is set in repeatDay, e.g. mask 5 contains MON and WED;
         * EVERY_DAY (-1) matches only a mask of -1.
         */
        @JvmStatic
        fun isDay(repeatDay: Int, type: RepeatDayType): Boolean {
            return type.appCode == (repeatDay and type.appCode)
        }

        /**
         * Accepts both the -1 sentinel and the full seven-bit mask 127.
         */
        @JvmStatic
        fun isEveryDay(repeatDay: Int): Boolean {
            return repeatDay == EVERY_DAY.appCode || repeatDay == everyDay
        }

        /**
         * Exact comparison, so Monday to Friday plus Saturday (63) is not reported as a weekday
         * mask.
         */
        @JvmStatic
        fun isWeekDay(repeatDay: Int): Boolean {
            return repeatDay == weekDay
        }

        @JvmStatic
        fun isWeekEnd(repeatDay: Int): Boolean {
            return repeatDay == weekEnd
        }

    }
}
