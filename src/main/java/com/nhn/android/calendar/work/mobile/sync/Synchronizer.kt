/*
 * Contract of a sync service: callers report added, removed, updated or deleted sync models,
 * tagged with a SyncType that defaults to PARTIAL, start or cancel syncing, and check or observe
 * whether one runs.
 */
package com.nhn.android.calendar.work.mobile.sync

import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import kotlinx.coroutines.flow.StateFlow

interface Synchronizer {

    /**
     * Either model may be null here, unlike the single-model methods below.
     */
    fun updateSync(oldModel: SyncModel?, newModel: SyncModel?, from: SyncType = SyncType.PARTIAL)

    fun addSync(syncModel: SyncModel, from: SyncType = SyncType.PARTIAL)

    fun removeSync(syncModel: SyncModel, from: SyncType = SyncType.PARTIAL)

    fun deleteSync(syncModel: SyncModel)

    fun sync()

    fun syncAccounts(accounts: List<SyncAccount>)

    fun cancelPending()

    fun cancelAll()

    fun isSyncing(): Boolean

    /**
     * A StateFlow, so a new collector gets the current syncing state at once.
     */
    fun observeSyncing(): StateFlow<Boolean>
}
