/*
 * Wraps WorkManager for work identified by a unique name. The three enqueue methods differ only in
 * the policy applied when work of that name already exists. The queries read the WorkInfo list for
 * that name synchronously, and the cancel calls pass straight through to WorkManager.
 */
package com.nhn.android.calendar.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture

object WorkDispatcher {
    private fun getWorkInfoList(context: Context, uniqueWorkName: String): ListenableFuture<List<WorkInfo>> =
        WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(uniqueWorkName)

    /**
     * A null request is silently ignored. KEEP leaves any unfinished work of this name in place
     * and drops the new request.
     */
    fun enqueueKeep(context: Context, uniqueWorkName: String, workRequest: OneTimeWorkRequest?) {
        workRequest ?: return
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, workRequest)
    }

    /**
     * REPLACE cancels unfinished work of this name and enqueues the new request in its place.
     */
    fun enqueueReplace(context: Context, uniqueWorkName: String, workRequest: OneTimeWorkRequest?) {
        workRequest ?: return
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * APPEND_OR_REPLACE chains the request after existing work of this name, or starts a new chain
     * if that work failed or was cancelled.
     */
    @JvmStatic
    fun enqueueAppendOrReplace(context: Context, uniqueWorkName: String, workRequest: OneTimeWorkRequest?) {
        workRequest ?: return
        WorkManager.getInstance(context)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
    }

    /**
     * Blocks the calling thread on the future's get() and returns null when no work has this name.
     */
    fun getWorkInfo(context: Context, uniqueWorkName: String): WorkInfo? {
        val workInfoPending = getWorkInfoList(context, uniqueWorkName).get()
        return workInfoPending.firstOrNull()
    }

    /**
     * True if any request under this name is in the RUNNING state. Like getWorkInfo, it blocks on
     * get().
     */
    fun isWorkRunning(context: Context, uniqueWorkName: String): Boolean {
        val workInfoPending = getWorkInfoList(context, uniqueWorkName).get()
        return workInfoPending.any { it.state == WorkInfo.State.RUNNING }
    }

    @JvmStatic
    fun cancelUniqueWork(context: Context, uniqueWorkName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    @JvmStatic
    fun cancelAllWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
