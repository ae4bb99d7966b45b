/*
 * Sends a WearResponse to a given node and path, either as a single message or by writing it to a
 * channel stream. sendResponse packs the request id, status code and optional body into a
 * WearResponse, then picks the transport from the media type. Both senders serialize through the
 * adapter, run on the IO dispatcher and retry through tryAction. A send that keeps failing is
 * thrown as WearResponseException.ResponseSendFail carrying the last error.
 */
package com.nhn.android.calendar.core.mobile.transfer.response

import com.google.android.gms.wearable.ChannelClient
import com.google.android.gms.wearable.MessageClient
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.transfer.adapter.WearResponseAdapter
import com.nhn.android.calendar.core.transfer.model.WearPath
import com.nhn.android.calendar.core.transfer.model.exception.WearResponseException
import com.nhn.android.calendar.core.transfer.model.response.ResponseMedia
import com.nhn.android.calendar.core.transfer.model.response.StatusCode
import com.nhn.android.calendar.core.transfer.model.response.WearResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject

@Suppress("MagicNumber")
class DefaultWearResponseManager @Inject constructor(
    private val messageClient: MessageClient,
    private val channelClient: ChannelClient,
    private val wearResponseAdapter: WearResponseAdapter,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : WearResponseManager {

    private suspend fun sendDataUsingChannel(
        nodeId: String,
        path: WearPath,
        response: WearResponse,
    ) = withContext(ioDispatcher) {
        tryAction {
            // Each attempt opens a fresh channel, so a retry never reuses one that an earlier
            // failed attempt closed.
            val channel = channelClient.openChannel(nodeId, path.path).await()
            try {
                val stream = channelClient.getOutputStream(channel).await()
                val serialized = wearResponseAdapter.serialize(response)
                stream.buffered().use { outputStream ->
                    outputStream.write(serialized.toByteArray())
                }
            } catch (e: Exception) {
                // Closing the channel and then rethrowing lets tryAction record the failure and
                // retry on a new channel.
                channelClient.close(channel)
                throw e
            }
        }.onFailure {
            // Reached only after all three attempts failed; the thrown exception wraps the error
            // from the last attempt.
            throw WearResponseException.ResponseSendFail(it)
        }
    }

    private suspend fun sendDataUsingMessage(
        nodeId: String,
        path: WearPath,
        response: WearResponse,
    ) = withContext(ioDispatcher) {
        tryAction {
            // Kotlin's toByteArray defaults to UTF-8, matching the encoding used on the channel
            // path.
            val message = wearResponseAdapter.serialize(response).toByteArray()
            messageClient.sendMessage(nodeId, path.path, message).await()
        }.onFailure {
            throw WearResponseException.ResponseSendFail(it)
        }
    }

    // Runs the action up to three times, waiting 500 ms after each failure.
    private suspend fun tryAction(action: suspend () -> Unit): Result<Unit> {
        // This placeholder is never returned, because repeat runs at least once and every failed
        // attempt overwrites it.
        var result = Result.failure<Unit>(IllegalStateException())
        repeat(3) {
            val attemptResult = runCatching { action() }
            if (attemptResult.isSuccess) {
                return attemptResult
            }
            result = attemptResult
            // The delay also follows the third failure, so a send that never succeeds takes at
            // least 1.5 s (3 × 500 ms) before it fails.
            delay(500L)
        }
        return result
    }

    override suspend fun sendResponse(
        nodeId: String,
        path: WearPath,
        media: ResponseMedia,
        requestId: Int,
        code: StatusCode,
        body: String?,
    ) {
        val wearResponse = WearResponse(
            requestId = requestId,
            responseCode = code.code,
            responseBody = body,
        )
        when (media) {
            ResponseMedia.MESSAGE -> sendDataUsingMessage(nodeId, path, wearResponse)
            ResponseMedia.CHANNEL -> sendDataUsingChannel(nodeId, path, wearResponse)
        }
    }
}
