/*
 * Holds composable lambdas that forward to the render functions. The surface lambda renders the
 * detail lambda inside a background Surface.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.runtime.Composable

object CalendarDetailContentPreviews {
    internal val detailPreviewLambda: @Composable () -> Unit = @Composable {
        CalendarDetailContentLambda1.`renderContent`()
    }

    internal val surfacePreviewLambda: @Composable () -> Unit = @Composable {
        CalendarDetailContentLambda2.`renderSurface`()
    }
}
