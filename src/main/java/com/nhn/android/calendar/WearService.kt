package com.nhn.android.calendar

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.google.android.gms.wearable.MessageEvent
import com.nhn.android.calendar.core.common.WearSyncErrorLogger
import com.nhn.android.calendar.core.common.toWearRequestParsingError
import com.nhn.android.calendar.core.transfer.adapter.WearRequestAdapter
import com.nhn.android.calendar.core.transfer.model.WearToMobilePath
import com.nhn.android.calendar.core.transfer.model.request.WearRequest
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.nhn.android.calendar.work.mobile.sync.SyncWorkManager
import com.nhn.android.calendar.work.wear.auth.ProcessLoginInfoRequestWorker
import com.nhn.android.calendar.work.wear.error.ProcessNotSupportedRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessEventChangeRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessSyncRequestWorker
import com.nhn.android.calendar.work.wear.sync.ProcessTodoChangeRequestWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class WearService : Hilt_WearService() {

    @Inject
    lateinit var wearRequestAdapter: WearRequestAdapter

    /**
     * Decoding runs inside runCatching, so any exception from the adapter is logged as a parsing
     * error tagged with the path and the message is dropped. processWearRequest is reached only
     * with a decoded request.
     */
    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)
        Timber.d("[transfer] 메세지 도착: ${messageEvent.path}")

        runCatching {
            wearRequestAdapter.deserializeFromBytes(messageEvent.data)
        }.onSuccess { request ->
            processWearRequest(request, messageEvent)
        }.onFailure { error ->
            WearSyncErrorLogger.logError(error.toWearRequestParsingError(messageEvent.path))
        }
    }

    private fun processWearRequest(wearRequest: WearRequest, messageEvent: MessageEvent) {
        Timber.d("[transfer] 요청 메세지: $wearRequest")

        // Matches on the message path string, not on the request content; any path other than the
        // five listed falls to the else branch.
        when (messageEvent.path) {
            WearToMobilePath.LOGIN_REQUEST.path -> {
                requestLoginInfo(messageEvent.sourceNodeId, wearRequest)
            }
            WearToMobilePath.SYNC_REQUEST.path -> {
                requestSync(messageEvent.sourceNodeId, wearRequest)
            }
            WearToMobilePath.EVENT_CHANGE_SYNC_REQUEST.path -> {
                requestEventChange(messageEvent.sourceNodeId, wearRequest)
            }
            WearToMobilePath.TODO_CHANGE_SYNC_REQUEST.path -> {
                requestTodoChange(messageEvent.sourceNodeId, wearRequest)
            }
            WearToMobilePath.DEV_WEAR_FCM_TOKEN.path -> {
                copyFcmToken(wearRequest)
            }
            else -> {
                // The request id, module version and unmatched path are handed to this worker,
                // which is the only outcome for an unrecognized path.
                requestNotSupported(
                    messageEvent.sourceNodeId,
                    wearRequest.requestId,
                    wearRequest.wearTransferModuleVersion,
                    messageEvent.path,
                )
            }
        }
    }

    /**
     * Unlike the sync and change requests, login forwards no userIdNo or body, only the request
     * id.
     */
    private fun requestLoginInfo(sourceNodeId: String, wearRequest: WearRequest) {
        ProcessLoginInfoRequestWorker.enqueue(
            context = this,
            sourceNodeId = sourceNodeId,
            requestId = wearRequest.requestId,
        )
    }

    private fun requestNotSupported(
        sourceNodeId: String,
        requestId: Int,
        wearTransferModuleVersion: Int,
        path: String,
    ) {
        ProcessNotSupportedRequestWorker.enqueue(
            context = this,
            sourceNodeId = sourceNodeId,
            requestId = requestId,
            moduleVersion = wearTransferModuleVersion,
            requestPath = path,
        )
    }

    /**
     * The request body is taken as the token. If the clipboard service is unavailable, the safe
     * cast gives null and nothing is copied, but the toast is still shown.
     */
    private fun copyFcmToken(wearRequest: WearRequest) {
        val fcmToken = wearRequest.requestBody
        val clipboard = getSystemService("clipboard") as? ClipboardManager
        val clip = ClipData.newPlainText("wearFcmToken", fcmToken)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(
            this,
            "워치 알림 토큰이 복사되었습니다.",
            Toast.LENGTH_LONG,
        ).show()
    }

    /**
     * If a sync is already running, the SyncManager flag for sending a refresh event to the wear
     * side is set first; the new sync work is enqueued in both cases.
     */
    private fun requestSync(sourceNodeId: String, wearRequest: WearRequest) {
        if (SyncWorkManager.hasRunningSync(this)) {
            SyncManager.setNeedToSendRefreshEventToWear()
        }
        ProcessSyncRequestWorker.enqueueSync(
            context = this,
            sourceNodeId = sourceNodeId,
            requestId = wearRequest.requestId,
            userIdNo = wearRequest.userIdNo,
        )
    }

    private fun requestEventChange(sourceNodeId: String, wearRequest: WearRequest) {
        ProcessEventChangeRequestWorker.enqueue(
            context = this,
            sourceNodeId = sourceNodeId,
            requestId = wearRequest.requestId,
            userIdNo = wearRequest.userIdNo,
            requestBody = wearRequest.requestBody,
        )
    }

    private fun requestTodoChange(sourceNodeId: String, wearRequest: WearRequest) {
        ProcessTodoChangeRequestWorker.enqueue(
            context = this,
            sourceNodeId = sourceNodeId,
            requestId = wearRequest.requestId,
            userIdNo = wearRequest.userIdNo,
            requestBody = wearRequest.requestBody,
        )
    }
}
