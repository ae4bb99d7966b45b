/*
 * Compresses a byte array with java.util.zip deflate into a new array.
 */
package com.navercorp.ntracker.ntrackersdk.util

import java.io.ByteArrayOutputStream
import java.util.zip.DeflaterOutputStream

internal object CompressionUtils {
    fun deflate(data: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the stream, which writes the last compressed block before toByteArray reads
        // the buffer.
        DeflaterOutputStream(out).use { it.write(data) }
        return out.toByteArray()
    }
}
