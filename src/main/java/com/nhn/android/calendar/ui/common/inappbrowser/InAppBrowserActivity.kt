/*
 * Shows a Compose browser screen for a URL passed in through Intent extras. createIntent packs the
 * url, a title resource id and a title text. onCreate unpacks them into InAppBrowserParams and
 * builds a UrlNavigationHandler from the remotely configured hosts. It passes both to
 * BrowserScreen, whose back and close actions finish the activity.
 */
package com.nhn.android.calendar.ui.common.inappbrowser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import com.nhn.android.calendar.common.config.remote.RemoteConfig
import com.nhn.android.calendar.core.mobile.designsystem.component.BrowserTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.support.extensions.setupWindow
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.common.compose.BrowserScreen

class InAppBrowserActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = createBrowserParams()
        // The handler gets the configured hosts and this activity's startActivity, which it uses
        // to launch any navigation it takes over.
        val urlNavigationHandler = UrlNavigationHandler(
            configuredHosts = getConfiguredHosts(),
            onNavigationRequested = ::startActivity,
        )
        setupWindow()

        setContent {
            AppTheme {
                BrowserScreen(
                    url = params.url,
                    title = params.title,
                    onBackClick = { finish() },
                    onCloseClick = ::finish,
                    shouldOverrideUrlLoading = urlNavigationHandler::shouldOverrideUrlLoading,
                )
            }
        }
    }

    private fun createBrowserParams(): InAppBrowserParams {
        // When the extras are missing, an empty Bundle is used, so the url and title text come out
        // as empty strings.
        val extras = intent.extras ?: Bundle()
        val url = extras.getString(URL_KEY).orEmpty()
        val titleResId = extras.getInt(TITLE_RES_ID_KEY)
        val title = extras.getString(TITLE_KEY).orEmpty()

        return InAppBrowserParams(
            url = url,
            title = if (titleResId == NO_TITLE_RES_ID) {
                BrowserTitle.TextTitle(title)
            } else {
                BrowserTitle.ResourceTitle(titleResId)
            },
        )
    }

    private fun getConfiguredHosts(): List<String> {
        return RemoteConfig.config.inAppBrowserHosts
    }

    companion object {
        private const val URL_KEY = "url"
        private const val TITLE_RES_ID_KEY = "titleResId"
        private const val TITLE_KEY = "title"
        private const val NO_TITLE_RES_ID = -1

        fun createIntent(
            context: Context,
            url: String,
            @StringRes titleResId: Int = NO_TITLE_RES_ID,
            title: String = "",
        ): Intent {
            // These keys must match the ones read in createBrowserParams. Both title arguments are
            // always written, so their defaults reach the activity.
            return Intent(context, InAppBrowserActivity::class.java).apply {
                putExtra(URL_KEY, url)
                putExtra(TITLE_RES_ID_KEY, titleResId)
                putExtra(TITLE_KEY, title)
            }
        }
    }
}
