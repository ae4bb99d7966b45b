package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.main.day.ui.LocalDayBottomSpace
import com.nhn.android.calendar.feature.main.day.ui.model.DayScreenStateGroup
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryItem
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryItemBody
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.buildDiaryDescription
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import java.time.LocalDate
import kotlinx.coroutines.flow.filter

/** 표시할 아이템이 없을 때 사용하는 키 */
private const val EMPTY_CONTENT_KEY = "Empty"

/**
 * Adds one row per schedule, keyed by scheduleKey; the row's top margin depends on its position
 * and on whether a briefing precedes the schedules.
 */
internal fun LazyListScope.addScheduleItems(
    selectedDateMillis: Long,
    hasBriefing: Boolean,
    scheduleScreenStateList: List<ScheduleScreenState>,
    onItemClick: (DayScreenState) -> Unit,
    onImageItemClick: (imageFileList: List<FileResource>?, fileUrl: String?, scaledStartDate: LocalDate?) -> Unit,
    onMapNavigationButtonClick: (SimpleEventDetail) -> Unit,
) {
    // itemsIndexed is used only because the margin needs the index; keys must be unique across the
    // whole LazyColumn, and Compose throws on a duplicate, so two schedules with equal type, state
    // name and start would break the list.
    itemsIndexed(
        items = scheduleScreenStateList,
        key = { _, item -> scheduleKey(item) },
        contentType = { _, _ -> DayPagerItemContentType.Schedule.INSTANCE }
    ) { index, state ->
        val topMargin = when {
            // Worked cases: index 0 with a briefing gives schedule_top_margin, the normal gap
            // between schedules; index 0 without one gives day_list_top_margin; any later index,
            // such as 3, gives schedule_top_margin whatever hasBriefing is.
            index == 0 && hasBriefing -> {
                dimensionResource(id = R.dimen.schedule_top_margin)
            }

            index == 0 -> dimensionResource(id = R.dimen.day_list_top_margin)
            else -> dimensionResource(R.dimen.schedule_top_margin)
        }
        // eventId receives the selected date's millis, not an event id; clickable comes before
        // padding, so the top margin area also reacts to taps.
        Schedule(
            eventId = selectedDateMillis,
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithOutIndication { onItemClick(state) }
                .padding(top = topMargin),
            scheduleScreenState = state,
            onImageItemClick = onImageItemClick,
            onMapNavigationButtonClick = onMapNavigationButtonClick
        )
    }
}


/** [ScheduleScreenState]의 고유값을 조합하여 아이템 유니크 키로 사용 */
internal fun scheduleKey(state: ScheduleScreenState): Any {
    // Including the original start time lets two entries with the same type and state name still
    // get distinct keys when their starts differ.
    return DayPagerItemContentType.Schedule.INSTANCE.getItemKeyForThisType(
        "itemType: ${state.scheduleType}, id: ${state.getStateName()}, start: ${state.originStartDateTime}"
    )
}

/** [TodoOrHabitScreenState]의 고유값을 조합하여 아이템 유니크 키로 사용 */
internal fun todoOrHabitKey(state: TodoOrHabitScreenState): Any {
    // Unlike schedules, the distinguishing part here is selectedDateTime rather than a start time.
    return DayPagerItemContentType.TodoHabitItemContent.INSTANCE.getItemKeyForThisType(
        "itemType: ${state.scheduleType}, id: ${state.getStateName()}, selectedDateTime: ${state.selectedDateTime}"
    )
}

/** [DiaryUiState]의 고유값을 조합하여 아이템 유니크 키로 사용 */
internal fun diaryKey(state: DiaryUiState): Any {
    // Only the state name feeds the key, so any two diaries sharing a state name would produce the
    // same key.
    return DayPagerItemContentType.Diary.INSTANCE.getItemKeyForThisType(state.getStateName())
}

