/*
 * Turns phone-side results into replies to a wearable node. Every method passes
 * WearResponseManager.sendResponse the caller's nodeId and requestId, the RESPONSE path, a status
 * code and an optional string body. Structured payloads are turned into JSON with the injected
 * Moshi before sending, and a null payload becomes a null body. All methods suspend and declare
 * WearResponseException, so send failures reach the caller instead of being caught here.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender

import com.nhn.android.calendar.core.mobile.transfer.response.WearResponseManager
import com.nhn.android.calendar.core.transfer.model.MobileToWearPath
import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.ResponseMedia
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData
import com.nhn.android.calendar.core.transfer.model.response.ChangeInfo
import com.nhn.android.calendar.core.transfer.model.response.toJsonString
import com.squareup.moshi.Moshi

import javax.inject.Inject

/**
 * Holds no mutable state beyond its two injected collaborators. The requestId each method receives
 * is what pairs a reply with the request it answers.
 */
class DefaultDataLayerSender @Inject constructor(
    private val responseManager: WearResponseManager,
    private val moshi: Moshi,
) : DataLayerSender {

    @Throws(WearResponseException::class)
    override suspend fun sendResponseError(
        nodeId: String,
        requestId: Int,
        statusCode: StatusCode,
        message: String?,
    ) {
        // message is forwarded unchanged as the body, including null, next to the given
        // statusCode.
        responseManager.sendResponse(
            nodeId = nodeId,
            path = MobileToWearPath.RESPONSE,
            media = ResponseMedia.MESSAGE,
            requestId = requestId,
            code = statusCode,
            body = message,
        )
    }

    @Throws(WearResponseException::class)
    override suspend fun sendSyncData(
        nodeId: String,
        requestId: Int,
        statusCode: StatusCode,
        syncInfo: WearResponseData.SyncInfo?,
    ) {
        // Sync data is the only reply here sent as ResponseMedia.CHANNEL; every other method uses
        // MESSAGE. The body is SyncInfo's JSON from toJsonString, or null when syncInfo is null,
        // and statusCode is sent either way.
        responseManager.sendResponse(
            nodeId = nodeId,
            path = MobileToWearPath.RESPONSE,
            media = ResponseMedia.CHANNEL,
            requestId = requestId,
            code = statusCode,
            body = syncInfo?.toJsonString(moshi)
        )
    }

    @Throws(WearResponseException::class)
    override suspend fun sendTodoChangeStatus(
        nodeId: String,
        requestId: Int,
        status: ChangeStatus.TodoChangeStatus,
    ) {
        // The status code always comes from status. The payload is todoChangeInfo
        // serialized with the injected Moshi, and is null when that returns null.
        responseManager.sendResponse(
            nodeId = nodeId,
            path = MobileToWearPath.RESPONSE,
            media = ResponseMedia.MESSAGE,
            requestId = requestId,
            code = status.statusCode,
            body = status.todoChangeInfo?.let { moshi.adapter(ChangeInfo.TodoChangeInfo::class.java).toJson(it) }
        )
    }

    @Throws(WearResponseException::class)
    override suspend fun sendEventChangeStatus(
        nodeId: String,
        requestId: Int,
        status: ChangeStatus.EventChangeStatus,
    ) {
        // This mirrors sendTodoChangeStatus but serializes eventChangeInfo with an EventChangeInfo
        // adapter. The code still comes from status when the info is null.
        responseManager.sendResponse(
            nodeId = nodeId,
            path = MobileToWearPath.RESPONSE,
            media = ResponseMedia.MESSAGE,
            requestId = requestId,
            code = status.statusCode,
            body = status.eventChangeInfo?.let { moshi.adapter(ChangeInfo.EventChangeInfo::class.java).toJson(it) }
        )
    }

    @Throws(WearResponseException::class)
    override suspend fun sendLoginInfo(
        nodeId: String,
        requestId: Int,
        statusCode: StatusCode,
        info: WearResponseData.LoginInfo?,
    ) {
        // When info is null, statusCode still goes out, with a null body, so the node receives a
        // bare status.
        responseManager.sendResponse(
            nodeId = nodeId,
            path = MobileToWearPath.RESPONSE,
            media = ResponseMedia.MESSAGE,
            requestId = requestId,
            code = statusCode,
            body = info?.toJsonString(moshi)
        )
    }
}
