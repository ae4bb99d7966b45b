package com.navercorp.nid.login.api

import android.content.Context
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plain requests to the login server that go with the login cookies.
 */
object NaverNidConnection {
    private const val TAG = "NaverNidConnection"

    /**
     * Asks the login server to check and renew the login cookies of this device, on a worker
     * thread; the cookies it answers with replace the stored ones. id names the account when
     * known, isNnb sends the browser cookie too, statistics says why the check was made.
     */
    @JvmStatic
    fun refreshCookie(
        context: Context,
        id: String?,
        isNnb: Boolean,
        statistics: String,
        callback: CommonConnectionCallBack,
        timeout: Int,
    ) {
        val base = NidCookieManager.URI_HTTPS_NID_NAVER
        val query = buildString {
            append("mode=refreshcookie&svc=").append(URLEncoder.encode(NaverLoginSdk.getServiceCode(), "UTF-8"))
            append("&statistics=").append(URLEncoder.encode(statistics, "UTF-8"))
            if (!id.isNullOrEmpty()) append("&id=").append(URLEncoder.encode(id, "UTF-8"))
        }
        Thread {
            callback.onRequestStart()
            try {
                val connection = URL("$base/nidlogin.login?$query").openConnection() as HttpURLConnection
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                connection.setRequestProperty("Cookie", NidCookieManager.getInstance().getNidCookie(isNnb))
                val code = connection.responseCode
                val cookies = NidCookieManager.getInstance().getCookieFromHeader(connection.headerFields.filterKeys { it != null })
                NidCookieManager.getInstance().setCookie(base, cookies)
                val body = (if (code < 400) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() }
                connection.disconnect()
                callback.onResult(ResponseData(code, body))
            } catch (e: Exception) {
                NidLog.e(TAG, "refreshCookie() | ${e.message}")
                callback.onExceptionOccured(e)
            }
        }.start()
    }
}
