/*
 * An ArrayList of EventCalDavSimpleData paired with the sync token that came with it.
 */
package com.nhn.android.calendar.core.mobile.caldav.model

class EventCalDavSimpleDataList(
    var syncToken: String
) : ArrayList<EventCalDavSimpleData>() {

    /**
     * These overrides only delegate to ArrayList and change no behavior.
     */
    override val size: Int
        get() = super.size

    override fun contains(element: EventCalDavSimpleData): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EventCalDavSimpleData): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EventCalDavSimpleData): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: EventCalDavSimpleData): Boolean {
        return super.remove(element)
    }

    companion object {
        /**
         * createEmpty returns this single instance on every call, so all callers share it rather
         * than getting a fresh list.
         */
        private val empty = EventCalDavSimpleDataList("")

        @JvmStatic
        fun createEmpty(): EventCalDavSimpleDataList = empty
    }
}
