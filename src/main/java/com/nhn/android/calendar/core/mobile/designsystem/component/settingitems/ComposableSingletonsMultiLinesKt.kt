/*
 * Holds four composable lambdas. Two draw item lists directly, and two wrap those lists in a
 * themed surface; the surface renderers read the list lambdas back from this object.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

object ComposableSingletonsMultiLinesKt {
    val sharedItemsPreview: @Composable () -> Unit = {
        ComposableSingletonsMultiLinesKt1.RenderContent()
    }

    val surfaceSharedPreview: @Composable () -> Unit = {
        ComposableSingletonsMultiLinesKt2.RenderSurface()
    }

    val publicToggleItemsPreview: @Composable () -> Unit = {
        ComposableSingletonsMultiLinesKt3.RenderContent()
    }

    val surfacePublicTogglePreview: @Composable () -> Unit = {
        ComposableSingletonsMultiLinesKt4.RenderSurface()
    }
}
