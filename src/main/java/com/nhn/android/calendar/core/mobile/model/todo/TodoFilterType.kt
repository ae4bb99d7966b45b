package com.nhn.android.calendar.core.mobile.model.todo

enum class TodoFilterType(val tag: String) {
    ALL("all"),
    TODAY("today"),
    THIS_WEEK("thisweek"),
    LATER("later"),
    NO_COMPLETED_DATE("no_completed_date");

    companion object {

        @JvmStatic
        fun get(ordinal: Int): TodoFilterType {
            // Any ordinal outside 0..4, such as -1 or 7, gives ALL.
            return entries.find { it.ordinal == ordinal } ?: ALL
        }
    }
}
