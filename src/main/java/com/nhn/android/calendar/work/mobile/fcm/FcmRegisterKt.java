/*
 * Holds two fixed durations in milliseconds, six hours and one minute, computed once through
 * TimeUnit and returned by static getters.
 */
package com.nhn.android.calendar.work.mobile.fcm;

import java.util.concurrent.TimeUnit;

public final class FcmRegisterKt {
    private static final long sixHoursMillis = TimeUnit.HOURS.toMillis(6);
    private static final long oneMinuteMillis = TimeUnit.MINUTES.toMillis(1);

    public static final long getOneMinuteMillis() {
        return oneMinuteMillis;
    }

    public static final long getSixHoursMillis() {
        return sixHoursMillis;
    }
}
