/*
 * Supplies the stage-environment defaults for the calendar service's URLs, host names and app id.
 * Each getter passes its own key and the stage default to configValue. Because a custom getter has
 * no backing field, the value is worked out again on every read. A concrete config object gets
 * these by listing this interface alongside the other environment interfaces.
 */
package com.nhn.android.calendar.core.config

/**
 * Calendar service endpoints of the stage environment.
 */
interface NaverCalendarStageConfig : Config {
    override val baseUrl: String
        get() = configValue("baseUrl", "https://stg-calendar.portal.example")

    override val calendarServerUrl: String
        get() = configValue("calendarServerUrl", "https://stg-caldav.calendar.portal.example")

    override val staticResourceUrl: String
        get() = configValue("staticResourceUrl", "http://stg-static.portal.example/pwe/st/v4.1/")

    override val popularCalendarUrl: String
        get() = configValue("popularCalendarUrl", "https://stg-m.calendar.portal.example/publicCalendar")

    override val webUrl: String
        get() = configValue("webUrl", "https://stg-m.calendar.portal.example")

    override val decoUrl: String
        get() = configValue("decoUrl", "https://stg-m.calendar.portal.example/deco")

    override val appId: String
        get() = configValue("appId", "stg-calendar")

    override val santaUrl: String
        get() = configValue("santaUrl", "https://stg-m.calendar.portal.example/santa")

    override val apptalkProxyUrl: String
        get() = configValue("apptalkProxyUrl", "https://stg-apptalk.calendar.portal.example")

    /**
     * A bare host name with no scheme, unlike the URL properties. calendarHost below takes the
     * same form.
     */
    override val mktHost: String
        get() = configValue("mktHost", "stg-mkt.calendar.portal.example")

    override val calendarHost: String
        get() = configValue("calendarHost", "stg-calendar.portal.example")
}
