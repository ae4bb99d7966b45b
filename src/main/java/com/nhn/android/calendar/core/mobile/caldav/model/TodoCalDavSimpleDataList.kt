package com.nhn.android.calendar.core.mobile.caldav.model

/**
 * A result list that also carries a sync token; syncToken is a var and can be set after the
 * entries.
 */
class TodoCalDavSimpleDataList(var syncToken: String) : ArrayList<TodoCalDavSimpleData>() {
    companion object {
        /**
         * Holds no entries and a blank sync token.
         */
        fun empty(): TodoCalDavSimpleDataList = TodoCalDavSimpleDataList("")
    }
}
