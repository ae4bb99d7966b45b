/*
 * Converts a WearRequest to newline-separated text and back. serialize writes the request id,
 * transfer module version and user id number, each on its own line, then the body. Both
 * deserialize paths feed a buffered reader into parseRequest, which reads the header lines in that
 * order.
 */
package com.nhn.android.calendar.core.transfer.adapter

import com.nhn.android.calendar.core.transfer.model.request.WearRequest
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringReader
import javax.inject.Inject

class DefaultWearRequestAdapter @Inject constructor() : WearRequestAdapter {
    override fun deserializeFromStream(inputStream: InputStream): WearRequest =
        InputStreamReader(inputStream, Charsets.UTF_8).buffered().parseRequest()

    override fun deserializeFromBytes(byteArray: ByteArray): WearRequest =
        StringReader(String(byteArray)).buffered().parseRequest()

    // One header value per line, the rest of the text is the body.
    override fun serialize(request: WearRequest): String = buildString {
        appendLine(request.requestId)
        appendLine(request.wearTransferModuleVersion)
        appendLine(request.userIdNo)
        append(request.requestBody)
    }

    /**
     * The first two lines must be integers, or error throws IllegalStateException. The body keeps
     * its own newlines, so "7\n3\nu1\nhi\nall" gives id 7, version 3, user u1 and body "hi\nall".
     */
    private fun BufferedReader.parseRequest(): WearRequest {
        val requestId = readLine().toIntOrNull()
            ?: error("Request Id in request does not exist")
        val wearTransferModuleVersion = readLine().toIntOrNull()
            ?: error("wearTransferModuleVersion in request does not exist")
        val userIdNo = readLine()
        val requestBody = readText()
        return WearRequest(requestId, wearTransferModuleVersion, userIdNo, requestBody)
    }
}
