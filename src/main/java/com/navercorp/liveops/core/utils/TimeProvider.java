package com.navercorp.liveops.core.utils;

/**
 * Gets the current time.
 */
public final class TimeProvider {

    /**
     * Returns the current time by using {@link java.lang.System System.currentTimeMillis}.
     *
     * @see java.lang.System#currentTimeMillis()
     */
    public final long getCurrentTimeMs() {
        // Wall-clock time can move backwards if the device clock changes, so it is unsuited to
        // measuring durations.
        return System.currentTimeMillis();
    }
}
