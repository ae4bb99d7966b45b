/*
 * Parses notification action strings into enum values, returning null when no entry's type matches
 * exactly.
 */
package com.nhn.android.calendar.core.model.noti

enum class NotificationActionType(val type: String) {
    NONE(""),
    POPUP("DISPLAY"),
    EMAIL("EMAIL"),
    POPUP_EMAIL("DISPLAY EMAIL");

    companion object {
        fun fromType(type: String): NotificationActionType? {
            // The entries only store "DISPLAY EMAIL", so the reversed word order is mapped to
            // POPUP_EMAIL here.
            if (type == "EMAIL DISPLAY") {
                return POPUP_EMAIL
            }
            return entries.find { it.type == type }
        }
    }
}
