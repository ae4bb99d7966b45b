/*
 * Wraps the list of side banners read from a JSON responses array.
 */
package com.nhn.android.calendar.api.caldav.model

data class SideBannerResponseBody(
        val responses: List<SideBannerResponse>
)
