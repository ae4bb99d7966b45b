/*
 * Exposes a composable lambda that renders the sample share layer through ShareLayerLambda1.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.runtime.Composable

object ShareLayerPreviews {
    internal val sharePreviewLambda: @Composable () -> Unit = @Composable {
        ShareLayerLambda1.`renderContent`()
    }
}
