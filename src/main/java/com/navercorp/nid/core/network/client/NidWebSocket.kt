/*
 * Wraps an OkHttp WebSocket for one URL, using a client built with a cookie interceptor and a
 * user-agent interceptor. Call connect first: it stores the action and opens the socket with this
 * instance's single listener. Until then, send and close do nothing because the socket is still
 * null.
 */
package com.navercorp.nid.core.network.client

import androidx.annotation.Keep

import com.navercorp.nid.login.base.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

import org.json.JSONObject

@Keep
class NidWebSocket(val url: String) {
    private val client: OkHttpClient
    private val listener: NidWebSocketListener
    private var webSocket: WebSocket? = null

    init {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(NidRequestCookieInterceptor())
        builder.addInterceptor(UserAgentInterceptor())
        client = builder.build()

        listener = NidWebSocketListener(this)
    }

    internal var webSocketAction: WebSocketAction? = null

    fun send(json: JSONObject) {
        // Turns the object into compact JSON text, such as {"a":1}, and sends it as a string.
        send(json.toString())
    }

    fun send(message: String) {
        webSocket?.send(message)
    }

    fun close() {
        // 1000: normal closure status code
        webSocket?.close(1000, "Normal closure")
    }

    fun connect(
        action: WebSocketAction
    ) {
        val request = Request.Builder().url(url).build()
        // Set before newWebSocket, so the action is in place before any listener callback can run.
        webSocketAction = action
        webSocket = client.newWebSocket(request, listener)
    }

    companion object {
        const val TAG = "NidWebSocket"
    }
}
