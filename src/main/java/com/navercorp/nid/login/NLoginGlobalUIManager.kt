package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.legacy.util.DeviceUtil

/**
 * Opens the login SDK's pages for the login screens.
 */
object NLoginGlobalUIManager {
    private const val REQUEST_WEB_VIEW = 2

    /**
     * Opens url in the in-app browser; from an activity the result comes back with request code 2.
     * With isAttachLogParams the device's locale is added to the url.
     */
    @JvmStatic
    fun startWebviewActivity(context: Context, url: String, isAttachLogParams: Boolean) {
        val newUrl = if (isAttachLogParams) {
            url + (if (url.contains("?")) "&" else "?") + "locale=" + DeviceUtil.getLocale(context)
        } else {
            url
        }
        val intent = NidWebBrowserActivity.getIntent(context, newUrl, false)
        if (context is Activity) {
            context.startActivityForResult(intent, REQUEST_WEB_VIEW)
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
