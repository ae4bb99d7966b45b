/*
 * Blocking network operations meant for worker threads. Two fetches each return a non-null String
 * for a path, and a calendar update for a path and an enabled flag returns a boolean. Each may
 * throw CalDavException.
 */
package com.nhn.android.calendar.core.mobile.caldav;

import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.caldav.annotation.NaverOnly;
import com.nhn.android.calendar.core.mobile.caldav.exception.CalDavException;

import org.jetbrains.annotations.NotNull;

public interface CalDavNetworkDataSource {
    @WorkerThread
    @NaverOnly
    @NotNull
    String fetchReport(@NotNull String path) throws CalDavException;

    @WorkerThread
    @NaverOnly
    @NotNull
    String fetchPropfind(@NotNull String path) throws CalDavException;

    @WorkerThread
    @NaverOnly
    boolean updateCalendar(@NotNull String path, boolean enabled) throws CalDavException;
}
