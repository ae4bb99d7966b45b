/*
 * Shows a tappable banner with a small photo thumbnail and two lines of text, plus a separate
 * close button in its top-right corner. The banner and the close button report taps through their
 * own callbacks. The thumbnail is loaded with Glide, and if that load fails, a local flag hides
 * the whole banner. The flag is remembered per thumbnail URL, so passing a new URL resets it.
 * Optional caller test tags are added through the small semantics helpers at the end.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconClose16RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.compose.placeStyleShimmerParams
import com.skydoves.landscapist.glide.GlideImage

private val ThumbnailSize = 36.dp
private val ThumbnailCornerRadius = 8.dp
private val DeleteButtonSize = 32.dp

@Composable
fun AlbumAttachNudge(
    thumbnailUrl: String,
    onClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    deleteTestTag: String? = null,
) {
    // Set once the thumbnail fails to load; the nudge is then not shown.
    var isHidden by remember(thumbnailUrl) { mutableStateOf(false) }
    // Returning here composes nothing at all, so the banner takes no space while hidden; a
    // recomposition with a different thumbnailUrl creates a fresh false flag and shows it again.
    if (isHidden) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(BonUiTheme.colorScheme.green.extended.calendarLightPurpleAlpha)
            .testTag("album_attach_nudge")
            .clickable { onClick() }
            .withTestTag(testTag),
    ) {
        // The end padding of 32dp matches DeleteButtonSize, so the text keeps a strip of that
        // width beside the close button drawn over this corner.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 32.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The lambda passed here is run only from the thumbnail's load-failure slot, so a
            // failed image load flips the flag and hides the nudge.
            NudgeThumbnail(
                thumbnailUrl = thumbnailUrl,
                onClick = { isHidden = true },
                modifier = Modifier
                    .size(ThumbnailSize)
                    .clip(RoundedCornerShape(ThumbnailCornerRadius)),
            )
            // Weight 1f gives the text column whatever width is left after the 36dp thumbnail and
            // the 12dp gap.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.photosync_nudge_title),
                    color = BonUiTheme.colorScheme.green.function.specific.calendarPurple,
                    style = BonUiTheme.typoScheme.labelXsmall400,
                )
                Text(
                    text = stringResource(R.string.photosync_nudge_btn),
                    color = BonUiTheme.colorScheme.green.function.specific.calendarPurple,
                    style = BonUiTheme.typoScheme.labelXsmall400,
                )
            }
        }
        // This is a sibling of the Row inside the outer Box, so it is drawn on top of the Row's
        // top-right area with its own clickable, which calls onDeleteClick.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(2.dp)
                .size(DeleteButtonSize)
                .testTag("album_attach_nudge_delete")
                .clickable { onDeleteClick() }
                .withTestTag(deleteTestTag),
            contentAlignment = Alignment.Center,
        ) {
            // The 16dp icon sits centred in the 32dp box, which keeps the touch area larger than
            // the glyph.
            Icon(
                imageVector = CalendarVectorIcons.getPweIconClose16RegularOutlined(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
            )
        }
    }
}

@Composable
private fun NudgeThumbnail(
    thumbnailUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Glide needs pixels rather than dp, so the 36dp thumbnail size is converted; at density 2.0
    // this gives 72px for both width and height in override.
    val sizePx = with(LocalDensity.current) { ThumbnailSize.roundToPx() }
    val shimmerParams = placeStyleShimmerParams()
    // Images are centre-cropped to the square size, kept in the disk cache and kept out of the
    // memory cache.
    GlideImage(
        imageModel = thumbnailUrl,
        modifier = modifier,
        requestOptions = RequestOptions()
            .override(sizePx)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true),
        shimmerParams = shimmerParams,
        failure = {
            LaunchedEffect(Unit) { onClick() }
        },
    )
}

/**
 * A null tag returns the receiver unchanged, so no extra semantics node is added when the caller
 * passes no tag.
 */
private fun Modifier.withTestTag(testTag: String?): Modifier =
    if (testTag != null) semantics { applySemanticsTag(testTag) } else this

private fun SemanticsPropertyReceiver.applySemanticsTag(testTag: String) {
    this.testTag = testTag
}

@Preview(showBackground = true, widthDp = 353)
@Composable
private fun AlbumAttachNudgePreview() {
    CalendarThemeContent {
        AlbumAttachNudge(
            thumbnailUrl = "",
            onClick = {},
            onDeleteClick = {},
        )
    }
}
