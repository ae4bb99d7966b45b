/*
 * Implements CalDavRequestBody with the model classes from the parent caldav model package.
 */
package com.nhn.android.calendar.api.caldav.requestbody

import com.nhn.android.calendar.api.caldav.model.CalendarPropertyRequestBody
import com.nhn.android.calendar.api.caldav.model.UserInfoRequestBody

class NaverCalDavRequestBody : CalDavRequestBody {

    /**
     * A new instance is returned on every call, typed as Any.
     */
    override fun calendarProperty(): Any = CalendarPropertyRequestBody()

    override fun userInfo(): Any = UserInfoRequestBody()
}
