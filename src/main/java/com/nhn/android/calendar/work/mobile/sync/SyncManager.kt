/*
 * Records local calendar and event changes in the change log and decides whether, when and with
 * which accounts a sync is scheduled through SyncWorkManager. Each execute method builds
 * SyncOptions and passes them to runSync, which goes one of three ways: offline, a busy sync, or
 * enqueue. Two AtomicBoolean flags act as one-shot markers that are set here and cleared by
 * whoever reads them. The in-progress StateFlow is only written through setSyncInProgress and is
 * never derived from WorkManager state.
 */
package com.nhn.android.calendar.work.mobile.sync

import android.content.Context
import android.widget.Toast
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncModelType
import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.model.sync.SyncAccount
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import com.nhn.android.calendar.work.mobile.sync.model.SyncOptions
import dagger.hilt.EntryPoints
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.fortuna.ical4j.util.CompatibilityHints
import timber.log.Timber

internal object SyncManager {
    /**
     * These are global ical4j hints, so relaxed validation and parsing apply to every ical4j parse
     * in the process once this object is first touched.
     */
    init {
        CompatibilityHints.setHintEnabled("ical4j.validation.relaxed", true)
        CompatibilityHints.setHintEnabled("ical4j.parsing.relaxed", true)
    }

    /**
     * Lazy, so neither business object is constructed until a sync method actually needs it.
     */
    private val changeLogBO: ChangeLogBO by lazy(::createChangeLogBO)
    private val externalAccountBO: ExternalAccountBO by lazy(::createExternalAccountBO)

    /**
     * Set by runSync when a sync is already running and cleared by executeSyncIfNeedToRetry.
     * Several skipped requests collapse into one retry.
     */
    private val retryPending: AtomicBoolean = AtomicBoolean(false)

    /**
     * One-shot: isNeedToSendRefreshEventToWear returns true once per set, then false until set
     * again.
     */
    private val refreshEventToWearPending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Nothing in this object sets this from actual work state; it reflects only what callers pass
     * to setSyncInProgress.
     */
    private val syncInProgress = MutableStateFlow(false)
    val syncInProgressFlow: StateFlow<Boolean> = syncInProgress.asStateFlow()

    @JvmStatic
    fun setSyncInProgress(isSyncing: Boolean) {
        syncInProgress.update { isSyncing }
    }

