/*
 * Gives the real environment's calendar-service values, used by both MobileRealDebugAppConfig and
 * MobileRealReleaseAppConfig, so debug and release builds reach the same calendar servers. The
 * property is checked anew on each access.
 */
package com.nhn.android.calendar.core.config

/**
 * Calendar service endpoints of the real environment.
 */
interface NaverCalendarRealConfig : Config {
    /**
     * The keys match the alpha profile's, so one property such as calendar.config.baseUrl
     * overrides whichever profile is mixed in.
     */
    override val baseUrl: String
        get() = configValue("baseUrl", "https://calendar.portal.example")

    override val calendarServerUrl: String
        get() = configValue("calendarServerUrl", "https://caldav.calendar.portal.example")

    override val staticResourceUrl: String
        get() = configValue("staticResourceUrl", "http://static.portal.example/pwe/st/v4.1/")

    override val popularCalendarUrl: String
        get() = configValue("popularCalendarUrl", "https://m.calendar.portal.example/publicCalendar")

    override val webUrl: String
        get() = configValue("webUrl", "https://m.calendar.portal.example")

    override val decoUrl: String
        get() = configValue("decoUrl", "https://m.calendar.portal.example/deco")

    override val appId: String
        get() = configValue("appId", "calendar")

    override val santaUrl: String
        get() = configValue("santaUrl", "https://m.calendar.portal.example/santa")

    override val apptalkProxyUrl: String
        get() = configValue("apptalkProxyUrl", "https://apptalk.calendar.portal.example")

    /**
     * mktHost and calendarHost are bare host names, not URLs.
     */
    override val mktHost: String
        get() = configValue("mktHost", "mkt.calendar.portal.example")

    override val calendarHost: String
        get() = configValue("calendarHost", "calendar.portal.example")
}
