/*
 * Bridges web pages to Appsflyer event logging. A page calls afLogEvent, which moves to the UI
 * thread and checks the web view's current URL against the remotely configured allowed hosts. Only
 * then is the JSON payload turned into a map and sent. Blocked calls and unparsable payloads are
 * logged and dropped.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.OpenWebPageUrlValidator
import org.json.JSONObject
import timber.log.Timber

/**
 * 캘린더 앱이 제공하는 웹뷰 인터페이스(`calendarappapi`)를 처리한다.
 */
class CalendarAppJavascriptInterface(
    private val context: Context,
    private val webView: WebView,
) {
    companion object {
        const val INTERFACE_NAME = "calendarappapi"

        private const val TAG = "CalendarAppJsInterface"
    }

    @JavascriptInterface
    fun afLogEvent(eventName: String, data: String) {
        // JavascriptInterface 호출은 배경 스레드에서 들어오므로 UI 스레드로 전환한다.
        webView.post {
            // The URL is read inside post because the check must use the page shown on the UI
            // thread.
            val currentUrl = webView.url
            if (!OpenWebPageUrlValidator.isAllowed(currentUrl, MobileRemoteConfig.afLogEventAllowedHosts.hosts)) {
                Timber.tag(TAG).w("허용되지 않은 origin 의 afLogEvent 호출 차단: ${currentUrl?.withoutQuery()}")
                return@post
            }
            sendEvent(eventName, data)
        }
    }

    private fun sendEvent(eventName: String, data: String) {
        try {
            // A parse failure, such as a payload that is not a JSON object, is caught and logged
            // with the raw data.
            val json = JSONObject(data).toMap().toMutableMap()
            Appsflyer.sendNtsEvent(context, eventName, json)
        } catch (e: Exception) {
            Timber.tag(TAG).w("$data json 파싱 실패")
        }
    }

    private fun JSONObject.toMap(): Map<String, Any> = buildMap {
        keys().forEach { key ->
            (key as? String)?.let { put(it, this@toMap.get(it)) }
        }
    }

    private fun String.withoutQuery(): String {
        val uri = Uri.parse(this)
        // Drops the query and fragment so the log shows only scheme, host and path; a null path
        // becomes empty.
        return "${uri.scheme}://${uri.host}${uri.path.orEmpty()}"
    }
}
