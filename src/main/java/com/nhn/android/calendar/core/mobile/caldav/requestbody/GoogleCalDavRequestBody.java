/*
 * Supplies Google-specific model objects as the CalDAV request bodies. Each getter builds a fresh
 * object per call, so callers never share or mutate a common body instance.
 */
package com.nhn.android.calendar.core.mobile.caldav.requestbody;

import com.nhn.android.calendar.core.mobile.caldav.model.google.GoogleCalendarPropertyRequestBody;
import com.nhn.android.calendar.core.mobile.caldav.model.google.GoogleUserInfoRequestBody;

import org.jetbrains.annotations.NotNull;

public final class GoogleCalDavRequestBody implements CalDavRequestBody {
    @NotNull
    @Override
    public Object getCalendarPropertyRequestBody() {
        // The return type is Object, so callers get no compile-time check of the body's concrete
        // type.
        return new GoogleCalendarPropertyRequestBody();
    }

    @NotNull
    @Override
    public Object getUserInfoRequestBody() {
        return new GoogleUserInfoRequestBody();
    }
}
