/*
 * Draws the VariantPreview10 switch on a Material3 Surface filled with the theme's green neutral
 * default background color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview11 {

    @Composable
    fun content() {
        // The content is delegated to VariantPreview10, so any edit there changes this preview
        // too.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview10.content() },
        )
    }
}
