/*
 * Answers a watch's request for the phone's login details as background work. A caller uses
 * enqueue with the requesting node id and request id, which are stored as work input. doWork reads
 * both back and checks the phone's login state. It then replies to the same node and request id
 * through DataLayerSender, either with an error status or with the account identifiers, the access
 * token and any stored Google account tokens. A send that throws makes the work fail.
 */
package com.nhn.android.calendar.work.wear.auth

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.transfer.sender.DataLayerSender
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import javax.inject.Inject

/**
 * When the worker is built through Factory, externalAccountBO falls back to a fresh
 * ExternalAccountBO().
 */
internal class ProcessLoginInfoRequestWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dataLayerSender: DataLayerSender,
    private val externalAccountBO: ExternalAccountBO = ExternalAccountBO(),
) : CoroutineWorker(appContext, params) {

    /**
     * True when no auth object exists or it reports not logged in; either way the watch gets an
     * error reply instead of credentials.
     */
    private fun isNotLoggedIn(): Boolean {
        val authManager = AuthHelper.getAuth()
        return authManager == null || !authManager.isLoggedIn
    }

    override suspend fun doWork(): Result {
        val sourceNodeId = inputData.getString(SOURCE_NODE_ID_KEY)
            ?: return Result.failure()
        // -1 is the absent marker, so a stored request id of -1 is treated like a missing one and
        // fails the work.
        val requestId = inputData.getInt(REQUEST_ID_KEY, -1)
            .takeIf { it != -1 }
            ?: return Result.failure()

        // Both branches wrap the send in runCatching so the shared fold below turns any thrown
        // exception into Result.failure(); the not-logged-in branch still ends in success once its
        // error reply has been sent.
        return if (isNotLoggedIn()) {
            runCatching {
                dataLayerSender.sendResponseError(sourceNodeId, requestId, StatusCode.MOBILE_IS_NOT_LOGGED_IN)
            }
        } else {
            runCatching {
                // Takes the first account of either Google type in list order; with none, all
                // three Google fields below are null.
                val googleAccount = externalAccountBO.allAccounts
                    .find { it.accountType == ExternalAccountType.GOOGLE_SIGN_IN || it.accountType == ExternalAccountType.GOOGLE }

                // Missing ids or token become empty strings rather than null, while the Google
                // fields stay nullable.
                val responseData = WearResponseData.LoginInfo(
                    userId = NidLoginManager.getEffectiveId().orEmpty(),
                    userIdNo = NidLoginManager.getIdNo().orEmpty(),
                    credential = AuthHelper.getAuth().accessToken.orEmpty(),
                    googleAccessToken = googleAccount?.accessToken,
                    googleAccessTokenExpiresIn = googleAccount?.expireDateTime?.toEpochSecond(),
                    googleRefreshToken = googleAccount?.refreshToken,
                )
                dataLayerSender.sendLoginInfo(
                    sourceNodeId,
                    requestId,
                    StatusCode.SUCCESS,
                    responseData
                )
            }
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() },
        )
    }

    /**
     * Builds the worker for dependency injection and hands over the shared sender, so
     * externalAccountBO keeps its default.
     */
    class Factory @Inject constructor(
        private val dataLayerSender: DataLayerSender,
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ProcessLoginInfoRequestWorker(appContext, params, dataLayerSender)
        }
    }

    companion object {
        private const val SOURCE_NODE_ID_KEY = "source_node_id"
        private const val REQUEST_ID_KEY = "request_id"

        private const val LOGIN_INFO_SHARE_PATH = "wear_login_info_share"

        /**
         * No network condition is set, so the work is not held back waiting for connectivity.
         */
        private fun buildConstraints() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        private fun buildInputData(sourceNodeId: String, requestId: Int) = Data.Builder()
            .putString(SOURCE_NODE_ID_KEY, sourceNodeId)
            .putInt(REQUEST_ID_KEY, requestId)
            .build()

        private fun buildWorkRequest(sourceNodeId: String, requestId: Int) =
            OneTimeWorkRequest.Builder(ProcessLoginInfoRequestWorker::class.java)
                .setConstraints(buildConstraints())
                .setInputData(buildInputData(sourceNodeId, requestId))
                .build()

        /**
         * The unique name joins the path, node and request id, e.g. wear_login_info_share:node1:7,
         * so each node and request pair maps to one unique work name.
         */
        fun enqueue(context: Context, sourceNodeId: String, requestId: Int) {
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = "$LOGIN_INFO_SHARE_PATH:$sourceNodeId:$requestId",
                request = buildWorkRequest(sourceNodeId, requestId),
            )
        }
    }
}
