package com.nhn.android.calendar.core.mobile.caldav.common

/**
 * Status codes of the CalDAV responses, and the sync state stored in the event table's statusCode
 * column (which defaults to 200, the state of a row in step with the server; a row updated from the
 * server is MODIFIED, in step too, while a refused upload stores the server's error code).
 */
object CalDavStatus {
    const val OK = 200
    const val NOT_FOUND = 404
    const val CONFLICT = 409
    const val INSUFFICIENT_STORAGE = 507

    /**
     * Answered for a property that was not applied because another one in the same PROPPATCH
     * failed; updateCalendar counts it as success.
     */
    const val ACCEPTABLE_UPDATE_STATUS = 424

    const val DEFAULT_STATUS = OK
    const val NORMAL = OK
    const val SUCCESS = OK
    const val LOCAL_CREATE = 201
    const val MODIFIED = OK
    const val DELETED = 410
}
