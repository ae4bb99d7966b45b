/*
 * Wraps WorkManager's unique-work calls so callers enqueue, cancel and inspect work by a name
 * string alone. The three enqueue methods differ only in the ExistingWorkPolicy they pass, and
 * each silently does nothing when the request is null. The two query methods share one private
 * future and block the calling thread on it, so they must not be called from the main thread.
 */
package com.nhn.android.calendar.work.common

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

object WorkDispatcher {

    /**
     * KEEP leaves an unfinished chain with this name untouched and drops the new request; a new
     * request starts only if no unfinished work has the name.
     */
    fun enqueueKeep(context: Context, uniqueWorkName: String, request: OneTimeWorkRequest?) {
        request?.let {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.KEEP, it)
        }
    }

    /**
     * REPLACE cancels any unfinished work under the name and runs the new request in its place.
     */
    fun enqueueReplace(context: Context, uniqueWorkName: String, request: OneTimeWorkRequest?) {
        request?.let {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, it)
        }
    }

    @JvmStatic
    fun enqueueAppendOrReplace(context: Context, uniqueWorkName: String, request: OneTimeWorkRequest?) {
        request?.let {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.APPEND_OR_REPLACE, it)
        }
    }

    @JvmStatic
    fun cancel(context: Context, uniqueWorkName: String) {
        WorkManager.getInstance(context).cancelUniqueWork(uniqueWorkName)
    }

    /**
     * 모든 work 삭제
     */
    @JvmStatic
    fun cancelAllWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
    }

    private fun workInfosFuture(context: Context, uniqueWorkName: String): ListenableFuture<List<WorkInfo>> {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork(uniqueWorkName)
    }

    /**
     * Blocks until WorkManager answers; ENQUEUED or BLOCKED work does not count, only RUNNING.
     */
    fun hasRunningWork(context: Context, uniqueWorkName: String): Boolean {
        return workInfosFuture(context, uniqueWorkName)
            .get()
            .any { it.state == WorkInfo.State.RUNNING }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getFirstWorkInfo(context: Context, uniqueWorkName: String): WorkInfo? {
        return workInfosFuture(context, uniqueWorkName)
            .get()
            .firstOrNull()
    }
}
