/*
 * Private constants: a retry limit of three and HTTP status 429, Too Many Requests.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

public final class DefaultCalendarAIRepositoryKt {
    private static final int MAX_RETRY_COUNT = 3;

    private static final int HTTP_TOO_MANY_REQUESTS = 429;
}
