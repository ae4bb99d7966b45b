/*
 * Robolectric tests for InAppBrowserActivity. One test opens an allowed help page and waits for
 * its WebView to appear in the window. It then checks three things: a link that stays inside the
 * WebView starts no activity, the bottom bar's Back and Next taps move the view's history, and a
 * market: link goes out as an ACTION_VIEW intent. The other test checks that a javascript: URL
 * finishes the activity at once. The history the taps walk is filled by the test itself in the
 * shadow WebView. Each change is reported to the page's client through doUpdateVisitedHistory
 * before the next tap.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InAppBrowserActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clears WorkManagerImpl's static instance after each test, so the next test's application
     * does not start with the one set during this test.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    /** The page shows once the browser's short wait for another browser is over. */
    private fun waitForWebView(activity: InAppBrowserActivity): WebView {
        // At most 100 rounds with a 50 ms real sleep each, about five seconds in all. Each round
        // first drains the main looper so posted work can add the view, and it returns as soon as
        // a WebView is found.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.findWebView()?.let { return it }
            Thread.sleep(50)
        }
        error("no web view shown")
    }

    /**
     * Only the URL varies. Every request claims to be a main-frame GET with a user gesture, no
     * redirect and no headers, which is what shouldOverrideUrlLoading receives here.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** A finger's tap on the bottom navigation bar's [slot]-th of five buttons (Back, Next, Refresh, Share, Close). */
    private fun tapNavigationBar(activity: InAppBrowserActivity, slot: Int) {
        val root = activity.window.decorView
        // The WebView's parent is taken as the page area, and the bar is assumed to sit in the
        // strip between its bottom and the window's bottom. For example, page.bottom 1800 and
        // root.height 2000 give y = 1900.
        val page = root.findWebView()!!.parent as View
        // The centre of the slot-th fifth of the width. With a 1080-pixel window, slot 0 gives
        // 1080 × 1 / 10 = 108 and slot 1 gives 1080 × 3 / 10 = 324.
        val x = root.width * (2 * slot + 1) / 10f
        val y = (page.bottom + root.height) / 2f
        // Both events share one downTime so they form a single gesture. The 50 ms between down and
        // up keeps it a tap, and the 500 ms after lets the click's handling run.
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun anAllowedPageOpensItsBarGoesBackAndForwardAndAStoreLinkGoesToTheSystem() {
        val url = "https://help.calendar.example/faq"
        val activity = Robolectric.buildActivity(InAppBrowserActivity::class.java, InAppBrowserActivity.getIntent(app, url))
            .setup().get()
        val webView = waitForWebView(activity)
        // A second idle after the view is found lets the queued load run before lastLoadedUrl is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        val next = "https://help.calendar.example/next"
        // False leaves the load to the WebView itself, and the null next activity confirms nothing
        // was handed to another app.
        assertFalse(client.shouldOverrideUrlLoading(webView, request(next)))
        assertNull(shadowOf(activity).nextStartedActivity)

        // The user follows the link; the page reports each history change as a WebView does.
        shadowOf(webView).pushEntryToHistory(url)
        shadowOf(webView).pushEntryToHistory(next)
        // The history change is reported and the clock is advanced 500 ms before each tap, so the
        // client has handled the change before the bar is pressed.
        client.doUpdateVisitedHistory(webView, next, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Slot 0 is Back. The view's current entry must be the first page again.
        tapNavigationBar(activity, 0)
        assertEquals(url, webView.originalUrl)
        client.doUpdateVisitedHistory(webView, url, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Slot 1 is Next, returning to the second page.
        tapNavigationBar(activity, 1)
        assertEquals(next, webView.originalUrl)

        // True means the client took this URL over. The started activity must be a VIEW intent
        // carrying the exact same URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("market://details?id=com.example.app")))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.app", store.dataString)
    }

    @Test
    fun aPageWithoutAWebSchemeIsNotOpened() {
        // A URL whose scheme is not http or https.
        val activity = Robolectric.buildActivity(
            InAppBrowserActivity::class.java,
            InAppBrowserActivity.getIntent(app, "javascript:alert(document.cookie)"),
        ).setup().get()
        // Finishing is already set right after setup, so the activity refused the URL during its
        // start.
        assertTrue(activity.isFinishing)
    }
}
