package com.nhn.android.calendar.feature.detail.views.ui

import androidx.compose.ui.unit.dp

/**
 * Fixed sizes in dp, shared as public top-level values.
 */
val itemHeight = 52.dp
val itemPadding = 20.dp
val startPadding = 12.dp
val endPadding = 12.dp
