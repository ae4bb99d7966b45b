/*
 * Builds the card layout used by album onboarding pages: a rounded card with a centered title and
 * description, a caller-supplied content area, and a fixed-height row of pill-shaped buttons.
 * AlbumOnboardingPageContent stacks these three sections top to bottom and runs the contentArea
 * and buttons lambdas inside its own Column and Row scopes. The filled and outlined buttons are
 * RowScope extensions, so they are meant for that button row. Both delegate to one private base
 * that gives each button an equal weighted share of the row. Colors and type come from BonUiTheme,
 * and the previews wrap everything in CalendarThemeContent.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarPreviewScreenSizes
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * Upper bound on the card width, so the card does not stretch across wide screens.
 */
private val contentMaxWidth = 540.dp
private val cornerRadius = 28.dp
/**
 * Side inset applied only to the caller's contentArea, not to the header or the button row.
 */
private val contentHorizontalPadding = 43.dp
/**
 * The row height is fixed, so a 48dp button centered in it leaves 16dp above and below.
 */
private val buttonRowHeight = 80.dp
private val buttonHeight = 48.dp
/**
 * Upper width for the outlined button; with a 540dp card and two buttons each weighted slot is
 * also 246dp, since 540 - 2×20 padding - 8 gap = 492 and 492 / 2 = 246.
 */
private val outlinedButtonWidth = 246.dp

/**
 * The outer Box takes weight(1f) from the row rather than the caller's modifier, so every button
 * gets an equal slice of the row whatever the caller passes. The caller's modifier goes to the
 * inner Box, ahead of fillMaxWidth, so caps such as widthIn limit how far the fill stretches
 * within the slot.
 */
@Composable
private fun RowScope.AlbumOnboardingButtonBase(
    text: String,
    style: androidx.compose.ui.text.TextStyle,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .weight(1f),
        contentAlignment = Alignment.Center,
    ) {
        // RoundedCornerShape(50) is a percentage, so at 48dp height the corners are 24dp and the
        // ends are fully round. Clipping before clickable keeps the press ripple inside that pill.
        // Padding comes after clickable, so the 16dp inset stays part of the touch area.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // maxLines = 1 keeps a long label on a single line, so it cannot grow past the fixed
            // button height.
            Text(
                text = text,
                color = color,
                maxLines = 1,
                style = style,
            )
        }
    }
}

/**
 * Draws its fill through the modifier passed to the base, using the same 50 percent pill shape as
 * the base's clip so the background and ripple line up.
 */
@Composable
fun RowScope.AlbumOnboardingFilledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlbumOnboardingButtonBase(
        text = text,
        style = BonUiTheme.typoScheme.labelMedium600,
        color = BonUiTheme.colorScheme.green.neutral.foreground.inverted.default,
        onClick = onClick,
        modifier = modifier.background(
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
            shape = RoundedCornerShape(50),
        ),
    )
}

/**
 * The width cap is placed before the border, and both come before the base's fillMaxWidth. This
 * lets the outline follow the capped width instead of the whole weighted slot.
 */
@Composable
fun RowScope.AlbumOnboardingOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlbumOnboardingButtonBase(
        text = text,
        style = BonUiTheme.typoScheme.labelMedium400,
        color = BonUiTheme.colorScheme.green.neutral.foreground.default,
        onClick = onClick,
        modifier = modifier
            .widthIn(max = outlinedButtonWidth)
            .border(
                width = 1.dp,
                color = BonUiTheme.colorScheme.green.neutral.stroke.divider,
                shape = RoundedCornerShape(50),
            ),
    )
}

/**
 * Caller lambdas run inside this card. contentArea receives a ColumnScope that is already
 * horizontally inset, and buttons receives a RowScope whose children are centered and spaced 8dp
 * apart.
 */
@Composable
fun AlbumOnboardingPageContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    contentArea: @Composable ColumnScope.() -> Unit,
    buttons: @Composable RowScope.() -> Unit,
) {
    // widthIn comes before fillMaxWidth, so the fill stops at contentMaxWidth. With 800dp
    // available the card is 540dp wide; with 360dp it is 360dp. The background shape rounds the
    // painted area only; nothing is clipped.
    Column(
        modifier = modifier
            .widthIn(max = contentMaxWidth)
            .fillMaxWidth()
            .background(
                color = BonUiTheme.colorScheme.green.neutral.background.default,
                shape = RoundedCornerShape(cornerRadius),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header block with a 20dp inset on the top and sides but only 8dp at the bottom, and 8dp
        // between the title and the description.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.headingMedium700,
            )
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.labelSmall400,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = contentHorizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            contentArea()
        }
        // With one weighted button it spans the full inner width, 540 - 40 = 500dp on a full-width
        // card. With two buttons, each gets half of what remains after the 8dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonRowHeight)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            buttons()
        }
    }
}

/**
 * Single filled button at the default preview size, with an empty content area.
 */
@CalendarDefaultPreview
@Composable
private fun AlbumOnboardingPageContentOneButtonPreview() {
    CalendarThemeContent {
        PreviewCanvas {
            AlbumOnboardingPageContent(
                title = "텍스트 최대 2줄",
                description = "설명 줄글 텍스트, 설명 줄글 텍스트",
                modifier = Modifier.fillMaxWidth(),
                contentArea = {
                },
                buttons = {
                    AlbumOnboardingFilledButton(
                        text = "버튼명",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}

/**
 * Same single-button layout rendered across the preview screen sizes, to check the width cap.
 */
@CalendarPreviewScreenSizes
@Composable
private fun AlbumOnboardingPageContentOneButtonWidthPreview() {
    CalendarThemeContent {
        PreviewCanvas {
            AlbumOnboardingPageContent(
                title = "텍스트 최대 2줄",
                description = "설명 줄글 텍스트, 설명 줄글 텍스트",
                modifier = Modifier.fillMaxWidth(),
                contentArea = {
                },
                buttons = {
                    AlbumOnboardingFilledButton(
                        text = "버튼명",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}

/**
 * Outlined and filled buttons side by side, sharing the row by weight.
 */
@CalendarDefaultPreview
@Composable
private fun AlbumOnboardingPageContentTwoButtonsPreview() {
    CalendarThemeContent {
        PreviewCanvas {
            AlbumOnboardingPageContent(
                title = "텍스트 최대 2줄",
                description = "설명 줄글 텍스트, 설명 줄글 텍스트",
                modifier = Modifier.fillMaxWidth(),
                contentArea = {
                },
                buttons = {
                    AlbumOnboardingOutlinedButton(
                        text = "챕터",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    AlbumOnboardingFilledButton(
                        text = "버튼명",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}

/**
 * Two-button layout across the preview screen sizes, to check the equal split and the outlined
 * cap.
 */
@CalendarPreviewScreenSizes
@Composable
private fun AlbumOnboardingPageContentTwoButtonsWidthPreview() {
    CalendarThemeContent {
        PreviewCanvas {
            AlbumOnboardingPageContent(
                title = "텍스트 최대 2줄",
                description = "설명 줄글 텍스트, 설명 줄글 텍스트",
                modifier = Modifier.fillMaxWidth(),
                contentArea = {
                },
                buttons = {
                    AlbumOnboardingOutlinedButton(
                        text = "챕터",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    AlbumOnboardingFilledButton(
                        text = "버튼명",
                        onClick = { },
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )
        }
    }
}

/**
 * Preview-only host that fills the screen, insets horizontally by contentPadding, and centers the
 * card both ways.
 */
@Composable
private fun PreviewCanvas(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}
