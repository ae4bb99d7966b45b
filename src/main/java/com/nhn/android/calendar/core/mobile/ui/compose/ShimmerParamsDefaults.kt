package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.nhn.android.calendar.core.mobile.ui.R
import com.skydoves.landscapist.ShimmerParams

/**
 * The skeleton colour with the gradient colour as highlight, read on every call so they follow
 * the current theme.
 */
@Composable
fun placeStyleShimmerParams(): ShimmerParams = ShimmerParams(
    baseColor = colorResource(R.color.theme_element_skeleton),
    highlightColor = colorResource(R.color.shimmer_gradient_color),
    intensity = 0f,
    dropOff = 1f,
    tilt = 0f,
    durationMillis = 2000,
)
