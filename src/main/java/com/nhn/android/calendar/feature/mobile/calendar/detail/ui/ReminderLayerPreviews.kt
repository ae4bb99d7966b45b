/*
 * Exposes a composable lambda that renders the sample reminder layer through ReminderLayerLambda1.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.runtime.Composable

object ReminderLayerPreviews {
    internal val reminderPreviewLambda: @Composable () -> Unit = @Composable {
        ReminderLayerLambda1.`renderContent`()
    }
}
