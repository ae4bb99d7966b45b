/*
 * Places the VariantPreview5 icon-only button on a Material3 Surface colored with the theme's
 * green neutral default background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview6 {

    @Composable
    fun content() {
        // The drawable choice stays in VariantPreview5; this wrapper adds only the backdrop.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview5.content() },
        )
    }
}
