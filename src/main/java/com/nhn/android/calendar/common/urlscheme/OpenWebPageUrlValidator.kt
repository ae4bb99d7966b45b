/*
 * Accepts a URL only if it parses, has an https scheme in any letter case, and has a host that
 * equals, ignoring case, one host from the remote-config allow list.
 */
package com.nhn.android.calendar.common.urlscheme

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import java.net.URI
import kotlin.jvm.JvmStatic

/**
 * 오픈하는 웹 페이지 URL이 https scheme이며,
 * 원격 설정의 허용 host 목록에 포함된 host를 가지고 있는지 확인 한다.
 */
object OpenWebPageUrlValidator {
    private const val httpsScheme = "https"

    @JvmStatic
    fun isAllowed(url: String?): Boolean {
        // A missing host list becomes empty, which rejects every URL.
        val allowedHosts = MobileRemoteConfig.openWebPageAllowedHosts.hosts.orEmpty()
        return isHttpsUrlAllowed(url, allowedHosts)
    }

    fun isHttpsUrlAllowed(
        url: String?,
        allowedHosts: List<String>,
    ): Boolean {
        if (url.isNullOrBlank()) return false

        val uri = runCatching { URI(url) }.getOrNull() ?: return false

        if (!httpsScheme.equals(uri.scheme, ignoreCase = true)) return false

        val host = uri.host?.lowercase() ?: return false
        return allowedHosts.any { it.lowercase() == host }
    }
}
