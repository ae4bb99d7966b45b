/*
 * Decides for a WebView whether a navigation URI is handled in the app or left to the page. The
 * URI is parsed into UriData, and the first matching flag picks an action on UriActionManager. If
 * no flag matches, the URI is checked against the block list. The callbacks for toasts, the
 * session key and starting activities come from the caller and are shared with the default
 * UriActionManager.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.logic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import com.nhn.android.calendar.feature.mobile.inappbrowser.R

import timber.log.Timber

class InAppBrowserDelegator(
    private val blockUrlList: List<String>,
    private val showToast: (resId: Int) -> Unit,
    private val naverFriendSessionKey: (String) -> Unit,
    private val startActivity: (Intent) -> Unit,
    private val uriActionManager: UriActionManager = UriActionManager(
        naverFriendSessionKey,
        startActivity,
    ),
) {

    /**
     * Returning true means the WebView should not load the URI itself. Branches are tested in
     * order, so a URI with several flags takes the first.
     */
    fun shouldOverrideUrlLoading(view: WebView?, uri: Uri?): Boolean {
        val uriData = UriParser.parse(uri)
        Timber.d("shouldOverrideUrlLoading $uri")
        when {
            uriData.isMarket -> {
                // Falls back to the web store page when no market app can handle the uri
                return uriActionManager.openWithErrorCallback(uriData) {
                    view?.loadUrl("http://play.google.com/store/apps/" + uriData.host + "?" + uriData.query)
                }
            }
            uriData.isForceLocationUpdate -> {
                return uriActionManager.openWithErrorCallback(uriData) {
                    Timber.e(it, "위치정보 동의 후 페이지 이동 오류; " + it.message)
                }
            }
            uriData.isFriendsList -> {
                return uriActionManager.handleSessionKey(uriData)
            }
            uriData.isNavercal -> {
                return uriActionManager.openDeepLink(uriData)
            }
            // An intent URI with no app to handle it sends the user to the store page for its
            // package. Any other failure is logged and the page keeps loading.
            uriData.isIntent -> {
                return try {
                    uriActionManager.openIntentUrl(uriData)
                } catch (e: Exception) {
                    if (e is ActivityNotFoundException) {
                        uriActionManager.openMarket(uriData)
                    } else {
                        Timber.e(e, "인앱브라우저 intent scheme 에러: " + e.message)
                        false
                    }
                }
            }
            else -> {
                // Unblocked URIs return false so the WebView loads them. A blocked URI is
                // consumed, and only the logout entry shows a toast.
                val blockedUrl = findBlockedUrl(uriData) ?: return false
                if (blockedUrl == BLOCK_LOGOUT_URL) {
                    showToast(R.string.mobile_web_logout_message)
                }
                return true
            }
        }
    }

    /**
     * Matching is by substring over host plus path, with the query left out. For example, the
     * entry "a.com/x" matches host "a.com" with path "/x/y". The first matching entry in list
     * order is returned.
     */
    private fun findBlockedUrl(data: UriData?): String? {
        if (data == null) {
            return null
        }
        val rawUrl = data.host + data.path
        blockUrlList.forEach {
            if (it in rawUrl) {
                return it
            }
        }
        return null
    }

    companion object {
        private const val BLOCK_LOGOUT_URL: String = "nid.naver.com/nidlogin.logout"
    }
}
