/*
 * Runs one WorkManager sync job, with a process-wide mutex so that only one worker instance syncs
 * at a time. doWork reads the work type from input data and fails the job when the user is logged
 * out, or when a background sync meets a recorded migration. If another sync of that type is
 * already running, it queues an appended background sync before failing. Otherwise it builds
 * SyncOptions from input data, runs SyncWorker on the IO dispatcher and may send a refresh event
 * to the wear device. The open hooks let subclasses replace the auth, migration, enqueue and run
 * steps, and Factory builds instances with injected dependencies.
 */
package com.nhn.android.calendar.work.mobile.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import com.nhn.android.calendar.work.mobile.sync.model.SyncOptions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

open class SyncCoroutineWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val refreshEventSender: RefreshEventSender,
    private val externalAccountBo: ExternalAccountBO,
    private val migrationPreferences: MigrationPreferences
) : CoroutineWorker(context, workerParams) {

    val workType: WorkUniqueType?
        get() = WorkUniqueType.fromWorkName(inputData.getString("key_work_type"))

    override suspend fun doWork(): Result {
        return syncMutex.withLock {
            // When the work type cannot be resolved from input data, the job fails before any
            // other check.
            val workType = workType ?: return Result.failure()

            when {
                // Recorded migrations block only BACKGROUND_SYNC; other work types still run as
                // long as the user is logged in.
                isAuthMissing() || (workType == WorkUniqueType.BACKGROUND_SYNC && hasAnyMigration()) -> Result.failure()
                // Only a background sync leaves a follow-up sync queued when it finds another sync
                // running; every other type simply reports failure.
                isWorkRunning(workType) -> {
                    if (workType == WorkUniqueType.BACKGROUND_SYNC) {
                        enqueueAppendedSync()
                    }
                    Result.failure()
                }

                else -> {
                    // The sync runs on Dispatchers.IO while the mutex is still held, so the next
                    // worker waits until both this run and the wear check have finished.
                    withContext(Dispatchers.IO) {
                        runSync(buildSyncOptions(workType))
                    }

                    if (SyncManager.isNeedToSendRefreshEventToWear()) {
                        Timber.tag(TAG).d("Server sync is ended. Start wear sync")
                        refreshEventSender.sendRefreshEvent()
                    }

                    Result.success()
                }
            }
        }
    }

    private fun buildSyncOptions(workType: WorkUniqueType): SyncOptions {
        val syncRunType = SyncRunType.findBy(inputData.getString("key_sync_run_type"))
        val useNotification = inputData.getBoolean("key_sync_use_notification", false)
        // Ids without a matching account are dropped through listOfNotNull, so an array of unknown
        // ids yields an empty account list.
        val accountIds = inputData.keyValueMap["key_external_account_ids"] as Array<*>
        val externalAccounts = accountIds
            .flatMap { listOfNotNull(externalAccountBo.findAccount(it as Long)) }
            .toList()
        return SyncOptions(
            type = workType,
            runType = syncRunType,
            accountList = externalAccountBo.toSyncAccounts(externalAccounts),
            isUseNotification = useNotification
        )
    }

    private fun isWorkRunning(workType: WorkUniqueType): Boolean {
        return SyncWorkManager.hasOtherRunningSync(context, workType)
    }

    open fun enqueueAppendedSync() {
        SyncManager.enqueueAppendedBackgroundSync()
    }

    open suspend fun runSync(syncOptions: SyncOptions) {
        logSyncOptions(syncOptions)
        SyncWorker(syncOptions, applicationContext).run()
    }

    /**
     * Reads the shared auth state, so a logged-out user makes every work type fail.
     */
    open fun isAuthMissing(): Boolean = !AuthHelper.getAuth().isLoggedIn()

    fun logSyncOptions(syncOptions: SyncOptions) {
        Timber.d("Sync is running... \nworkType = ${syncOptions.type.workName}\nsyncRunType = ${syncOptions.runType.typeName}\nuseNotification = ${syncOptions.isUseNotification}\nexternalAccounts = ${syncOptions.accountList.map { it.account.accountName }}\n")
    }

    open fun hasAnyMigration(): Boolean = migrationPreferences.isAnyMigrated()

    /**
     * Holds the injected dependencies and combines them with the context and parameters supplied
     * on each createWorker call.
     */
    class Factory @Inject constructor(
        private val refreshEventSender: RefreshEventSender,
        private val externalAccountBo: ExternalAccountBO,
        private val migrationPreferences: MigrationPreferences
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return SyncCoroutineWorker(
                context = appContext,
                workerParams = params,
                refreshEventSender = refreshEventSender,
                externalAccountBo = externalAccountBo,
                migrationPreferences = migrationPreferences
            )
        }
    }

    companion object {
        // 동기화 작업이 동시에 실행되지 않도록 직렬화
        private val syncMutex: Mutex = Mutex()

        private const val TAG = "SyncCoroutineWorker"
    }
}
