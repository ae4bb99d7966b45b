/*
 * Checks the event database for duplicate non-repeating events and logs what it finds, as a
 * one-time background job. enqueue builds a request that waits for a connected network and passes
 * it to WorkDispatcher under the DB_INTEGRITY_CHECK unique name. Factory then builds the worker
 * with the injected EventDAO and IO dispatcher, and doWork runs checkDuplicateEvents on that
 * dispatcher. The check only writes logs, and any exception it raises becomes a failure result.
 */
package com.nhn.android.calendar.work.mobile.error.logging

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.jvm.JvmStatic

class DBIntegrityCheckWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val eventDAO: EventDAO,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    /**
     * Logs a warning with the count and every duplicate schedule path, one per line, or a debug
     * line when the list is empty; a null result from the DAO throws here, and doWork turns that
     * into failure.
     */
    private fun checkDuplicateEvents() {
        val schedulePaths = eventDAO.findDuplicateSchedulePaths()!!
        if (schedulePaths.isNotEmpty()) {
            Timber.w(
                """
                [DB Integrity] Found duplicate non-repeating events.
                "Count: ${schedulePaths.size},
                "SchedulePaths: ${schedulePaths.joinToString(",\n")}
                """.trimIndent(),
            )
        } else {
            Timber.d("[DB Integrity] No duplicate non-repeating events found")
        }
    }

    override suspend fun doWork(): Result {
        // The DAO query runs on the injected IO dispatcher, not on the worker's default context.
        return withContext(ioDispatcher) {
            try {
                checkDuplicateEvents()
                Result.success()
            } catch (e: Exception) {
                Timber.e(e, "DB integrity check failed")
                Result.failure()
            }
        }
    }

    class Factory @Inject constructor(
        private val eventDAO: EventDAO,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        /**
         * WorkManager supplies the context and parameters, and the DAO and dispatcher come from
         * this factory's injection, so each worker shares the factory's instances.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return DBIntegrityCheckWorker(appContext, params, eventDAO, ioDispatcher)
        }
    }

    companion object {
        private fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<DBIntegrityCheckWorker>()
                .setConstraints(createConstraints())
                .build()
        }

        private fun createConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        @JvmStatic
        fun enqueue(context: Context) {
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = WorkUniqueType.DB_INTEGRITY_CHECK.workName,
                request = createWorkRequest(),
            )
        }
    }
}
