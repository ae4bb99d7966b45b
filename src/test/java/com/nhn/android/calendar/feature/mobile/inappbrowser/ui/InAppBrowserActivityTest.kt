package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppBrowserActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    /** The page shows once the browser's short wait for another browser is over. */
    private fun waitForWebView(activity: InAppBrowserActivity): WebView? {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findWebView()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun anAllowedPageOpensAndAStoreLinkIsHandedToTheSystem() {
        val url = "https://help.calendar.example/faq"
        val activity = Robolectric.buildActivity(InAppBrowserActivity::class.java, InAppBrowserActivity.getIntent(app, url))
            .setup().get()
        assertFalse(activity.isFinishing)

        val webView = waitForWebView(activity)
        assertNotNull("no web view shown", webView)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://help.calendar.example/next")))
        assertNull(shadowOf(activity).nextStartedActivity)

        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=com.example.app")))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.app", store.dataString)
    }

    @Test
    fun aPageWithoutAWebSchemeIsNotOpened() {
        val activity = Robolectric.buildActivity(
            InAppBrowserActivity::class.java,
            InAppBrowserActivity.getIntent(app, "javascript:alert(document.cookie)"),
        ).setup().get()
        assertTrue(activity.isFinishing)
    }
}
