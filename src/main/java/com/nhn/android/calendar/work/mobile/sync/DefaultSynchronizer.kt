/*
 * Implements Synchronizer by forwarding each call to a static SyncManager entry point, except
 * deleteSync, which only removes the model's change log through ChangeLogBO. Sync progress is
 * offered two ways: a StateFlow taken once from SyncManager, and a direct query that needs the
 * application context.
 */
package com.nhn.android.calendar.work.mobile.sync

import android.content.Context
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Legacy [SyncManager]를 이용하는 기본 [Synchronizer] 구현체.
 */
class DefaultSynchronizer @Inject constructor(
    private val changeLogBO: ChangeLogBO,
    @ApplicationContext private val applicationContext: Context
) : Synchronizer {

    /**
     * Read once at construction, so observeSyncing hands every caller the same shared SyncManager
     * flow rather than a new one.
     */
    private val syncRunningState: StateFlow<Boolean> = SyncManager.syncInProgressFlow

    override fun addSync(syncModel: SyncModel, syncType: SyncType) {
        SyncManager.executeAddSync(syncModel, syncType)
    }

    override fun updateSync(model: SyncModel?, newModel: SyncModel?, syncType: SyncType) {
        SyncManager.executeChangeSync(model, newModel, syncType)
    }

    override fun sync() {
        SyncManager.executeSync()
    }

    override fun cancelAll() {
        SyncManager.executeSyncExceptExternal()
    }

    override fun cancelPending() {
        SyncManager.executeFullSyncWithNotification()
    }

    override fun syncAccounts(syncAccounts: List<SyncAccount>) {
        SyncManager.executeExternalSync(syncAccounts)
    }

    override fun observeSyncing(): StateFlow<Boolean> {
        return syncRunningState
    }

    /**
     * Unlike observeSyncing, this asks SyncManager on each call and passes the application
     * context.
     */
    override fun isSyncing(): Boolean = SyncManager.isSyncRunning(applicationContext)

    override fun removeSync(syncModel: SyncModel, syncType: SyncType) {
        SyncManager.executeRemoveSync(syncModel, syncType)
    }

    /**
     * Drops the pending change-log entry for the model without starting any sync.
     */
    override fun deleteSync(syncModel: SyncModel) {
        changeLogBO.removeChangeLog(syncModel)
    }
}
