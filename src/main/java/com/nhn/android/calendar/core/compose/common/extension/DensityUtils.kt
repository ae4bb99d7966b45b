/*
 * Converts between sp, dp and px through the Compose Density. Each conversion has a composable
 * overload that reads LocalDensity.current, and most also have a plain overload that takes an
 * explicit Density for use outside composition. Functions that return Float give the bare dp or px
 * number, not a unit type.
 */
package com.nhn.android.calendar.core.compose.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
@ReadOnlyComposable
fun spToDp(sp: TextUnit): Float {
    val density = LocalDensity.current
    return with(density) { sp.toDp().value }
}

fun spToDp(sp: TextUnit, density: Density): Float {
    return with(density) { sp.toDp().value }
}

@Composable
@ReadOnlyComposable
fun spToPx(sp: TextUnit): Float {
    val pixels = with(LocalDensity.current) {
        sp.toPx()
    }
    return pixels
}

@Composable
@ReadOnlyComposable
fun dpToSp(dp: Dp): TextUnit {
    val density = LocalDensity.current
    return with(density) { dp.toSp() }
}

fun dpToSp(dp: Dp, density: Density): TextUnit {
    return with(density) { dp.toSp() }
}

val Dp.sp: TextUnit
    @Composable
    @ReadOnlyComposable
    @JvmName("getSp")
    get() = dpToSp(this, LocalDensity.current)

/**
 * Treats the Int as dp and turns it into sp by dividing out the font scale, so text sized this way
 * ignores the user's font size setting: at fontScale 1.3, 13.textDp becomes 10.sp and still
 * renders as 13 dp.
 */
val Int.textDp: TextUnit
    @Composable
    @ReadOnlyComposable
    @JvmName("getTextDp")
    get() = textDpToSp(this, LocalDensity.current)

fun textDpToSp(value: Int, density: Density): TextUnit {
    return with(density) { value.dp.toSp() }
}

@Composable
@ReadOnlyComposable
fun dpToPx(dp: Dp): Float {
    val density = LocalDensity.current
    return with(density) { dp.toPx() }
}

fun dpToPx(dp: Dp, density: Density): Float {
    return with(density) { dp.toPx() }
}


/**
 * Returns the dp value as a plain Float; at density 2, 30f px gives 15f.
 */
@Composable
@ReadOnlyComposable
fun pxToDp(px: Float): Float {
    val density = LocalDensity.current
    return with(density) { px.toDp().value }
}

fun pxToDp(px: Float, density: Density): Float {
    return with(density) { px.toDp().value }
}

@Composable
@ReadOnlyComposable
fun pxToDp(px: Int): Float {
    val density = LocalDensity.current
    return with(density) { px.toDp().value }
}

fun pxToDp(px: Int, density: Density): Float {
    return with(density) { px.toDp().value }
}
