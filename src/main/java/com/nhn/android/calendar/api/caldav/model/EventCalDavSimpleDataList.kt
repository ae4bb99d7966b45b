/*
 * An ArrayList of EventCalDavSimpleData that also carries a mutable syncToken alongside its
 * entries.
 */
package com.nhn.android.calendar.api.caldav.model

import kotlin.jvm.JvmStatic

class EventCalDavSimpleDataList(syncToken: String) : ArrayList<EventCalDavSimpleData>() {

    var syncToken: String = syncToken

    companion object {
        /**
         * Both getEmpty and getEmptyList return this one shared instance rather than a new list.
         */
        private val empty = EventCalDavSimpleDataList("")
        @JvmStatic
        fun getEmpty() = getEmptyList()

        fun getEmptyList() : EventCalDavSimpleDataList {
            return empty
        }
    }

}
