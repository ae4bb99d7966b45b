/*
 * Lists the kinds of sync run, each with a lowercase typeName that findBy() uses to look the kind
 * up.
 */
package com.nhn.android.calendar.core.mobile.model.sync

enum class SyncRunType(val typeName: String) {
    MANUAL("manual"),
    EXTERNAL("external"),
    ACTION("action"),
    FOREGROUND("foreground"),
    BACKGROUND("background");

    companion object {

        @JvmStatic
        fun findBy(typeName: String?): SyncRunType {
            // Null or unknown names resolve to ACTION.
            return entries.firstOrNull { it.typeName == typeName } ?: ACTION
        }
    }
}
