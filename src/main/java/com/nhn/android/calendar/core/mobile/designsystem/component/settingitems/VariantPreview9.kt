/*
 * Shows the VariantPreview8 text item on a Material3 Surface filled with the green neutral default
 * background.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview9 {

    @Composable
    fun content() {
        // The label comes from VariantPreview8; changing that string changes both previews.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview8.content() },
        )
    }
}
