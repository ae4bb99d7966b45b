package com.nhn.android.calendar.core.mobile.model.timetable

/**
 * Per constant: code, start hour, end hour, end class, last weekday, zero-lesson flag. The label
 * is mapped in getTimetableTypeLabelRes.
 */
enum class TimetableType(
    val code: Int,
    val startHour: Int,
    val endHour: Int,
    /**
     * Not final: setEndClass changes this constant for every user in the process, not for one
     * timetable.
     */
    var endClass: Int,
    val endDayType: EndDayType,
    @JvmField val includeZeroLesson: Boolean,
) {
    UNIVERSITY(1, 9, 19, -1, EndDayType.FRIDAY, false),
    HIGH_SCHOOL(2, 8, -1, 8, EndDayType.SATURDAY, true),
    MIDDLE_SCHOOL(3, 9, -1, 6, EndDayType.SATURDAY, false),
    ELEMENTARY_SCHOOL(4, 9, -1, 6, EndDayType.SATURDAY, false);

    fun hasZeroClass(): Boolean = includeZeroLesson

    companion object {
        /**
         * An unknown code falls back to UNIVERSITY rather than null.
         */
        @JvmStatic
        fun get(code: Int): TimetableType = entries.firstOrNull { it.code == code } ?: UNIVERSITY

        @JvmStatic
        fun of(code: Int): TimetableType = get(code)
    }
}
