/*
 * When a URL signals that the join request needs an update, this listener stops the web view's
 * loading. It then leaves closing the activity to
 * NidActivityManager.finishActivityIDPJoinAndNeedUpdate and returns true.
 */
package com.navercorp.nid.idp.ui.activity

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidActivityManager
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener

internal class AppleJoinNeedUpdateListener(private val activity: NidAppleLoginActivity) : OnFilteredUrlListener {
    override fun onMatchedUrl(url: String): Boolean {
        NidLog.d(NidAppleLoginActivity.TAG, "urlFilter | join request update detected")
        activity.webView.stopLoading()
        NidActivityManager.finishActivityIDPJoinAndNeedUpdate(activity)
        return true
    }
}
