/*
 * Maps integer codes 1 to 4 to notification methods, and get scans the entries in order, so get(3)
 * returns REMOVE.
 */
package com.nhn.android.calendar.core.mobile.model.notification

enum class NotificationMethod(val value: Int) {
    ADD(1),
    MODIFY(2),
    REMOVE(3),
    CONTINUOUS(4);

    companion object {
        // Unknown values fall back to CONTINUOUS.
        @JvmStatic
        fun get(value: Int): NotificationMethod {
            return entries.find { it.value == value } ?: CONTINUOUS
        }
    }
}
