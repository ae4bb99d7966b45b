/*
 * Opens a store link as a plain view intent, falling back to a web browser when no activity can
 * handle it. Before the browser attempt, a market-scheme link is rewritten to the store's web
 * address. Any exception, including a missing activity on the last attempt, is caught by the
 * runCatching in open.
 */
package com.naver.common.sdk.mobile.uns.playstore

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

    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        // Flags 0 asks the package manager for any matching activity, and null means nothing can
        // handle the intent.
        return context.packageManager.resolveActivity(intent, 0) != null
    }

    private fun convertToWebBrowserUrl(url: String): String {
        // Only the scheme prefix changes, so a market link with path details?id=x becomes the web
        // store address ending in details?id=x.
        return if (url.startsWith("market://")) {
            url.replace("market://", "https://play.google.com/store/apps/")
        } else {
            url
        }
    }

    private fun createViewIntent(link: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun createWebBrowserIntent(link: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addCategory(Intent.CATEGORY_BROWSABLE)
    }

    private fun openWithWebBrowser(context: Context, link: String) {
        val webBrowserUrl = convertToWebBrowserUrl(link)
        val webBrowserIntent = createWebBrowserIntent(webBrowserUrl)
        if (canResolveIntent(context, webBrowserIntent)) {
            context.startActivity(webBrowserIntent)
        } else {
            // Last try, without the browsable category; if this also finds no activity, the
            // exception it throws ends in open's runCatching.
            context.startActivity(createViewIntent(webBrowserUrl))
        }
    }
}
