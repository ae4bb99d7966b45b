/*
 * Settings for one sync run: the work type, the run type, the target accounts (empty by default)
 * and whether to notify, which is off by default.
 */
package com.nhn.android.calendar.work.mobile.sync.model

import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.work.common.model.WorkUniqueType

data class SyncOptions(
    val type: WorkUniqueType,
    val runType: SyncRunType,
    val accountList: List<SyncAccount> = ArrayList(),
    val isUseNotification: Boolean = false,
)
