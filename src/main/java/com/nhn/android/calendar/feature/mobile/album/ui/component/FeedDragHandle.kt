/*
 * Draws a full-width album feed drag handle: a Box that centers a Column holding
 * AlbumDragHandleBar. When isCentered is false, a 2dp divider is placed above the bar inside the
 * Column. When it is true, a 1dp divider is instead drawn after the Column and layered over the
 * bar.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider

/**
 * 드래그 핸들 UI.
 * @param isCentered false면 핸들 위에 2dp 구분선을, true면 Box 안에 정렬된 1dp 구분선을 그린다
 */
@Composable
internal fun FeedDragHandle(
    modifier: Modifier = Modifier,
    isCentered: Boolean = false,
) = Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This branch and the one below are mutually exclusive, so exactly one divider is drawn in
        // either mode.
        if (!isCentered) {
            CalendarDivider(
                color = BonUiTheme.colorScheme.green.neutral.stroke.subtle
                    .`3`,
                thickness = 2.dp,
            )
        }
        AlbumDragHandleBar()
    }
    // Box stacks children in order, so this divider is drawn on top of the bar. Modifier.align
    // works here only because this is in the BoxScope.
    if (isCentered) {
        CalendarDivider(
            modifier = Modifier.align(
                Alignment.Center,
            ),
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`2`,
            thickness = 1.dp,
        )
    }
}

@Preview
@Composable
private fun Preview() = CalendarThemeContent {
    // Previews only the default, non-centered mode.
    FeedDragHandle()
}
