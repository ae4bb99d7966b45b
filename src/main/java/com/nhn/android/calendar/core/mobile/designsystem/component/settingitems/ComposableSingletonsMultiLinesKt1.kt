/*
 * Draws a column of two multi-line option rows with the same icon, title and subtext. The rows
 * differ only in the click handler each one is given.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons

internal object ComposableSingletonsMultiLinesKt1 {
    @Composable
    fun RenderContent() {
        Column {
            optionMultiLines1(
                optionTitle = "캘린더 공유",
                optionSubtext = "멤버를 초대하여 일정을 함께 관리할 수 있습니다.",
                onOptionButtonClicked = ::onFirstItemClick,
                icon = CalendarIcons.addMemberIcon
            )
            optionMultiLines1(
                optionTitle = "캘린더 공유",
                optionSubtext = "멤버를 초대하여 일정을 함께 관리할 수 있습니다.",
                onOptionButtonClicked = ::onSecondItemClick,
                icon = CalendarIcons.addMemberIcon
            )
        }
    }

    /**
     * Both handlers return Unit and do nothing, so clicking either row changes no state.
     */
    private fun onFirstItemClick() = Unit

    private fun onSecondItemClick() = Unit
}
