package com.nhn.android.calendar.core.mobile.caldav.config;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies server URLs, the user agent and the account id for CalDAV requests. Every method
 * returns a non-null string.
 */
public interface CalDavConfig {
    @NotNull
    public abstract String getBaseUrl();

    @NotNull
    public abstract String buildCalendarHomeUrl(@NotNull String accountId);

    @NotNull
    public abstract String getUserAgent();

    @NotNull
    public abstract String getAccountId();

    @NotNull
    public abstract String buildEventUrl(@NotNull String calendarId, @NotNull String eventId);

    @NotNull
    public abstract String getCalendarUrl(@NotNull String accountId);

    /**
     * Takes only the to-do id, with no calendar id, unlike buildEventUrl.
     */
    @NotNull
    public abstract String buildTodoUrl(@NotNull String todoId);
}
