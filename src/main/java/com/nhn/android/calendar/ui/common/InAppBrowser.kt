/*
 * Full-screen dialog fragment that shows a URL in a JavaScript-enabled WebView under a toolbar
 * with a close button. newInstance packs the URL, a title resource id and a literal title into the
 * arguments. onViewCreated then reads them, setting up the toolbar first and the web view second.
 * onCreate binds to an InAppBrowserViewModel scoped to the host activity, and onDestroy sets its
 * cancelSignal to true, so anything observing that model from the activity learns that the browser
 * has closed.
 */
package com.nhn.android.calendar.ui.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.extensions.safeArguments
import com.nhn.android.calendar.legacy.ui.dialog.FullScreenDialogFragment
import com.nhn.android.calendar.ui.support.FragmentUtils

class InAppBrowser : FullScreenDialogFragment() {

    /**
     * Obtained through ViewModelProviders.of(activity), so the fragment and its host activity
     * share one instance.
     */
    private lateinit var viewModel: InAppBrowserViewModel

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_top_cancel)
            setNavigationOnClickListener { dismiss() }
        }
        // Blanks the toolbar's built-in title so that only the separate toolbarTitle text view
        // shows text.
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle("")

        // TITLE_RES_NONE (-1) selects the literal title string. For example, show() passes -1, so
        // its title text appears, while newInstance(url, R.string.x) displays that resource.
        val titleResId = safeArguments().getInt(ARG_TITLE_RES)
        if (titleResId == TITLE_RES_NONE) {
            requireView().findViewById<AppCompatTextView>(R.id.toolbarTitle).text = safeArguments().getString(ARG_TITLE)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(titleResId)
        }
    }

    private fun setupWebView() {
        // Without a URL argument, the web view is left unconfigured and blank.
        val url = safeArguments().getString(ARG_URL) ?: return
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Market links open in the store app, or in the web store when no app can handle them
            override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
                // Returning false lets the WebView load the URL itself. Returning true tells it
                // the link was handled elsewhere.
                var result = false
                if (Uri.parse(url).scheme == "market") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        // If the fragment has no activity at this point, nothing is started, but
                        // the link is still reported as handled.
                        activity?.startActivity(intent)
                        result = true
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse(url)
                        webview.loadUrl("http://play.google.com/store/apps/" + uri.host + "?" + uri.query)
                    }

                }

                return result
            }
        }
        // Accepts third-party cookies for this web view only, so pages that depend on cookies from
        // other domains keep working.
        CookieManager.getInstance().setAcceptThirdPartyCookies(requireView().findViewById<WebView>(R.id.webView), true)
        // Loading comes last, after JavaScript, the client and the cookie policy are in place.
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProviders.of(it).get(InAppBrowserViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_rounded_in_app_browser, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is how the activity is told that the browser was closed.
        viewModel.cancelSignal.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupWebView()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE_RES = "title_res"
        private const val ARG_TITLE = "title"
        private const val TITLE_RES_NONE = -1

        @JvmStatic
        @JvmOverloads
        fun newInstance(url: String, @StringRes titleResId: Int, title: String = ""): InAppBrowser {
            return InAppBrowser().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putInt(ARG_TITLE_RES, titleResId)
                    putString(ARG_TITLE, title)
                }
            }
        }

        /**
         * With a null fragment manager, nothing is shown. The title is always shown as literal
         * text, because TITLE_RES_NONE is passed.
         */
        fun show(fragmentManager: FragmentManager?, url: String, title: String) {
            fragmentManager?.let {
                FragmentUtils.showDialogWithTagIfAbsent(it, newInstance(url, TITLE_RES_NONE, title))
            }
        }
    }
}
