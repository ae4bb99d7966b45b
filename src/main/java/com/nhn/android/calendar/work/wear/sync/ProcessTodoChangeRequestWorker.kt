package com.nhn.android.calendar.work.wear.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TodoRepository
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.parseTodoChangeInfo
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

class ProcessTodoChangeRequestWorker(
    appContext: Context,
    params: WorkerParameters,
    private val moshi: Moshi,
    private val todoRepository: TodoRepository,
    private val dataLayerSender: DataLayerSender,
    private val developerOptionPreferences: DeveloperOptionPreferences,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        waitIfDebugDelayEnabled()

        val sourceNodeId = inputData.getString(sourceNodeIdKey) ?: return Result.failure()
        // `getInt` needs a default, so -1 marks a missing id; a real request id of -1 is also
        // rejected as missing.
        val requestId = inputData.getInt(requestIdKey, -1).takeIf { it != -1 } ?: return Result.failure()
        val userIdNo = inputData.getString(userIdNoKey)
        val requestBody = inputData.getString(requestBodyKey) ?: return Result.failure()

        // When there is no auth object or it is logged out, the node is told so. The work still
        // succeeds if that error reply went out, and fails only if sending threw.
        if (isNotLoggedIn()) {
            return runCatching {
                dataLayerSender.sendResponseError(sourceNodeId, requestId, StatusCode.MOBILE_IS_NOT_LOGGED_IN)
            }.fold(
                onSuccess = { Result.success() },
                onFailure = { Result.failure() },
            )
        }
        // A missing user id number is treated like a mismatch, and both ask the node to refresh
        // its login info. This check runs after the login check, so `isDifferentUser` is reached
        // only once `getAuth()` has returned a non-null, logged-in object.
        if (userIdNo == null || isDifferentUser(userIdNo)) {
            return runCatching {
                dataLayerSender.sendResponseError(sourceNodeId, requestId, StatusCode.NEED_TO_REFRESH_LOGIN_INFO)
            }.fold(
                onSuccess = { Result.success() },
                onFailure = { Result.failure() },
            )
        }

        // A null result here means the body could not be turned into change info.
        val requestTodoChangeInfo = requestBody.parseTodoChangeInfo(moshi)

        if (requestTodoChangeInfo == null) {
            Timber.w("[transfer] 요청 바디 파싱 실패, sourceNodeId=$sourceNodeId, requestId=$requestId, requestBody=$requestBody")
            // The BAD_REQUEST reply is best effort: its outcome is ignored, and the work fails
            // either way.
            runCatching {
                dataLayerSender.sendTodoChangeStatus(
                    sourceNodeId,
                    requestId,
                    ChangeStatus.TodoChangeStatus(StatusCode.BAD_REQUEST, null),
                )
            }
            return Result.failure()
        }

        Timber.d("[transfer] 요청 바디 확인: $requestTodoChangeInfo")

        // This call is not wrapped in `runCatching`, so any exception it throws propagates out of
        // `doWork` instead of producing a reply.
        val changeStatus = todoRepository.applyTodoChange(requestTodoChangeInfo)

        Timber.d("[transfer] 변경된 상태값 확인: $changeStatus")

        Timber.d("[transfer] 응답 메세지 전송")
        return runCatching {
            dataLayerSender.sendTodoChangeStatus(sourceNodeId, requestId, changeStatus)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() },
        )
    }

    // Outside real release builds, the developer option delays processing by five seconds.
    private suspend fun waitIfDebugDelayEnabled() {
        if (!AppBuildConfig.isRealRelease() && developerOptionPreferences.getWearTodoHabitTimeout()) {
            delay(5000)
        }
    }

    /**
     * True when `AuthHelper` has no auth object at all, or has one that reports it is not logged
     * in.
     */
    private fun isNotLoggedIn(): Boolean {
        val authHelper = AuthHelper.getAuth()
        return authHelper == null || !authHelper.isLoggedIn()
    }

    /**
     * Plain string comparison between the signed-in account's id number and the one carried by the
     * request.
     */
    private fun isDifferentUser(userIdNo: String?): Boolean {
        return AuthHelper.getAuth().getIdNo() != userIdNo
    }

    companion object {
        /**
         * Every request is enqueued under this one name, so `WorkDispatcher` groups all to-do
         * change requests together.
         */
        private const val syncWorkName = "wear_todo_change_sync"

        private const val sourceNodeIdKey = "source_node_id"
        private const val requestIdKey = "request_id"
        private const val userIdNoKey = "user_id_no"
        private const val requestBodyKey = "request_body"

        /**
         * `NOT_REQUIRED` lets the request run with or without a network connection.
         */
        private fun buildConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()
        }

        /**
         * A null `userIdNo` or `requestBody` is stored as null, so `getString` later returns null.
         * `doWork` then sends the refresh-login error for the user, or fails without a reply for
         * the body.
         */
        private fun buildInputData(
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ): Data {
            return Data.Builder()
                .putString(sourceNodeIdKey, sourceNodeId)
                .putInt(requestIdKey, requestId)
                .putString(userIdNoKey, userIdNo)
                .putString(requestBodyKey, requestBody)
                .build()
        }

        private fun buildWorkRequest(
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<ProcessTodoChangeRequestWorker>()
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(sourceNodeId, requestId, userIdNo, requestBody))
                .build()
        }

        /**
         * This is the entry point for incoming requests. It builds a one-time request and hands it
         * to `WorkDispatcher` under the shared name.
         */
        fun enqueue(
            context: Context,
            sourceNodeId: String,
            requestId: Int,
            userIdNo: String?,
            requestBody: String?,
        ) {
            WorkDispatcher.enqueueAppendOrReplace(
                context = context,
                uniqueWorkName = syncWorkName,
                request = buildWorkRequest(
                    sourceNodeId = sourceNodeId,
                    requestId = requestId,
                    userIdNo = userIdNo,
                    requestBody = requestBody,
                ),
            )
        }
    }

    /**
     * The worker needs both WorkManager's runtime parameters and injected services. This factory
     * holds the injected ones and combines them with each `WorkerParameters` to create a new
     * worker.
     */
    class Factory @Inject constructor(
        private val moshi: Moshi,
        private val todoRepository: TodoRepository,
        private val dataLayerSender: DataLayerSender,
        private val developerOptionPreferences: DeveloperOptionPreferences,
    ) : ChildWorkerFactory {

        override fun createWorker(
            appContext: Context,
            params: WorkerParameters,
        ): ListenableWorker {
            return ProcessTodoChangeRequestWorker(
                appContext = appContext,
                params = params,
                moshi = moshi,
                todoRepository = todoRepository,
                dataLayerSender = dataLayerSender,
                developerOptionPreferences = developerOptionPreferences,
            )
        }
    }
}
