/*
 * Holds pixel sizes for the feed grid's cells, headers and content padding, each defaulting to
 * zero.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui

internal data class FeedGridMetrics(
    val cellHeight: Int = 0,
    val firstHeaderHeight: Int = 0,
    val headerHeight: Int = 0,
    val beforeContentPadding: Int = 0,
    val afterContentPadding: Int = 0,
)
