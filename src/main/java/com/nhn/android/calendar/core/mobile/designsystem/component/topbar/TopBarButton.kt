/*
 * Renders one top-bar action as an icon button of fixed action size. A tinted icon is drawn inside
 * only when the id is not NO_ICON.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarDefaults

// Icon value that keeps the button without drawing an icon
const val NO_ICON = -1

@Composable
fun TopBarButton(
    @DrawableRes icon: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // The size from CalendarTopBarDefaults.actionSize is chained after the caller's modifier.
    IconButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.size(CalendarTopBarDefaults.actionSize),
    ) {
        // With NO_ICON the button still keeps its size, enabled state and click handler but draws
        // nothing, so its slot stays empty.
        if (icon != NO_ICON) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = contentDescription,
                modifier = Modifier.size(CalendarTopBarDefaults.iconSize),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
            )
        }
    }
}
