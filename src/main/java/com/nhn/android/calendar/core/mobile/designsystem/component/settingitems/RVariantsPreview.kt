/*
 * Holds fourteen composable lambdas. Each one draws a single RVariants composable stretched to the
 * full available width with fillMaxWidth. They share no state, so they can be invoked in any order
 * or on their own.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val variantPreview1: @Composable () -> Unit = {
    RVariants1(modifier = Modifier.fillMaxWidth())
}

/**
 * The modifier is passed as the third positional argument, so this call depends on it being the
 * third parameter right after the two "icon" strings.
 */
val variantPreview2: @Composable () -> Unit = {
    RVariants2("icon", "icon", Modifier.fillMaxWidth())
}

/**
 * The modifier is named here, so this call does not depend on where that parameter sits after the
 * three strings.
 */
val variantPreview3: @Composable () -> Unit = {
    RVariants3("icon", "icon", "icon", modifier = Modifier.fillMaxWidth())
}

val variantPreview4: @Composable () -> Unit = {
    RVariants4("icon", "icon", "icon", "icon", modifier = Modifier.fillMaxWidth())
}

/**
 * From here on only the modifier is supplied, so any other parameters of these RVariants calls
 * take their default values.
 */
val variantPreview5: @Composable () -> Unit = {
    RVariants5(modifier = Modifier.fillMaxWidth())
}

val variantPreview6: @Composable () -> Unit = {
    RVariants6(modifier = Modifier.fillMaxWidth())
}

val variantPreview7: @Composable () -> Unit = {
    RVariants7(modifier = Modifier.fillMaxWidth())
}

val variantPreview8: @Composable () -> Unit = {
    RVariants8(modifier = Modifier.fillMaxWidth())
}

val variantPreview9: @Composable () -> Unit = {
    RVariants9(modifier = Modifier.fillMaxWidth())
}

val variantPreview10: @Composable () -> Unit = {
    RVariants10(modifier = Modifier.fillMaxWidth())
}

val variantPreview11: @Composable () -> Unit = {
    RVariants11(modifier = Modifier.fillMaxWidth())
}

val variantPreview12: @Composable () -> Unit = {
    RVariants12(modifier = Modifier.fillMaxWidth())
}

val variantPreview13: @Composable () -> Unit = {
    RVariants13(modifier = Modifier.fillMaxWidth())
}

val variantPreview14: @Composable () -> Unit = {
    RVariants14(modifier = Modifier.fillMaxWidth())
}
