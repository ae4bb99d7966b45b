/*
 * Checks a URL against a host list from the caller. It returns false for a null, blank, unparsable
 * or non-https URL, a URL with no host, or a null or empty list. Otherwise the host must match an
 * entry exactly, ignoring case.
 */
package com.nhn.android.calendar.core.mobile.config

import java.net.URI

object OpenWebPageUrlValidator {

    private const val SCHEME = "https"

    @JvmStatic
    fun isAllowed(url: String?, allowedHosts: List<String?>?): Boolean {
        if (url.isNullOrBlank() || allowedHosts.isNullOrEmpty()) return false
        val uri = try {
            URI(url)
        } catch (e: Throwable) {
            return false
        }
        if (!SCHEME.equals(uri.scheme, ignoreCase = true)) return false
        val host = uri.host?.lowercase() ?: return false
        return allowedHosts.any { it?.lowercase() == host }
    }
}
