/*
 * Supplies the third preview layer: an invitation-response switch drawn with a divider, then two
 * TextRow entries. The entries hold fixed sample category and detail strings, one of which is a
 * date range. Both click handlers ignore taps, so nothing in the layer changes state.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch
import com.nhn.android.calendar.core.mobile.designsystem.theme.primaryCategoryColor
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.TextRow

internal object CalendarDetailComponentPreviewLambda3 {
    private fun ignoreTypeClick() {
    }

    private fun ignorePeriodClick() {
    }

    @Composable
    fun ColumnScope.render() {
        // This is the only switch among the preview layers that passes showDivider = true.
        OptionLineSwitch(
            title = stringResource(id = R.string.invite_response_receive_title),
            isChecked = true,
            activeColor = primaryCategoryColor,
            showDivider = true
        )
        TextRow(
            category = "종류",
            detail = "대학생 일반",
            onClick = ::ignoreTypeClick
        )
        TextRow(
            category = "학기",
            detail = "2024.09.01 ~ 2024.12.31",
            onClick = ::ignorePeriodClick
        )
    }

}
