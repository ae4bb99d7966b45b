/*
 * Wraps an HttpURLConnection, forwarding each call to it while filling one NetworkMetric.Builder
 * with request and response details. Header, content and response getters first call
 * updateRequestInfo, which captures app state the first time and fixes the start time. Response
 * bodies are wrapped in InstrHttpInputStream and request bodies in InstrHttpOutputStream, both
 * sharing the same builder. disconnect and non-stream getContent results call send, which stamps
 * response-side state before sendWithOnce reports the metric. HTTPS-only accessors throw here;
 * InstrHttpsURLConnection overrides them.
 */
package com.navercorp.performance.monitor.network

import android.annotation.TargetApi
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.navercorp.performance.monitor.AppStateMonitor
import com.navercorp.performance.monitor.NetworkMetric
import com.navercorp.performance.monitor.log.PerformanceLogManager
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.security.Permission
import java.security.Principal
import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory

open class InstrHttpURLConnection(private val urlConn: HttpURLConnection) : InstrURLConnection {
    /**
     * Set by the first updateRequestInfo call. sendWithOnce refuses to report until it is true, so
     * a connection that is only connected and disconnected, with no getter in between, sends
     * nothing.
     */
    private var requestInitiated = false
    /**
     * Latch that turns repeated disconnect or getContent calls into a single report.
     */
    private var sendCompleted = false
    /**
     * -1 means not started. The first connect or updateRequestInfo stamps it, and later calls
     * reuse it. For example, connect at t=100 and then getResponseCode at t=250 both record 100.
     */
    var startTime: Long = -1
    @VisibleForTesting
    internal val networkMetricBuilder: NetworkMetric.Builder = NetworkMetric.Builder()

    init {
        // Recorded at construction, so even an error report raised before any getter carries the
        // URL.
        networkMetricBuilder.url(
                urlConn.url.toString())
    }

    /**
     * Reading responseCode first makes HttpURLConnection send the request and read the status. An
     * InputStream is wrapped so the body can still be measured. Any other content has already been
     * read, so the metric is sent now.
     */
    override fun getContent(): Any? {
        updateRequestInfo()
        networkMetricBuilder.responseHttpCode(urlConn.responseCode)
        var ins: Any? = urlConn.content
        if (ins is InputStream) {
            networkMetricBuilder.responseContentType(
                    urlConn.contentType)
            ins = createInstrHttpInputStream(ins)
        } else {
            networkMetricBuilder.requestBytes(urlConn.contentLength.toLong())
            send()
        }

        return ins
    }

    override fun getHeaderField(name: String?): String? {
        updateRequestInfo()
        return urlConn.getHeaderField(name)
    }