    @JvmStatic
    fun executeAddSync(
        syncModel: SyncModel,
        syncType: SyncType
    ) {
        // The change log is written before the PENDING check, so a pending change is still
        // recorded and goes out with a later sync.
        changeLogBO.addChangeLog(syncModel)
        if (syncType == SyncType.PENDING) {
            return
        }
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.ACTION,
                getSyncAccountsForModel(syncModel)
            )
        runSync(syncOption)
    }

    @JvmStatic
    fun executeChangeSync(
        oldModel: SyncModel?,
        newModel: SyncModel?,
        syncType: SyncType
    ) {
        // Accounts are chosen from newModel only. A null newModel gives an empty account list,
        // even when oldModel is present.
        changeLogBO.updateChangeLog(oldModel, newModel)
        if (syncType == SyncType.PENDING) {
            return
        }
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.ACTION,
                getSyncAccountsForModel(newModel)
            )
        runSync(syncOption)
    }

    /**
     * JvmOverloads lets Java callers omit syncType and get PARTIAL.
     */
    @JvmStatic
    @JvmOverloads
    fun executeRemoveSync(
        syncModel: SyncModel,
        syncType: SyncType = SyncType.PARTIAL
    ) {
        changeLogBO.removeChangeLog(syncModel)
        if (syncType == SyncType.PENDING) {
            return
        }
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.ACTION,
                getSyncAccountsForModel(syncModel)
            )
        runSync(syncOption)
    }

    /**
     * 전체 동기화
     */
    @JvmStatic
    fun executeSync() {
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.ACTION,
                getSyncAccounts()
            )
        runSync(syncOption)
    }

    @JvmStatic
    fun executeExternalSync(externalAccounts: List<SyncAccount>) {
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.EXTERNAL,
                externalAccounts
            )
        runSync(syncOption)
    }

    @JvmStatic
    fun executeSyncExceptExternal() {
        // FOREGROUND with an empty account list, so no external accounts reach the work data.
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.FOREGROUND,
                emptyList()
            )
        runSync(syncOption)
    }

    @JvmStatic
    fun executeFullSyncWithNotification() {
        // Only this builder passes the fourth argument, true. Its MANUAL run type also makes
        // runSync show a toast when offline.
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.MANUAL,
                getSyncAccounts(),
                true
            )
        runSync(syncOption)
    }

    @JvmStatic
    fun executeSyncIfNeedToRetry() {
        // getAndSet clears the flag atomically, so concurrent callers enqueue at most one retry
        // per flagged skip.
        if (retryPending.getAndSet(false)) {
            enqueueRetrySync()
        }
    }

    @JvmStatic
    fun enqueueBackgroundSync() {
        val syncOption =
            SyncOptions(
                WorkUniqueType.BACKGROUND_SYNC,
                SyncRunType.BACKGROUND,
                getSyncAccounts()
            )
        // BACKGROUND_SYNC gets a 30-minute delay in SyncWorkManager, and replacing drops any
        // earlier pending background sync.
        SyncWorkManager.enqueueReplace(ContextLocator.getApplicationContext(), syncOption)
        Timber.d("Sync is enqueued.")
    }

    @JvmStatic
    fun enqueueAppendedBackgroundSync() {
        // This uses the IMMEDIATE_SYNC name but appends rather than replaces, so it queues behind
        // existing work of that name with no delay.
        val syncOption =
            SyncOptions(
                WorkUniqueType.IMMEDIATE_SYNC,
                SyncRunType.BACKGROUND,
                getSyncAccounts()
            )
        SyncWorkManager.enqueueAppend(ContextLocator.getApplicationContext(), syncOption)
        Timber.d("Sync is appended in queue.")
    }

    @JvmStatic
    fun setNeedToSendRefreshEventToWear() {
        refreshEventToWearPending.set(true)
    }

    @JvmStatic
    fun isNeedToSendRefreshEventToWear(): Boolean {
        return refreshEventToWearPending.getAndSet(false)
    }

    @JvmStatic
    fun isSyncRunning(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            SyncWorkManager.hasRunningSync(context)
        }
    }

    private fun runSync(syncOption: SyncOptions) {
        val context = ContextLocator.getApplicationContext()
        // When offline, the requested options are dropped. The local refresh event is sent, and a
        // delayed background sync over all accounts is scheduled instead; its network constraint
        // holds it until connected.
        if (NetworkUtils.isNetworkNotConnected(context)) {
            if (syncOption.runType == SyncRunType.MANUAL || syncOption.runType == SyncRunType.EXTERNAL) {
                Toast.makeText(
                    context,
                    context.getString(R.string.sync_network_unavailable),
                    Toast.LENGTH_SHORT
                ).show()
            }

            val syncManagerEntryPoint = EntryPoints.get(context, SyncManagerEntryPoint::class.java)
            syncManagerEntryPoint.refreshEventSender.sendRefreshEvent()
            enqueueBackgroundSync()
            return
        } else if (isSyncRunning(context)) {
            Timber.d("Sync is Running...")
            retryPending.set(true)
            return
        }

        // enqueueIfNotRunning checks running work again, so a sync started after the check above
        // still blocks this one.
        dispatchSync(syncOption)
    }

    @JvmStatic
    private fun enqueueRetrySync() {
        // RETRY_SYNC becomes a request delayed by one second. FOREGROUND with no accounts matches
        // executeSyncExceptExternal.
        val syncOption =
            SyncOptions(
                WorkUniqueType.RETRY_SYNC,
                SyncRunType.FOREGROUND,
                emptyList()
            )
        SyncWorkManager.enqueueReplace(ContextLocator.getApplicationContext(), syncOption)
    }

    private fun dispatchSync(syncOption: SyncOptions) {
        SyncWorkManager.enqueueIfNotRunning(ContextLocator.getApplicationContext(), syncOption)
    }

    /**
     * CALENDAR maps to uploadable accounts and EVENT to decryptable accounts. Any other type, or a
     * null model, gives an empty list; for example, a deleted-to-null newModel in
     * executeChangeSync yields no accounts.
     */
    private fun getSyncAccountsForModel(model: SyncModel?): List<SyncAccount> {
        model?.let {
            return when (model.type) {
                SyncModelType.CALENDAR -> externalAccountBO.uploadableSyncAccounts
                SyncModelType.EVENT -> externalAccountBO.decryptableSyncAccounts
                else -> emptyList()
            }
        } ?: return emptyList()
    }

    private fun getSyncAccounts(): List<SyncAccount> {
        return externalAccountBO.syncAccounts
    }

    private fun createChangeLogBO(): ChangeLogBO {
        return ChangeLogBO()
    }

    private fun createExternalAccountBO(): ExternalAccountBO {
        return ExternalAccountBO()
    }
}
