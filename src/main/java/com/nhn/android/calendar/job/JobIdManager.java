/*
 * Holds fixed integer job IDs. getJobId returns its argument unchanged, so each JobType value is
 * itself the job ID.
 */
package com.nhn.android.calendar.job;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JobIdManager {
    public static final int JOB_ID_SYNC = 3;
    public static final int JOB_ID_NOTIFICATION = 11;
    public static final int JOB_ID_CALENDAR = 21;
    public static final int JOB_ID_ALARM = 23;

    public static int getJobId(@JobType int type) {
        return type;
    }

    /**
     * Source retention: the annotation is dropped at compile time and does not limit values at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobType {
    }
}
