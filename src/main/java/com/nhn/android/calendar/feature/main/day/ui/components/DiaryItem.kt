/*
 * Draws a diary entry card for the day screen and builds the single sentence that accessibility
 * services read for it. DiaryItem is a bordered, padded column that stacks a title slot, a spacer
 * and a content slot. When DiaryItem is given a summary, that text replaces every child's
 * semantics. DiaryItemBody is meant for the content slot: it shows the description, a sticker and
 * an image grid, and clears the semantics of each so only the card's summary is announced.
 * buildDiarySummary joins the schedule name, description, sticker name, photo count and a closing
 * button label with commas, and callers pass the result to DiaryItem as summary.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.file.ui.ImageFileLayout
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource
import com.nhn.android.calendar.feature.mobile.sticker.ui.components.StickerItem

import java.time.LocalDate

/**
 * The caller's modifier goes first in the chain, then the border, then the padding. Because the
 * padding comes after the border, the margins space the children inside the border rather than
 * moving the border. The end edge uses its own dimension, while top, bottom and start share one
 * margin.
 */
@Composable
fun DiaryItem(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    space: Dp = dimensionResource(R.dimen.diary_item_space_between_title_content),
    summary: String? = null,
) {
    // Border width, color and corner radius are read from resources on each composition, so themes
    // and screen sizes can change them without code edits.
    val borderWidth: Dp = dimensionResource(id = R.dimen.diary_item_border_width)
    val borderColor: Color = colorResource(id = R.color.diary_background_border)
    val borderRadius: Dp = dimensionResource(id = R.dimen.diary_item_border_radius)

    Column(
        modifier = modifier
            .then(Modifier.outsideBorder(borderWidth, borderColor, borderRadius))
            .then(
                Modifier.padding(
                    top = dimensionResource(id = R.dimen.diary_item_margin),
                    bottom = dimensionResource(id = R.dimen.diary_item_margin),
                    start = dimensionResource(id = R.dimen.diary_item_margin),
                    end = dimensionResource(id = R.dimen.diary_item_end_margin)
                )
            )
            // The summary replaces the children's semantics for accessibility
            .then(if (summary != null) Modifier.clearAndSetSemantics { contentDescription = summary } else Modifier)
    ) {
        // The spacer is drawn even when both slots are left at their empty defaults, so an empty
        // card is still at least `space` tall plus padding.
        title()
        Spacer(modifier = Modifier.height(space))
        content()
    }
}

/**
 * Lays out the description with a sticker on its right and puts the image grid below them.
 * maxLines limits the description, and longer text ends with an ellipsis: with the default of 10,
 * an eleventh line is cut.
 */
@Composable
fun DiaryItemBody(
    diaryUiState: DiaryUiState,
    modifier: Modifier = Modifier,
    onImageFilesChange: (List<FileResource>, String) -> Unit = { _, _ -> },
    maxLines: Int = 10,
) {
    Column(modifier = modifier.semantics { }) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text all the width the sticker does not take, which keeps the
            // sticker at the end of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics { },
                text = diaryUiState.description,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = BonUiTheme.typoScheme.paragraphXsmall400,
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
            )
            val stickerSize = dimensionResource(id = R.dimen.common_sticker_size)
            // The name is looked up by stickerId, while the picture comes from
            // diaryUiState.sticker. If the lookup returns null, the sticker is given no
            // description.
            val stickerName = StickerManager.getInstance().getStickerName(diaryUiState.stickerId)
            // For a known name, the description becomes the name followed by the Korean word for
            // sticker. Cleared semantics keep it from being announced on its own, because the card
            // summary already includes it.
            StickerItem(
                size = stickerSize,
                model = diaryUiState.sticker,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.schedule_item_sticker_start_margin),
                        top = dimensionResource(id = R.dimen.sticker_top_margin)
                    )
                    .size(stickerSize)
                    .clearAndSetSemantics { },
                description = stickerName?.let { "$it 스티커" }
            )
        }
        // onImageFilesChange is passed straight through as the click handler, so a click in the
        // grid reports a file list and a string to the caller.
        ImageFileLayout(
            fileResources = diaryUiState.fileResources,
            onImageItemClick = onImageFilesChange,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.file_image_layout_margin_top))
                .clearAndSetSemantics { }
        )
    }
}

/**
 * Builds the card's spoken text piece by piece. Before each piece, ", " is added only when the
 * builder already holds text, so there is never a leading comma. Example: scheduleName null,
 * description "abc", sticker name "Sun" and 3 files give "abc, Sun 스티커, 사진 3장, 버튼". With nothing
 * at all, the result is just "버튼".
 */
