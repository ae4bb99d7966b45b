/*
 * Renders RVariantText with a fixed Korean sample label string.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object VariantPreview8 {

    @Composable
    fun content() {
        RVariantText(
            text = "10분전",
        )
    }
}
