package com.naver.common.feature.mobile.uns.playstore

import android.content.Context
import android.content.Intent
import android.net.Uri

object GooglePlayStoreUtils {

    fun open(context: Context, link: String) {
        runCatching {
            val viewIntent = createViewIntent(link)
            if (canResolveIntent(context, viewIntent)) {
                context.startActivity(viewIntent)
            } else {
                openWithWebBrowser(context, link)
            }
        }
    }

    private fun canResolveIntent(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveActivity(intent, 0) != null

    private fun openWithWebBrowser(context: Context, link: String) {
        val webPageUrl = convertToWebBrowserUrl(link)

        val browserIntent = createWebBrowserIntent(webPageUrl)

        if (canResolveIntent(context, browserIntent)) {
            context.startActivity(browserIntent)
        } else {
            // This last attempt skips the resolve check, so it may throw if nothing handles the
            // URL.
            val viewIntent = createViewIntent(webPageUrl)
            context.startActivity(viewIntent)
        }
    }

    private fun convertToWebBrowserUrl(link: String): String = if(link.startsWith("market://")) {
        link.replace("market://", "https://play.google.com/store/apps/")
    } else {
        link
    }

    private fun createViewIntent(link: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    private fun createWebBrowserIntent(link: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
