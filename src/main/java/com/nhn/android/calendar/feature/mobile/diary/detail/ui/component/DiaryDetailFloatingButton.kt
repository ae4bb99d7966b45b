/*
 * Builds the diary detail screen's floating controls with Compose. DiaryFeedButton is a decorative
 * feed icon. ImageAttachmentButton must be placed inside a Box. It pins ImageAttachButton to the
 * Box's start-center edge and lifts it by an animated bottom margin that changes with keyboard
 * visibility. When asked, it also shows a coachmark image next to the button. Each preview puts
 * its component at the centre of a full-size Box.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.feature.mobile.diary.detail.R

/**
 * Draws only the image and adds no click handling of its own. The null contentDescription makes
 * accessibility services skip it, and the caller's modifier goes on the Row.
 */
@Composable
internal fun DiaryFeedButton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.floationg_diaryfeed),
            contentDescription = null,
        )
    }
}

@Composable
@Preview(device = "id:pixel_4")
fun DiaryFeedButtonPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        DiaryFeedButton()
    }
}

/**
 * The BoxScope receiver is needed for align(Alignment.CenterStart), so this can only be called
 * from Box content.
 */
@Composable
internal fun BoxScope.ImageAttachmentButton(
    onClick: () -> Unit = {},
    isImeVisible: Boolean = false,
    showTooltip: Boolean = false,
) {
    val startMargin = dimensionResource(R.dimen.diary_image_attach_fab_start_margin)
    // The bottom margin animates between the keyboard-visible and the normal position.
    val bottomMargin by animateDpAsState(
        targetValue = if (isImeVisible) {
            dimensionResource(R.dimen.diary_fab_bottom_margin_when_ime_visible)
        } else {
            dimensionResource(R.dimen.diary_fab_bottom_margin)
        }
    )
    // Padding comes before align, so the padded Row is the part that gets centred. With a 40dp
    // bottomMargin, the button therefore sits 20dp above the Box's vertical centre.
    Row(
        modifier = Modifier
            .padding(start = startMargin, bottom = bottomMargin)
            .align(Alignment.CenterStart),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageAttachButton(onClick = onClick)
        // The coachmark comes after the button in the Row, so it sits on the button's end side.
        // Its width and height are fixed dimension resources.
        if (showTooltip) {
            Image(
                painter = painterResource(id = R.drawable.coachmark_diary_image),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.diary_image_attach_fab_tooltip_start_margin))
                    .width(dimensionResource(R.dimen.diary_image_attach_fab_tooltip_width))
                    .height(dimensionResource(R.dimen.diary_image_attach_fab_tooltip_height))
            )
        }
    }
}

/**
 * Uses the defaults, so it shows the keyboard-hidden margin with no tooltip and a no-op click.
 */
@Composable
@Preview(device = "id:pixel_4")
fun ImageAttachmentButtonPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        ImageAttachmentButton()
    }
}
