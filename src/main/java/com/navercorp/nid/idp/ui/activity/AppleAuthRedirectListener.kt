/*
 * When the web view reaches the Apple login redirect, this listener stops the page loading, hands
 * the URL to the activity's finish(String?) and returns true.
 */
package com.navercorp.nid.idp.ui.activity

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener

internal class AppleAuthRedirectListener(private val activity: NidAppleLoginActivity) : OnFilteredUrlListener {
    override fun onMatchedUrl(url: String): Boolean {
        NidLog.d(NidAppleLoginActivity.TAG, "urlFilter | Apple auth redirect detected")
        activity.webView.stopLoading()
        activity.finish(url)
        return true
    }
}
