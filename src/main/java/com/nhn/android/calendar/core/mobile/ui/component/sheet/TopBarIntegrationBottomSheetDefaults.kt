/*
 * Fixed padding and top-bar height for the sheet, plus a scrim colour read from resources on each
 * composable access, so it follows the current theme.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.R

object TopBarIntegrationBottomSheetDefaults {
    val contentPadding: Dp = 16.dp
    val topBarHeight: Dp = 56.dp

    val scrimColor: Color
        @Composable get() = colorResource(R.color.theme_modal_scrim_background)
}
