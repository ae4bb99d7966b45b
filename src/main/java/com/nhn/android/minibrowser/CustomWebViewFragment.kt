/*
 * When mMode is 0, uses an InAppBrowserToolbar as the tail view and shares the fragment's web view
 * and close handler with it. Any other mode uses the parent's tail view.
 */
package com.nhn.android.minibrowser

import android.view.View
import com.nhn.android.promotionbanner.ui.inappbrowser.InAppBrowserToolbar

class CustomWebViewFragment : MiniWebViewFragment() {

    override fun getTailView(parent: View): View {
        return if (mMode == 0) {
            InAppBrowserToolbar(parent.context).apply {
                mWebView = this@CustomWebViewFragment.mWebView
                mCanOpenBrowser = true
                updateHistory()
                mHandler = this@CustomWebViewFragment.mCloseHandler
                this@CustomWebViewFragment.mMiniToolbar = this
            }
        } else {
            super.getTailView(parent)
        }
    }
}
