package com.nhn.android.calendar.core.mobile.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.designsystem.R

@Composable
fun CalendarTopBar(
    leftIcon: @Composable BoxScope.() -> Unit,
    title: @Composable BoxScope.() -> Unit,
    rightIcon: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every slot is centered by default. Each slot must place itself with BoxScope.align, e.g.
    // CenterStart for leftIcon.
    Box(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.toolbar_horizontal_padding)),
        contentAlignment = Alignment.Center,
    ) {
        // Box draws children in call order, so the title draws over leftIcon and rightIcon draws
        // over both where they overlap.
        // A slot that gives its text or icon no colour takes the theme's foreground (black in light,
        // white in dark), not Material's or Material 3's default black.
        val foreground = BonUiTheme.colorScheme.green.neutral.foreground.default
        CompositionLocalProvider(LocalContentColor provides foreground, androidx.compose.material3.LocalContentColor provides foreground) {
            leftIcon()
            title()
            rightIcon()
        }
    }
}

/**
 * topBar용 modifier (fillMaxWidth, 고정 height, outside border)
 */
@Composable
fun Modifier.appTopBar(
    color: Color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`2`,
): Modifier {
    // Only the bottom edge gets the 1dp border, because top, start and end are turned off.
    return this
        .fillMaxWidth()
        .height(CalendarTopBarDefaults.height)
        .outsideBorder(
            width = 1.dp,
            color = color,
            top = false,
            start = false,
            end = false,
        )
}
