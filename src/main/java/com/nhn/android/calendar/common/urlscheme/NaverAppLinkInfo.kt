/*
 * Describes a link into the search app's in-app browser, with default scheme and host, plus
 * helpers that format weather page URLs from a region code.
 */
package com.nhn.android.calendar.common.urlscheme

class NaverAppLinkInfo(
    override val scheme: String = "naversearchapp",
    private val host: String = "inappbrowser",
    override val queryParams: Map<String, String> = emptyMap(),
    override val fallbackUrl: String,
) : AppLinkInfo {

    override val authority: String
        get() = host

    companion object {
        const val URL_KEY = "url"
        const val VERSION_KEY = "version"
        const val HTTPS_PREFIX = "https://"
        const val WEATHER_URL_FORMAT = "weather.naver.com/today/%s"

        fun buildWeatherUrl(regionCode: String) = WEATHER_URL_FORMAT.format(regionCode)
        fun buildHttpsWeatherUrl(regionCode: String) = HTTPS_PREFIX + buildWeatherUrl(regionCode)
    }
}
