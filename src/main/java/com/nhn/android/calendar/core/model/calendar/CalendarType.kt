/*
 * Maps calendar kinds between stored integer codes and string names; both get and findBy fall back
 * to NORMAL on unmatched input, while getOrNull returns null.
 */
package com.nhn.android.calendar.core.model.calendar

enum class CalendarType(val dbCode: Int, val calendarName: String) {
    NORMAL(0, "normal"),
    TODO(1, "todo"),
    TIMETABLE(2, "timetable"),
    DOMAIN(3, "domain"),
    FACEBOOK(9, "facebook"),
    GOAL(10, "goal"),
    IMPORT(11, "import"),
    NEWTODO(12, "task"),
    RESERVATION(13, "reservation"),
    DIARY(14, "diary"),
    HABIT(15, "habit");

    companion object {
        @JvmStatic
        fun findBy(calType: String?): CalendarType {
            if (calType == null) {
                return NORMAL
            }

            CalendarType.values().forEach {
                if (it.calendarName == calType) {
                    return it
                }
            }

            return NORMAL
        }

        @JvmStatic
        fun get(value: Int) = CalendarType.values().firstOrNull { it.dbCode == value } ?: NORMAL

        @JvmStatic
        fun getOrNull(value: Int) = CalendarType.values().firstOrNull { it.dbCode == value }
    }

    fun getCodeStr(): String = this.dbCode.toString()
}
