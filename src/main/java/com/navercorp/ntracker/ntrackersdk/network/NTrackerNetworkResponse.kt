/*
 * Wraps the outcome of one request, either as a transport error or as a status code with response
 * headers and a text body. The error constructor leaves statusCode at 0 and sets body and headers
 * to null. isSuccess is false whenever an error is stored and otherwise depends on
 * checkStatusCode. statusString builds a short log text from the error, or from the status and
 * body.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.navercorp.ntracker.ntrackersdk.util.GLog

class NTrackerNetworkResponse {
    private val networkRequest: NTrackerNetworkRequest
    val statusCode: Int
    val body: String?
    val headerFields: Map<String, List<String>>?
    private val error: Exception?

    constructor(networkRequest: NTrackerNetworkRequest, error: Exception) {
        this.networkRequest = networkRequest
        this.statusCode = 0
        this.body = null
        this.headerFields = null
        this.error = error
    }

    constructor(networkRequest: NTrackerNetworkRequest, statusCode: Int, headerFields: Map<String, List<String>>, body: String?) {
        this.networkRequest = networkRequest
        this.statusCode = statusCode
        this.body = body
        this.headerFields = headerFields
        this.error = null
    }

    val isSuccess: Boolean
        get() = if (error != null) {
            false
        } else {
            checkStatusCode()
        }

    // 400 and 413 count as handled so the request is not sent again.
    private fun checkStatusCode(): Boolean {
        // Every code from 200 to 299 counts as success without being logged.
        if (statusCode >= 200 && statusCode < 300) {
            return true
        }

        when (statusCode) {
            400 -> {
                GLog.w(TAG, "bad request status received. some of event data may corrupted. do not resend.; statusCode = $statusCode")
            }
            413 -> {
                GLog.w(TAG, "payload too large. ignore retry.; statusCode = $statusCode")
            }
            else -> {
                // Any code other than 2xx, 400 or 413, for example 404 or 500, is logged together
                // with the response body and reported as a failure.
                GLog.d(TAG, "[HttpError] statusCode = " + statusCode + " responseMessage : " + body)
                return false
            }
        }
        return true
    }

    val statusString: String
        get() {
            // For an error response, the exception's own text replaces the status line.
            if (error != null) {
                return error.toString()
            }

            val builder = StringBuilder(128)
            builder.append("[HttpError] statusCode = $statusCode")
            if (body != null) {
                builder.append(", responseBody : $body")
            }
            return builder.toString()
        }

    companion object {
        private val TAG: String? = NTrackerNetworkResponse::class.qualifiedName
    }
}
