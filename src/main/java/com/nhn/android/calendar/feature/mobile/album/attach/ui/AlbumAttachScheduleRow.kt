/*
 * Renders one attachable schedule as a rounded card, with a clickable summary on top and, below
 * it, an optional album nudge. AlbumAttachScheduleRow owns the card's shape and background and
 * passes on three separate callbacks: one for the summary and two for the nudge. ScheduleSummary
 * builds the summary in a ConstraintLayout from a time column, a color bar and a text body,
 * reading every value from the AttachTargetUiState. The two spacing values at the end of the file
 * are private and are used only by the summary body.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.album.AlbumAttachNudge
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleBar
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleDescription
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleSubInfo
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleTitle
import com.nhn.android.calendar.core.mobile.ui.component.schedule.TimeColumn
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AttachTargetUiState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.takeDummyTargets

@Composable
internal fun AlbumAttachScheduleRow(
    target: AttachTargetUiState,
    onClick: () -> Unit,
    onNudgeClick: () -> Unit,
    onNudgeDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    semanticsText: String? = null,
    nudgeContentDescription: String? = null,
    nudgeDeleteContentDescription: String? = null,
) {
    // The clip comes before the background, so the raised fill is cut to the rounded corners
    // instead of being drawn as a plain rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(AlbumAttachDimens.sectionSpacing))
            .background(BonUiTheme.colorScheme.green.neutral.background.raised.`1`),
    ) {
        // The clickable comes before the padding, so the whole summary area, padding included, is
        // the touch target. The semanticsText is applied in the same chain and defaults to null.
        ScheduleSummary(
            target = target,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("album_attach_target")
                .clickable(onClick = onClick)
                .withSemanticsText(semanticsText)
                .padding(AlbumAttachDimens.sheetPadding),
        )
        // The nudge is only shown when the target carries one
        target.nudge?.let { nudge ->
            AlbumAttachNudge(
                thumbnailUrl = nudge.thumbnailUrl,
                onClick = onNudgeClick,
                onDeleteClick = onNudgeDeleteClick,
            )
        }
    }
}

// Time label on the left, color bar next to it, title and sublines filling the rest
@Composable
private fun ScheduleSummary(target: AttachTargetUiState, modifier: Modifier = Modifier) {
    ConstraintLayout(modifier = modifier) {
        // Three references are needed because the bar is anchored to the header's end and the body
        // to the bar's end.
        val (header, bar, body) = createRefs()

        TimeColumn(
            firstLineHeader = target.firstLineHeader,
            firstLineContent = target.firstLineContent,
            secondLineHeader = target.secondLineHeader,
            secondLineContent = target.secondLineContent,
            modifier = Modifier.constrainAs(header) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        ScheduleBar(
            color = target.barColorResId,
            isDimmed = target.isWait,
            modifier = Modifier.constrainAs(bar) {
                // Linking the bar to both the top and bottom of the parent with fillToConstraints
                // makes its height follow the layout's height, which is set by whichever of the
                // time column or body is taller.
                linkTo(top = parent.top, bottom = parent.bottom)
                start.linkTo(header.end)
                height = Dimension.fillToConstraints
            },
        )
        Column(
            modifier = Modifier
                .constrainAs(body) {
                    top.linkTo(parent.top)
                    // With fillToConstraints, the body's width is bounded between the bar and the
                    // parent's end, so long text wraps inside the card instead of running past it.
                    linkTo(start = bar.end, end = parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = summaryPadding),
            verticalArrangement = Arrangement.spacedBy(columnSpacing),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ScheduleTitle(
                    content = target.title,
                    isStrikethrough = target.isCompleted,
                    isEmphasized = false,
                    modifier = Modifier.weight(1f, fill = false),
                )
                ScheduleSubInfo(
                    attachCount = target.attachedFileCount,
                    isInvited = false,
                )
            }
            // The description is never truncated, while the place line below is capped at
            // subline.lineCount lines.
            ScheduleDescription(
                description = target.subline.description,
                maxLines = Int.MAX_VALUE,
            )
            ScheduleDescription(
                description = target.subline.place,
                maxLines = target.subline.lineCount,
            )
        }
    }
}

private val columnSpacing = 2.dp

private val summaryPadding = 10.dp

/**
 * The preview renders the first dummy target at a width of 393 dp, with no-op callbacks.
 */
@Preview(showBackground = true, widthDp = 393)
@Composable
private fun AlbumAttachScheduleRowPreview() {
    CalendarThemeContent {
        AlbumAttachScheduleRow(
            target = takeDummyTargets(1).first().value,
            onClick = {},
            onNudgeClick = {},
            onNudgeDeleteClick = {},
        )
    }
}
