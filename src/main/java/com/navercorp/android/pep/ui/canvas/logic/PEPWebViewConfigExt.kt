package com.navercorp.android.pep.ui.canvas.logic

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import com.navercorp.android.pep.common.log.PEPSdkLogger
import com.navercorp.android.pep.ui.canvas.PEPWebViewController
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.nhn.webkit.controller.WebViewController
import com.nhn.webkit.controller.WebViewControllerFactory

/**
 * Walks up the [Context] wrapper chain to find the hosting [Activity].
 *
 * @return The hosting [Activity], or `null` if none of the ancestor contexts
 * are an Activity.
 */
private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        // Activity is itself a ContextWrapper, so it is checked before unwrapping further.
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

/**
 * Returns the [WebViewController] for the Canvas WebView.
 *
 * If [PEPWebViewConfig] already provides a controller, it is returned as-is.
 * Otherwise a controller creating [PEPWebViewController] instances is made
 * through [WebViewControllerFactory] and subscribed to the hosting Activity's
 * lifecycle.
 *
 * @param context Context used to resolve a hosting [Activity]; the Activity
 * must implement [LifecycleOwner]. See [findActivity].
 * @return the [WebViewController] to bind to the Canvas WebView, or `null`
 * if none could be created.
 */
@Suppress("TooGenericExceptionCaught")
internal fun PEPWebViewConfig.getWebViewController(context: Context): WebViewController? {
    // A controller supplied by the config is returned without subscribing it to any lifecycle
    // here.
    return this.webViewController ?: try {
        WebViewControllerFactory.onCreate = { context, _ ->
            PEPWebViewController(context)
        }
        WebViewControllerFactory.onPostCreate = { _, _, _ -> }

        // error throws IllegalStateException, which the catch below turns into null.
        val activity = context.findActivity() ?: run {
            PEPSdkLogger.w("[Canvas] Context must inherit an Activity to subscribe to lifecycle")
            error("Context must inherit an Activity to subscribe to lifecycle")
        }
        val lifecycleOwner = activity as? LifecycleOwner ?: run {
            PEPSdkLogger.w("[Canvas] Activity must implement LifecycleOwner")
            error("Activity must implement LifecycleOwner")
        }
        // The Activity, not the passed context, is handed to the factory; a null result skips the
        // subscription.
        WebViewControllerFactory.createInstance(
            context = activity,
            extra = this
        )?.apply {
            subscribeLifecycle(lifecycleOwner.lifecycle)
        }
    } catch (_: Throwable) {
        null
    }
}
