/*
 * Opens a URL in the in-app MiniWebBrowser activity, and does nothing when the context is null.
 */
package com.nhn.android.calendar.support.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.nhn.android.minibrowser.MiniWebBrowser

object NoticeModuleInAppBrowser {

    /**
     * url 을 내부 브라우저로 연다.
     */
    @JvmStatic
    fun openInAppBrowser(context: Context?, url: String) {
        context ?: return

        Intent(Intent.ACTION_VIEW).run {
            // NEW_TASK is needed when the context is not an Activity, such as the application
            // context. Assigning flags replaces any flags set earlier.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setClass(context, MiniWebBrowser::class.java)
            data = Uri.parse(url)
            context.startActivity(this)
        }
    }
}
