/*
 * Renders the shared card used for diary entries on the diary home screens, and builds the
 * accessibility text that describes such a card. DiaryItem supplies the bordered, padded frame and
 * stacks a caller-supplied title slot, a spacer and a content slot. DiaryItemBody is the usual
 * content: description text beside a sticker, with an image grid below. buildDiaryDescription
 * joins the entry's text, sticker name and photo count into one string, which callers pass to
 * DiaryItem as its description. The previews show each mix of description, sticker and photos.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.rememberDiaryImageSelectTracker
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.ImageFileLayout
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem
import java.time.LocalDate

/**
 * Generic card frame whose title and content are caller-supplied slots drawn top to bottom with a
 * spacer of spaceBetween between them. If description is non-null, every child's semantics is
 * replaced by that one string, so a screen reader announces the whole card as a single node.
 */
@Composable
fun DiaryItem(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    spaceBetween: Dp = dimensionResource(R.dimen.diary_item_space_between_title_content),
    description: String? = null,
) {
    val diaryItemMargin = dimensionResource(R.dimen.diary_item_margin)
    // An empty Modifier keeps the children's own semantics when no description is given, so the
    // chain below can append this value either way.
    val semanticsModifier = if (description != null) {
        Modifier.clearAndSetSemantics { contentDescription = description }
    } else {
        Modifier
    }
    // The caller's modifier comes first, so its size and placement wrap the border. The border
    // then wraps the padding, which puts the padding inside the border. The end inset uses its own
    // dimension, so it can differ from the other three sides.
    Column(
        modifier = modifier
            .then(
                Modifier.outsideBorder(
                    width = dimensionResource(R.dimen.diary_item_border_width),
                    color = colorResource(R.color.diary_background_border),
                    radius = dimensionResource(R.dimen.diary_item_border_radius),
                ),
            )
            .then(
                Modifier.padding(
                    start = diaryItemMargin,
                    top = diaryItemMargin,
                    end = dimensionResource(R.dimen.diary_item_end_margin),
                    bottom = diaryItemMargin,
                ),
            )
            .then(semanticsModifier),
    ) {
        title()
        Spacer(modifier = Modifier.height(spaceBetween))
        content()
    }
}

/**
 * Diary content block. The description text and the sticker share a row above the image layout.
 * Each child clears its own semantics, which leaves the card-level description from DiaryItem as
 * the spoken text. maxLines caps the description, which ends in an ellipsis when cut off.
 */
@Composable
fun DiaryItemBody(
    diaryUiState: DiaryUiState,
    modifier: Modifier = Modifier,
    onImageClick: (List<FileResource>, String) -> Unit = { _, _ -> },
    maxLines: Int = 10,
) {
    Column(
        modifier = modifier.semantics { },
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) lets the text take all the row width left after the fixed-size sticker,
            // so long text never pushes the sticker out of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics { },
                text = diaryUiState.description,
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = BonUiTheme.typoScheme.paragraphXsmall400,
            )
            val stickerSize = dimensionResource(R.dimen.common_sticker_size)
            // This is null when StickerManager has no name for the id; then no description is
            // passed to StickerItem. Otherwise the Korean word for sticker is appended, in the
            // same format buildDiaryDescription uses.
            val stickerName =
                StickerManager.getInstance().getStickerName(diaryUiState.stickerId)?.plus(" 스티커")
            StickerItem(
                size = stickerSize,
                model = diaryUiState.sticker,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.schedule_item_sticker_start_margin),
                        top = dimensionResource(R.dimen.sticker_top_margin),
                    )
                    .size(stickerSize)
                    .clearAndSetSemantics { },
                description = stickerName,
            )
        }
        // The tracker's trackSelection is passed as the image layout's change callback, so each
        // layout change of the image grid goes to the tracker.
        val tracker = rememberDiaryImageSelectTracker()
        ImageFileLayout(
            fileResources = diaryUiState.fileResources,
            onImageItemClick = onImageClick,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.file_image_layout_margin_top))
                .clearAndSetSemantics { },
            onImageLayoutChanged = tracker::trackSelection,
        )
    }
}

/**
 * Preview with a sticker and nine images, showing how the image layout handles a long list.
 */
@Suppress("ktlint:compose:no-multiple-emits-in-preview-check")
@Preview(name = "Diary Item Common", showBackground = true)
@Composable
private fun DiaryItemCommonPreview() {
    DiaryItemBody(
        diaryUiState = sampleDiaryUiState.copy(
            sticker = R.drawable.sticker_651,
            fileResources = listOf(
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
                dummyFileResource,
            ),
        ),
    )
}

