/*
 * Supplies the default (non-Google) model classes as the CalDAV request bodies. Like the Google
 * variant, each call returns a newly constructed object.
 */
package com.nhn.android.calendar.core.mobile.caldav.requestbody;

import com.nhn.android.calendar.core.mobile.caldav.model.CalendarPropertyRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.UserInfoRequestBody;

import org.jetbrains.annotations.NotNull;

public final class NaverCalDavRequestBody implements CalDavRequestBody {
    @NotNull
    @Override
    public Object getCalendarPropertyRequestBody() {
        // Uses the package-level model classes, unlike the Google variant's model.google types.
        return new CalendarPropertyRequestBody();
    }

    @NotNull
    @Override
    public Object getUserInfoRequestBody() {
        return new UserInfoRequestBody();
    }
}
