/*
 * Builds NetworkMetric records for OkHttp calls and hands them to PerformanceMonitor. A metric is
 * built from a completed Response, from a Throwable, or by finishing a NetworkMetric.Builder.
 * Every path then goes through sendNetworkMetric(NetworkMetric), which drops the record when
 * network monitoring is off or the URL is blocklisted. The caller supplies the start time and
 * request network type. The completion time, response network type and metered state are read when
 * the metric is built. When a response gives no usable length, its size is found by buffering the
 * body.
 */
package com.navercorp.performance.monitor.network

import androidx.annotation.VisibleForTesting

import com.navercorp.performance.monitor.AppStateMonitor
import com.navercorp.performance.monitor.NetworkMetric
import com.navercorp.performance.monitor.PerformanceMonitor

import kotlin.jvm.JvmStatic

import okhttp3.Call
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer
import okio.GzipSource

object NetworkMetricUtils {
    /**
     * Error code for metrics built from an exception; metrics built from a response carry
     * DEFAULT_ERROR_CODE (0) instead.
     */
    const val EXCEPTION_ERROR_CODE = -1

    @VisibleForTesting
    private const val DEFAULT_ERROR_CODE = 0

    /**
     * OkHttp reports -1 when a body length is unknown, so any length above this value is taken as
     * real.
     */
    private const val INVALID_CONTENT_LENGTH = -1

    @JvmStatic
    fun sendError(
        call: Call,
        e: Throwable,
        responseStartTime: Long,
        requestNetworkType: String,
        isSecure: Boolean,
        userAgent: String?,
    ) {
        val networkMetric = createNetworkMetric(
            call,
            e,
            responseStartTime,
            requestNetworkType,
            isSecure,
            userAgent
        )
        sendNetworkMetric(networkMetric)
    }

    @JvmStatic
    fun sendNetworkMetric(networkMetric: NetworkMetric) {
        // Both checks run before anything reaches PerformanceMonitor, so a metric is dropped
        // without notice when network monitoring is not targeted or the URL is blocklisted.
        if (!PerformanceMonitor.isNetworkTarget()) {
            return
        }

        if (URLBlocklist.isBlocklist(networkMetric.url)) {
            return
        }

        PerformanceMonitor.invokeNetwork(networkMetric)
    }

    /**
     * A failed call has no response, so this stores response code 0, an empty content type and 0
     * response bytes, with error code -1 and the throwable's toString() as the description.
     */
    @VisibleForTesting
    fun createNetworkMetric(
        call: Call,
        e: Throwable,
        responseStartTime: Long,
        requestNetworkType: String,
        isSecure: Boolean,
        userAgent: String?,
    ): NetworkMetric {
        val request = call.request()
        val url = request.url.toUrl().toString()
        val method = request.method
        val requestBody = request.body
        val isBackground = AppStateMonitor.isAppInBackground

        val requestDataSize = requestBodyLength(requestBody)
        // The completion time is stamped when the failure is reported here, not when the request
        // left.
        val responseCompleteTime = currentTimeMillis()
        val errorDescription = e.toString()
        val responseNetworkType = networkType()
        val isResponseMeteredNetwork = meteredNetwork()

        return NetworkMetric(
            url,
            method,
            isSecure,
            isBackground,
            requestNetworkType,
            responseNetworkType,
            requestDataSize,
            responseStartTime,
            DEFAULT_ERROR_CODE,
            "",
            0L,
            responseCompleteTime,
            EXCEPTION_ERROR_CODE,
            errorDescription,
            userAgent,
            isResponseMeteredNetwork
        )
    }

    /**
     * Only response-side and error fields are set here: current background and metered state, a
     * completion time, error code -1 and the exception text. The result is then sent through the
     * same gated path.
     */
    fun sendError(e: Exception, builder: NetworkMetric.Builder) {
        val isBackground = AppStateMonitor.isAppInBackground
        builder.responseBackground(isBackground)
        val isMeteredNetwork = AppStateMonitor.meteredNetwork()
        builder.responseMeteredNetwork(isMeteredNetwork)
        val responseCompleteTime = currentTimeMillis()
        builder.responseCompleteTime(responseCompleteTime)
        val errorCode = EXCEPTION_ERROR_CODE
        builder.errorCode(errorCode)
        val errorDescription = e.toString()
        builder.errorDescription(errorDescription)
        val networkMetric = builder.build()
        sendNetworkMetric(networkMetric)
    }

