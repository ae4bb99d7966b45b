/*
 * Holds one composable lambda as a static field. It draws a single TextRow inside a Column, using
 * the theme's green neutral background and the app's horizontal padding, with fixed Korean sample
 * text and a click handler that does nothing.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

object ComposableSingletonsTextRowKt {
    @JvmField
    val lambda1: @Composable () -> Unit = { renderTextRowContent() }

    @Composable
    private fun renderTextRowContent() {
        // Background comes before padding in the chain, so the colour also fills the padded edges.
        Column(
            modifier = Modifier
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
        ) {
            TextRow(title = "종류", content = "대학생 일반", onClick = { })
        }
    }
}