internal fun LazyListScope.addTodoOrHabitItems(
    isScheduleEmpty: Boolean,
    hasBriefing: Boolean,
    todoOrHabitScreenStateList: List<TodoOrHabitScreenState>,
    onItemClick: (DayScreenState) -> Unit,
    onTodoOrHabitCompleteCheckChange: (TodoOrHabitScreenState, Boolean) -> Unit = { _, _ -> },
    onFutureHabitCompleteCheck: () -> Unit = {},
) {
    // An empty list adds nothing, header and footer included, so no empty card frame is drawn.
    if (todoOrHabitScreenStateList.isEmpty()) {
        return
    }

    item(
        key = DayPagerItemContentType.TodoHabitHeader.INSTANCE.getItemKeyForThisType(null),
        contentType = DayPagerItemContentType.TodoHabitHeader.INSTANCE
    ) {
        // The first padding is spacing outside the border, and the padding after outsideBorder
        // insets the text inside the frame, so swapping their order would move the border.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = when {
                        isScheduleEmpty && hasBriefing -> {
                            dimensionResource(R.dimen.todo_or_habit_top_margin_with_briefing)
                        }

                        isScheduleEmpty -> {
                            dimensionResource(R.dimen.day_list_first_top_margin)
                        }

                        else -> dimensionResource(R.dimen.todo_or_habit_top_margin)
                    }
                )
                .outsideBorder(
                    width = dimensionResource(R.dimen.todo_or_habit_border_stroke_width),
                    color = colorResource(R.color.diary_background_border),
                    radius = dimensionResource(R.dimen.todo_or_habit_border_radius),
                    bottom = false
                )
                .padding(
                    start = dimensionResource(R.dimen.todo_or_habit_header_start_margin),
                    top = dimensionResource(R.dimen.todo_or_habit_header_top_margin),
                    bottom = dimensionResource(R.dimen.todo_or_habit_header_bottom_margin),
                ),
            text = stringResource(R.string.task_habit),
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.detailSmall600,
        )
    }

    // Each row turns off its top and bottom border, so the stacked rows form one continuous frame
    // between the header and the footer.
    items(
        items = todoOrHabitScreenStateList,
        key = { item -> todoOrHabitKey(item) },
        contentType = { DayPagerItemContentType.TodoHabitItemContent.INSTANCE }
    ) { state ->
        TodoOrHabit(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithOutIndication { onItemClick(state) }
                .outsideBorder(
                    width = dimensionResource(R.dimen.todo_or_habit_border_stroke_width),
                    color = colorResource(R.color.diary_background_border),
                    radius = dimensionResource(R.dimen.todo_or_habit_border_radius),
                    top = false,
                    bottom = false
                )
                .padding(
                    start = dimensionResource(R.dimen.todo_or_habit_item_start_margin),
                    end = dimensionResource(R.dimen.todo_or_habit_item_end_margin),
                ),
            state = state,
            onCheckChange = onTodoOrHabitCompleteCheckChange,
            onClick = onFutureHabitCompleteCheck,
        )
    }

    // The footer is a spacer one stroke tall whose border omits the top, which draws the card's
    // rounded bottom edge.
    item(
        key = DayPagerItemContentType.TodoHabitFooter.INSTANCE.getItemKeyForThisType(null),
        contentType = DayPagerItemContentType.TodoHabitFooter.INSTANCE
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.todo_or_habit_border_stroke_width))
                .outsideBorder(
                    width = dimensionResource(R.dimen.todo_or_habit_border_stroke_width),
                    color = colorResource(R.color.diary_background_border),
                    radius = dimensionResource(R.dimen.todo_or_habit_border_radius),
                    top = false
                )
        )
    }
}

/** 브리핑 표시 조건을 만족하면 브리핑 아이템을 등록 */
fun LazyListScope.addBriefingItem(
    showBriefing: Boolean,
    briefingScreenState: BriefingScreenState?,
    onBriefingClick: (BriefingScreenState) -> Unit,
    onDismissBriefing: () -> Unit,
) {
    if (showBriefing && briefingScreenState != null) {
        item(
            key = DayPagerItemContentType.Briefing.INSTANCE.getItemKeyForThisType(null),
            contentType = DayPagerItemContentType.Briefing.INSTANCE,
        ) {
            // animateItem lets this row animate when it is inserted or dismissed instead of the
            // rows below jumping.
            BriefingSwipeToDismiss(
                briefingScreenState = briefingScreenState,
                onBriefingClick = onBriefingClick,
                onDismissBriefing = onDismissBriefing,
                modifier = Modifier.animateItem(),
            )
        }
    }
}

