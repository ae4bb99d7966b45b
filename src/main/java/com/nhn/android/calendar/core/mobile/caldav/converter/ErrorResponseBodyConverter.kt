/*
 * Parses an HTTP error body as JSON into the requested type with Gson. It returns null and logs at
 * debug level when reading or parsing throws.
 */
package com.nhn.android.calendar.core.mobile.caldav.converter

import com.google.gson.Gson
import okhttp3.ResponseBody
import timber.log.Timber

class ErrorResponseBodyConverter(private val gson: Gson) {
    fun <T> parseErrorBody(errorResponseBody: ResponseBody, type: Class<T>): T? {
        return try {
            gson.fromJson(errorResponseBody.string(), type)
        } catch (e: Exception) {
            Timber.d(e, "fail to convert errorResponseBody : $errorResponseBody")
            null
        }
    }
}
