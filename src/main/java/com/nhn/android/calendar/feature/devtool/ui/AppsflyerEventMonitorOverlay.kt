/*
 * Draws a translucent panel listing recent AppsFlyer events from AppsflyerEventMonitor. The
 * composable collects the monitor's events flow as state, so each new emission recomposes the
 * list. Each row's text comes from describe and its colour from color, both keyed on the event's
 * send result.
 */
package com.nhn.android.calendar.feature.devtool.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.common.devtool.AppsflyerEvent
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventMonitor
import com.nhn.android.calendar.core.common.devtool.AppsflyerEventResult

/**
 * Rows beyond this count are not drawn; with fewer events, all of them show.
 */
private const val MAX_ROWS = 5

/**
 * The developer option's event monitor panel: the latest AppsFlyer events, newest first, one line
 * each with its send result (sending grey, success green, failure red).
 */
@Composable
internal fun AppsflyerEventMonitorOverlay(modifier: Modifier = Modifier) {
    val events by AppsflyerEventMonitor.events.collectAsState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black.copy(alpha = 0.7f))
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // take keeps the first five in the flow's order, so with eight events the last three are
        // not shown.
        events.take(MAX_ROWS).forEach { event ->
            Text(
                text = event.describe(),
                color = event.result.color(),
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

private fun AppsflyerEvent.describe(): String {
    val detail = when (val result = result) {
        AppsflyerEventResult.Sending -> "…"
        is AppsflyerEventResult.Success -> result.detail
        is AppsflyerEventResult.Failure -> result.detail
    }
    // Adds "/label" after the source only when there is an origin; without one the bracket holds
    // the source label alone, as in "[src] name k=v …" while still sending.
    val origin = origin?.label?.let { "/$it" }.orEmpty()
    return "[${source.label}$origin] $name ${params.entries.joinToString()} $detail"
}

private fun AppsflyerEventResult.color(): Color = when (this) {
    AppsflyerEventResult.Sending -> Color.LightGray
    is AppsflyerEventResult.Success -> Color(0xFF7CE38B)
    is AppsflyerEventResult.Failure -> Color(0xFFFF7A7A)
}
