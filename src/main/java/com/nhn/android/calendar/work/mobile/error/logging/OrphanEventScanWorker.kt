/*
 * Runs two event-id queries on the event DAO and writes the results to the log, labelled as events
 * missing a detail and events missing a calendar. doWork first checks a remote config flag, then
 * runs both queries on the IO dispatcher. Each list passes through the summary and chunk helpers.
 * Factory supplies the DAO and dispatcher when the worker is built, and enqueue schedules a single
 * run under a unique work name.
 */
package com.nhn.android.calendar.work.mobile.error.logging

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.nhn.android.calendar.work.common.model.WorkUniqueType

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

class OrphanEventScanWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val eventDAO: EventDAO,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // When the flag is off, the run still reports success, so no retry is scheduled.
        if (!MobileRemoteConfig.isOrphanEventScanEnabled) return Result.success()
        return withContext(ioDispatcher) {
            try {
                logEventIds(MISSING_DETAIL_LABEL, eventDAO.findEventIdsWithoutDetail())
                logEventIds(MISSING_CALENDAR_LABEL, eventDAO.findOrphanEventIds())
                Result.success()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch, so a stopped worker is not
                // logged or reported as a failure.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[$TAG] worker failed")
                // The queries run in order, so a failure in the second query comes after the first
                // list has already been logged.
                Result.failure()
            }
        }
    }

    /**
     * The summary line always comes first; an empty list produces only that line, because there
     * are no chunk lines.
     */
    private fun logEventIds(label: String, eventIds: List<Long>) {
        Timber.i(buildSummary(label, eventIds))
        buildChunkMessages(label, eventIds).forEach { Timber.i(it) }
    }

    class Factory @Inject constructor(
        private val eventDAO: EventDAO,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            OrphanEventScanWorker(appContext, params, eventDAO, ioDispatcher)
    }

    companion object {
        /** 정적 enqueue 진입점. */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkDispatcher.enqueueKeep(context, WorkUniqueType.ORPHAN_EVENT_SCAN.workName, buildEnqueueRequest())
        }

        private fun buildEnqueueRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(OrphanEventScanWorker::class.java).build()
        }
    }
}
