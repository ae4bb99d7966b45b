/*
 * Handles a Retrofit response, which may be null, passed in by its caller.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public interface CalDavEventManager {
    void handleResponse(@Nullable Response<?> response);
}
