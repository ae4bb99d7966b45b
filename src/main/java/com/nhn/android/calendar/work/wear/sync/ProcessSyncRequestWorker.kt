/*
 * Answers a paired watch's sync request in a background WorkManager job. The companion's
 * enqueueSync packs the requesting node id, the request id and the user id into input data, then
 * enqueues a one-time request under a name unique to that node and request. When the job runs,
 * doWork reads those values back and checks the current login against them. It then either replies
 * to the node with an error status, or loads sync info for a seven-day window and sends it over
 * the data layer. The Factory builds each worker from its injected use case, sender and
 * preferences.
 */
package com.nhn.android.calendar.work.wear.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.common.WearSyncErrorLogger
import com.nhn.android.calendar.core.common.toMobileDataResponseFail
import com.nhn.android.calendar.core.common.usecase.getOrThrow
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.datetime.extension.toUtcLocalDateTime
import com.nhn.android.calendar.core.datetime.extension.withMinTime
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.domain.transfer.GetSyncInfoUseCase
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import javax.inject.Inject
import kotlinx.coroutines.delay

class ProcessSyncRequestWorker(
    appContext: Context,
    params: WorkerParameters,
    private val getSyncInfo: GetSyncInfoUseCase,
    private val dataLayerSender: DataLayerSender,
    private val developerOptionPreferences: DeveloperOptionPreferences,
) : CoroutineWorker(appContext, params) {

    /**
     * Pauses for five seconds only when the build is not a real release and the wear sync timeout
     * developer option is on; otherwise it returns at once.
     */
    private suspend fun delayIfDebug() {
        if (!AppBuildConfig.isRealRelease() && developerOptionPreferences.getWearSyncTimeout()) {
            delay(5_000)
        }
    }

    /**
     * doWork calls this only after isNotLoggedIn has returned false, so the auth it reads is
     * present.
     */
    private fun isDifferentUser(userIdNo: String) = AuthHelper.getAuth().idNo != userIdNo

    /**
     * The null check runs first, so isLoggedIn is never called on a missing auth.
     */
    private fun isNotLoggedIn() = AuthHelper.getAuth() == null || !AuthHelper.getAuth().isLoggedIn()

    /**
     * The window runs from a start S to S plus seven days minus one second. For example, a start
     * of 00:00:00 on day 1 gives an end of 23:59:59 on day 7.
     */
    private fun currentWeekRange(): LocalDateTimeRange {
        val startDateTime = ZonedDateTimeSupport.now().withMinTime().toUtcLocalDateTime()
        val endDateTime = startDateTime.plusDays(7).minusSeconds(1)

        return LocalDateTimeRange.of(startDateTime, endDateTime)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        delayIfDebug()
        // With no node id there is nowhere to send a reply, so the work fails silently.
        val sourceNodeId =
            inputData.getString(sourceNodeIdKey) ?: return Result.failure()
        // A default of -1 marks a missing key, so a stored request id of -1 also fails the work
        // here.
        val requestId =
            inputData.getInt(requestIdKey, -1).takeIf { it != -1 } ?: return Result.failure()
        // buildInputData accepts a null userIdNo, and a null stored there reads back as null here,
        // so such work is answered below as needing refreshed login info.
        val userIdNo = inputData.getString(userIdNoKey)

        // The login check comes before the user check, so a logged-out phone answers
        // MOBILE_IS_NOT_LOGGED_IN even when userIdNo is null.
        if (isNotLoggedIn()) {
            // Delivering the error reply counts as success. If the sender throws, the work fails
            // without the logging done on the sync path.
            return try {
                dataLayerSender.sendResponseError(
                    nodeId = sourceNodeId,
                    requestId = requestId,
                    statusCode = StatusCode.MOBILE_IS_NOT_LOGGED_IN,
                )
                Result.success()
            } catch (t: Throwable) {
                Result.failure()
            }
        }

        // A null userIdNo short-circuits the condition, so isDifferentUser only ever gets a
        // non-null id.
        if (userIdNo == null || isDifferentUser(userIdNo)) {
            return try {
                dataLayerSender.sendResponseError(
                    nodeId = sourceNodeId,
                    requestId = requestId,
                    statusCode = StatusCode.NEED_TO_REFRESH_LOGIN_INFO,
                )
                Result.success()
            } catch (t: Throwable) {
                Result.failure()
            }
        }

        return try {
            // getOrThrow turns a failed use case result into an exception, so the catch below
            // handles both failed loading and failed sending.
            val syncInfo = getSyncInfo(
                GetSyncInfoUseCase.Params(currentWeekRange())
            ).getOrThrow()

            dataLayerSender.sendSyncData(
                nodeId = sourceNodeId,
                requestId = requestId,
                statusCode = StatusCode.SUCCESS,
                syncInfo = syncInfo
            )

            Result.success()
        } catch (t: Throwable) {
            // Only this path logs, after turning the throwable into a mobile data response
            // failure.
            WearSyncErrorLogger.logError(t.toMobileDataResponseFail())
            Result.failure()
        }
    }

    /**
     * Holds the injected dependencies and hands the same instances to every worker it creates.
     */
    class Factory @Inject constructor(
        private val getSyncInfoUseCase: GetSyncInfoUseCase,
        private val dataLayerSender: DataLayerSender,
        private val developerOptionPreferences: DeveloperOptionPreferences,
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            ProcessSyncRequestWorker(
                appContext = appContext,
                params = params,
                getSyncInfo = getSyncInfoUseCase,
                dataLayerSender = dataLayerSender,
                developerOptionPreferences = developerOptionPreferences,
            )
    }

    companion object {
        private const val sourceNodeIdKey = "source_node_id"
        private const val requestIdKey = "request_id"
        private const val userIdNoKey = "user_id_no"

        private const val wearSyncTag = "wear_sync"

        /**
         * NOT_REQUIRED sets no network condition, so connectivity never holds the work back.
         */
        private fun buildConstraints() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        private fun buildInputData(sourceNodeId: String, requestId: Int, userIdNo: String?) =
            Data.Builder()
                .putString(sourceNodeIdKey, sourceNodeId)
                .putInt(requestIdKey, requestId)
                .putString(userIdNoKey, userIdNo)
                .build()

        private fun buildWorkRequest(sourceNodeId: String, requestId: Int, userIdNo: String?) =
            OneTimeWorkRequest.Builder(ProcessSyncRequestWorker::class.java)
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(sourceNodeId, requestId, userIdNo))
                .build()

        /**
         * For example, node "abc" with request 7 gives the work name wear_sync_abc_7.
         */
        fun enqueueSync(context: Context, sourceNodeId: String, requestId: Int, userIdNo: String?) {
            // Each sync request is enqueued under its own name, so a pending one does not drop it.
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = "${wearSyncTag}_${sourceNodeId}_$requestId",
                request = buildWorkRequest(sourceNodeId, requestId, userIdNo)
            )
        }
    }
}
