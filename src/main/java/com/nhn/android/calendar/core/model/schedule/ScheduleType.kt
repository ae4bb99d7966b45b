/*
 * Defines schedule kinds, each with a stored code and a sort priority, and groups them into checks
 * for habits, all-day, timed and system entries. Lookup by code either falls back to GENERAL or
 * returns null, depending on which factory is called.
 */
package com.nhn.android.calendar.core.model.schedule

/**
 * Several types share a priority, so comparePriority treats them as equal; for example, ALLDAY and
 * GENERAL both have 3.
 */
enum class ScheduleType(val code: Int, val priority: Int) {

    FAKE(-1, 0),

    ANNIVERSARY(1, 2),
    ALLDAY(2, 3),
    GENERAL(3, 3),
    TODO(4, 4),
    ANNUAL(5, 0),
    LUNAR(6, 1),
    DIARY(7, 6),
    HABIT_ALLDAY(8, 5),
    HABIT_GENERAL(9, 5);

    /**
     * Returns the numeric code, so string interpolation gives "3" for GENERAL rather than the
     * name.
     */
    override fun toString(): String {
        return code.toString()
    }

    fun comparePriority(target: ScheduleType): Int {
        return priority.compareTo(target.priority)
    }

    fun isHabitAllDay(): Boolean {
        return this == HABIT_ALLDAY
    }

    fun isHabitGeneral(): Boolean {
        return this == HABIT_GENERAL
    }

    fun isHabit(): Boolean {
        return this == HABIT_ALLDAY || this == HABIT_GENERAL
    }

    fun isDiary(): Boolean {
        return this == DIARY
    }

    fun isAnnual(): Boolean {
        return this == ANNUAL
    }

    fun isLunar(): Boolean {
        return this == LUNAR
    }

    fun isTodo(): Boolean {
        return this == TODO
    }

    fun isTodoOrHabit(): Boolean {
        return isTodo() || isHabit()
    }

    fun isAnniversary(): Boolean {
        return this == ANNIVERSARY
    }

    fun isSchedule(): Boolean {
        return isEvent(this)
    }

    fun isNotSystemSchedule(): Boolean {
        return this != FAKE && this != ANNUAL && this != LUNAR
    }

    fun isGeneralTimeScheduleInICal(): Boolean {
        return this == GENERAL || this == HABIT_GENERAL
    }

    fun isAllDaySchedule(): Boolean {
        return this == ANNIVERSARY || this == ALLDAY || this == DIARY || this == HABIT_ALLDAY
    }

    companion object {

        @JvmStatic
        operator fun get(code: Int): ScheduleType {
            // Unknown codes become GENERAL.
            return values().find { it.code == code } ?: GENERAL
        }

        @JvmStatic
        fun fromValue(code: Any?): ScheduleType? {
            return if (code == null) {
                null
            } else {
                // Takes any value whose string form parses as an Int, such as 4 or "4". A
                // non-numeric string throws NumberFormatException, and an unmatched number returns
                // null.
                values().find { it.code == Integer.parseInt(code.toString()) }
            }
        }

        @JvmStatic
        fun isEvent(scheduleType: ScheduleType?): Boolean {
            return scheduleType == GENERAL || scheduleType == ALLDAY
        }

        @JvmStatic
        fun isHabit(scheduleType: ScheduleType?): Boolean {
            return scheduleType == HABIT_ALLDAY || scheduleType == HABIT_GENERAL
        }
    }
}
