/*
 * Holds the settings for one sync run; accounts default to an empty list and notification defaults
 * to off.
 */
package com.nhn.android.calendar.sync

import com.nhn.android.calendar.work.WorkUniqueType

data class SyncOptions(
        val workType: WorkUniqueType,
        val syncRunType: SyncRunType,
        val externalAccounts: List<SyncAccount> = arrayListOf(),
        val useNotification: Boolean = false
)
