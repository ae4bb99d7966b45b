/*
 * Implements CalDavRequestBody by returning the Google model classes.
 */
package com.nhn.android.calendar.api.caldav.requestbody

import com.nhn.android.calendar.api.caldav.model.google.GoogleCalendarPropertyRequestBody
import com.nhn.android.calendar.api.caldav.model.google.GoogleUserInfoRequestBody

class GoogleCalDavRequestBody : CalDavRequestBody {

    /**
     * Each call builds a new, empty body instance, so callers never share one.
     */
    override fun calendarProperty(): Any = GoogleCalendarPropertyRequestBody()

    override fun userInfo(): Any = GoogleUserInfoRequestBody()
}
