package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

internal object VariantPreview4 {

    @Composable
    fun content() {
        // Nothing is passed to the nested preview; it renders exactly as VariantPreview3 does
        // alone.
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = { VariantPreview3.content() },
        )
    }
}
