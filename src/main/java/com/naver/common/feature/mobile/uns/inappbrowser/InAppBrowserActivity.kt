/*
 * Runs a Compose in-app browser screen. It is opened through the companion's show, which packs the
 * URL, title, user agent and browser type into Intent extras and starts this activity. onCreate
 * reads those extras back into InAppBrowserArgs, builds the file uploader and a delegator, and
 * hands them all to the InAppBrowser composable. The URL-override callback does not travel in the
 * Intent: show stores it in a companion field, and onCreate reads it when building the delegator.
 * A later show call therefore replaces it for every activity created afterwards. Activity results
 * are passed to the file uploader once it exists.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.naver.common.feature.mobile.uns.inappbrowser.component.NavigationMenu
import com.naver.common.feature.mobile.uns.inappbrowser.component.UiText
import com.naver.common.feature.mobile.uns.inappbrowser.extension.initStatusBarColor
import com.naver.common.feature.mobile.uns.inappbrowser.extension.isDarkMode
import com.naver.common.feature.mobile.uns.inappbrowser.file.InAppBrowserFileUploader
import com.naver.common.feature.mobile.uns.inappbrowser.resource.InAppBrowserTheme

internal class InAppBrowserActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. onActivityResult checks that it is initialized before forwarding to
     * it.
     */
    private lateinit var inAppBrowserFileUploader: InAppBrowserFileUploader

    private fun createArgument(): InAppBrowserArgs {
        val args = intent.extras ?: Bundle.EMPTY
        // A missing URL extra becomes an empty string rather than null.
        val urlString: String = args.getString(KEY_URL).orEmpty()
        return InAppBrowserArgs(
            url = urlString,
            // -1 means no title resource was given, so the plain title string is used
            textModel = args.getInt(KEY_TITLE_RES_ID, -1).let {
                if (it == -1) {
                    val title = args.getString(KEY_TITLE).orEmpty()
                    UiText.DynamicString(title)
                } else UiText.StringResource(it)
            },
            type = asInAppBrowserType(args.getInt(KEY_IN_APP_BROWSER_TYPE)),
            userAgent = args.getString(KEY_USER_AGENT) ?: "",
        )
    }

    /**
     * The list order is the order passed to the composable for the navigation menu.
     */
    private fun createNavigationMenus(): List<NavigationMenu> {
        return listOf(NavigationMenu.Back, NavigationMenu.Next, NavigationMenu.Refresh,
            NavigationMenu.Share, NavigationMenu.Close)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Skips forwarding if a result arrives before onCreate has created the uploader.
        if (::inAppBrowserFileUploader.isInitialized) {
            inAppBrowserFileUploader.onResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        initStatusBarColor(this)
        val args = createArgument()
        val navigationMenus = createNavigationMenus()
        // Created before setContent because both the composable and onActivityResult use this same
        // instance.
        inAppBrowserFileUploader = InAppBrowserFileUploader(this)
        val inAppBrowserDelegator =
            InAppBrowserDelegator({ intent -> startActivity(intent) }, browserShouldOverrideUrlLoading)
        setContent {
            InAppBrowserTheme(isDarkMode = this.isDarkMode) {
                InAppBrowser(
                    isDarkMode = this.isDarkMode,
                    url = args.url,
                    textModel = args.textModel,
                    type = args.type,
                    navigationMenus = navigationMenus,
                    inAppBrowserFileUploader = inAppBrowserFileUploader,
                    onCreatedWebView = { webView ->
                        args.userAgent.let {
                            if (it.isNotEmpty()) {
                                // Appends to the WebView's default agent with a space, e.g.
                                // default "Agent" plus "App/1" gives "Agent App/1".
                                webView.settings.userAgentString = "${webView.settings.userAgentString} $it"
                            }
                        }
                    },
                    onDestroyWebView = { webView -> webView.destroy() },
                    onCloseScreen = { finish() },
                    shouldOverrideUrlLoading = inAppBrowserDelegator::shouldOverrideUrlLoading,
                )
            }
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE_RES_ID = "titleResId"
        private const val KEY_TITLE = "title"
        private const val KEY_USER_AGENT = "userAgent"

        const val IN_APP_BROWSER_NORMAL_TYPE = 0
        const val IN_APP_BROWSER_FULL_MODAL_TYPE = 1
        private const val KEY_IN_APP_BROWSER_TYPE = "inAppBrowserType"

        /**
         * Shared by all instances of this activity. Each show call overwrites it, and onCreate
         * reads it.
         */
        private var browserShouldOverrideUrlLoading: (WebView?, Uri?) -> Boolean = { _, _ -> false}

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context?,
            url: String,
            userAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Normal,
            title: String = "",
            shouldOverrideUrlLoading: (WebView?, Uri?) -> Boolean = { _, _ -> false }
        ) {
            // Stored even when context is null, so a failed launch still replaces the previous
            // callback.
            browserShouldOverrideUrlLoading = shouldOverrideUrlLoading
            // With a null context nothing is started.
            context?.let {
                val intent = Intent(it, InAppBrowserActivity::class.java).apply {
                    putExtra(KEY_URL, url)
                    putExtra(KEY_TITLE, title)
                    putExtra(KEY_USER_AGENT, userAgent)
                    putExtra(KEY_IN_APP_BROWSER_TYPE, inAppBrowserType.asInAppBrowserIntType())
                }
                it.startActivity(intent)
            }
        }
    }
}
