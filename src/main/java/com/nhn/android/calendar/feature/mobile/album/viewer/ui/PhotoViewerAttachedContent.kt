/*
 * Draws a clickable strip in the photo viewer that shows either a schedule summary or a diary
 * excerpt, followed by a fixed chevron icon. PhotoViewerAttachedContent builds the outer row and
 * then switches on the type of ViewerAttachedContentUiState: Schedule goes to ScheduleSummary and
 * Diary goes to DiaryBody. ScheduleSummary uses a ConstraintLayout to place a time column, a color
 * bar as tall as the whole block, and a column holding the title and sublines. The private dp
 * values set the spacing, and the previews render sampleItems by index.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleBar
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleDescription
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleSubInfo
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleTitle
import com.nhn.android.calendar.core.mobile.ui.component.schedule.TimeColumn
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.attach.ui.withSemanticsText
import com.nhn.android.calendar.feature.mobile.album.logic.ScheduleRowSubline
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.ViewerAttachedContentUiState

/**
 * Diary text is cut to two lines and ends with an ellipsis. An explicit "\n" in the body still
 * starts a new line, so a body with an early newline shows less of its text.
 */
private const val DIARY_BODY_MAX_LINES = 2

private val verticalPadding = 8.dp
private val spacingSmall = 12.dp
/**
 * heightIn is placed before padding in the row's chain, so this 84dp minimum includes the 8dp top
 * and bottom padding. That leaves at least 68dp for the content box and the icon box.
 */
private val contentMinHeight = 84.dp
/**
 * This value is applied to both the top and the bottom of the content box, not only the top.
 */
private val titleTopPadding = 12.dp
private val scheduleIndent = 10.dp
private val rowGap = 2.dp
private val iconBoxSize = 40.dp
private val iconSize = 16.dp

/**
 * Each preview reads one entry by its position, so reordering or removing entries changes which
 * case a preview shows. It can also push an index out of range.
 */
private val sampleItems: List<ViewerAttachedContentUiState> = listOf(
    ViewerAttachedContentUiState.Schedule(
        "제주 여행",
        "오후",
        "1:00",
        "오후",
        "3:00",
        ScheduleRowSubline(place = "더클리프"),
        CategoryColorType.CATEGORY_COLOR_29.colorResId,
        0,
    ),
    ViewerAttachedContentUiState.Schedule(
        "워크샵",
        "종일",
        "",
        "",
        "",
        ScheduleRowSubline(),
        CategoryColorType.CATEGORY_COLOR_7.colorResId,
        0,
    ),
    ViewerAttachedContentUiState.Schedule(
        "2분기 실적 공유회 및 하반기 로드맵 리뷰 미팅과 신규 서비스 론칭 준비 상황 점검",
        "오전",
        "9:00",
        "오전",
        "11:30",
        ScheduleRowSubline(
            "5.4.일 오후 1시 - 5.6.화 오후 11시",
            "한빛타워 15층 대회의실 앞 로비에서 모여 함께 이동",
        ),
        CategoryColorType.CATEGORY_COLOR_2.colorResId,
        12,
    ),
    ViewerAttachedContentUiState.Schedule(
        "회식",
        "오후",
        "7:00",
        "오후",
        "9:00",
        ScheduleRowSubline(place = "사우스바운더"),
        CategoryColorType.CATEGORY_COLOR_4.colorResId,
        3,
    ),
    ViewerAttachedContentUiState.Diary("한강을 걸었다."),
    ViewerAttachedContentUiState.Diary(
        "제주도 여행 둘째 날. 아침 일찍 일어나 성산일출봉에 올랐다. 정상에서 내려다본 바다가 정말 아름다웠고, 내려오는 길에 먹은 흑돼지 구이도 잊을 수 없다.",
    ),
    ViewerAttachedContentUiState.Diary("오늘\n제주도 여행 둘째 날. 아침 일찍 일어나 성산일출봉에 올랐다."),
)

