/*
 * Uses the request text format for WearResponse. serialize writes the request id, mobile transfer
 * module version and response code on separate lines before the body. Both deserialize entry
 * points wrap their input in a buffered reader and pass it, with a callback, to parseResponse.
 */
package com.nhn.android.calendar.core.transfer.adapter

import com.nhn.android.calendar.core.transfer.model.response.WearResponse
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringReader
import javax.inject.Inject

class DefaultWearResponseAdapter @Inject constructor() : WearResponseAdapter {
    override fun deserializeFromBytes(byteArray: ByteArray, onRequestIdParsed: (Int) -> Unit): WearResponse {
        return StringReader(String(byteArray)).buffered().parseResponse(onRequestIdParsed)
    }

    override fun deserializeFromStream(inputStream: InputStream, onRequestIdParsed: (Int) -> Unit): WearResponse {
        return InputStreamReader(inputStream, Charsets.UTF_8).buffered().parseResponse(onRequestIdParsed)
    }

    // One header value per line, the rest of the text is the body.
    override fun serialize(response: WearResponse): String = buildString {
        appendLine(response.requestId)
        appendLine(response.mobileTransferModuleVersion)
        appendLine(response.responseCode)
        append(response.responseBody)
    }

    /**
     * The callback fires as soon as the request id line parses, before the version and code are
     * checked. A caller therefore learns which request a reply belongs to even if a later header
     * then fails with IllegalStateException.
     */
    private fun BufferedReader.parseResponse(onRequestIdParsed: (Int) -> Unit): WearResponse {
        val requestId = readLine().toIntOrNull()
            ?: error("Request Id in response does not exist")
        onRequestIdParsed(requestId)
        val mobileTransferModuleVersion = readLine().toIntOrNull()
            ?: error("mobileTransferModuleVersion in response does not exist")
        val responseCode = readLine()
            ?: error("Response Code in response does not exist")
        val responseBody = readText()
        return WearResponse(requestId, mobileTransferModuleVersion, responseCode, responseBody)
    }
}
