/*
 * Holds one outgoing request: a URL built from host and path, headers, a body and fixed timeouts.
 * Construction rejects a null host or path and uses an empty mutable map when no headers are
 * given. It adds a JSON Content-Type when none is present, and the String constructor encodes the
 * text as UTF-8. deflate may swap the body for a compressed copy and add a Content-Encoding
 * header, so it must run before a client reads the body and headers. makeRequestContent turns a
 * JSON array of events into the text body.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.navercorp.ntracker.ntrackersdk.util.CompressionUtils
import com.navercorp.ntracker.ntrackersdk.util.GLog
import org.json.JSONArray
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset

class NTrackerNetworkRequest(urlHost: String?, urlPath: String?, headerFields: MutableMap<String, String>?, body: ByteArray?) {
    private val urlHost: String?
    private val urlPath: String?
    val headerFields: MutableMap<String, String>
    val connectTimeout: Int

    val requestTimeout: Int

    private var body: ByteArray?
    private val minimumDeflateSize: Int

    /**
     * Host and path are joined with no separator, so the path needs its own leading slash when the
     * host does not end with one.
     */
    private val urlString: String?
        private get() = urlHost + urlPath

    /**
     * The URL is rebuilt on every access, and it gives null instead of throwing when the joined
     * text is not a valid URL.
     */
    val url: URL?
        get() = try {
            URL(urlString)
        } catch (e: Exception) {
            null
        }
    constructor(urlHost: String?, urlPath: String?, headerFields: MutableMap<String, String>, bodyText: String?) : this(urlHost, urlPath, headerFields, bodyText?.toByteArray(CHARSET))
    init {
        this.urlHost = urlHost ?: throw NullPointerException("urlHost")
        this.urlPath = urlPath ?: throw NullPointerException("urlPath")
        // The caller's map is kept rather than copied, so the Content-Type added here and the
        // Content-Encoding added by deflate also show up in that map.
        this.headerFields = headerFields ?: mutableMapOf()
        this.body = body
        // The values are in milliseconds: 30000 for connecting and 10000 for reading. They are
        // fixed, and there is no way to change them.
        this.connectTimeout = DEFAULT_CONNECT_TIMEOUT
        this.requestTimeout = DEFAULT_REQUEST_TIMEOUT
        this.minimumDeflateSize = MIN_COMPRESS_SIZE
        if (!this.headerFields.containsKey(CONTENT_TYPE)) {
            this.headerFields.put(CONTENT_TYPE, HTTP_HEADER_VALUE_CONTENT_TYPE)
        }
    }

    fun getBody(): ByteArray? {
        return body
    }

    // Compresses the body once it reaches the minimum size and marks the request as deflated.
    @Throws(IOException::class)
    fun deflate() {
        if (body != null) {
            val pureSize = body!!.size
            // Bodies under 4096 bytes are not compressed. For example, a 4095-byte body is sent as
            // it is, while a 4096-byte body is deflated. If compression throws, the body and
            // headers stay unchanged and the request goes out uncompressed.
            if (pureSize >= minimumDeflateSize) {
                try {
                    val compressed = CompressionUtils.deflate(body!!)
                    GLog.d(TAG, "deflated : " + pureSize + " -> " + compressed.size)
                    // The body and the Content-Encoding header are changed only after compression
                    // succeeds, so the header never announces deflate for a plain body.
                    body = compressed
                    headerFields.put(CONTENT_ENCODING, HTTP_HEADER_VALUE_CONTENT_ENCODING)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun toString(): String {
        return "HttpRequest{" +
                "url=" + urlString +
                ", headerFields=" + headerFields +
                ", body.length=" + (if (body != null) body!!.size else 0) +
                '}'
    }

    companion object {
        private val TAG: String? = NTrackerNetworkRequest::class.qualifiedName

        private val CHARSET = Charset.forName("utf-8")
        private const val CONTENT_TYPE = "Content-Type"
        private const val CONTENT_ENCODING = "Content-Encoding"
        private const val HTTP_HEADER_VALUE_CONTENT_TYPE = "application/json; charset=UTF-8"
        private const val HTTP_HEADER_VALUE_CONTENT_ENCODING = "deflate"
        private const val DEFAULT_CONNECT_TIMEOUT = 30000
        private const val DEFAULT_REQUEST_TIMEOUT = 10000
        private const val MIN_COMPRESS_SIZE = 4096
        /**
         * Any failure of JSONArray.toString is rethrown as a RuntimeException, so callers only
         * need to handle one unchecked error type.
         */
        fun makeRequestContent(events: JSONArray): String {
            return try {
                events.toString()
            } catch (e: Exception) {
                throw RuntimeException("failed to make content of event request", e)
            }
        }
    }
}
