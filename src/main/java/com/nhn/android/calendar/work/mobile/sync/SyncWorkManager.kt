/*
 * Turns SyncOptions into one-time WorkManager requests and enqueues them under the unique work
 * name of the option's WorkUniqueType. Every request carries the same input data (work name, run
 * type name, notification flag, account id array) and requires a connected network. Only the
 * initial delay differs by type: none for immediate, 30 minutes for background, one second for
 * retry. The running checks scan all WorkUniqueType.syncValues, so any sync type counts as busy.
 */
package com.nhn.android.calendar.work.mobile.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import com.nhn.android.calendar.work.mobile.sync.model.SyncOptions
import java.util.concurrent.TimeUnit

internal object SyncWorkManager {
    /**
     * These are the keys of the input Data; the worker reading its input must use the same names.
     */
    const val KEY_WORK_TYPE = "key_work_type"
    const val KEY_SYNC_RUN_TYPE = "key_sync_run_type"
    const val KEY_EXTERNAL_ACCOUNT_IDS = "key_external_account_ids"
    const val KEY_SYNC_USE_NOTIFICATION = "key_sync_use_notification"

    /**
     * Used only for BACKGROUND_SYNC requests.
     */
    private val backgroundDelayMinutes = 30L

    private fun createDelayedWorkRequest(
        options: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createWorkData(options))
            .setConstraints(createNetworkConstraints())
            .setInitialDelay(
                backgroundDelayMinutes,
                TimeUnit.MINUTES
            )
            .build()
    }

    private fun createImmediateWorkRequest(
        options: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createWorkData(options))
            .setConstraints(createNetworkConstraints())
            .build()
    }

    private fun createRetryWorkRequest(
        options: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest {
        return OneTimeWorkRequest.Builder(workerClass)
            .setInputData(createWorkData(options))
            .setConstraints(createNetworkConstraints())
            .setInitialDelay(
                1,
                TimeUnit.SECONDS
            )
            .build()
    }

    private fun createWorkRequest(
        options: SyncOptions,
        workerClass: Class<out ListenableWorker>
    ): OneTimeWorkRequest? {
        // Any other WorkUniqueType yields null, which enqueueWork and enqueueAppendOrReplaceWork
        // pass to WorkDispatcher as is.
        return when (options.type) {
            WorkUniqueType.IMMEDIATE_SYNC -> {
                createImmediateWorkRequest(options, workerClass)
            }

            WorkUniqueType.BACKGROUND_SYNC -> {
                createDelayedWorkRequest(options, workerClass)
            }

            WorkUniqueType.RETRY_SYNC -> {
                createRetryWorkRequest(options, workerClass)
            }

            else -> null
        }
    }

    /**
     * With CONNECTED, WorkManager holds the request, delay included, until a network is available.
     */
    private fun createNetworkConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    private fun createWorkData(options: SyncOptions): Data {
        return Data.Builder()
            .putString(KEY_WORK_TYPE, options.type.workName)
            .putString(KEY_SYNC_RUN_TYPE, options.runType.typeName)
            .putBoolean(KEY_SYNC_USE_NOTIFICATION, options.isUseNotification)
            .putAll(
                mapOf(
                    KEY_EXTERNAL_ACCOUNT_IDS to
                            options.accountList
                                .map { syncAccount -> syncAccount.account.accountId }
                                .toTypedArray()
                )
            )
            .build()
    }

    private fun hasRunningWork(
        context: Context,
        workName: String
    ): Boolean {
        return WorkDispatcher.hasRunningWork(context, workName)
    }

    /**
     * This is public with a worker class parameter, so callers can enqueue another worker under
     * the same unique name and replace policy.
     */
    fun enqueueWork(
        context: Context,
        syncOptions: SyncOptions,
        workerClass: Class<out ListenableWorker> = SyncCoroutineWorker::class.java
    ) {
        val workRequest = createWorkRequest(syncOptions, workerClass)
        WorkDispatcher.enqueueReplace(context, syncOptions.type.workName, workRequest)
    }

    private fun enqueueAppendOrReplaceWork(
        context: Context,
        options: SyncOptions,
        workerClass: Class<out ListenableWorker> = SyncCoroutineWorker::class.java
    ) {
        val workRequest = createWorkRequest(options, workerClass)
        WorkDispatcher.enqueueAppendOrReplace(context, options.type.workName, workRequest)
    }

    fun enqueueAppend(
        context: Context?,
        syncOptions: SyncOptions
    ) {
        // A null context makes this a silent no-op, as it does in enqueueReplace and
        // enqueueIfNotRunning.
        context?.let {
            enqueueAppendOrReplaceWork(it, syncOptions)
        }
    }

    fun enqueueReplace(
        context: Context?,
        syncOptions: SyncOptions
    ) {
        context?.let {
            enqueueWork(it, syncOptions)
        }
    }

    fun enqueueIfNotRunning(
        context: Context?,
        syncOptions: SyncOptions
    ) {
        context?.let {
            // Any running sync type blocks the request, not only one with the same unique name.
            if (!hasRunningSync(it)) {
                enqueueWork(it, syncOptions)
            }
        }
    }

    fun hasRunningSync(context: Context): Boolean {
        // Returns at the first sync type with running work. Without a match, for example when
        // nothing is queued, the result is false.
        for (type in WorkUniqueType.syncValues) {
            if (hasRunningWork(context, type.workName)) {
                return true
            }
        }

        return false
    }

    /**
     * Skips the caller's own type, so work of one type can ask whether a different sync is
     * running. It is synchronized on this object, which keeps concurrent callers of this method
     * from overlapping.
     */
    @Synchronized
    fun hasOtherRunningSync(
        context: Context,
        workUniqueType: WorkUniqueType
    ): Boolean {
        for (type in WorkUniqueType.syncValues) {
            if ((workUniqueType != type) && hasRunningWork(context, type.workName)) {
                return true
            }
        }

        return false
    }
}
