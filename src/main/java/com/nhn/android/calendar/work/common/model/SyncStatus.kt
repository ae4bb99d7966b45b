/*
 * Maps a WorkManager state onto SyncStatus, treating every unfinished state as SYNCING and a
 * cancellation as READY rather than FAILED.
 */
package com.nhn.android.calendar.work.common.model

import androidx.work.WorkInfo

fun WorkInfo.toSyncStatus(): SyncStatus {
    return when (this.state) {
        WorkInfo.State.ENQUEUED,
        WorkInfo.State.RUNNING,
        WorkInfo.State.BLOCKED,
        -> SyncStatus.SYNCING
        WorkInfo.State.CANCELLED -> SyncStatus.READY
        WorkInfo.State.SUCCEEDED,
        -> SyncStatus.SUCCEEDED
        WorkInfo.State.FAILED -> SyncStatus.FAILED
    }
}
