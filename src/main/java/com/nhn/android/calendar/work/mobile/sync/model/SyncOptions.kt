package com.nhn.android.calendar.work.mobile.sync.model

import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.work.common.model.WorkUniqueType

/**
 * By default there are no external accounts and notifications are off.
 */
data class SyncOptions(
    val workType: WorkUniqueType,
    val syncRunType: SyncRunType,
    val externalAccounts: List<SyncAccount> = ArrayList(),
    val useNotification: Boolean = false,
)