@Suppress("ktlint:compose:no-multiple-emits-in-preview-check")
@Preview(name = "description", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase1() {
    // Title shows the ISO date. The accessibility text is built with no extra prefix, so it starts
    // with the diary text.
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = sampleDiaryUiState.date.toString())
        },
        content = {
            DiaryItemBody(
                diaryUiState = sampleDiaryUiState,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sticker_top_margin)),
            )
        },
        description = buildDiaryDescription(description = null, diaryUiState = sampleDiaryUiState),
    )
}

@Suppress("ktlint:compose:no-multiple-emits-in-preview-check")
@Preview(name = "description + sticker", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase2() {
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = sampleDiaryUiState.date.toString())
        },
        content = {
            DiaryItemBody(
                diaryUiState = sampleDiaryUiState.copy(sticker = R.drawable.sticker_651),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sticker_top_margin)),
            )
        },
        description = buildDiaryDescription(description = null, diaryUiState = sampleDiaryUiState),
    )
}

@Suppress("ktlint:compose:no-multiple-emits-in-preview-check")
@Preview(name = "description + imageFiles", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase3() {
    // The same state instance goes to both the body and buildDiaryDescription, so the spoken photo
    // count matches the six images drawn.
    val diaryUiState = sampleDiaryUiState.copy(
        fileResources = listOf(
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
        ),
    )
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = sampleDiaryUiState.date.toString())
        },
        description = buildDiaryDescription(description = null, diaryUiState = diaryUiState),
        content = {
            DiaryItemBody(
                diaryUiState = diaryUiState,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sticker_top_margin)),
            )
        },
    )
}

@Suppress("ktlint:compose:no-multiple-emits-in-preview-check")
@Preview(name = "description + sticker + imageFiles", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase4() {
    val diaryUiState = sampleDiaryUiState.copy(
        sticker = R.drawable.sticker_651,
        fileResources = listOf(
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
        ),
    )
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = {
            Text(text = sampleDiaryUiState.date.toString())
        },
        description = buildDiaryDescription(description = null, diaryUiState = diaryUiState),
        content = {
            DiaryItemBody(
                diaryUiState = diaryUiState,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.sticker_top_margin)),
            )
        },
    )
}

private const val sampleDescription = "우리 마루랑 오랜만에 캠핑옴\n와서 사이트 찾는데 힘들었지만 명당을 찾아서\n조용히 쉬다갈 수 있을것같은! 요기는 조만간 또 가온이랑 다솜이랑 셋이서  와야겠다.\n#혼캠기록 #천정호수"
/**
 * Shared sample state for the previews. Only the date and description are set; the previews add a
 * sticker and files with copy().
 */
internal val sampleDiaryUiState = DiaryUiState(
    date = LocalDate.of(2023, 4, 12),
    description = sampleDescription,
)

/**
 * Builds the card's spoken label from up to four optional parts, in a fixed order: the caller's
 * prefix, the diary text, the sticker name with the Korean sticker suffix, and the Korean
 * photo-count phrase. Parts are joined with ", ", and the Korean word for button is always added
 * last. For example, a null prefix, diary text "Hi", no sticker name and 2 files give "Hi, 사진 2장,
 * 버튼". With every part empty, the result is only "버튼".
 */
fun buildDiaryDescription(description: String?, diaryUiState: DiaryUiState): String {
    val builder = StringBuilder()
    // Null and empty prefixes are both skipped, so the label never starts with a stray separator.
    if (!description.isNullOrEmpty()) {
        builder.append(description)
    }
    if (diaryUiState.description.isNotEmpty()) {
        // A separator is added only when text is already in the builder, so the first part that is
        // present never gets a leading comma.
        if (builder.isNotEmpty()) {
            builder.append(", ")
        }
        builder.append(diaryUiState.description)
    }
    // Nothing is added when the id maps to no name, as in a diary without a sticker.
    val sticker = StickerManager.getInstance().getStickerName(diaryUiState.stickerId)
    if (sticker != null) {
        if (builder.isNotEmpty()) {
            builder.append(", ")
        }
        builder.append(sticker)
            .append(" 스티커")
    }
    val size = diaryUiState.fileResources.size
    // A count of zero adds nothing. Any positive count is spoken as a number followed by the
    // Korean counter for photos.
    if (size > 0) {
        if (builder.isNotEmpty()) {
            builder.append(", ")
        }
        builder.append("사진 ")
            .append(size)
            .append("장")
    }
    // The button suffix is always added, so the result is never empty.
    if (builder.isNotEmpty()) {
        builder.append(", ")
    }
    builder.append("버튼")
    return builder.toString()
}
