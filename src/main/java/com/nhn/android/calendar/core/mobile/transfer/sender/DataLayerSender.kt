/*
 * Sends replies to a Wear node, each addressed by nodeId and tagged with the requestId it answers.
 * There is one method each for errors, login info and sync data, where the payload is optional.
 * There is also one method each for event and to-do change statuses, where the status is required.
 */
package com.nhn.android.calendar.core.mobile.transfer.sender

import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException
import com.nhn.android.calendar.core.transfer.model.response.ChangeStatus
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.WearResponseData

/**
 * Each method is a suspending call whose Continuation receives completion. Failures surface as
 * WearResponseException.
 */
interface DataLayerSender {
    suspend fun sendResponseError(nodeId: String, requestId: Int, statusCode: StatusCode, message: String? = null)

    suspend fun sendLoginInfo(nodeId: String, requestId: Int, statusCode: StatusCode, info: WearResponseData.LoginInfo? = null)

    suspend fun sendSyncData(nodeId: String, requestId: Int, statusCode: StatusCode, syncInfo: WearResponseData.SyncInfo? = null)

    suspend fun sendEventChangeStatus(nodeId: String, requestId: Int, status: ChangeStatus.EventChangeStatus)

    suspend fun sendTodoChangeStatus(nodeId: String, requestId: Int, status: ChangeStatus.TodoChangeStatus)
}
