/*
 * Hosts a Compose in-app web browser whose URL, title, browser type and extra user-agent text
 * arrive as intent extras written by the companion's createIntent. onCreate reads those extras
 * into a config, builds a URL override handler from the remote whitelist and creates the file
 * uploader. It then passes all of them to the InAppBrowser composable. onActivityResult forwards
 * results to the uploader only once onCreate has assigned it.
 */
package com.nhn.android.calendar.feature.common.ui.inappbrowser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import com.nhn.android.calendar.common.config.remote.RemoteConfig
import com.nhn.android.calendar.core.mobile.designsystem.component.BrowserTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.common.ui.compose.inappbrowser.FileUploader
import com.nhn.android.calendar.feature.common.ui.compose.inappbrowser.InAppBrowser
import com.nhn.android.calendar.feature.common.ui.compose.inappbrowser.InAppBrowserType
import com.nhn.android.calendar.support.extensions.enableEdgeToEdge

class InAppBrowserActivity : BaseActivity2() {

    /**
     * Assigned in onCreate before setContent, so the composable always receives an initialized
     * instance. onActivityResult checks initialization before using it.
     */
    private lateinit var inAppFileUploader: FileUploader

    private fun getRemoteWhitelist(): List<String> {
        return RemoteConfig.instance().whitelistUrls()
    }

    private fun readBrowserConfig(): InAppBrowserConfig {
        // With no extras, an empty Bundle makes each getter fall back to its default: getString
        // gives null, which orEmpty turns into "", and getInt gives 0.
        val extras = intent.extras ?: Bundle()
        // A title resource id other than -1 wins over the text title. For example, titleResId = -1
        // with title = "Help" yields BrowserTitle.Text("Help").
        return InAppBrowserConfig(
            url = extras.getString(URL_KEY).orEmpty(),
            type = InAppBrowserTypeConverter.fromInt(extras.getInt(IN_APP_BROWSER_TYPE_KEY)),
            title = extras.getInt(TITLE_RES_ID_KEY)
                .takeUnless { it == DEFAULT_TITLE_RES_ID }
                ?.let { BrowserTitle.Resource(it) }
                ?: BrowserTitle.Text(extras.getString(TITLE_KEY).orEmpty()),
            userAgent = extras.getString(USER_AGENT_KEY).orEmpty(),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that arrive before the uploader is assigned are dropped rather than throwing an
        // uninitialized-property exception.
        if (::inAppFileUploader.isInitialized) {
            inAppFileUploader.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val browserConfig = readBrowserConfig()
        // Relaunches this activity with the intent it was started with
        val urlOverrideHandler = UrlOverrideHandler(getRemoteWhitelist()) {
            startActivity(intent)
        }
        inAppFileUploader = FileUploader(this)

        enableEdgeToEdge(this)
        setContent {
            AppTheme {
                InAppBrowser(
                    url = browserConfig.url,
                    title = browserConfig.title,
                    type = browserConfig.type,
                    fileUploader = inAppFileUploader,
                    onWebViewCreated = { webView ->
                        if (browserConfig.userAgent.isNotEmpty()) {
                            // Appends to the WebView's existing user agent with a single space.
                            // For example, a default "X" plus userAgent "App/1" becomes "X App/1".
                            // An empty userAgent leaves the default untouched.
                            webView.settings.userAgentString =
                                webView.settings.userAgentString + " " + browserConfig.userAgent
                        }
                    },
                    onFinish = this::finish,
                    onShouldOverrideUrlLoading = urlOverrideHandler::shouldOverrideUrlLoading,
                )
            }
        }
    }

    companion object {
        private const val URL_KEY = "url"
        private const val TITLE_RES_ID_KEY = "titleResId"
        private const val TITLE_KEY = "title"
        private const val IN_APP_BROWSER_TYPE_KEY = "inAppBrowserType"
        private const val USER_AGENT_KEY = "userAgent"

        /**
         * Sentinel meaning no resource title. It must differ from any real string resource id.
         */
        private const val DEFAULT_TITLE_RES_ID = -1

        const val TYPE_DEFAULT = 0
        const val TYPE_OTHER = 1

        @JvmStatic
        @JvmOverloads
        fun openInAppBrowser(
            context: Context?,
            url: String,
            userAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Default,
            @StringRes titleResId: Int = DEFAULT_TITLE_RES_ID,
            title: String = "",
        ) {
            // A null context makes this a silent no-op.
            context?.apply {
                startActivity(createIntent(context, url, userAgent, inAppBrowserType, titleResId, title))
            }
        }

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            url: String,
            userAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Default,
            @StringRes titleResId: Int = DEFAULT_TITLE_RES_ID,
            title: String = "",
        ): Intent {
            // Every extra is written, even defaults, so readBrowserConfig reads -1 instead of
            // getInt's fallback 0 when no resource title is given.
            return Intent(context, InAppBrowserActivity::class.java).apply {
                putExtra(URL_KEY, url)
                putExtra(TITLE_RES_ID_KEY, titleResId)
                putExtra(TITLE_KEY, title)
                putExtra(USER_AGENT_KEY, userAgent)
                // The type is stored as an Int and readBrowserConfig turns it back with
                // InAppBrowserTypeConverter.fromInt.
                putExtra(IN_APP_BROWSER_TYPE_KEY, InAppBrowserTypeConverter.toInt(inAppBrowserType))
            }
        }
    }
}
