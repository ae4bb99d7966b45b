/*
 * Builds calendar sync requests and enqueues them through WorkDispatcher. The SyncOptions workType
 * picks both the unique work name and the request shape: IMMEDIATE_SYNC has no delay,
 * BACKGROUND_SYNC waits 30 minutes and RETRY_SYNC waits one second. All three require a connected
 * network and carry the same input data. startSync appends to existing work of that name, while
 * the restart paths replace it. Running-state checks query WorkManager synchronously, so they
 * block the caller.
 */
package com.nhn.android.calendar.work.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.sync.SyncOptions
import com.nhn.android.calendar.work.WorkDispatcher
import com.nhn.android.calendar.work.WorkUniqueType
import java.util.concurrent.TimeUnit

object SyncWorkManager {
    /**
     * Keys of the input data built in createInputData.
     */
    const val KEY_EXTERNAL_ACCOUNT_IDS = "key_external_account_ids"
    const val KEY_SYNC_RUN_TYPE = "key_sync_run_type"
    const val KEY_SYNC_USE_NOTIFICATION = "key_sync_use_notification"
    const val KEY_WORK_TYPE = "key_work_type"

    /**
     * Initial delay applied to BACKGROUND_SYNC requests.
     */
    private const val DELAY_MINUTES = 30L

    /**
     * Checks only the other two sync kinds; for BACKGROUND_SYNC, that means IMMEDIATE_SYNC and
     * RETRY_SYNC. Synchronized on this object, so concurrent callers run these blocking queries
     * one at a time.
     */
    @Synchronized
    fun isOtherSyncRunning(workUniqueType: WorkUniqueType): Boolean {
        return WorkUniqueType.getSyncValues()
            .filterNot { it == workUniqueType }
            .any { isRunning(it.workName) }
    }

    fun isAnySyncRunning(): Boolean {
        return WorkUniqueType.getSyncValues()
            .any { isRunning(it.workName) }
    }

    fun startSync(context: Context?, syncOptions: SyncOptions) {
        context ?: return
        enqueueSyncRequest(context, syncOptions)
    }

    /**
     * The idle check and the enqueue are separate steps. If this workType's work starts between
     * them, the REPLACE enqueue cancels it.
     */
    fun startSyncIfIdle(context: Context?, syncOptions: SyncOptions) {
        context ?: return
        if (!isAnySyncRunning()) {
            restartSyncWithWorker(context, syncOptions)
        }
    }

    fun restartSync(context: Context?, syncOptions: SyncOptions) {
        context ?: return
        restartSyncWithWorker(context, syncOptions)
    }

    /**
     * The worker class can be overridden. REPLACE cancels any unfinished work under the same
     * workType name before enqueuing.
     */
    fun restartSyncWithWorker(
        context: Context,
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker> = SyncCoroutineWorker::class.java
    ) {
        val request = createRequest(syncOptions, workerClass)
        WorkDispatcher.enqueueReplace(context, syncOptions.workType.workName, request)
    }

    private fun enqueueSyncRequest(
        context: Context,
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker> = SyncCoroutineWorker::class.java
    ) {
        val request = createRequest(syncOptions, workerClass)
        WorkDispatcher.enqueueAppendOrReplace(context, syncOptions.workType.workName, request)
    }

    private fun createRequest(
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest? {
        // Any other workType gives null, which WorkDispatcher ignores, so nothing is enqueued.
        return when (syncOptions.workType) {
            WorkUniqueType.IMMEDIATE_SYNC -> createConstrainedRequest(syncOptions, workerClass)
            WorkUniqueType.BACKGROUND_SYNC -> createDelayedRequest(syncOptions, workerClass)
            WorkUniqueType.RETRY_SYNC -> createRetryRequest(syncOptions, workerClass)
            else -> null
        }
    }

    private fun createDelayedRequest(
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createInputData(syncOptions))
            .setConstraints(createConstraints())
            .setInitialDelay(DELAY_MINUTES, TimeUnit.MINUTES)
            .build()
    }

    private fun createConstrainedRequest(
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createInputData(syncOptions))
            .setConstraints(createConstraints())
            .build()
    }

    private fun createRetryRequest(
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        // Same as the immediate request except for a one-second initial delay.
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createInputData(syncOptions))
            .setConstraints(createConstraints())
            .setInitialDelay(1L, TimeUnit.SECONDS)
            .build()
    }

    private fun createConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Each account's id is collected into one array stored under KEY_EXTERNAL_ACCOUNT_IDS; putAll
     * takes the array as a map value.
     */
    private fun createInputData(syncOptions: SyncOptions): Data {
        val externalAccountIds = syncOptions.externalAccounts
            .map { it.externalAccount.id }
            .toTypedArray()

        return Data.Builder()
            .putString(KEY_WORK_TYPE, syncOptions.workType.workName)
            .putString(KEY_SYNC_RUN_TYPE, syncOptions.syncRunType.typeName)
            .putBoolean(KEY_SYNC_USE_NOTIFICATION, syncOptions.useNotification)
            .putAll(mapOf(KEY_EXTERNAL_ACCOUNT_IDS to externalAccountIds))
            .build()
    }

    /**
     * Uses the context from AppComponents, so callers need not pass one. The call blocks until
     * WorkManager answers.
     */
    private fun isRunning(workName: String): Boolean {
        val context = AppComponents.context()
        return WorkDispatcher.isWorkRunning(context, workName)
    }
}
