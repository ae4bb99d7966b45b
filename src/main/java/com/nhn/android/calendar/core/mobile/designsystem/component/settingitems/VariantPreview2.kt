/*
 * Wraps VariantPreview14, not VariantPreview1, in a Material3 Surface using the theme's green
 * neutral default background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview2 {

    @Composable
    fun content() {
        // The content is delegated to VariantPreview14, so its Push reminder setup is reused
        // unchanged.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview14.content() },
        )
    }
}