/** 다이어리 목록을 아이템으로 등록 */
fun LazyListScope.addDiaryItems(
    diaryScreenStateList: List<DiaryUiState>,
    onItemClick: (DayScreenState) -> Unit,
) {
    // Adds one row per diary; tapping the body's image also calls onItemClick, discarding the
    // image arguments.
    items(
        items = diaryScreenStateList,
        key = { item -> diaryKey(item) },
        contentType = { DayPagerItemContentType.Diary.INSTANCE }
    ) { state ->
        val description = buildDiaryDescription("다이어리", state)
        // The spacing and description are passed positionally, so their order must follow
        // DiaryItem's parameter list.
        val titleBodySpace = dimensionResource(R.dimen.diary_title_body_space)
        DiaryItem(
            Modifier
                .fillMaxWidth()
                .clickableWithOutIndication(onClickLabel = "다이어리 보기") { onItemClick(state) }
                .padding(top = dimensionResource(R.dimen.diary_item_top_padding)),
            { DiaryItemIcon() },
            { DiaryItemBody(state, onImageClick = { _, _ -> onItemClick(state) }) },
            titleBodySpace,
            description
        )
    }
}

/** Title of a diary row: the diary icon, decorative since the row carries its own description. */
@Composable
private fun DiaryItemIcon() {
    // contentDescription is null because the row already supplies a description for accessibility.
    Image(
        painter = painterResource(R.drawable.floationg_diaryfeed),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.common_sticker_size)),
    )
}

/**
 * 브리핑, 일정, 할일/습관, 다이어리 아이템을 [LazyColumn]으로 표시하고
 * 대표 아이템 키가 바뀔 때 스크롤 위치를 정리함
 */
@Composable
internal fun dayPagerContent(
    selectedDateMillis: Long,
    showBriefing: Boolean,
    briefingScreenState: BriefingScreenState?,
    dayScreenStateGroup: DayScreenStateGroup,
    lazyListState: LazyListState,
    onBriefingClick: (BriefingScreenState) -> Unit,
    onDismissBriefing: () -> Unit,
    onItemClick: (DayScreenState) -> Unit,
    onImageItemClick: (imageFileList: List<FileResource>?, fileUrl: String?, scaledStartDate: LocalDate?) -> Unit,
    onMapNavigationButtonClick: (SimpleEventDetail) -> Unit,
    modifier: Modifier = Modifier,
    onTodoOrHabitCompleteCheckChange: (TodoOrHabitScreenState, Boolean) -> Unit = { _, _ -> },
    onFutureHabitCompleteCheck: () -> Unit = {},
) {
    // Shared with both builders so their first-item margins match whether the briefing row
    // actually exists.
    val hasBriefing = showBriefing && briefingScreenState != null

    // Bottom padding keeps the last row clear of whatever sits below the list.
    val dayBottomSpace = LocalDayBottomSpace.current
    // A decorated bottom needs only one stroke width; otherwise the theme clearance is added to
    // the navigation extension converted from px, e.g. 84 px at density 2.625 adds 32 dp.
    val contentBottomPadding = if (dayBottomSpace.isDecorated) {
        dimensionResource(R.dimen.todo_or_habit_border_stroke_width)
    } else {
        dimensionResource(R.dimen.theme_content_bottom_clearance) +
            with(LocalDensity.current) {
                dayBottomSpace.navExtensionPx.toDp()
            }
    }

    // The order of the add calls fixes the vertical order and the item indices, and
    // groupContentType's priority relies on this same order.
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = PaddingValues(
            bottom = contentBottomPadding,
        ),
    ) {
        // 브리핑 아이템
        addBriefingItem(
            showBriefing = showBriefing,
            briefingScreenState = briefingScreenState,
            onBriefingClick = onBriefingClick,
            onDismissBriefing = onDismissBriefing
        )

        // 일정 아이템
        addScheduleItems(
            selectedDateMillis = selectedDateMillis,
            hasBriefing = hasBriefing,
            scheduleScreenStateList = dayScreenStateGroup.scheduleScreenStateList,
            onItemClick = onItemClick,
            onImageItemClick = onImageItemClick,
            onMapNavigationButtonClick = onMapNavigationButtonClick
        )

        // 투두/습관 아이템
        addTodoOrHabitItems(
            isScheduleEmpty = dayScreenStateGroup.isScheduleEmpty,
            hasBriefing = hasBriefing,
            todoOrHabitScreenStateList = dayScreenStateGroup.todoOrHabitScreenStateList,
            onItemClick = onItemClick,
            onTodoOrHabitCompleteCheckChange = onTodoOrHabitCompleteCheckChange,
            onFutureHabitCompleteCheck = onFutureHabitCompleteCheck
        )

        // 다이어리 아이템
        addDiaryItems(
            diaryScreenStateList = dayScreenStateGroup.diaryScreenStateList,
            onItemClick = onItemClick
        )
    }

    // The key is recomputed on every recomposition, but the effect inside restarts only when its
    // value changes by equality.
    ManageLazyColumnScroll(
        keyName = groupContentType(
            group = dayScreenStateGroup,
            hasBriefing = hasBriefing
        ),
        listState = lazyListState
    )
}

