package com.nhn.android.calendar.core.config

/**
 * Endpoints, keys and flags that differ per environment. The profile interfaces (NaverCalendar*,
 * NaverServiceIntegration*, NaverUNSNotice*, DevOps*, WearNelo*) fill groups of them, and each
 * config object mixes one profile per group.
 */
interface Config {
    /** Base URL of the theme and widget-theme service. */
    val serviceName: String
        get() = configValue("serviceName", "https://theme.calendar.portal.example/")

    val cloudStorageUrl: String

    /** Log source sent with nelo logs. */
    val clientId: String
        get() = configValue("clientId", "calendar")

    val friendsListUrl: String

    /** Package of the mail app that the profile dialog offers; null where there is none. */
    val optionalUrl: String?

    val staticMapUrl: String

    val baseUrl: String

    val calendarServerUrl: String

    val staticResourceUrl: String

    val popularCalendarUrl: String

    val webUrl: String

    val decoUrl: String

    /** 0 on production profiles; anything else marks a debuggable profile. */
    val profileFlag: Int

    val apptalkProxyUrl: String

    /** 0 selects the real remote-config server; anything else the dev server. */
    val serverFlag: Int

    val contactApiUrl: String

    /** 0 selects the real notice server; anything else the dev server. */
    val retryCount: Int

    val apisUrl: String

    val mktHost: String

    val calendarHost: String

    val santaUrl: String

    val apiDataUrl: String
        get() = configValue("apiDataUrl", "https://apidata.googleusercontent.com")

    val mapScriptUrl: String

    /** Nelo project name of the phone app; the wear profiles give their own. */
    val apiUrl: String
        get() = configValue("apiUrl", "calendarapp_android")

    val appId: String

    val fcmSenderId: String
        get() = configValue("fcmSenderId", "000000000000")

    val accountsUrl: String
        get() = configValue("accountsUrl", "https://accounts.google.com")

    val googleApisUrl: String
        get() = configValue("googleApisUrl", "https://www.googleapis.com")

    /** Notice (UNS) server. */
    val feedbackUrl: String
        get() = configValue("feedbackUrl", "https://notice.calendar.portal.example")
}

/**
 * Every value can be pointed elsewhere without a rebuild: the system property
 * "calendar.config.<name>" (e.g. -Dcalendar.config.calendarServerUrl=http://localhost:5232)
 * replaces the value the profile gives, so runs and tests reach a server on this machine.
 */
internal fun configValue(name: String, default: String): String =
    System.getProperty("calendar.config.$name") ?: default

internal fun configFlag(name: String, default: Int): Int =
    System.getProperty("calendar.config.$name")?.toIntOrNull() ?: default
