/*
 * Wraps the AppsFlyer SDK for startup, in-app events and deep links. initialize registers the deep
 * link listener, then calls init and start. Each in-app event is first recorded in
 * AppsflyerEventMonitor, then sent; the SDK callback or a thrown error updates that record by its
 * id. A found deep link is converted, checked with OneLinkHostPolicy, given at most one extra
 * query parameter from deep_link_sub1, and stored in OneLinkHandler as the pending URL. Not-found
 * and error results are only logged.
 */
package com.nhn.android.calendar.core.mobile.appsflyer

import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.nhn.android.calendar.core.common.devtool.AppsflyerEvent
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventMonitor
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventOrigin
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventResult
import com.nhn.android.calendar.core.common.support.util.toUrl
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.core.mobile.config.OneLinkHostPolicy
import timber.log.Timber

object Appsflyer {

    private const val TAG = "Appsflyer"
    private const val DEEP_LINK_SUB1_KEY = "deep_link_sub1"
    private const val PAIR_SEPARATOR = "="

    /**
     * Created lazily once, so repeated initialize calls subscribe the same listener instance.
     */
    private val deepLinkListener by lazy {
        DeepLinkListener { deepLinkResult ->
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> handleDeepLinkFound(deepLinkResult)
                DeepLinkResult.Status.NOT_FOUND -> handleDeepLinkNotFound()
                DeepLinkResult.Status.ERROR -> handleDeepLinkError(deepLinkResult)
            }
        }
    }

    /**
     * A null dev key skips the SDK entirely. Any Throwable from setup is caught and logged, so a
     * failed init never stops app startup.
     */
    fun initialize(context: Context, devKey: String?) {
        try {
            if (devKey == null) {
                Timber.tag(TAG).e("[Appsflyer] dev key is null, skipping initialization")
                return
            }

            val appsFlyer = AppsFlyerLib.getInstance()
            // SDK debug logging is on for every build except a real release.
            appsFlyer.setDebugLog(!AppBuildConfig.isRealRelease())

            // The listener is subscribed before init and start, so it is already in place when
            // start begins resolving a deep link.
            appsFlyer.subscribeForDeepLink(deepLinkListener)
            appsFlyer.init(devKey, null, context)
            appsFlyer.start(context)
        } catch (t: Throwable) {
            Timber.tag(TAG).e(t, "[Appsflyer] Failed to initialize SDK")
        }
    }

    fun sendAppEvent(context: Context, eventName: String, eventValues: Map<String, Any>? = null) {
        sendInAppEvent(context, eventName, eventValues, AppsflyerEventOrigin.APP)
    }

    fun sendNtsEvent(context: Context, eventName: String, eventValues: Map<String, Any>? = null) {
        sendInAppEvent(context, eventName, eventValues, AppsflyerEventOrigin.NTS)
    }

    /**
     * Shared by sendAppEvent and sendNtsEvent; they differ only in the origin recorded for the
     * monitor.
     */
    private fun sendInAppEvent(
        context: Context,
        eventName: String,
        eventValues: Map<String, Any>?,
        origin: AppsflyerEventOrigin,
    ) {
        // The monitor gets an empty map for null values, while the SDK still receives the original
        // eventValues, which may be null.
        val values = eventValues.orEmpty()
        // The record is added before logEvent, so eventId already exists when either callback or
        // the catch block updates it.
        val eventId = AppsflyerEventMonitor.add(
            AppsflyerEvent.create(
                name = eventName,
                params = values.mapValues { it.value.toString() },
                origin = origin,
            )
        )

        try {
            AppsFlyerLib.getInstance().logEvent(
                context,
                eventName,
                eventValues,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        AppsflyerEventMonitor.updateResult(eventId, AppsflyerEventResult.Success("SDK 접수"))
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        AppsflyerEventMonitor.updateResult(
                            eventId,
                            AppsflyerEventResult.Failure("$errorCode $errorDesc"),
                        )
                        Timber.tag(TAG).w(
                            "[Appsflyer] In-app event '$eventName' failed - code: $errorCode, description: $errorDesc",
                        )
                    }
                },
            )
        } catch (t: Throwable) {
            AppsflyerEventMonitor.updateResult(
                eventId,
                AppsflyerEventResult.Failure(t.message ?: "전송 실패"),
            )
            Timber.tag(TAG).w(t, "[Appsflyer] Failed to send in-app event '$eventName'")
        }
    }

    /**
     * Each failed step logs and returns without setting a pending URL. The order is: missing deep
     * link object, empty deep_link_value, failed conversion, disallowed target.
     */
    private fun handleDeepLinkFound(deepLinkResult: DeepLinkResult) {
        val deepLink = deepLinkResult.deepLink

        if (deepLink == null) {
            Timber.tag(TAG).w("[Appsflyer] Deep link object is null")
            return
        }

        val deepLinkValue = deepLink.deepLinkValue
        if (deepLinkValue.isNullOrEmpty()) {
            Timber.tag(TAG).w("[Appsflyer] deep_link_value is null or empty")
            return
        }

        val targetUrl = decodeDeepLinkValue(deepLinkValue) ?: return

        // The host check runs on the converted URL before the deep_link_sub1 parameter is added,
        // so that parameter cannot affect the check.
        if (!isAllowedTarget(targetUrl)) {
            Timber.tag(TAG).w(
                "[Appsflyer] 허용되지 않은 deep_link_value 라 랜딩하지 않음: $targetUrl",
            )
            return
        }

        val deepLinkQuery = parseDeepLinkSub1(deepLink.getStringValue(DEEP_LINK_SUB1_KEY))
        val targetUrlWithQuery = if (deepLinkQuery == null) {
            targetUrl
        } else {
            val (key, value) = deepLinkQuery
            Uri.parse(targetUrl).buildUpon()
                .appendQueryParameter(key, value)
                .build()
                .toString()
        }

        Timber.tag(TAG).i("[Appsflyer] target URL: $targetUrlWithQuery")
        // Navigation does not happen here. The URL waits in OneLinkHandler until a collector of
        // pendingUrlFlow consumes it.
        OneLinkHandler.setPendingUrl(targetUrlWithQuery)
    }

    private fun isAllowedTarget(targetUrl: String): Boolean {
        return OneLinkHostPolicy.isAllowedOneLinkUrl(targetUrl)
    }

    private fun decodeDeepLinkValue(deepLinkValue: String): String? {
        return runCatching { deepLinkValue.toUrl() }
            .onFailure { error ->
                Timber.tag(TAG).w(error, "[Appsflyer] Failed to decode deep_link_value: $deepLinkValue")
            }
            .getOrNull()
    }

    // deep_link_sub1 holds a single "key=value" pair that is appended to the target URL as a query parameter.
    private fun parseDeepLinkSub1(rawDeepLinkSub1: String?): Pair<String, String>? {
        if (rawDeepLinkSub1.isNullOrEmpty()) return null

        return runCatching {
            val decodedDeepLinkSub1 = rawDeepLinkSub1.toUrl()
            // With limit = 2 only the first "=" splits, so "tab=a=b" becomes "tab" and "a=b".
            val parts = decodedDeepLinkSub1.split(PAIR_SEPARATOR, limit = 2)

            if (parts.size == 2 && parts[0].isNotEmpty() && parts[1].isNotEmpty()) {
                Pair(parts[0], parts[1])
            } else {
                Timber.tag(TAG).w("[Appsflyer] Failed to split deep_link_sub1: $decodedDeepLinkSub1")
                null
            }
        }.onFailure { error ->
            Timber.tag(TAG).w(error, "[Appsflyer] Failed to parse deep_link_sub1: $rawDeepLinkSub1")
        }.getOrNull()
    }

    private fun handleDeepLinkNotFound() {
        Timber.tag(TAG).w("[Appsflyer] Deep link not found")
    }

    private fun handleDeepLinkError(deepLinkResult: DeepLinkResult) {
        Timber.tag(TAG).e("[Appsflyer] Deep link error - status: ${deepLinkResult.status}")
    }
}