/**
 * Day Pager 스크롤 위치 정리의 기준이 되는 대표 아이템 키를 결정
 *
 * 조건에 따라 브리핑, 첫번째 일정, 할일/습관 헤더, 첫번째 다이어리 중 하나를 선택해 키로 반환하며
 * 모든 리스트가 비어있을 시 기본 문자열을 반환
 */
internal fun groupContentType(
    group: DayScreenStateGroup,
    hasBriefing: Boolean
): Any {
    // A visible briefing is always the top row, so its key wins over every list.
    return if (hasBriefing) {
        DayPagerItemContentType.Briefing.INSTANCE.getItemKeyForThisType(null)
    } else {
        when {
            // Briefing 뷰 > 일정 뷰 > 투두&습관 헤더 뷰 > 다이어리 뷰 순으로 key 반환
            group.scheduleScreenStateList.isNotEmpty() -> {
                scheduleKey(group.scheduleScreenStateList.first())
            }

            group.todoOrHabitScreenStateList.isNotEmpty() -> {
                DayPagerItemContentType.TodoHabitHeader.INSTANCE.getItemKeyForThisType(null)
            }

            group.diaryScreenStateList.isNotEmpty() -> {
                diaryKey(group.diaryScreenStateList.first())
            }

            else -> {
                // All empty days share this one key, so moving between empty days never triggers a
                // scroll reset.
                EMPTY_CONTENT_KEY
            }
        }
    }
}

/**
 * Day Pager 아이템의 세로 스크롤 위치를 추적하는 Side effect
 *
 * 스크롤 정지 시점을 감지하여 현재 위치를 저장하고, 콘텐츠 키 변경 시 저장된 위치가 최상단이면
 * 최상단 아이템으로 다시 맞춤
 *
 * @param keyName 스크롤 위치 정리 시점을 결정할 콘텐츠의 변경 키값
 * @param listState 스크롤 위치를 제어할 [LazyListState]
 */
@Composable
private fun ManageLazyColumnScroll(
    keyName: Any,
    listState: LazyListState
) {
    // Remembered per listState and seeded from the state's position at the moment it is created.
    val currentPos = remember(listState) {
        mutableStateOf(listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset)
    }

    // snapshotFlow emits each change of isScrollInProgress, including its first value; the filter
    // keeps only false, so the position is saved when a scroll ends, never while it runs.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .filter { !it }
            .collect {
                currentPos.value = listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            }
    }

    // LazyColumn keeps its place by the key of the first visible item, so when a new row such as a
    // briefing appears above, a list resting at the top would stay on the old item at index 1.
    // This scrolls back to 0 only if the last stop was (0, 0); a saved stop like (2, 40) leaves
    // the user's position alone.
    LaunchedEffect(keyName) {
        val isSnapped = currentPos.value.isZeroOffsetSnapped
        if (isSnapped) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * 스크롤 위치(인덱스, 오프셋)가 최상단에 완전히 고정되어 있는지 여부를 반환하는 확장 프로퍼티
 *
 * 인덱스와 오프셋이 모두 0인 경우 최상단 상태임을 의미하며, 데이터 변경 시 자동 스크롤 동작의 기준값으로 사용됨
 */
internal val Pair<Int, Int>.isZeroOffsetSnapped: Boolean
    get() = (this.first == 0 && this.second == 0)
