/*
 * Shows one login-server page in a WebView with back, forward, refresh and exit controls and a
 * loading bar. Callers build the intent with the companion's getIntent methods, and onCreate reads
 * those extras to set orientation, clear cookies and tune the WebView before loading the URL. Each
 * navigation goes first to the login plugin; after that, non-web URLs go to the market plugin, and
 * the rest load in the WebView.
 */
package com.navercorp.nid.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.naver.login.core.util.ApplicationUtil
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.browser.plugin.NidLoginPlugin
import com.navercorp.nid.browser.plugin.NidMarketPlugin
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidWebBrowserActivityBinding

/**
 * The login SDK's browser for the login server's own pages (find id or password, sign up, terms).
 * Mail, phone and app-market links leave for the apps that handle them.
 */
class NidWebBrowserActivity : NidActivityBase() {
    private lateinit var binding: NidWebBrowserActivityBinding
    /**
     * Both plugins are built on first use, after the activity exists, since each is given the
     * activity.
     */
    private val loginPlugin by lazy { NidLoginPlugin(this) }
    private val marketPlugin by lazy { NidMarketPlugin(this) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is requested before the layout is inflated; without the extra the screen
        // follows the device.
        if (intent.getBooleanExtra(EXTRA_IS_PORTRAIT, false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = NidWebBrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The NID cookie is cleared before the first load, so that page starts without it.
        if (intent.getBooleanExtra(EXTRA_RESET_COOKIES, false)) {
            NidCookieManager.getInstance().removeNidCookie()
        }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = intent.getBooleanExtra(EXTRA_WIDE_VIEW_PORT, false)
            // The SDK's user agent is appended to the WebView's own, so the server sees both.
            userAgentString = "$userAgentString ${ApplicationUtil.getUserAgent(this@NidWebBrowserActivity)}"
        }
        binding.webView.webViewClient = BrowserClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.loadingBar.progress = newProgress
                // The bar shows below 100 and hides at 100; onPageStarted and onPageFinished also
                // set it, so it follows whichever event came last.
                binding.loadingBarContainer.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.navigation.setOnBackClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() }
        binding.navigation.setOnForwardClickListener { if (binding.webView.canGoForward()) binding.webView.goForward() }
        binding.navigation.setOnRefreshClickListener { binding.webView.reload() }
        binding.navigation.setOnExitClickListener { finish() }

        // Without a URL there is nothing to show, so the screen closes at once.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) } ?: finish()
    }

    private inner class BrowserClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return when {
                // Returning true keeps the WebView from loading the URL; the login plugin gets the
                // first chance at every URL, web or not.
                loginPlugin.processExtensionUrl(url) -> true
                // The "http" prefix also covers https, so only non-web schemes reach the market
                // plugin, whose return value decides whether the WebView loads the URL.
                !url.startsWith("http") && marketPlugin.isMatchedUrl(url) -> marketPlugin.processUrl(url)
                else -> false
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            binding.loadingBarContainer.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String?) {
            binding.loadingBarContainer.visibility = View.GONE
            // History changes only once a page ends, so the back and forward buttons are refreshed
            // here.
            binding.navigation.updateHistory(view.canGoBack(), view.canGoForward())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and closes the screen only when that history is empty.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super so it stops its work and frees its resources along
        // with the screen.
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * These keys tie the companion's intent builders to the extras onCreate reads, so both
         * sides must change together.
         */
        private const val EXTRA_URL = "LINK_URL_STRING"
        private const val EXTRA_IS_PORTRAIT = "IS_PORTRAIT"
        private const val EXTRA_RESET_COOKIES = "IS_RESET_COOKIES"
        private const val EXTRA_WIDE_VIEW_PORT = "USE_WIDE_VIEW_PORT"
        private const val EXTRA_MODAL_VIEW_ONLY = "IS_MODAL_VIEW_ONLY"
        private const val EXTRA_OPEN_ONLY = "IS_OPEN_ONLY"
        private const val EXTRA_LOGIN_ID = "LOGIN_ID"
        private const val EXTRA_LOGIN_TYPE = "LOGIN_TYPE"

        /**
         * The simplest page: a URL and, when isPortrait is true, a screen locked to portrait.
         */
        @JvmStatic
        fun getIntent(context: Context, url: String, isPortrait: Boolean): Intent =
            Intent(context, NidWebBrowserActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_IS_PORTRAIT, isPortrait)

        /**
         * A page opened for the account being logged in, such as a check the login server asks for.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            url: String,
            isResetCookies: Boolean,
            useWideViewPort: Boolean,
            id: String?,
            loginType: LoginType?,
        ): Intent = Intent(context, NidWebBrowserActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_RESET_COOKIES, isResetCookies)
            .putExtra(EXTRA_WIDE_VIEW_PORT, useWideViewPort)
            .putExtra(EXTRA_LOGIN_ID, id)
            .putExtra(EXTRA_LOGIN_TYPE, loginType?.value)

        /**
         * A page opened from the login modal.
         */
        @JvmStatic
        fun getIntentModalViewOnly(context: Context, startUrl: String, openOnly: Boolean): Intent =
            getIntent(context, startUrl, false)
                .putExtra(EXTRA_MODAL_VIEW_ONLY, true)
                .putExtra(EXTRA_OPEN_ONLY, openOnly)
    }
}
