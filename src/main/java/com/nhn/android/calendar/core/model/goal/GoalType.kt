/*
 * Converts an integer code into a goal kind, returning NONE when no entry carries that code.
 */
package com.nhn.android.calendar.core.model.goal

enum class GoalType(val code: Int) {
    NONE(0),
    GOAL(1),
    ACHIEVEMENT(2);

    companion object {
        @JvmStatic
        fun get(code: Int): GoalType {
            return values().firstOrNull { it.code == code } ?: NONE
        }
    }
}
