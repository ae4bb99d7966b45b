/*
 * Sends gzip-compressed POST requests and returns the response body as text. create opens each
 * connection. postFileRequest streams a file's bytes through a gzip stream, and postRequest
 * compresses a string body. Both then read the response code, collect the body from the input or
 * error stream, and return it only for status 200. Malformed URLs and I/O failures become
 * ConnectErrorException, other statuses raise ResponseErrorException, anything else is logged and
 * rethrown, and streams are closed in finally.
 */
package com.naver.nelo.sdk.android.utils

import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.navercorp.performance.monitor.network.PerformanceUrlConnection
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPOutputStream

object HttpRequestUtils {
    /**
     * The cast fails with ClassCastException if the opened connection is not an HttpURLConnection;
     * callers log that as an unknown error and rethrow it.
     */
    fun create(url: URL): HttpURLConnection {
        return PerformanceUrlConnection.openConnection(url) as HttpURLConnection
    }

    @Throws(ConnectErrorException::class, ResponseErrorException::class)
    fun postFileRequest(url: String?, file: File): String {

        var resp: String

        var connection: HttpURLConnection
        var responseBuffer: ByteArrayOutputStream? = null
        var responseInput: InputStream? = null
        var gZipOutputStream: OutputStream? = null
        var fileInputStream: FileInputStream? = null
        try {
            connection = create(URL(url))
            connection.requestMethod = "POST"
            // Five-second limits apply separately to connecting and to each read.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("Content-Type", "application/json")
            // The headers declare a JSON body sent gzip-compressed, matching the GZIPOutputStream
            // wrapping below.
            connection.setRequestProperty("Content-Encoding", "gzip")
            // Zero asks HttpURLConnection for its default chunk size, so the body streams without
            // a known length instead of being buffered whole.
            connection.setChunkedStreamingMode(0)
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false


            // The true flag makes each flush push compressed bytes out instead of holding them in
            // the deflater; the file is copied 4096 bytes at a time, with a flush after every
            // chunk.
            gZipOutputStream = GZIPOutputStream(connection.outputStream, 4096, true)
            fileInputStream = FileInputStream(file)
            val buffer = ByteArray(4096)
            var length: Int
            while (fileInputStream.read(buffer).also { length = it } != -1) {
                gZipOutputStream.write(buffer, 0, length)
                gZipOutputStream.flush()
            }
            // Closing writes the gzip trailer and closes the connection's output stream, which has
            // to happen before the response code is read.
            gZipOutputStream.close()

            connection.connect()
            // Reading the response code completes the request; for any code other than 200 the
            // body comes from errorStream, which may be null, so the read loop checks for null.
            val httpCode = connection.responseCode
            if (httpCode != 200) {
                responseInput = connection.errorStream
            } else {
                responseInput = connection.inputStream
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            responseBuffer = byteArrayOutputStream
            var length2 = 0
            val buffer2 = ByteArray(1024)
            while (responseInput != null && responseInput.read(buffer2).also { length2 = it } != -1) {
                byteArrayOutputStream.write(buffer2, 0, length2)
            }
            // The body is decoded with the platform default charset; an absent or empty body
            // yields an empty string.
            val ret_content = byteArrayOutputStream.toString()
            innerLogger.i("http_code: $httpCode, ret_content: $ret_content")
            if (httpCode != 200) {
                // The message carries the URL, body and code, and the ResponseErrorException
                // clause below logs it and rethrows it unchanged.
                throw ResponseErrorException(String.format("flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'", url, ret_content, httpCode), httpCode)
            } else {
                resp = ret_content
            }

        } catch (e: MalformedURLException) {
            innerLogger.w("postFileRequest, MalformedURLException", e)
            throw ConnectErrorException(e)
        } catch (e: IOException) {
            innerLogger.w("postFileRequest, io exception", e)
            throw ConnectErrorException(e)
        } catch (e: ResponseErrorException) {
            innerLogger.w("postFileRequest, response error", e)
            throw e
        } catch (e: Throwable) {
            innerLogger.w("postFileRequest, unknow error", e)
            throw e
        } finally {
            // A close failure is only logged and never replaces the returned body or an exception
            // already being thrown.
            try {
                responseBuffer?.close()
                responseInput?.close()
                gZipOutputStream?.close()
                fileInputStream?.close()
            } catch (e: Throwable) {
                innerLogger.w("postFileRequest, close error", e)
            }
        }

        // resp is assigned only on the 200 path; every other path leaves by throwing.
        return resp

    }

    @Throws(ConnectErrorException::class, ResponseErrorException::class)
    fun postRequest(url: String?, body: String?): String {

        var resp: String

        var connection: HttpURLConnection
        var context: ByteArrayOutputStream? = null
        var input: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            connection = create(URL(url))
            connection.requestMethod = "POST"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setChunkedStreamingMode(0)
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false



            // The raw connection stream is kept so that finally can close it, whereas the gzip
            // wrapper is closed only on the normal path.
            outputStream = connection.outputStream
            val gZipOutputStream = GZIPOutputStream(outputStream, 4096, true)
            if (body != null) {
                // Kotlin's toByteArray encodes in UTF-8; a null body still sends a gzip header and
                // trailer with no data.
                gZipOutputStream.write(body.toByteArray())
            }
            gZipOutputStream.flush()
            gZipOutputStream.close()

            connection.connect()
            val httpCode = connection.responseCode
            if (httpCode != 200) {
                input = connection.errorStream
            } else {
                input = connection.inputStream
            }
            val containerOutputStream = ByteArrayOutputStream()
            context = containerOutputStream
            var length = 0
            val buffer = ByteArray(1024)
            // Same null check as in postFileRequest, since errorStream can be null for a non-200
            // code.
            while (input != null && input.read(buffer).also { length = it } != -1) {
                containerOutputStream.write(buffer, 0, length)
            }
            val ret_content = containerOutputStream.toString()
            innerLogger.i("http_code: $httpCode, ret_content: $ret_content")
            if (httpCode != 200) {
                throw ResponseErrorException(String.format("flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'", url, ret_content, httpCode), httpCode)
            } else {
                resp = ret_content
            }

        } catch (e: MalformedURLException) {
            innerLogger.w("postRequest, MalformedURLException", e)
            // Wrapping both URL and I/O failures as ConnectErrorException keeps them apart from
            // ResponseErrorException, which marks a server reply other than 200.
            throw ConnectErrorException(e)
        } catch (e: IOException) {
            innerLogger.w("postRequest, io exception", e)
            throw ConnectErrorException(e)
        } catch (e: ResponseErrorException) {
            innerLogger.w("postRequest, response error", e)
            throw e
        } catch (e: Throwable) {
            innerLogger.w("postRequest, unknow error", e)
            throw e
        } finally {
            try {
                context?.close()
                input?.close()
                outputStream?.close()
            } catch (e: Throwable) {
                innerLogger.w("postRequest, close error", e)
            }
        }

        return resp

    }
}
