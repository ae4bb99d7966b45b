/*
 * Builds route strings for the diary home feed and month destinations. Each pattern holds a
 * startDate query placeholder for registering a destination, and the matching For function fills
 * that key with the argument's ISO date, which DiaryHomeNavigationArgument.parseDate can read
 * back.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui

object DiaryHomeRoute {
    private const val feedRoute = "home/feed"
    private const val monthRoute = "home/month"

    const val feedRoutePattern: String = "$feedRoute?${DiaryHomeNavigationArgument.START_DATE_KEY}={${DiaryHomeNavigationArgument.START_DATE_KEY}}"
    const val monthRoutePattern: String = "$monthRoute?${DiaryHomeNavigationArgument.START_DATE_KEY}={${DiaryHomeNavigationArgument.START_DATE_KEY}}"

    fun feedRouteFor(argument: DiaryHomeNavigationArgument): String {
        return "$feedRoute?${DiaryHomeNavigationArgument.START_DATE_KEY}=${argument.toIsoString()}"
    }

    fun monthRouteFor(argument: DiaryHomeNavigationArgument): String {
        return "$monthRoute?${DiaryHomeNavigationArgument.START_DATE_KEY}=${argument.toIsoString()}"
    }
}
