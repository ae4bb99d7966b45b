/*
 * Wraps VariantPreview1's color item in a Material3 Surface using the theme's green neutral
 * default background color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview7 {

    @Composable
    fun content() {
        // The content is delegated to VariantPreview1, so the color passed there is what appears
        // here.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview1.content() },
        )
    }
}
