/*
 * Shows a column of two identical multi-line switch rows, one checked and one unchecked, so both
 * switch states appear together.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMultiLinesKt3 {
    @Composable
    fun RenderContent() {
        Column {
            optionMultiLines2(
                optionTitle = "캘린더 공개",
                optionSubtext = "캘린더의 공개 URL을 생성할 수 있습니다.",
                checked = true,
                onCheckedChange = ::onFirstToggle
            )
            optionMultiLines2(
                optionTitle = "캘린더 공개",
                optionSubtext = "캘린더의 공개 URL을 생성할 수 있습니다.",
                checked = false,
                onCheckedChange = ::onSecondToggle
            )
        }
    }

    /**
     * The checked flags are literals and these handlers discard the new value, so toggling a
     * switch leaves its shown state unchanged.
     */
    private fun onFirstToggle(checked: Boolean) = Unit

    private fun onSecondToggle(checked: Boolean) = Unit
}
