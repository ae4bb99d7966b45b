/*
 * Lists the notification kinds, each with an integer value and a tag string, and provides lookups
 * over them.
 */
package com.nhn.android.calendar.core.model.noti

enum class NotificationType(val value: Int, @JvmField val tag: String) {
    SCHEDULE(1, "schedule"),
    TODO(2, "todo"),
    APPOINTMENT(3, "appointment"),
    TODO_WORKS_DONE(4, "todo_works_done"),
    TODO_WORKS_MODIFY(5, "todo_works_modify"),
    GOAL(7, "goal"),
    FCM_PUSH(8, "fcm_push"),
    SYNC(9, "sync"),
    DIARY(10, "diary"),
    HABIT_ENCOURAGE(11, "habit_encourage"),
    PROMOTION(12, "promotion");

    companion object {
        @JvmStatic
        fun isUseOnlyNPush(type: NotificationType?): Boolean {
            // A null type returns false, as does every kind not listed here, such as SCHEDULE or
            // DIARY.
            return when (type) {
                TODO, TODO_WORKS_DONE, TODO_WORKS_MODIFY, GOAL, FCM_PUSH -> true
                else -> false
            }
        }

        @JvmStatic
        fun valueOf(value: Int): NotificationType {
            // This overloads the generated valueOf(String) with an integer lookup; an unassigned
            // value such as 6 throws IllegalArgumentException.
            return NotificationType.entries.find {
                it.value == value
            } ?: throw IllegalArgumentException("not defined value")
        }
    }
}
