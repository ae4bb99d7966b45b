/*
 * Builds the album screen's top bar by filling the shared CalendarTopBar slots with a back button
 * on the left, shared title content in the middle and a settings button on the right. Callers
 * supply the click handlers and the horizontal padding.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.appTopBar

/**
 * Both click handlers default to no-ops, so the buttons render but do nothing unless callbacks are
 * passed. The padding is applied after appTopBar() in the modifier chain.
 */
@Composable
fun AlbumTopBar(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 0.dp,
    onBackClick: () -> Unit = {},
    onSettingClick: () -> Unit = {},
) {
    // Each icon button is a 48dp touch target aligned to the start or end of its slot. The
    // settings button carries the test tag "album_setting_entry" so UI tests can find it.
    CalendarTopBar(
        modifier = modifier.appTopBar()
            .padding(horizontal = horizontalPadding),
        leftIcon = {
            IconButton(
                onClick = onBackClick,
                modifier = Modifier
                    .size(48.dp)
                    .align(androidx.compose.ui.Alignment.CenterStart),
                content = topBarBackIconContent,
            )
        },
        title = topBarTitleContent,
        rightIcon = {
            IconButton(
                onClick = onSettingClick,
                modifier = Modifier
                    .size(48.dp)
                    .align(androidx.compose.ui.Alignment.CenterEnd)
                    .testTag("album_setting_entry"),
                content = topBarFilterIconContent,
            )
        },
    )
}
