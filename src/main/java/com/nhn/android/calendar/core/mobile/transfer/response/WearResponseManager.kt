package com.nhn.android.calendar.core.mobile.transfer.response

import com.nhn.android.calendar.core.transfer.model.WearPath
import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException
import com.nhn.android.calendar.core.transfer.model.response.ResponseMedia
import com.nhn.android.calendar.core.transfer.model.response.StatusCode

/**
 * sendResponse is a suspending call. The Continuation receives completion, and the returned Object
 * may be the coroutine suspension marker instead of a result.
 */
interface WearResponseManager {
    /**
     * Sends a response to the Wear device.
     *
     * @throws WearResponseException if an error occurs while sending the response
     */
    suspend fun sendResponse(nodeId: String, path: WearPath, media: ResponseMedia, requestId: Int, code: StatusCode, body: String? = null)
}
