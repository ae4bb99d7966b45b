/*
 * Draws a top-bar icon button that passes the click, enabled state and modifier to IconButton,
 * and, when an icon is given, draws it at CalendarTopBarDefaults.iconSize, tinted with the theme's
 * neutral foreground colour.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Sentinel value for iconRes: passing it gives a clickable button with no icon drawn.
 */
private const val NO_ICON_RES = -1

@Composable
fun CalendarTopBarButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String? = null,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        // Checked before painterResource, so the sentinel is never loaded as a drawable.
        if (iconRes != NO_ICON_RES) {
            // The explicit tint replaces the default LocalContentColor tint, so the icon keeps the
            // theme foreground even inside a provider of another colour.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(CalendarTopBarDefaults.iconSize),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
            )
        }
    }
}
