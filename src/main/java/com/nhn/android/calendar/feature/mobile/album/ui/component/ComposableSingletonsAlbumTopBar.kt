/*
 * Defines three composable lambdas for the album top bar's slots: a back icon, a centered title
 * and a filter icon. Both icons use the same top bar icon size, and all three use the same neutral
 * foreground color from BonUiTheme, so the bar's parts match. The title lambda has a BoxScope
 * receiver. It can therefore only be invoked inside a Box, where it uses align to center itself.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarDefaults
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getBack24SemiboldIcon
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconFilter24SemiboldOutlined
import com.nhn.android.calendar.feature.mobile.album.R

/**
 * The content description comes from a string resource, so screen readers announce the back action
 * in the app's locale.
 */
internal val topBarBackIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = CalendarVectorIcons.getBack24SemiboldIcon(),
        contentDescription = stringResource(R.string.accessibility_back),
        modifier = Modifier.size(CalendarTopBarDefaults.iconSize),
        tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
    )
}

internal val topBarTitleContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.album_title),
        modifier = Modifier.align(Alignment.Center),
        color = BonUiTheme.colorScheme.green.neutral.foreground.default,
        style = BonUiTheme.typoScheme.headingXsmall700,
    )
}

internal val topBarFilterIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = CalendarVectorIcons.getPweIconFilter24SemiboldOutlined(),
        contentDescription = "캘린더 필터",
        modifier = Modifier.size(CalendarTopBarDefaults.iconSize),
        tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
    )
}
