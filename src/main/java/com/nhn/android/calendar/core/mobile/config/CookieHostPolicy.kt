package com.nhn.android.calendar.core.mobile.config

import com.nhn.android.calendar.core.config.AppConfig
import java.net.URI

/**
 * 외부 쿠키의 허용 호스트 정책.
 *
 * - 목록은 REMOTE 에서 관리한다 (MobileRemoteConfig).
 * - 캘린더 클라우드 스토리지 host(로컬 [AppConfig].cloudStorageUrl)는 항상 허용한다.
 */
object CookieHostPolicy {

    private const val SCHEME = "https"

    /**
     * Parsed once on first use and reused afterwards; null when the configured URL is blank or
     * unparsable.
     */
    private val appHostLazy = lazy { computeAppHost() }
    private val appHost: String? get() = appHostLazy.value

    private fun computeAppHost(): String? = parseHost(AppConfig.cloudStorageUrl)

    private fun parseHost(url: String?): String? = parseUri(url)?.host

    /**
     * 캘린더 클라우드 host(항상) + REMOTE 로 내려받은 쿠키 허용 목록에 포함된 host 에 대해서만 true.
     */
    fun isAllowedCookieHost(url: String?): Boolean {
        val remoteAllowed = MobileRemoteConfig.cookieAllowedHosts.hosts.orEmpty()
        // appHost is always appended, so the list is never empty; a null appHost never matches
        // because the compared host is non-null.
        val allowed = remoteAllowed + appHost
        return isHostAllowed(url, allowed)
    }

    /**
     * scheme=https 이고 host 가 [allowedHosts]에 포함될 때만 true.
     * allowedHosts 가 비어 있으면 항상 false.
     */
    fun isHostAllowed(url: String?, allowedHosts: List<String?>): Boolean {
        val uri = parseUri(url) ?: return false
        if (!SCHEME.equals(uri.scheme, ignoreCase = true)) return false
        val host = uri.host?.lowercase() ?: return false
        if (allowedHosts.isEmpty()) return false
        return allowedHosts.any { it?.lowercase() == host } // exact host match (서브도메인 허용 안 함)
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
