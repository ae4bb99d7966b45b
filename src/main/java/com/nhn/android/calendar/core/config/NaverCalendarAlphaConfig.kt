/*
 * Gives the alpha environment's calendar-service values, which MobileAlphaAppConfig uses. Each
 * getter calls configValue on every read, so a matching system property set later still takes
 * effect; otherwise the getter returns the alpha default.
 */
package com.nhn.android.calendar.core.config

/**
 * Calendar service endpoints of the alpha environment.
 */
interface NaverCalendarAlphaConfig : Config {
    override val baseUrl: String
        get() = configValue("baseUrl", "https://alpha-calendar.portal.example")

    override val calendarServerUrl: String
        get() = configValue("calendarServerUrl", "https://alpha-caldav.calendar.portal.example")

    override val staticResourceUrl: String
        get() = configValue("staticResourceUrl", "http://alpha-static.portal.example/pwe/st/v4.1/")

    override val popularCalendarUrl: String
        get() = configValue("popularCalendarUrl", "https://alpha-m.calendar.portal.example/publicCalendar")

    override val webUrl: String
        get() = configValue("webUrl", "https://alpha-m.calendar.portal.example")

    override val decoUrl: String
        get() = configValue("decoUrl", "https://alpha-m.calendar.portal.example/deco")

    /**
     * Config declares appId without a default, so each profile has to supply one.
     */
    override val appId: String
        get() = configValue("appId", "alpha-calendar")

    override val santaUrl: String
        get() = configValue("santaUrl", "https://alpha-m.calendar.portal.example/santa")

    override val apptalkProxyUrl: String
        get() = configValue("apptalkProxyUrl", "https://alpha-apptalk.calendar.portal.example")

    /**
     * mktHost and calendarHost are bare host names with no scheme or path, unlike the URL values
     * above.
     */
    override val mktHost: String
        get() = configValue("mktHost", "alpha-mkt.calendar.portal.example")

    override val calendarHost: String
        get() = configValue("calendarHost", "alpha-calendar.portal.example")
}
