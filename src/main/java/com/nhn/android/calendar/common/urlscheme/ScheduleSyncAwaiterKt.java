/*
 * Holds one private timeout constant of ten thousand milliseconds, that is ten seconds.
 */
package com.nhn.android.calendar.common.urlscheme;

public final class ScheduleSyncAwaiterKt {
    private static final long TIMEOUT_MILLIS = 10000L;
}