    @JvmStatic
    fun sendNetworkMetric(
        call: Call,
        response: Response,
        responseStartTime: Long,
        requestNetworkType: String,
        isSecure: Boolean,
        userAgent: String?,
    ) {
        val networkMetric = createNetworkMetric(
            call,
            response,
            responseStartTime,
            requestNetworkType,
            isSecure,
            userAgent
        )
        sendNetworkMetric(networkMetric)
    }

    /**
     * Counterpart to the exception variant: the response code and content type come from the
     * response, the error code is 0 and the description is empty.
     */
    @VisibleForTesting
    fun createNetworkMetric(
        call: Call,
        response: Response,
        responseStartTime: Long,
        requestNetworkType: String,
        isSecure: Boolean,
        userAgent: String?,
    ): NetworkMetric {
        val request = call.request()
        val url: String = request.url.toUrl().toString()
        val method: String = request.method
        val responseCode: Int = response.code
        val requestBody = request.body
        val isBackground = AppStateMonitor.isAppInBackground
        val requestDataSize = requestBodyLength(requestBody)
        val responseContentType = responseContentType(response)
        // This call may buffer the whole body, and it runs before the completion time is stamped,
        // so any buffering time falls inside the recorded span.
        val responseDataSize = responseBodyLength(response)
        val responseCompleteTime = currentTimeMillis()
        val responseNetworkType = networkType()
        val isMeteredNetwork = meteredNetwork()

        return NetworkMetric(
            url,
            method,
            isSecure,
            isBackground,
            requestNetworkType,
            responseNetworkType,
            requestDataSize,
            responseStartTime,
            responseCode,
            responseContentType,
            responseDataSize,
            responseCompleteTime,
            DEFAULT_ERROR_CODE,
            "",
            userAgent,
            isMeteredNetwork
        )
    }

    /**
     * 요청 Body 길이를 반환한다.
     * @return Body가 없으면 0, 길이를 알 수 없으면 -1
     */
    private fun requestBodyLength(body: RequestBody?): Long {
        return body?.contentLength() ?: 0
    }

    /**
     * A null body gives 0 and a known length of 0 or more is returned as is. A chunked response
     * that reports -1 falls through to buffering instead.
     */
    private fun responseBodyLength(response: Response): Long {
        val body = response.body ?: return 0L
        val contentLength = body.contentLength()
        return if (contentLength > INVALID_CONTENT_LENGTH) {
            contentLength
        } else {
            responseBodyBufferSize(response)
        }
    }

    private fun responseContentType(response: Response): String {
        return response.body?.contentType()?.toString() ?: ""
    }

    private fun networkType(): String = AppStateMonitor.networkType

    /**
     * PerformanceOkHttpClient uses this same clock for the start time, so a start of 1000 and a
     * completion of 1250 describe a 250 ms span.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    internal val networkType: String get() = AppStateMonitor.networkType

    internal fun meteredNetwork(): String? {
        return AppStateMonitor.meteredNetwork()
    }

    @VisibleForTesting
    fun responseBodyBufferSize(response: Response): Long {
        // Any exception while buffering or decompressing is swallowed and reported as 0 bytes, so
        // a failed size probe never stops the metric from being built.
        try {
            val headers = response.headers
            val body = response.body

            if (body != null) {
                val source = body.source()

                if (source != null) {
                    source.request(Long.MAX_VALUE)

                    val buffer = source.buffer()

                    // The comparison ignores case, so a header of "GZIP" also counts as gzip.
                    val isGzipEncoded =
                        "gzip".equals(headers.get("Content-Encoding"), ignoreCase = true)

                    if (isGzipEncoded) {
                        // Decompresses a clone so the bytes in the shared buffer are not consumed.
                        // The size returned is the decompressed length, not the bytes received on
                        // the wire.
                        GzipSource(buffer.clone()).use { gzippedResponseBody ->
                            val gzipBuffer = Buffer()
                            gzipBuffer.writeAll(gzippedResponseBody)

                            return gzipBuffer.size
                        }
                    } else {
                        return buffer.size
                    }
                }
            }
        } catch (exception: Exception) {
            // 예외는 무시합니다.
            return 0
        }
        // Reached when the response has no body to measure.
        return 0
    }
}
