/*
 * Draws a pill-shaped directions button: an outlined Row with a route icon and a label, which
 * calls onClick when tapped. Colors and typography are read from BonUiTheme, so the button must
 * run inside a theme that supplies them, as the preview does.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
fun MapRouteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The border is drawn around the full size, then padding insets
    // the content. The click modifier comes after the padding, so it covers only the inset area.
    // RoundedCornerShape(50) rounds each corner by 50 percent of the size, which makes both ends
    // fully round.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
                shape = RoundedCornerShape(50),
            )
            .padding(horizontal = 10.dp, vertical = 6.5.dp)
            .clickableWithOutIndication(
                onClickLabel = stringResource(R.string.directions),
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified leaves the drawable's own colors untinted. contentDescription is null
        // because the label text beside the icon already names the action.
        Icon(
            painter = painterResource(R.drawable.ic_route),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = stringResource(R.string.directions),
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.detailLarge500,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun MapRouteButtonPreview() {
    CalendarThemeContent {
        MapRouteButton(
            onClick = { },
        )
    }
}
