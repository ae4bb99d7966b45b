/*
 * Answers every Config property with a local or dev default, so code that reads config before an
 * environment is chosen gets a value rather than a server address. URL and host getters go through
 * configValue with the same keys as the environment interfaces, and the integer flags go through
 * configFlag.
 */
package com.nhn.android.calendar.core.config

/**
 * What AppConfig answers before init has picked the environment: nothing points at a server
 * yet, so every endpoint is this machine (each still overridable, see configValue) and the flags
 * are the dev ones.
 */
data object OfflineConfig : Config {
    /**
     * Base for the URL defaults; staticMapUrl and staticResourceUrl add a trailing slash to it.
     */
    private const val LOCAL = "http://localhost"

    override val cloudStorageUrl: String get() = configValue("cloudStorageUrl", LOCAL)
    override val friendsListUrl: String get() = configValue("friendsListUrl", LOCAL)
    /**
     * Null here, where the environment interfaces return a fixed string.
     */
    override val optionalUrl: String? get() = null
    override val staticMapUrl: String get() = configValue("staticMapUrl", "$LOCAL/")
    override val baseUrl: String get() = configValue("baseUrl", LOCAL)
    override val calendarServerUrl: String get() = configValue("calendarServerUrl", LOCAL)
    override val staticResourceUrl: String get() = configValue("staticResourceUrl", "$LOCAL/")
    override val popularCalendarUrl: String get() = configValue("popularCalendarUrl", LOCAL)
    override val webUrl: String get() = configValue("webUrl", LOCAL)
    override val decoUrl: String get() = configValue("decoUrl", LOCAL)
    /**
     * profileFlag, serverFlag and retryCount all default to 1 here.
     */
    override val profileFlag: Int get() = configFlag("profileFlag", 1)
    override val apptalkProxyUrl: String get() = configValue("apptalkProxyUrl", LOCAL)
    override val serverFlag: Int get() = configFlag("serverFlag", 1)
    override val contactApiUrl: String get() = configValue("contactApiUrl", LOCAL)
    override val retryCount: Int get() = configFlag("retryCount", 1)
    override val apisUrl: String get() = configValue("apisUrl", LOCAL)
    /**
     * The host defaults are plain localhost with no scheme, in the same form as the environment
     * host names.
     */
    override val mktHost: String get() = configValue("mktHost", "localhost")
    override val calendarHost: String get() = configValue("calendarHost", "localhost")
    override val santaUrl: String get() = configValue("santaUrl", LOCAL)
    override val mapScriptUrl: String get() = configValue("mapScriptUrl", LOCAL)
    override val appId: String get() = configValue("appId", "calendar")
}
