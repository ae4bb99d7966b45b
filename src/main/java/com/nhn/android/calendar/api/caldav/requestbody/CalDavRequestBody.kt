/*
 * Supplies the PROPFIND body objects for calendar properties and user information.
 */
package com.nhn.android.calendar.api.caldav.requestbody

interface CalDavRequestBody {

    fun calendarProperty(): Any

    fun userInfo(): Any

}