@Composable
@Preview(name = "시간 일정 · 장소", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun SchedulePreview() {
    SampleContentPreview(0)
}

@Composable
@Preview(name = "종일 · 서브라인 없음", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun AllDayPreview() {
    SampleContentPreview(1)
}

@Composable
@Preview(name = "최대 노출 — 제목 2줄 · 서브라인 2줄 말줄임 · 첨부 두 자리", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun MaxPreview() {
    SampleContentPreview(2)
}

@Composable
@Preview(name = "첨부 아이콘", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun SubInfoPreview() {
    SampleContentPreview(3)
}

@Composable
@Preview(name = "다이어리 — 짧은 본문", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun DiaryPreview() {
    SampleContentPreview(4)
}

@Composable
@Preview(name = "다이어리 — 두 줄 말줄임", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun DiaryEllipsisPreview() {
    SampleContentPreview(5)
}

@Composable
@Preview(name = "다이어리 — 개행한 자리에서 줄이 바뀐다", widthDp = 393)
@Suppress("UnusedPrivateMember")
private fun DiaryNewlinePreview() {
    SampleContentPreview(6)
}

@Composable
private fun SampleContentPreview(index: Int) {
    CalendarThemeContent(true) {
        PhotoViewerAttachedContent(
            content = sampleItems[index],
            onClick = {},
        )
    }
}

@Composable
private fun ScheduleSummary(
    state: ViewerAttachedContentUiState.Schedule,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The refs are used as named. dotColorId holds the TimeColumn, labelColorId holds the
        // ScheduleBar, and contentsId holds the text column.
        val (dotColorId, labelColorId, contentsId) = createRefs()
        TimeColumn(
            firstLineHeader = state.firstLineHeader,
            firstLineContent = state.firstLineContent,
            secondLineHeader = state.secondLineHeader,
            secondLineContent = state.secondLineContent,
            modifier = Modifier.constrainAs(dotColorId) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        ScheduleBar(
            color = state.colorResId,
            isDimmed = false,
            modifier = Modifier.constrainAs(labelColorId) {
                // Linking the bar to the parent's top and bottom with fillToConstraints makes it
                // as tall as the layout. The layout's height comes from the taller of the time
                // column and the text column, so the bar grows when the title or sublines wrap.
                linkTo(top = parent.top, bottom = parent.bottom)
                start.linkTo(dotColorId.end)
                height = Dimension.fillToConstraints
            },
        )

        Column(
            modifier = Modifier
                .constrainAs(contentsId) {
                    top.linkTo(parent.top)
                    // The column is constrained between the bar's end and the parent's end, and
                    // fillToConstraints makes it take that whole width. The 10dp indent comes
                    // after constrainAs, so it sits inside that width rather than widening it.
                    linkTo(start = labelColorId.end, end = parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = scheduleIndent),
            verticalArrangement = Arrangement.spacedBy(rowGap),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = false) lets the title give up width when it is long, so the
                // badge still fits. When the title is short, it is not stretched, so the badge
                // sits right after the text instead of at the row's end.
                ScheduleTitle(
                    state.title,
                    isStrikethrough = false,
                    isEmphasized = false,
                    modifier = Modifier.weight(1f, fill = false),
                )

                // The badge is laid out by the row directly after the title.
                ScheduleSubInfo(
                    attachCount = state.attachedFileCount,
                    isInvited = false,
                )
            }

            // The description has no line cap. Only the place line below is limited, by
            // subline.lineCount.
            ScheduleDescription(
                description = state.subline.description,
                maxLines = Int.MAX_VALUE,
            )
            ScheduleDescription(
                description = state.subline.place,
                maxLines = state.subline.lineCount,
            )
        }
    }
}

@Composable
private fun DiaryBody(
    body: String,
    modifier: Modifier = Modifier,
) {
    // The ellipsis applies only after the second line. A one-line body such as a short sentence
    // keeps its natural height.
    Text(
        text = body,
        modifier = modifier,
        style = BonUiTheme.typoScheme.labelMedium400,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        maxLines = DIARY_BODY_MAX_LINES,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Fills the available width and makes the whole strip one click target. inset supplies the start
 * and end padding, and COMPACT is the default. semanticsText is passed to withSemanticsText, and
 * its default is null.
 */
@Composable
internal fun PhotoViewerAttachedContent(
    content: ViewerAttachedContentUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    inset: PhotoViewerInset = PhotoViewerInset.COMPACT,
    semanticsText: String? = null,
) {
    // Order matters in this chain. background and heightIn come before padding, so the color and
    // the minimum height cover the padded area. clickable also comes before padding, so taps
    // inside the padding still reach onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BonUiTheme.colorScheme.green.neutral.background.static.alphaBlack.`2`)
            .heightIn(min = contentMinHeight)
            .testTag("album_viewer_attached_content")
            .clickable(onClick = onClick)
            .withSemanticsText(semanticsText)
            .padding(
                start = inset.contentStart,
                top = verticalPadding,
                end = inset.contentEnd,
                bottom = verticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacingSmall),
    ) {
        // weight(1f) gives this box all the width left after the 40dp icon box and the 12dp gap.
        // Long schedule or diary text therefore wraps instead of pushing the chevron off the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = titleTopPadding),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Each state type has its own composable. A new subtype would need its own branch
            // here, or this box would stay empty.
            when (content) {
                is ViewerAttachedContentUiState.Schedule -> {
                    ScheduleSummary(state = content)
                }

                is ViewerAttachedContentUiState.Diary -> {
                    DiaryBody(body = content.body)
                }
            }
        }

        Box(
            modifier = Modifier.size(iconBoxSize),
            contentAlignment = Alignment.Center,
        ) {
            // tint = Color.Unspecified keeps the drawable's own colors instead of the default
            // content color. With contentDescription = null, the icon adds no label of its own, so
            // the row's semantics describe the strip.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_white),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified,
            )
        }
    }
}
