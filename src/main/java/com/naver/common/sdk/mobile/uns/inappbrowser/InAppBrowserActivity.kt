/*
 * Opens a web page in a Compose-based browser screen. show() stores the URL-override callback in a
 * companion property and writes the URL, title, user agent and type as Intent extras. onCreate
 * reads them back through createArgument, wraps the callback in an InAppBrowserDelegator and
 * renders InAppBrowser with a fixed navigation menu. The file uploader is built in onCreate and
 * receives the results that onActivityResult forwards. The callback is shared by every instance of
 * the activity, and each show() call replaces it.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.naver.common.sdk.mobile.uns.inappbrowser.component.NavigationMenu
import com.naver.common.sdk.mobile.uns.inappbrowser.component.UiText
import com.naver.common.sdk.mobile.uns.inappbrowser.extension.initStatusBarColor
import com.naver.common.sdk.mobile.uns.inappbrowser.extension.isDarkMode
import com.naver.common.sdk.mobile.uns.inappbrowser.file.InAppBrowserFileUploader
import com.naver.common.sdk.mobile.uns.inappbrowser.resource.InAppBrowserTheme

class InAppBrowserActivity : AppCompatActivity() {

    companion object {

        const val IN_APP_BROWSER_NORMAL_TYPE = 0

        const val IN_APP_BROWSER_FULL_MODAL_TYPE = 1

        private const val KEY_URL = "url"
        private const val KEY_TITLE_RES_ID = "titleResId"
        private const val KEY_TITLE = "title"
        private const val KEY_IN_APP_BROWSER_TYPE = "inAppBrowserType"
        private const val KEY_USER_AGENT = "userAgent"

        /**
         * Read once in onCreate, so a later show() call leaves an already created activity with
         * its earlier callback.
         */
        private var browserShouldOverrideUrlLoading: (view: WebView?, url: Uri?) -> Boolean =
            { _, _ -> false }

        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context?,
            url: String,
            userAgent: String = "",
            inAppBrowserType: InAppBrowserType = InAppBrowserType.Normal.INSTANCE,
            title: String = "",
            shouldOverrideUrlLoading: (view: WebView?, url: Uri?) -> Boolean = { _, _ -> false },
        ) {
            // Assigned before the null check, so the callback changes even when context is null
            // and nothing launches.
            browserShouldOverrideUrlLoading = shouldOverrideUrlLoading
            context?.let {
                val intent = Intent(context, InAppBrowserActivity::class.java)
                intent.putExtra(KEY_URL, url)
                intent.putExtra(KEY_TITLE, title)
                intent.putExtra(KEY_USER_AGENT, userAgent)
                // Sent as an Int code, where Normal becomes 0 and any other type becomes 1;
                // createArgument maps it back.
                intent.putExtra(
                    KEY_IN_APP_BROWSER_TYPE,
                    inAppBrowserType.asInAppBrowserIntType()
                )
                context.startActivity(intent)
            }
        }
    }

    private lateinit var inAppBrowserFileUploader: InAppBrowserFileUploader

    private fun createArgument(): InAppBrowserArgs {
        // An empty Bundle replaces missing extras, so each read below yields its default.
        val extras = intent.extras ?: Bundle()
        val url: String = extras.getString(KEY_URL) ?: ""
        // Reads -1 when absent, and -1 selects the plain title string as the text model.
        val titleResId: Int = extras.getInt(KEY_TITLE_RES_ID, -1)
        val title: String = extras.getString(KEY_TITLE) ?: ""
        // Reads 0 when absent, and 0 maps back to Normal.
        val type: Int = extras.getInt(KEY_IN_APP_BROWSER_TYPE)
        val userAgent: String = extras.getString(KEY_USER_AGENT) ?: ""
        // A title resource id takes precedence: titleResId 5 gives StringResource(5), while -1
        // gives DynamicString(title).
        return InAppBrowserArgs(
            url = url,
            textModel = if (titleResId == -1) UiText.DynamicString(title)
            else UiText.StringResource(titleResId),
            type = type.asInAppBrowserType(),
            userAgent = userAgent,
        )
    }

    private fun createNavigationMenus(): List<NavigationMenu> {
        return listOf(
            NavigationMenu.Back.INSTANCE,
            NavigationMenu.Next.INSTANCE,
            NavigationMenu.Refresh.INSTANCE,
            NavigationMenu.Share.INSTANCE,
            NavigationMenu.Close.INSTANCE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Guards against a result delivered before onCreate has assigned the uploader, which would
        // otherwise throw on lateinit access.
        if (::inAppBrowserFileUploader.isInitialized) {
            inAppBrowserFileUploader.onResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        initStatusBarColor()
        val argument = createArgument()
        val navigationMenus = createNavigationMenus()
        // Kept in a field so onActivityResult can hand results to the same instance the browser UI
        // uses.
        inAppBrowserFileUploader = InAppBrowserFileUploader(this)
        // Takes the companion callback's value at creation time and keeps it for this activity's
        // lifetime.
        val inAppBrowserDelegator = InAppBrowserDelegator(
            startActivity = { startActivity(it) },
            shouldOverrideUrlCallback = browserShouldOverrideUrlLoading,
        )
        setContent {
            InAppBrowserTheme(isDarkTheme = isDarkMode()) {
                InAppBrowser(
                    isDarkTheme = isDarkMode(),
                    url = argument.url,
                    textModel = argument.textModel,
                    inAppBrowserType = argument.type,
                    navigationMenus = navigationMenus,
                    inAppBrowserFileUploader = inAppBrowserFileUploader,
                    onCreated = { webView ->
                        if (argument.userAgent.isNotEmpty()) {
                            // Appends the custom agent after the WebView's default, separated by a
                            // space: default "D" and "X/1" give "D X/1".
                            webView.settings.userAgentString =
                                webView.settings.userAgentString + " ${argument.userAgent}"
                        }
                    },
                    onDispose = { it.destroy() },
                    onBackClick = { finish() },
                    shouldOverrideUrlLoading = inAppBrowserDelegator::shouldOverrideUrlLoading
                )
            }
        }
    }
}