fun buildDiarySummary(
    scheduleName: String?,
    diaryUiState: DiaryUiState
): String {
    val summary = StringBuilder()

    // An empty schedule name is skipped the same way as null.
    scheduleName?.takeIf { it.isNotEmpty() }?.also { summary.append(it) }

    if (diaryUiState.description.isNotEmpty()) {
        if (summary.isNotEmpty()) {
            summary.append(", ")
        }

        summary.append(diaryUiState.description)
    }

    StickerManager.getInstance().getStickerName(diaryUiState.stickerId)?.let { stickerName ->
        if (summary.isNotEmpty()) {
            summary.append(", ")
        }

        summary.append(stickerName)
        summary.append(" 스티커")
    }

    // With zero files this part is skipped entirely. With N files it appends the Korean photo
    // word, the count N and a counter suffix.
    diaryUiState.fileResources
        .size
        .takeIf { it > 0 }
        ?.also { imageFileSize ->
            if (summary.isNotEmpty()) {
                summary.append(", ")
            }

            summary.append("사진 ")
            summary.append(imageFileSize)
            summary.append("장")
        }

    // The button label is always added last, so the result is never empty.
    if (summary.isNotEmpty()) {
        summary.append(", ")
    }

    summary.append("버튼")

    return summary.toString()
}

/**
 * Shows the body on its own with a sticker drawable and nine images.
 */
@Preview(name = "Diary Item Common", showBackground = true)
@Composable
private fun DiaryItemCommonPreview() {
    DiaryItemBody(
        previewDiaryUiState.copy(
            sticker = R.drawable.sticker_651,
            fileResources = listOf(
                dummyFileResource, dummyFileResource, dummyFileResource, dummyFileResource,
                dummyFileResource, dummyFileResource, dummyFileResource, dummyFileResource, dummyFileResource
            )
        )
    )
}

@Preview(name = "description", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase1() {
    // The content slot is empty here, so only the title and the summary show what the card holds.
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = "빈 내용 버튼") },
        content = {},
        summary = buildDiarySummary(null, previewDiaryUiState),
    )
}

@Preview(name = "description + sticker", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase2() {
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = "텍스트 + 스티커 내용 버튼") },
        content = {  },
        summary = buildDiarySummary(null, previewDiaryUiState),
    )
}

@Preview(name = "description + imageFiles", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase3() {
    val diaryUiState = previewDiaryUiState.copy(
        fileResources = listOf(
            dummyFileResource, dummyFileResource, dummyFileResource,
            dummyFileResource, dummyFileResource, dummyFileResource,
        )
    )
    // This preview has a description and six images but no sticker drawable, and DiaryItemBody is
    // padded at the top inside the content slot.
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = "텍스트 + 이미지 목록 내용 버튼") },
        content = { DiaryItemBody(diaryUiState, modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sticker_top_margin))) },
        summary = buildDiarySummary(null, diaryUiState),
    )
}

@Preview(name = "description + sticker + imageFiles", showBackground = true)
@Composable
private fun DiaryViewHolderPreviewCase4() {
    val diaryUiState = previewDiaryUiState.copy(
        sticker = R.drawable.sticker_651,
        fileResources = listOf(
            dummyFileResource, dummyFileResource, dummyFileResource,
            dummyFileResource, dummyFileResource, dummyFileResource,
        )
    )
    DiaryItem(
        modifier = Modifier.fillMaxWidth(),
        title = { Text(text = "스티커 + 이미지 목록 내용 버튼") },
        content = { DiaryItemBody(diaryUiState, modifier = Modifier.padding(top = dimensionResource(id = R.dimen.sticker_top_margin))) },
        summary = buildDiarySummary(null, diaryUiState),
    )
}

/**
 * The newlines make the description span several lines, so the preview shows line wrapping and the
 * maxLines limit.
 */
private const val sampleDiaryText =
    "우리 마루랑 오랜만에 캠핑옴\n와서 사이트 찾는데 힘들었지만 명당을 찾아서\n조용히 쉬다갈 수 있을것같은! 요기는 조만간 또 지훈이랑 서연이랑 셋이서  와야겠다.\n#혼캠기록 #천정호수"

/**
 * Shared by every preview. Only the date and description are set, and all other fields keep
 * DiaryUiState's defaults, which the previews change through copy.
 */
val previewDiaryUiState = DiaryUiState(
    date = LocalDate.of(2023, 4, 12),
    description = sampleDiaryText,
)
