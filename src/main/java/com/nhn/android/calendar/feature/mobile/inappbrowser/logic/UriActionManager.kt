/*
 * Runs the actions the browser delegator picks, each through the injected startActivity or
 * session-key callback. Each returns true when it has handled the URI.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class UriActionManager(
    val naverFriendSessionKey: (String) -> Unit,
    val startActivity: (Intent) -> Unit,
) {

    /**
     * Because this is inline, onError can use non-local returns. It runs only for
     * ActivityNotFoundException, after which false is returned.
     */
    inline fun openWithErrorCallback(uriData: UriData, onError: (ActivityNotFoundException) -> Unit): Boolean {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    data = uriData.uri
                }
            )
            return true
        } catch (e: ActivityNotFoundException) {
            onError(e)
            return false
        }
    }

    /**
     * Catches every exception, so a failed store launch only yields false.
     */
    fun openMarket(uriData: UriData): Boolean {
        return try {
            val uri = Uri.parse("market://details?id=${uriData.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Clearing the component and selector and adding BROWSABLE makes the system resolve the intent
     * by its data and category. Parse and launch errors are thrown to the caller.
     */
    fun openIntentUrl(uriData: UriData): Boolean {
        val intent = Intent.parseUri(uriData.url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        startActivity(intent)
        return true
    }

    fun handleSessionKey(uriData: UriData): Boolean {
        // A URI with no sessionKey parameter passes an empty string.
        val sessionKey = uriData.uri?.getQueryParameter("sessionKey").orEmpty()
        naverFriendSessionKey(sessionKey)
        return true
    }

    fun openDeepLink(uriData: UriData): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriData.url))
        startActivity(intent)
        return true
    }
}
