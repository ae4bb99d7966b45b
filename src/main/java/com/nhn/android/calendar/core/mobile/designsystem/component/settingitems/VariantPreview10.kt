/*
 * Shows RVariantSwitch fixed in the checked state; the change callback is empty, so checked stays
 * true.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object VariantPreview10 {

    @Composable
    fun content() {
        RVariantSwitch(
            checked = true,
            onCheckedChange = {},
        )
    }
}
