/*
 * Two Row wrappers lay out items in the theme list. ThemeItemRow is the outer row: it takes its
 * inset and child gap from localAppDimens and centers children vertically. ThemeItemInfoRow is
 * meant to sit inside such a row. Because it extends RowScope, it can take the parent's remaining
 * width, and it spaces and centers the caller's content with fixed 16dp values.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.dimen.localAppDimens

@Composable
internal fun RowScope.ThemeItemInfoRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // weight(1f) comes from the RowScope receiver, so this row stretches over whatever width its
    // sibling items leave free. The 16dp vertical padding adds height above and below the content.
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
            .weight(1f),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
internal fun ThemeItemRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // End padding is 5dp smaller than start. For example, with horizontalPadding at 20dp the
    // row is inset 20dp on the left and 15dp on the right.
    Row(
        modifier = modifier
            .padding(
                start = localAppDimens.current.horizontalPadding,
                end = localAppDimens.current.horizontalPadding - 5.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(localAppDimens.current.skinThemeItemGap),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
