/*
 * Places the VariantPreview12 three-button reminder on a Material3 Surface colored with the green
 * neutral default background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview13 {

    @Composable
    fun content() {
        // Only the backdrop is added here; the reminder's arguments live in VariantPreview12.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview12.content() },
        )
    }
}
