/*
 * Maps string codes to schedule kinds; fromValue falls back to EVENT rather than failing.
 */
package com.nhn.android.calendar.core.noti.fcm.model

enum class NotiScheduleType(
    val value: String,
) {
    EVENT("1"),
    INVITEE("2"),
    HABIT("3"),
    TODO("4")
    ;

    companion object {
        fun fromValue(value: String?): NotiScheduleType {
            return entries.firstOrNull { it.value == value } ?: EVENT
        }

        val NotiScheduleType.isHabit: Boolean
            get() = this == HABIT

        val NotiScheduleType.isTodo: Boolean
            get() = this == TODO
    }
}
