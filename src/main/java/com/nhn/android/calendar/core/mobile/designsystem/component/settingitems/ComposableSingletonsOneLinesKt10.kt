/*
 * Renders one text line with a title and a subtitle; its click handler returns Unit and does
 * nothing.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOneLinesKt10 {
    @Composable
    fun RenderContent() {
        optionLineText(
            title = "시간 일정",
            subTitle = "10분 전",
            onClick = ::onClick
        )
    }

    private fun onClick() = Unit
}
