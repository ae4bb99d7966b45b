package com.nhn.android.calendar.core.compose.common

import androidx.annotation.DimenRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** Vertical gap of [height] in a Column. */
@Composable
fun VSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}

/** Horizontal gap of [width] in a Row. */
@Composable
fun HSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

/** A dimension resource given in dp, read as a text size in sp at the current density. */
@Composable
fun spSizeResource(@DimenRes id: Int): TextUnit =
    with(LocalDensity.current) { dimensionResource(id).toSp() }
