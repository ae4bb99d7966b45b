/*
 * Abstracts which request-body objects are used for the two CalDAV requests, the calendar property
 * query and the user info query.
 */
package com.nhn.android.calendar.core.mobile.caldav.requestbody;

import org.jetbrains.annotations.NotNull;

public interface CalDavRequestBody {
    @NotNull
    Object getCalendarPropertyRequestBody();

    @NotNull
    Object getUserInfoRequestBody();
}
