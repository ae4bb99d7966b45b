/*
 * Lists the kinds of sync run, each with a lowercase name that findBy maps back to its constant.
 */
package com.nhn.android.calendar.sync

enum class SyncRunType(val typeName: String) {
    MANUAL("manual"),
    EXTERNAL("external"),
    ACTION("action"),
    FOREGROUND("foreground"),
    BACKGROUND("background");

    companion object {
        @JvmStatic
        fun findBy(syncRunTypeName: String?): SyncRunType {
            // Null or unknown names fall back to ACTION. For example, "manual" gives MANUAL, while
            // null or "x" gives ACTION.
            return values().find { it.typeName == syncRunTypeName } ?: ACTION
        }
    }
}
