/*
 * Two stateless composable lambdas each render a full-width, scrolling column of icon resources
 * over the theme's neutral green background, one icon per row. mainIconsContent lists
 * CalendarIcons.mainIcons and sideIconsContent lists CalendarIcons.sideIcons, so either can be
 * passed wherever composable content is expected.
 */
package com.nhn.android.calendar.core.mobile.designsystem.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.naver.bonui.foundation.compose.BonUiTheme

@Suppress("ktlint")
internal val mainIconsContent: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier
            .background(BonUiTheme.colorScheme.green.neutral.background.default)
            .fillMaxWidth(),
    ) {
        // Each entry goes to painterResource, so every element must be a drawable resource id;
        // LazyColumn composes only the rows currently on screen.
        items(CalendarIcons.mainIcons) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Color.Unspecified skips tinting, so multicolor drawables keep their own colors
                // instead of the content color.
                Icon(
                    painter = painterResource(it),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

@Suppress("ktlint")
internal val sideIconsContent: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier
            .background(BonUiTheme.colorScheme.green.neutral.background.default)
            .fillMaxWidth(),
    ) {
        // Same layout as mainIconsContent, fed by sideIcons.
        items(CalendarIcons.sideIcons) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    painter = painterResource(it),
                    contentDescription = "",
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
