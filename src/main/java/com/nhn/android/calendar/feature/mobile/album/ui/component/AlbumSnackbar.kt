/*
 * Shows a bottom snackbar for the album screen in one of two layouts: a centred message alone, or
 * a start-aligned message beside a tappable action label. The SnackbarData overload reads the
 * message, the action label and performAction from the data and passes them to the plain-parameter
 * overload. This lets a SnackbarHost use it directly, while previews pass plain strings. Both
 * layouts share one rounded, translucent surface and the private message text helper.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Opacity applied to the theme's gray background colour, so the surface is nearly opaque and
 * content behind it barely shows through.
 */
private const val backgroundAlpha = 0.94f

private val outerPadding = 16.dp
/**
 * Cap on the surface height: messages that would need more than 500.dp are constrained to it.
 */
private val snackbarMaxHeight = 500.dp
private val cornerRadius = 8.dp
private val contentStartPadding = 16.dp
private val contentVerticalPadding = 14.dp
/**
 * Smaller than the 16 dp start padding because the action label adds its own 4 dp on each side, so
 * its text ends 16 dp from the surface edge.
 */
private val rowEndPadding = 12.dp
private val verticalPadding = 8.dp
private val actionHeight = 32.dp
private val actionHorizontalPadding = 4.dp

/**
 * The actionLabel from the visuals is null when no action was requested, and that null selects the
 * message-only layout below.
 */
@Composable
fun AlbumSnackbar(
    snackbarData: SnackbarData,
) {
    AlbumSnackbar(
        message = snackbarData.visuals.message,
        action = snackbarData.visuals.actionLabel,
        onAction = snackbarData::performAction,
    )
}

@Composable
fun AlbumSnackbar(
    message: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    onAction: () -> Unit = {},
) {
    // Insets the surface by 16 dp at the start, end and bottom, with no top inset.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = outerPadding,
                    end = outerPadding,
                    bottom = outerPadding,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // The snackbar surface; its content box or row adds the inner padding on top of it.
        val backgroundModifier =
            Modifier
                .heightIn(max = snackbarMaxHeight)
                .fillMaxWidth()
                .clip(RoundedCornerShape(cornerRadius))
                .background(
                    BonUiTheme.colorScheme.green.neutral.background.static.gray.`3`
                        .copy(alpha = backgroundAlpha),
                )
        // Only null picks the message-only layout; an empty action string still takes the row
        // branch and shows an empty tappable label.
        if (action == null) {
            Box(
                modifier =
                    backgroundModifier.padding(
                        horizontal = contentStartPadding,
                        vertical = contentVerticalPadding,
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                // With no action, the message is centred across the full width.
                SnackbarMessage(
                    message = message,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            // SpaceBetween, together with weight(1f) on the message, pushes the action to the end
            // edge and lets a long message wrap instead of squeezing the label.
            Row(
                modifier =
                    backgroundModifier.padding(
                        start = contentStartPadding,
                        top = verticalPadding,
                        end = rowEndPadding,
                        bottom = verticalPadding,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SnackbarMessage(
                    message = message,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f),
                )
                // The fixed 32 dp height enlarges the tap target, and wrapContentHeight then
                // centres the text inside it. Because clickable comes before the padding, the
                // padded area is clickable too.
                Text(
                    text = action,
                    modifier =
                        Modifier
                            .height(actionHeight)
                            .clickable(onClick = onAction)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .padding(horizontal = actionHorizontalPadding),
                    color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
                    style = BonUiTheme.typoScheme.labelXsmall400,
                )
            }
        }
    }
}

/**
 * Message text in white, shared by both layouts; callers choose the alignment and the width
 * behaviour.
 */
@Composable
private fun SnackbarMessage(
    message: String,
    textAlign: TextAlign,
    modifier: Modifier,
) {
    Text(
        text = message,
        modifier = modifier,
        color = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
        style = BonUiTheme.typoScheme.labelSmall400,
        textAlign = textAlign,
    )
}

/**
 * The mid-gray preview background keeps the translucent surface and the white text visible.
 */
@Preview(backgroundColor = 0xFF888888, showBackground = true)
@Composable
private fun AlbumSnackbarPreview() {
    BonUiTheme {
        AlbumSnackbar(
            message = "사진 1장을 보관함에 저장하였어요.",
        )
    }
}

/**
 * Renders the row layout with an action label.
 */
@Preview(backgroundColor = 0xFF888888, showBackground = true)
@Composable
private fun AlbumSnackbarWithActionPreview() {
    BonUiTheme {
        AlbumSnackbar(
            message = "폴더로 이동됨",
            action = "보기",
        )
    }
}
