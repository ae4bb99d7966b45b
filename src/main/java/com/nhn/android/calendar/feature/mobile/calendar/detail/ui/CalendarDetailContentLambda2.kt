/*
 * Places the sample detail content on a Surface painted with the theme's green neutral default
 * background, so the content is shown over that color.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.naver.bonui.foundation.compose.BonUiTheme

@Suppress("FunctionName")
internal object CalendarDetailContentLambda2 {
    @Composable
    fun `renderSurface`() { 
        Surface(
            color = BonUiTheme.colorScheme.green.neutral.background.default,
            content = CalendarDetailContentPreviews.detailPreviewLambda
        )
    }
}
