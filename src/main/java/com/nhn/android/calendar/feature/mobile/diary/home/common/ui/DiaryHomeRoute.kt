/*
 * Builds route strings for the feed and month views of diary home, each passing the start date as
 * an optional query argument.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui

object DiaryHomeRoute {

    private const val FEED_ROUTE = "home/feed"
    /**
     * The braced placeholder lets navigation bind the startDate argument, which feedRoute fills
     * with the same key and an ISO date.
     */
    const val FEED_ROUTE_PATTERN =
        "$FEED_ROUTE?${DiaryHomeNavigationArgument.START_DATE_KEY}={${DiaryHomeNavigationArgument.START_DATE_KEY}}"

    private const val MONTH_ROUTE = "home/month"
    const val MONTH_ROUTE_PATTERN =
        "$MONTH_ROUTE?${DiaryHomeNavigationArgument.START_DATE_KEY}={${DiaryHomeNavigationArgument.START_DATE_KEY}}"

    fun feedRoute(argument: DiaryHomeNavigationArgument): String {
        return "$FEED_ROUTE?${DiaryHomeNavigationArgument.START_DATE_KEY}=${argument.toIsoString()}"
    }

    fun monthRoute(argument: DiaryHomeNavigationArgument): String {
        return "$MONTH_ROUTE?${DiaryHomeNavigationArgument.START_DATE_KEY}=${argument.toIsoString()}"
    }

}
