/*
 * Always runs the internal-account pass first. For FOREGROUND runs that result is returned
 * directly; for every other run type it is handed to the external-account pass, and that pass's
 * result is returned. Set runType and accounts before calling executeSuspend; they default to
 * ACTION and an empty list.
 */
package com.nhn.android.calendar.work.mobile.sync.flow

import android.content.Context
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult

// 전체 sync 흐름의 시작. InternalAccountSync 와 ExternalAccountSync 로 실행
class MainSync(private val context: Context) : CoroutineSyncFlow<Any> {

    var runType: SyncRunType = SyncRunType.ACTION
    var accounts: List<SyncAccount> = emptyList()

    override suspend fun executeSuspend(): SyncResult<Any> {
        val internalAccountSyncResult = InternalAccountSync(runType, context).executeSuspend()

        if (runType == SyncRunType.FOREGROUND) {
            return internalAccountSyncResult
        }
        return ExternalAccountSync(accounts, runType, internalAccountSyncResult, context).executeSuspend()
    }
}