    override fun setFixedLengthStreamingMode(contentLength: Int) {
        urlConn.setFixedLengthStreamingMode(contentLength)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun setFixedLengthStreamingMode(contentLength: Long) {
        urlConn.setFixedLengthStreamingMode(contentLength)
    }

    override fun getHeaderField(pos: Int): String? {
        updateRequestInfo()
        return urlConn.getHeaderField(pos)
    }

    /**
     * Same flow as getContent() above, with the content types passed through to the connection.
     */
    override fun getContent(types: Array<out Class<*>?>?): Any? {
        updateRequestInfo()
        networkMetricBuilder.responseHttpCode(urlConn.responseCode)
        var ins = urlConn.getContent(types)
        if (ins is InputStream) {
            networkMetricBuilder.responseContentType(
                    urlConn.contentType)
            ins = createInstrHttpInputStream(ins)
        } else {
            networkMetricBuilder.requestBytes(urlConn.contentLength.toLong())
            send()
        }
        return ins
    }

    /**
     * Shared by every TLS accessor here; InstrHttpsURLConnection replaces those accessors with
     * real ones.
     */
    private fun newNotAnHttpsException(): RuntimeException {
        return RuntimeException("This is not an HTTPS connection")
    }

    /**
     * Stamps the response-side app state and the completion time, then retries the status code. A
     * failure there is only logged, so a broken response still produces a metric. sendWithOnce
     * makes repeated calls harmless.
     */
    private fun send() {
        networkMetricBuilder.responseNetworkType(AppStateMonitor.networkType)
        networkMetricBuilder.responseMeteredNetwork(AppStateMonitor.meteredNetwork())
        networkMetricBuilder.responseBackground(AppStateMonitor.isAppInBackground)
        networkMetricBuilder.responseCompleteTime(NetworkMetricUtils.currentTimeMillis())

        Result
                .runCatching { networkMetricBuilder.responseHttpCode(urlConn.responseCode) }
                .onFailure {
                    val strWriter = StringWriter()
                    it.printStackTrace(PrintWriter(strWriter))
                    PerformanceLogManager.w("PerformanceMonitor > InstrHttpURLConnection", strWriter.toString())
                }
        sendWithOnce(networkMetricBuilder.build())
    }

    private fun updateRequestInfo() {
        // App state is captured once at first touch, so a later switch to background does not
        // overwrite the request-side values.
        if (!requestInitiated) {
            networkMetricBuilder.requestBackground(AppStateMonitor.isAppInBackground)
            networkMetricBuilder.requestNetworkType(AppStateMonitor.networkType)
            networkMetricBuilder.requestMeteredNetwork(AppStateMonitor.meteredNetwork())
            requestInitiated = true
        }
        updateRequestStartTimeIfNeed()
        val method = requestMethod
        // A null or empty method leaves the method already in the builder in place.
        if (!method.isNullOrEmpty()) {
            networkMetricBuilder.method(method)
        }
    }

    /**
     * Re-applies the same start time to the builder on every call, so it is set no matter which
     * method ran first.
     */
    private fun updateRequestStartTimeIfNeed() {
        if (startTime == -1L) {
            startTime = NetworkMetricUtils.currentTimeMillis()
        }
        networkMetricBuilder.requestStartTime(startTime)
    }

    override fun addRequestProperty(key: String?, value: String?) {
        urlConn.addRequestProperty(key, value)
    }

    override fun connect() {
        // Stamps the start time but not requestInitiated, so connect alone does not enable
        // reporting.
        updateRequestStartTimeIfNeed()
        urlConn.connect()
    }

    /**
     * Returns null when there is no stream, for example an absent error body. Otherwise the
     * wrapper gets this builder and this connection.
     */
    fun createInstrHttpInputStream(
        inputStream: InputStream?
    ): InstrHttpInputStream? {
        return if (inputStream != null) {
            InstrHttpInputStream(inputStream, networkMetricBuilder, this)
        } else {
            null
        }
    }

    override fun disconnect() {
        // The connection is closed before send reads responseCode. If that read then fails, it is
        // only logged inside send.
        urlConn.disconnect()
        send()
    }

    override fun getAllowUserInteraction(): Boolean = urlConn.allowUserInteraction

    override fun getCipherSuite(): String? {
        throw newNotAnHttpsException()
    }

    override fun getConnectTimeout(): Int = urlConn.connectTimeout

    override fun getContentEncoding(): String? {
        updateRequestInfo()
        return urlConn.contentEncoding
    }

    override fun getContentLength(): Int {
        updateRequestInfo()
        return urlConn.contentLength
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun getContentLengthLong(): Long {
        updateRequestInfo()
        return urlConn.contentLengthLong
    }

    override fun getContentType(): String? {
        updateRequestInfo()
        return urlConn.contentType
    }

    override fun getDate(): Long {
        updateRequestInfo()
        return urlConn.date
    }

    override fun getDefaultUseCaches(): Boolean = urlConn.defaultUseCaches

    override fun getDoInput(): Boolean = urlConn.doInput

    override fun getDoOutput(): Boolean = urlConn.doOutput

    /**
     * An IOException from responseCode is swallowed, so failing to read the status never hides the
     * error body from the caller.
     */
    override fun getErrorStream(): InputStream? {
        updateRequestInfo()
        try {
            networkMetricBuilder.responseHttpCode(urlConn.responseCode)
        } catch (e: IOException) {
        }

        // urlConn.errorStream is null when the server sent no error body, and then this returns
        // null.
        return createInstrHttpInputStream(urlConn.errorStream)
    }

    override fun getExpiration(): Long {
        updateRequestInfo()
        return urlConn.expiration
    }

    override fun getHeaderFieldDate(field: String?, defaultValue: Long): Long {
        updateRequestInfo()
        return urlConn.getHeaderFieldDate(field, defaultValue)
    }

    override fun getHeaderFieldInt(field: String?, defaultValue: Int): Int {
        updateRequestInfo()
        return urlConn.getHeaderFieldInt(field, defaultValue)
    }

    override fun getHeaderFieldKey(position: Int): String? {
        updateRequestInfo()
        return urlConn.getHeaderFieldKey(position)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun getHeaderFieldLong(name: String?, Default: Long): Long {
        updateRequestInfo()
        return urlConn.getHeaderFieldLong(name, Default)
    }

    override fun getHeaderFields(): Map<String, List<String>> {
        updateRequestInfo()
        return urlConn.headerFields
    }

    override fun getHostnameVerifier(): HostnameVerifier? {
        throw newNotAnHttpsException()
    }

    override fun getIfModifiedSince(): Long = urlConn.ifModifiedSince

    /**
     * HttpURLConnection throws here for error statuses such as 404. The failure is recorded on the
     * shared builder through sendError, then rethrown so the caller sees the original exception.
     */
    override fun getInputStream(): InputStream? {
        updateRequestInfo()
        try {
            return createInstrHttpInputStream(urlConn.inputStream)
        } catch (e: IOException) {
            val code = runCatching { urlConn.responseCode }.getOrNull()
            System.out.println(code)
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    override fun getInstanceFollowRedirects(): Boolean = urlConn.instanceFollowRedirects

    override fun getLastModified(): Long {
        updateRequestInfo()
        return urlConn.lastModified
    }

    override fun getLocalCertificates(): Array<Certificate>? {
        throw newNotAnHttpsException()
    }

    override fun getLocalPrincipal(): Principal? {
        throw newNotAnHttpsException()
    }

    /**
     * Does not call updateRequestInfo, so writing a body alone does not mark the request as
     * initiated. Errors are reported and rethrown, the same way getInputStream handles them.
     */
    override fun getOutputStream(): OutputStream? {
        try {
            val outputStream = urlConn.outputStream
            return InstrHttpOutputStream(outputStream, networkMetricBuilder)
        } catch (e: IOException) {
            NetworkMetricUtils.sendError(e, networkMetricBuilder)
            throw e
        }
    }

    override fun getPeerPrincipal(): Principal? {
        throw newNotAnHttpsException()
    }

    override fun getPermission(): Permission = urlConn.permission

    override fun getReadTimeout(): Int = urlConn.readTimeout

    /**
     * Read straight from the connection, which updateRequestInfo relies on when it records the
     * method.
     */
    override fun getRequestMethod(): String? = urlConn.requestMethod

    override fun getRequestProperties(): Map<String, List<String>> = urlConn.requestProperties

    override fun getRequestProperty(field: String?): String? = urlConn.getRequestProperty(field)

    override fun getResponseCode(): Int {
        updateRequestInfo()
        return urlConn.responseCode
    }

    override fun getResponseMessage(): String? {
        updateRequestInfo()
        return urlConn.responseMessage
    }

    override fun getSSLSocketFactory(): SSLSocketFactory? {
        throw newNotAnHttpsException()
    }

    override fun getServerCertificates(): Array<Certificate>? {
        throw newNotAnHttpsException()
    }

    override fun getURL(): URL = urlConn.url

    override fun getUseCaches(): Boolean = urlConn.useCaches

    /**
     * Reports only when requestInitiated is true and no report has gone out yet, then latches. A
     * later send, for example from disconnect after getContent, is dropped.
     */
    fun sendWithOnce(metric: NetworkMetric) {
        if (!sendCompleted && requestInitiated) {
            NetworkMetricUtils.sendNetworkMetric(metric)
            sendCompleted = true
        }
    }

    override fun setAllowUserInteraction(newValue: Boolean) {
        this.urlConn.allowUserInteraction = newValue
    }

    override fun setChunkedStreamingMode(chunkLength: Int) {
        this.urlConn.setChunkedStreamingMode(chunkLength)
    }

    override fun setConnectTimeout(timeoutMillis: Int) {
        this.urlConn.setConnectTimeout(timeoutMillis)
    }

    override fun setDefaultUseCaches(newValue: Boolean) {
        this.urlConn.defaultUseCaches = newValue
    }

    override fun setDoInput(newValue: Boolean) {
        this.urlConn.doInput = newValue
    }

    override fun setDoOutput(newValue: Boolean) {
        this.urlConn.doOutput = newValue
    }

    override fun setHostnameVerifier(v: HostnameVerifier?) {
        throw  newNotAnHttpsException()
    }

    override fun setIfModifiedSince(newValue: Long) {
        this.urlConn.ifModifiedSince = newValue
    }

    override fun setInstanceFollowRedirects(followRedirects: Boolean) {
        this.urlConn.instanceFollowRedirects = followRedirects
    }

    override fun setReadTimeout(timeoutMillis: Int) {
        this.urlConn.readTimeout = timeoutMillis
    }

    /**
     * The method is read back from the connection after setting it, so the builder holds the value
     * the connection accepted. If the connection throws ProtocolException for an invalid method,
     * the builder is left untouched.
     */
    override fun setRequestMethod(method: String?) {
        this@InstrHttpURLConnection.urlConn.requestMethod = method
        networkMetricBuilder.method(this@InstrHttpURLConnection.urlConn.requestMethod)
    }

    override fun setRequestProperty(field: String?, newValue: String?) {
        this.urlConn.setRequestProperty(field, newValue)
    }

    override fun setSSLSocketFactory(sf: SSLSocketFactory?) {
        throw  newNotAnHttpsException()
    }

    override fun setUseCaches(newValue: Boolean) {
        this.urlConn.useCaches = newValue
    }

    override fun usingProxy(): Boolean {
        return this.urlConn.usingProxy()
    }
}
