/*
 * Sends a request's body as an HTTP POST and turns the result into an NTrackerNetworkResponse.
 * post opens the connection through PerformanceUrlConnection and applies the request's timeouts
 * and headers. It writes the body in fixed-length mode, then reads the status code, the response
 * headers and either the normal or the error stream as text through readStream. Any Exception
 * along the way is printed and returned inside an error response instead of being thrown. The
 * finally block closes both streams and disconnects whether or not the exchange worked.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.navercorp.performance.monitor.network.PerformanceUrlConnection
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

class NTrackerHttpsURLConnectionClient : NTrackerNetworkClient {
    @Throws(Exception::class)
    override fun post(networkRequest: NTrackerNetworkRequest): NTrackerNetworkResponse {
        var requestOutputStream: OutputStream? = null
        var responseInputStream: BufferedInputStream? = null
        var connection: HttpURLConnection? = null

        return try {
            // The https check only decides the cast, and both branches open the connection the
            // same way. A URL that failed to parse gives a null url, so the !! throws here and the
            // catch turns that into an error response.
            if (networkRequest.url!!.protocol == "https") {
                connection = PerformanceUrlConnection.openConnection(networkRequest.url!!) as HttpsURLConnection
            } else {
                connection = PerformanceUrlConnection.openConnection(networkRequest.url!!) as HttpURLConnection
            }

            connection.connectTimeout = networkRequest.connectTimeout
            connection.readTimeout = networkRequest.requestTimeout
            connection.doOutput = true
            connection.requestMethod = "POST"

            val headerFields = networkRequest.headerFields
            for (key in headerFields.keys) {
                val headerValue = headerFields[key]
                connection.setRequestProperty(key, headerValue)
            }
            val requestContent = networkRequest.getBody()
            // Fixed-length mode needs the exact byte count before writing, so any deflate call on
            // the request has to happen before post. A null body throws here and ends as an error
            // response.
            connection.setFixedLengthStreamingMode(requestContent!!.size)
            requestOutputStream = connection.outputStream
            requestOutputStream!!.write(requestContent)
            requestOutputStream.flush()

            // Reading responseCode waits for the server's reply, so it has to come after the body
            // is flushed.
            val statusCode = connection.responseCode
            val responseHeaderFields = connection.headerFields
            // Only status 200 reads the normal input stream. Every other code, including other 2xx
            // values such as 201, reads the error stream.
            responseInputStream = if (statusCode == HttpsURLConnection.HTTP_OK) {
                BufferedInputStream(connection.inputStream)
            } else {
                BufferedInputStream(connection.errorStream)
            }

            val responseMessage = readStream(responseInputStream)

            NTrackerNetworkResponse(networkRequest, statusCode, responseHeaderFields, responseMessage)

        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is stored in the response, which leaves statusCode at 0 and makes
            // isSuccess false.
            NTrackerNetworkResponse(networkRequest, e)
        } finally {
            // Each close has its own try, so a failure closing one resource does not stop the
            // others from being closed or the connection from being disconnected.
            try {
                requestOutputStream?.close()
            } catch (e: IOException) {
            }
            try {
                responseInputStream?.close()
            } catch (e: IOException) {
            }
            try {
                connection?.disconnect()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Decodes the stream as UTF-8 and joins its lines with no separator, so line breaks in the
     * body are dropped. readLines collects every line before anything is appended, so a read error
     * yields an empty string. Closing the reader also closes the stream passed in.
     */
    private fun readStream(stream: InputStream?): String {
        val builder = StringBuffer()
        var br: BufferedReader? = null
        try {
            br = BufferedReader(InputStreamReader(stream, Charset.forName("utf-8")))

            br.readLines().forEach {
                builder.append(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (br != null) {
                try {
                    br.close()
                } catch (e: IOException) {
                }
            }
        }

        return builder.toString()
    }

}
