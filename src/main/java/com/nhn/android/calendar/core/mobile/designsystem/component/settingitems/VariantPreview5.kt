/*
 * Renders RVariantBtnIconOnly with the ic_add_group drawable resource taken from this design
 * system module's R class.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.R

internal object VariantPreview5 {

    @Composable
    fun content() {
        RVariantBtnIconOnly(
            drawableRes = R.drawable.ic_add_group,
        )
    }
}
