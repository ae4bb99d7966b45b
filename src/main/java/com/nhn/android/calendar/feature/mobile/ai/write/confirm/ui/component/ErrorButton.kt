/*
 * Draws an outlined, pill-shaped, clickable text button in the design system's green neutral
 * colors. ErrorButton centers the text in a Box, and errorButtonModifier clips, borders, makes it
 * clickable and pads it, in that order.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.ai.write.R

/**
 * With defaults, the text is the confirm string, a click does nothing, and a null label sets no
 * click label for accessibility.
 */
@Composable
internal fun ErrorButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.confirm),
    onClick: () -> Unit = {},
    label: String? = null,
) {
    Box(
        modifier = modifier.errorButtonModifier(
            onClick = onClick,
            label = label,
        ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelSmall500,
        )
    }
}

/**
 * Clipping before clickable keeps the ripple inside the pill, and padding after clickable makes
 * the padded area part of the touch target.
 */
@Composable
private fun Modifier.errorButtonModifier(
    onClick: () -> Unit,
    label: String?,
): Modifier = this
    // 100 percent corners give a pill shape
    .clip(RoundedCornerShape(100))
    .border(
        width = 1.dp,
        color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
        shape = RoundedCornerShape(100),
    )
    .clickable(
        onClickLabel = label,
        onClick = onClick,
    )
    .padding(
        horizontal = 20.dp,
        vertical = 12.dp,
    )

@CalendarDefaultPreview
@Composable
private fun ErrorButtonPreview() {
    CalendarThemeContent {
        // Uses only the defaults, so it shows the confirm text.
        ErrorButton()
    }
}
