/*
 * Decides whether a OneLink URL may be used by joining the remote host list with AppConfig.mktHost
 * and passing both to isHostAllowed. isHostAllowed requires an https scheme and an exact host
 * match that ignores case.
 */
package com.nhn.android.calendar.core.mobile.config

import com.nhn.android.calendar.core.config.AppConfig
import java.net.URI

object OneLinkHostPolicy {

    private const val SCHEME = "https"

    fun isAllowedOneLinkUrl(url: String?): Boolean {
        val remoteHosts = MobileRemoteConfig.oneLinkAllowedHosts.hosts.orEmpty()
        val allowed = remoteHosts + AppConfig.mktHost
        return isHostAllowed(url, allowed)
    }

    fun isHostAllowed(url: String?, allowedHosts: List<String?>): Boolean {
        val uri = parseUri(url) ?: return false
        if (!SCHEME.equals(uri.scheme, ignoreCase = true)) return false
        val host = uri.host?.lowercase() ?: return false
        if (allowedHosts.isEmpty()) return false
        // A null entry never matches. Subdomains do not match either, so a.example.com fails
        // against example.com.
        return allowedHosts.any { it?.lowercase() == host }
    }

    private fun parseUri(url: String?): URI? {
        if (url.isNullOrBlank()) return null
        return try {
            URI(url)
        } catch (e: Throwable) {
            null
        }
    }
}
