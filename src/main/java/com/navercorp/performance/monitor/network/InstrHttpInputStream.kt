/*
 * Wraps an HTTP response body stream so that every byte read or skipped is added to a running
 * count on a NetworkMetric.Builder. The moment the underlying stream first reports end of data is
 * stored as the response completion time. Any IOException is reported through
 * NetworkMetricUtils.sendError and then rethrown unchanged, so callers still see the failure. On
 * close, the builder is filled with the connection's status code, content type, background state,
 * completion time and metered state. The built metric is then handed to the connection's
 * sendWithOnce when that connection is an InstrHttpURLConnection.
 */
package com.navercorp.performance.monitor.network

import com.navercorp.performance.monitor.AppStateMonitor
import com.navercorp.performance.monitor.NetworkMetric
import java.io.IOException
import java.io.InputStream

class InstrHttpInputStream(
    private val inputStream: InputStream,
    private val networkMetricBuilder: NetworkMetric.Builder,
    private val instrURLConnection: InstrURLConnection,
) :
    InputStream() {
    @Throws(IOException::class)
    override fun read(): Int {
        try {
            val byte = inputStream.read()
            val handleTime = NetworkMetricUtils.currentTimeMillis()
            // The -1 sentinel check records the end-of-stream time only once, so repeated reads
            // past the end keep the first timestamp.
            if (byte == -1 && responseCompleteTime == -1L) {
                responseCompleteTime = handleTime
                networkMetricBuilder.responseCompleteTime(handleTime)
            } else if (byte != -1) {
                responseBytes += 1
                networkMetricBuilder.responseBytes(responseBytes)
            }
            return byte
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray, off: Int, len: Int): Int {
        try {
            // Example: reads returning 512, then 512, then -1 leave responseBytes at 1024 and set
            // the completion time on the third call.
            val bytes = inputStream.read(b, off, len)
            val handleTime = NetworkMetricUtils.currentTimeMillis()
            if (bytes == -1 && responseCompleteTime == -1L) {
                responseCompleteTime = handleTime
                networkMetricBuilder.responseCompleteTime(handleTime)
            } else if (bytes != -1) {
                responseBytes += bytes.toLong()
                networkMetricBuilder.responseBytes(responseBytes)
            }
            return bytes
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun read(b: ByteArray): Int {
        try {
            val bytes = inputStream.read(b)
            val handleTime = NetworkMetricUtils.currentTimeMillis()
            if (bytes == -1 && responseCompleteTime == -1L) {
                responseCompleteTime = handleTime
                networkMetricBuilder.responseCompleteTime(handleTime)
                networkMetricBuilder.build()
            } else if (bytes != -1) {
                responseBytes += bytes.toLong()
                networkMetricBuilder.responseBytes(responseBytes)
            }
            return bytes
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    /**
     * Does nothing when the connection is not an InstrHttpURLConnection, so no metric is sent in
     * that case.
     */
    private fun sendWithOnce() {
        (instrURLConnection as? InstrHttpURLConnection)?.apply {
            sendWithOnce(networkMetricBuilder.build())
        }
    }

    @Throws(IOException::class)
    override fun available(): Int {
        try {
            return inputStream.available()
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing before end of stream still gets a completion time, taken here as the close time.
        val handleTime = NetworkMetricUtils.currentTimeMillis()
        if (responseCompleteTime == -1L) {
            responseCompleteTime = handleTime
        }
        try {
            inputStream.close()
            // A body with no bytes read leaves the builder's response byte count as it was.
            if (responseBytes != 0L) {
                networkMetricBuilder.responseBytes(responseBytes)
            }
            networkMetricBuilder.apply {
                responseHttpCode(instrURLConnection.responseCode)
                // An absent Content-Type header is recorded as an empty string.
                responseContentType(instrURLConnection.getHeaderField("Content-Type") ?: "")
                responseBackground(AppStateMonitor.isAppInBackground)
                responseCompleteTime(responseCompleteTime)
                responseMeteredNetwork(AppStateMonitor.meteredNetwork())
            }
            // Sending happens on close, so a caller that never closes the stream never delivers
            // its metric from this class.
            sendWithOnce()
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    /**
     * mark and reset are passed straight through without touching the counter, so bytes read again
     * after reset are counted a second time.
     */
    override fun mark(readlimit: Int) {
        inputStream.mark(readlimit)
    }

    override fun markSupported(): Boolean {
        return inputStream.markSupported()
    }

    @Throws(IOException::class)
    override fun reset() {
        try {
            inputStream.reset()
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        try {
            val bytes = inputStream.skip(n)
            val handleTime = NetworkMetricUtils.currentTimeMillis()
            // Any result other than -1, including 0, goes to the else branch and is added to the
            // running count.
            if (bytes == -1L && responseCompleteTime == -1L) {
                responseCompleteTime = handleTime
                networkMetricBuilder.responseCompleteTime(handleTime)
            } else {
                responseBytes += bytes
                networkMetricBuilder.responseBytes(responseBytes)
            }
            return bytes
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    /**
     * Running total across all read and skip calls on this stream.
     */
    private var responseBytes = 0L
    /**
     * -1 means the end of data has not been seen yet.
     */
    private var responseCompleteTime: Long = -1
}
