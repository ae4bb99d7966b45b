/*
 * Replies to a watch request whose path the phone does not handle, and tells the watch which side
 * looks outdated. enqueue stores the node id, request id, watch transfer module version and
 * request path as work input. doWork reads all four back and fails the work if any is missing. It
 * then picks a status code and a message from the version and sends them as an error reply to the
 * same node and request id.
 */
package com.nhn.android.calendar.work.wear.error

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import javax.inject.Inject

internal class ProcessNotSupportedRequestWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dataLayerSender: DataLayerSender,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val sourceNodeId = inputData.getString(SOURCE_NODE_ID_KEY)
            ?: return Result.failure()
        val requestPath = inputData.getString(REQUEST_PATH_KEY)
            ?: return Result.failure()
        // -1 is the absent marker for both integers, so a real value of -1 also fails the work,
        // and the version branches below never see -1.
        val requestId = inputData.getInt(REQUEST_ID_KEY, -1)
            .takeIf { it != -1 }
            ?: return Result.failure()
        val moduleVersion = inputData.getInt(MODULE_VERSION_KEY, -1)
            .takeIf { it != -1 }
            ?: return Result.failure()

        // The wear side's transfer module version is compared with the mobile side's (1) to tell which app is outdated.
        val statusCode = when {
            // Example: version 0 gives NEED_TO_UPDATE_WEAR_APP, version 2 gives
            // NEED_TO_UPDATE_MOBILE_APP, and version 1 gives BAD_REQUEST because the versions
            // match yet the path is still unknown.
            moduleVersion < 1 -> StatusCode.NEED_TO_UPDATE_WEAR_APP
            moduleVersion > 1 -> StatusCode.NEED_TO_UPDATE_MOBILE_APP
            else -> StatusCode.BAD_REQUEST
        }
        // Uses the same three version ranges as the status code, so a change to one of these when
        // blocks must be mirrored in the other to keep the message and the code consistent.
        val errorMessage = when {
            moduleVersion < 1 ->
                "$requestPath is not supported path in mobile. It seems that wear app needs to update."
            moduleVersion > 1 ->
                "$requestPath is not supported path in mobile. It seems that mobile app needs to update."
            else ->
                "$requestPath is not supported path in mobile."
        }

        // A send that throws becomes Result.failure(); a sent error reply counts as success.
        return runCatching {
            dataLayerSender.sendResponseError(sourceNodeId, requestId, statusCode, errorMessage)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() },
        )
    }

    /**
     * Builds the worker for dependency injection and passes it the shared sender.
     */
    class Factory @Inject constructor(
        private val dataLayerSender: DataLayerSender,
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ProcessNotSupportedRequestWorker(appContext, params, dataLayerSender)
        }
    }

    companion object {
        private const val SOURCE_NODE_ID_KEY = "source_node_id"
        private const val REQUEST_ID_KEY = "request_id"
        /**
         * Key names are part of the stored work input, so renaming one leaves already queued work
         * unreadable by doWork, which then fails.
         */
        private const val MODULE_VERSION_KEY = "wear_transfer_module_version"
        private const val REQUEST_PATH_KEY = "request_path"

        private const val NOT_SUPPORTED_PATH = "wear_not_supported_request_process"

        private fun buildConstraints() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        private fun buildInputData(sourceNodeId: String, requestId: Int, moduleVersion: Int, requestPath: String) = Data.Builder()
            .putString(SOURCE_NODE_ID_KEY, sourceNodeId)
            .putString(REQUEST_PATH_KEY, requestPath)
            .putInt(MODULE_VERSION_KEY, moduleVersion)
            .putInt(REQUEST_ID_KEY, requestId)
            .build()

        private fun buildWorkRequest(sourceNodeId: String, requestId: Int, moduleVersion: Int, requestPath: String) =
            OneTimeWorkRequest.Builder(ProcessNotSupportedRequestWorker::class.java)
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(sourceNodeId, requestId, moduleVersion, requestPath))
                .build()

        /**
         * The unique name leaves out the path and the version, so two requests with the same node
         * and request id share one unique work name.
         */
        fun enqueue(context: Context, sourceNodeId: String, requestId: Int, moduleVersion: Int, requestPath: String) {
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = "$NOT_SUPPORTED_PATH:$sourceNodeId:$requestId",
                request = buildWorkRequest(sourceNodeId, requestId, moduleVersion, requestPath),
            )
        }
    }
}
