/*
 * Decompresses gzip responses after the rest of the chain returns. The body source is wrapped in a
 * GzipSource, and the encoding and length headers are dropped so later readers see plain content
 * of unknown length.
 */
package com.nhn.android.calendar.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer
import java.io.IOException

class UnzippingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()).unzipResponse()
    }

    private fun Response.unzipResponse(): Response {
        val responseBody = body ?: return this

        // A missing header yields null, and null-safe equals then gives false, so the response
        // passes through. The match is case-sensitive, so "GZIP" is also left alone.
        return if (header("Content-Encoding").equals("gzip")) {
            // -1 marks the length as unknown, because the decompressed size cannot be known before
            // reading.
            val contentLength = -1L
            val gzipSource = GzipSource(responseBody.source())

            newBuilder()
                .headers(headers.newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build())
                .body(RealResponseBody(responseBody.contentType()?.toString(), contentLength, gzipSource.buffer()))
                .build()
        } else {
            this
        }
    }
}
