/*
 * Passes a component height in pixels down to nested composables through a composition local,
 * using the given height or 116dp at the current density.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * 하위 컴포저블에 컴포넌트 높이(px)를 제공, 지정하지 않으면 116dp
 */

val LocalComponentHeight: ProvidableCompositionLocal<Int> = compositionLocalOf {
    // This default applies only when no provider is above; density 1 turns 116dp into 116 px on
    // every screen.
    Density(1f).run { 116.dp.roundToPx() }
}

@Composable
fun ComponentHeightProvider(
    componentHeight: Int? = null,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // A null height falls back to 116dp at the real density, so 2.5 gives 290 px.
    val heightPx = componentHeight ?: with(density) { 116.dp.roundToPx() }
    CompositionLocalProvider(LocalComponentHeight provides heightPx) {
        content()
    }
}
