/*
 * Wraps an HTTP request body stream and keeps a running total of the bytes written. After each
 * successful write, the new total is pushed into a NetworkMetric.Builder. IOExceptions from any
 * write, flush or close are reported through NetworkMetricUtils.sendError and then rethrown, so
 * callers still see the original failure.
 */
package com.navercorp.performance.monitor.network

import com.navercorp.performance.monitor.NetworkMetric
import java.io.IOException
import java.io.OutputStream

class InstrHttpOutputStream(private val outputStream: OutputStream, private val networkMetricBuilder: NetworkMetric.Builder) :
    OutputStream() {
    @Throws(IOException::class)
    override fun write(b: Int) {
        try {
            // The count is updated only after the underlying write returns, so a write that throws
            // is not counted.
            outputStream.write(b)
            requestBytes += 1
            networkMetricBuilder.requestBytes(requestBytes)
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        try {
            outputStream.write(b)
            requestBytes += b.size.toLong()
            networkMetricBuilder.requestBytes(requestBytes)
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        try {
            outputStream.write(b, off, len)
            // Counts len, not b.size: writing 4 bytes at offset 2 of a 10-byte array adds 4.
            requestBytes += len.toLong()
            networkMetricBuilder.requestBytes(requestBytes)
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // When nothing was written, close leaves requestBytes unset on the builder.
        if (requestBytes != INIT_BYTES) {
            networkMetricBuilder.requestBytes(requestBytes)
        }
        try {
            outputStream.close()
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        try {
            outputStream.flush()
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    /**
     * Accumulates across all three write overloads for the life of this stream.
     */
    private var requestBytes = INIT_BYTES

    companion object {
        const val INIT_BYTES = 0L
    }
}
