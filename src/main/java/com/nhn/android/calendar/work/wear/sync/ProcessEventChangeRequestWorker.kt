/*
 * Answers event change requests that a wearable node sends to the phone, using a background
 * WorkManager job. enqueue packs the node id, request id, user id number and request body into
 * input data and schedules a one-time request. doWork then checks login state and that the
 * requesting user matches the signed-in user. It parses the body with Moshi, applies the change
 * through ScheduleRepository and sends the resulting status back to the source node through
 * DataLayerSender. Factory carries the injected dependencies into each worker instance.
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
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.parseEventChangeInfo
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

/**
 * Each instance handles exactly one request, described entirely by its input data, and answers the
 * node that sent it.
 */
class ProcessEventChangeRequestWorker(
    appContext: Context,
    params: WorkerParameters,
    private val moshi: Moshi,
    private val scheduleRepository: ScheduleRepository,
    private val dataLayerSender: DataLayerSender,
    private val developerOptionPreferences: DeveloperOptionPreferences,
) : CoroutineWorker(appContext, params) {

    // Outside real release builds, a developer option can delay the request handling.
    private suspend fun delayInDevBuild() {
        // Both conditions must hold, so a real release never waits, whatever the stored option
        // says; otherwise the wait is five seconds.
        if (!AppBuildConfig.isRealRelease() && developerOptionPreferences.getWearTodoHabitTimeout()) {
            kotlinx.coroutines.delay(5000L)
        }
    }

    /**
     * A request counts as another user's when its user id number differs from the idNo of the
     * current auth.
     */
    private fun isOtherUser(userIdNo: String): Boolean {
        return AuthHelper.getAuth().idNo != userIdNo
    }

    private fun isLoggedOut(): Boolean {
        // A missing auth object is treated the same as an auth that reports it is not logged in.
        return AuthHelper.getAuth() == null || !AuthHelper.getAuth().isLoggedIn()
    }

    override suspend fun doWork(): Result {
        delayInDevBuild()

        // getInt has no null result, so -1 doubles as the "absent" marker: a stored requestId of
        // -1 also fails here. Missing inputs fail without any reply, since the node id or request
        // id needed to reply may be absent.
        val sourceNodeId = inputData.getString(SOURCE_NODE_ID_KEY) ?: return Result.failure()
        val requestId = inputData.getInt(REQUEST_ID_KEY, -1).takeIf { it != -1 } ?: return Result.failure()
        val userIdNo = inputData.getString(USER_ID_NO_KEY)
        val requestBody = inputData.getString(REQUEST_BODY_KEY) ?: return Result.failure()

        // The login check runs before the user check, so a logged-out phone always answers
        // MOBILE_IS_NOT_LOGGED_IN. Sending the error counts as handling the request and returns
        // success; only an exception while sending turns into failure.
        if (isLoggedOut()) {
            return runCatching {
                dataLayerSender.sendResponseError(
                    nodeId = sourceNodeId,
                    requestId = requestId,
                    statusCode = StatusCode.MOBILE_IS_NOT_LOGGED_IN,
                )
                Result.success()
            }.getOrElse {
                Result.failure()
            }
        }

        if (userIdNo == null || isOtherUser(userIdNo)) {
            return runCatching {
                dataLayerSender.sendResponseError(
                    nodeId = sourceNodeId,
                    requestId = requestId,
                    statusCode = StatusCode.NEED_TO_REFRESH_LOGIN_INFO,
                )
                Result.success()
            }.getOrElse {
                Result.failure()
            }
        }

        // A null result means the body could not be parsed. The node then gets BAD_REQUEST with no
        // payload, and the job returns failure whether or not that send succeeds.
        val requestChangeData = requestBody.parseEventChangeInfo(moshi)
        if (requestChangeData == null) {
            Timber.w("[transfer] 요청 바디 파싱 실패, sourceNodeId=$sourceNodeId, requestId=$requestId, requestBody=$requestBody")
            return runCatching {
                dataLayerSender.sendEventChangeStatus(
                    nodeId = sourceNodeId,
                    requestId = requestId,
                    status = ChangeStatus.EventChangeStatus(StatusCode.BAD_REQUEST, null),
                )
                Result.failure()
            }.getOrElse {
                Result.failure()
            }
        }

        Timber.d("[transfer] 요청 바디 확인: $requestChangeData")

        // This call is not inside runCatching, so an exception from applying the change escapes
        // doWork and is left to WorkManager, and the node receives no status.
        val changeStatus = scheduleRepository.applyEventChange(requestChangeData)
        Timber.d("[transfer] 변경된 상태값 확인: $changeStatus")

        // The status comes from the repository, whatever its code; the job fails only when sending
        // it throws.
        return runCatching {
            dataLayerSender.sendEventChangeStatus(sourceNodeId, requestId, changeStatus)
            Result.success()
        }.getOrDefault(Result.failure())
    }

    companion object {

        private const val SOURCE_NODE_ID_KEY = "source_node_id"

        private const val REQUEST_ID_KEY = "request_id"

        private const val USER_ID_NO_KEY = "user_id_no"

        private const val REQUEST_BODY_KEY = "request_body"

        private const val WORKER_NAME = "process_event_change_request_worker"

        /**
         * NOT_REQUIRED adds no network requirement, so the job never waits for connectivity before
         * it runs.
         */
        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()
        }

        /**
         * userIdNo and requestBody may be null here. doWork answers a null userIdNo as needing
         * refreshed login info and returns failure for a null requestBody.
         */
        private fun buildInputData(
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ): Data {
            return Data.Builder()
                .putString(SOURCE_NODE_ID_KEY, sourceNodeId)
                .putInt(REQUEST_ID_KEY, requestId)
                .putString(USER_ID_NO_KEY, userIdNo)
                .putString(REQUEST_BODY_KEY, requestBody)
                .build()
        }

        private fun buildWorkRequest(
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ): OneTimeWorkRequest {
            // No backoff or retry policy is set here, so a failure result is final for this
            // request.
            return OneTimeWorkRequest.Builder(ProcessEventChangeRequestWorker::class.java)
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(sourceNodeId, requestId, userIdNo, requestBody))
                .build()
        }

        /**
         * The unique name is deterministic, so enqueuing the same node id and request id again
         * targets the same unique work. How that duplicate is treated depends on
         * WorkDispatcher.enqueueKeep.
         */
        fun enqueue(
            context: Context,
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ) {
            // Each request is enqueued under its own unique work name, built from the source node
            // and request id, so a later request does not replace or drop an earlier one.
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = "${WORKER_NAME}_${sourceNodeId}_$requestId",
                request = buildWorkRequest(sourceNodeId, requestId, userIdNo, requestBody),
            )
        }
    }

    /**
     * The dependencies are injected once into the factory and handed to each worker that
     * createWorker builds from the given WorkerParameters.
     */
    class Factory @Inject constructor(
        private val moshi: Moshi,
        private val scheduleRepository: ScheduleRepository,
        private val dataLayerSender: DataLayerSender,
        private val developerOptionPreferences: DeveloperOptionPreferences,
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ProcessEventChangeRequestWorker(
                appContext = appContext,
                params = params,
                moshi = moshi,
                scheduleRepository = scheduleRepository,
                dataLayerSender = dataLayerSender,
                developerOptionPreferences = developerOptionPreferences,
            )
        }
    }
}
