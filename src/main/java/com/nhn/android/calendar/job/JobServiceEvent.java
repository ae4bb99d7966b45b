/*
 * Event types for the bus; JobSyncService receives FinishSync and ends its running job.
 */
package com.nhn.android.calendar.job;

public interface JobServiceEvent {
    class FinishSync {

    }
}
