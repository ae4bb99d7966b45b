/*
 * Renders RVariantColor once, passing only the color returned by Color.Companion.q().
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object VariantPreview1 {

    @Composable
    fun content() {
        RVariantColor(
            color = Color.Companion.q(),
        )
    }
}
