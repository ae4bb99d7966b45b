/*
 * Lays out one dropdown menu entry as a row. Themed text fills the free width, and an optional
 * trailing icon sits after a fixed gap.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun AppDropdownMenuItem(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the text take all the width the icon leaves, so the icon stays at the
        // end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = CalendarTheme.calendarColors.menuItemText,
            style = CalendarTheme.calendarTypography.menuItem,
        )
        // When iconRes is null, neither the spacer nor the icon is added, so the text spans the
        // whole row.
        if (iconRes != null) {
            Spacer(Modifier.size(Dimens.menuItemIconSpacing))
            AppIcon(
                resId = iconRes,
            )
        }
    }
}
