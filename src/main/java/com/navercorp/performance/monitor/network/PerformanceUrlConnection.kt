/*
 * Opens a connection for a URL. When the connection is HTTP or HTTPS, it returns a subclass of the
 * same kind whose InstrURLConnection members delegate to a wrapper built around the real
 * connection. Other connection types come back unchanged.
 */
package com.navercorp.performance.monitor.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

class PerformanceUrlConnection {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: URL): URLConnection {
            val connection = url.openConnection()
            // HTTPS is checked first because HttpsURLConnection extends HttpURLConnection, so the
            // HTTP branch would also match it.
            if (connection is HttpsURLConnection) {
                return InstrumentedHttpsURLConnection(url, connection)
            } else if (connection is HttpURLConnection) {
                return InstrumentedHttpURLConnection(url, connection)
            }

            return connection
        }
    }

    /**
     * Extends HttpsURLConnection so callers who cast the result to HTTPS still succeed.
     */
    private class InstrumentedHttpsURLConnection(
        url: URL,
        private val urlConnection: HttpsURLConnection,
    ) : HttpsURLConnection(url),
        InstrURLConnection by InstrHttpsURLConnection(urlConnection)

    private open class InstrumentedHttpURLConnection(
        url: URL,
        urlConnection: HttpURLConnection,
    ) : HttpURLConnection(url),
        InstrURLConnection by InstrHttpURLConnection(urlConnection)
}
