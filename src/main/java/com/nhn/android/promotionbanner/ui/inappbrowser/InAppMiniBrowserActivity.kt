/*
 * Opens a URL in a mini browser activity themed for the promotion banner. start launches it in a
 * new task, passing the URL as intent data and the configured app ID as an extra. onCreate picks
 * edge-to-edge bar styles and a dark or light window background from ThemeManager. onCreateLayout
 * inflates the browser layout, pads the decor view by the system insets and places a
 * CustomWebViewFragment into web_holder.
 */
package com.nhn.android.promotionbanner.ui.inappbrowser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.nhn.android.minibrowser.CustomWebViewFragment
import com.nhn.android.minibrowser.MiniWebBrowser
import com.nhn.android.promotionbanner.core.designsystem.theme.ThemeManager
import minibrowser.R as BrowserR
import promotionbanner.PromotionBannerConfig
import promotionbanner.R

class InAppMiniBrowserActivity : MiniWebBrowser() {

    companion object Launcher {
        private const val EXTRA_APP_ID = "appID"

        fun start(context: Context, url: String) {
            Intent(Intent.ACTION_VIEW).apply {
                // The new-task flag is needed because start may be called with a context that is
                // not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The explicit class makes ACTION_VIEW open this activity rather than any other
                // app that handles the URL.
                setClass(context.applicationContext, InAppMiniBrowserActivity::class.java)
                data = url.toUri()
                putExtra(EXTRA_APP_ID, PromotionBannerConfig.getAppId())
            }.let(context::startActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val isDark = ThemeManager.isDarkTheme()
        if (isDark) {
            SystemBarStyle.let { overlayStyle ->
                enableEdgeToEdge(
                    statusBarStyle = overlayStyle.dark(0),
                    navigationBarStyle = overlayStyle.dark(0)
                )
            }
            // The colour goes on the decor view, the same view that later gets the inset padding,
            // so the padded areas show this background.
            window.decorView.setBackgroundResource(R.color.promotion_banner_background_dark)
        } else {
            SystemBarStyle.let { overlayStyle ->
                enableEdgeToEdge(
                    statusBarStyle = overlayStyle.e(0, 0),
                    navigationBarStyle = overlayStyle.e(0, 0)
                )
            }
            window.decorView.setBackgroundResource(R.color.promotion_banner_background_light)
        }
    }

    override fun onCreateLayout() {
        setContentView(BrowserR.layout.naver_notice_webview_layout)
        // System inset handling
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
                // Apply the insets paddings to the view.
                insets.getInsets(WindowInsetsCompat.Type.i() or WindowInsetsCompat.Type.c()).let { inset -> view.setPadding(inset.left, inset.top, inset.right, inset.bottom) }
                // Returning CONSUMED stops the insets from reaching child views, so they are not
                // padded a second time.
                WindowInsetsCompat.CONSUMED
            }
        }
        // Setup WebViewFragment
        val intent = intent
        mURL = intent.data.toString()
        // A new fragment is built on each call. It gets the launching intent and the progress bar
        // before it is added to web_holder.
        mWebViewFragment = CustomWebViewFragment()
        mWebViewFragment.apply {
            setIntentData(intent)
            // This lookup only works after setContentView, and it needs the layout to hold a
            // ProgressBar with id progress_bar; otherwise the cast throws.
            mProgressBar = this@InAppMiniBrowserActivity.findViewById<View>(BrowserR.id.progress_bar) as ProgressBar
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.C(BrowserR.id.web_holder, mWebViewFragment)
        transaction.q()
    }
}
