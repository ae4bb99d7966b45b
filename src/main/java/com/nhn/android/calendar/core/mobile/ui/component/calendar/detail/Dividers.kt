package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens

/** The thick band between the layers of a detail screen. */
@Composable
fun LayerDivider() {
    appDivider(
        thickness = Dimens.layerDividerThickness,
        color = CalendarTheme.calendarColors.layerDividerColor,
    )
}

/** A thin line between the rows of one layer. */
@Composable
fun LineDivider() {
    appDivider(
        thickness = Dimens.lineDividerThickness,
        color = CalendarTheme.calendarColors.lineDividerColor,
        modifier = Modifier.padding(vertical = Dimens.lineDividerThickness),
    )
}
