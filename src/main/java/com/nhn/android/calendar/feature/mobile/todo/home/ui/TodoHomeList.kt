package com.nhn.android.calendar.feature.mobile.todo.home.ui

import android.content.Context
import androidx.annotation.ColorRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.dpToPx
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.AnchoredDraggableCardState
import com.nhn.android.calendar.core.mobile.ui.component.CalendarAnchoredDraggableDismiss
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.mobile.ui.compose.placeHolderRoundCornerShape
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.TodoHomeContent
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.formatDueDate
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.TodoCheckBox
import com.nhn.android.calendar.feature.mobile.todo.home.ui.component.TodoImportant
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Header row for a group of to-dos, showing the due-date text and the group name separated by a
 * dot; both texts stay on one line.
 */
@Composable
internal fun TodoHomeListHeader(
    dueDate: LocalDate?,
    groupName: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The header text is relative to today, so the same due date can produce different text on
    // different days.
    val today = getToday()
    val dueDateText = formatDueDateHeader(context, dueDate, today)

    // Merging the descendants lets accessibility services read the date, dot and group name as one
    // heading instead of three separate nodes.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(start = Dimens.horizontalPadding, top = Dimens.headerTopPadding, bottom = Dimens.smallPadding)
            .semantics(mergeDescendants = true) { heading() },
    ) {
        Text(
            modifier = Modifier.wrapContentSize(),
            text = dueDateText,
            maxLines = 1,
            style = CalendarTheme.appTypography.body.copy(color = CalendarTheme.color.primary),
        )

        EllipseCircle(18.sp, Dimens.dotSpacing)

        Text(
            modifier = Modifier.wrapContentSize(),
            text = groupName,
            maxLines = 1,
            style = CalendarTheme.appTypography.body.copy(color = CalendarTheme.color.primary),
        )
    }
}

/**
 * Skeleton row shown in place of an item that the pager has not loaded yet; it is 44dp tall so the
 * list does not jump much when the real row arrives.
 */
@Composable
private fun TodoHomePlaceHolder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding)
            .height(44.dp),
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
        ) {
            TodoCheckBox(
                checked = false,
                color = CalendarTheme.appColors.textSecondary,
            )
            // Takes all the width left between the checkbox and the importance mark, and draws a
            // rounded 20dp bar where the title would be.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Dimens.smallPadding)
                    .placeHolderRoundCornerShape()
                    .fillMaxWidth()
                    .height(20.dp),
            )
            // importance 0 is only a fixed value for the placeholder row.
            TodoImportant(
                isImportant = false,
                importance = 0,
            )
        }
    }
}

/**
 * Divider with asymmetric spacing (12dp above, 22dp below), inset by the same horizontal padding
 * as the rows.
 */
@Composable
internal fun TodoHomeDivider() {
    CalendarDivider(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 22.dp)
            .padding(horizontal = Dimens.horizontalPadding),
        color = CalendarTheme.appColors.divider,
    )
}

/**
 * Delegates directly to formatDueDate; a null dueDate is passed through unchanged, so how it is
 * labelled is decided there.
 */
private fun formatDueDateHeader(
    context: Context,
    dueDate: LocalDate?,
    today: LocalDate,
): String {
    return formatDueDate(context, dueDate, today)
}

/**
 * Centered message used when the list has no to-dos; it fills all the space it is given.
 */
@Composable
private fun EmptyTodoHomeItem() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val emptyText = stringResource(R.string.todo_empty_list)
        Text(
            text = emptyText,
            style = CalendarTheme.appTypography.description.copy(color = CalendarTheme.appColors.textSecondary),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun TodoHomePlaceHolderPreview() {
    CalendarThemeContent {
        TodoHomePlaceHolder()
    }
}

/**
 * One to-do row that can be swiped sideways to reveal a delete background. It is drawn in the lazy
 * item scope so that Modifier.animateItem can animate inserts, removals and moves.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.SwipeTodoHomeContent(
    item: TodoUiModel.Item,
    checked: Boolean,
    isDragging: Long,
    onCheck: (TodoUiModel.Item) -> Unit,
    onImportant: (TodoUiModel.Item) -> Unit,
    onClick: (TodoUiModel.Item) -> Unit,
    onDelete: (TodoUiModel.Item) -> Unit,
    onDragStart: (Long) -> Unit,
    onDragEnd: (Long) -> Unit,
) {
    BoxWithConstraints {
        // Keeps the latest delete callback, so the effect below and the delete background never
        // call a stale lambda captured by an earlier composition.
        val updatedOnDelete by rememberUpdatedState(onDelete)
        // The color lookup runs again only when the item's colorId changes, not on every
        // recomposition.
        val categoryColorResId by remember(item.colorId) {
            mutableIntStateOf(CategoryColorType.getColorResId2(item.colorId))
        }
        // A null value passes no hint flag at all to the dismiss component, instead of an explicit
        // false; the caller sets checked to true only while the list is not scrolling.
        val showSwipeHint = if (checked) true else null
        // The anchors are measured in pixels: the full row width from BoxWithConstraints, and the
        // swipe-action width converted from dp.
        val anchoredDraggableState = rememberTodoHomeListItemDraggableState(
            item.todoId,
            constraints.maxWidth.toFloat(),
            Dimens.swipeActionWidth.dpToPx(),
        )
        // Swiping 70% of the way or more towards the full-width anchor counts as a delete; a row at
        // rest is at 0 of that way.
        val isSwipedToDelete by remember {
            derivedStateOf {
                anchoredDraggableState.progress(AnchoredDraggableCardState.DEFAULT, AnchoredDraggableCardState.MID_TO_START) >= 0.7
            }
        }
        // Once the row crosses the delete threshold, the item is deleted without waiting for a tap
        // on the delete background.
        if (isSwipedToDelete) {
            // Keyed on the current anchor value, so the delete sequence runs once per settled
            // value and not on every frame of the drag. Marking the drag as started before
            // deleting makes the other open rows close first; marking it ended afterwards clears
            // the shared key only if it still belongs to this row.
            LaunchedEffect(anchoredDraggableState.currentValue) {
                onDragStart(item.todoId)
                updatedOnDelete(item)
                onDragEnd(item.todoId)
            }
        }
        LaunchedEffect(isDragging) {
            if (isDragging != item.todoId) {
                // closestAnchor(0f) picks the rest position; if there are no anchors it returns
                // null and nothing is animated.
                anchoredDraggableState.anchors.closestAnchor(0f)?.let { anchoredDraggableState.animateTo(it) }
            }
        }

        // The dismiss background and the visible content use the same category color, so the
        // delete area matches the row it belongs to.
        CalendarAnchoredDraggableDismiss(
            Modifier.animateItem(),
            anchoredDraggableState,
            showSwipeHint,
            dismissBackground = {
                TodoHomeDelete(
                    item = item,
                    backgroundColorResId = categoryColorResId,
                    onDelete = updatedOnDelete,
                )
            },
            dismissContent = {
                TodoHomeContent(
                    todoUiModel = item,
                    colorRes = categoryColorResId,
                    onCheckChanged = onCheck,
                    onImportantChanged = onImportant,
                    onItemClick = onClick,
                )
            },
        )
    }
}

/**
 * Full-size background behind a swiped row, tinted with the category color and with the delete
 * icon aligned to the end. A tap anywhere on it deletes the item, not only a tap on the icon.
 */
@Composable
private fun TodoHomeDelete(
    item: TodoUiModel.Item,
    @ColorRes backgroundColorResId: Int,
    onDelete: (TodoUiModel.Item) -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(backgroundColorResId))
            .clickable(role = Role.Button) { onDelete(item) }
            .padding(horizontal = Dimens.horizontalPadding),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_todo_delete),
            contentDescription = "\uc0ad\uc81c",
            modifier = Modifier
                .scale(1f),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Stacks the due-date chip group above the group chip group, spacing them with the filter top
 * padding and the small padding.
 */
@Composable
private fun TodoHomeFilter(
    dueDateFilterGroupState: TodoHomeDueDateFilterGroupState,
    onFilterChange: (TodoHomeDueDateFilter) -> Unit,
    onEmptyAction: () -> Unit,
    groupState: TodoHomeGroupState,
    onGroupChanged: (ChipType.TextChip) -> Unit,
    onGroupAddClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        TodoHomeDueDateChipGroup(
            state = dueDateFilterGroupState,
            onFilter = onFilterChange,
            onEmptyClick = onEmptyAction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.filterTopPadding),
        )

        TodoHomeGroupFilterGroup(
            state = groupState,
            onSelectTextChipType = onGroupChanged,
            onAddClick = onGroupAddClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.smallPadding),
        )
    }
}

/**
 * Public entry point. It turns the paging flow into lazy paging items and adds a refresh step to
 * the check and importance actions. The caller receives a refresh callback to invoke after it has
 * changed the item, so that the list reloads with the new state.
 */
@Composable
fun TodoHomeList(
    checked: Boolean,
    groupName: String,
    dueDateState: TodoHomeDueDateFilterGroupState,
    groupState: TodoHomeGroupState,
    modifier: Modifier = Modifier,
    pagingDataFlow: Flow<PagingData<TodoUiModel>>,
    onTodoCheck: (TodoUiModel.Item, () -> Unit) -> Unit = { _, _ -> },
    onTodoImportant: (TodoUiModel.Item, () -> Unit) -> Unit = { _, _ -> },
    onTodoClick: (TodoUiModel.Item) -> Unit = {},
    onTodoDelete: (TodoUiModel.Item) -> Unit = {},
    onTodoSelect: (TodoUiModel.Item) -> Unit = {},
    onFilterChange: (TodoHomeDueDateFilter) -> Unit = {},
    onEmptyAction: () -> Unit = {},
    onGroupChanged: (ChipType.TextChip) -> Unit,
    onGroupAddClick: () -> Unit,
    finishCoachMark: () -> Unit,
    onDeleteAllComplete: () -> Unit = {},
) {
    // Keyed on the flow instance, so passing a new flow replaces the state and collection restarts
    // on it; passing the same instance again keeps the current collection.
    val pagingDataFlowState = remember(pagingDataFlow) { mutableStateOf(pagingDataFlow) }
    // The collected items are shared by the refresh lambdas below and by the content, so the
    // refresh reloads the same list that is on screen.
    val items = pagingDataFlowState.value.collectAsLazyPagingItems()
    // The lambdas capture items, so a refresh always targets the currently collected pager.
    val onTodoCheckClick: (TodoUiModel.Item) -> Unit = {
        onTodoCheck(it) { items.refresh() }
    }
    val onTodoImportantClick: (TodoUiModel.Item) -> Unit = {
        onTodoImportant(it) { items.refresh() }
    }

    TodoHomeListContent(
        modifier = modifier,
        checked = checked,
        groupName = groupName,
        items = items,
        groupState = groupState,
        dueDateState = dueDateState,
        onTodoClick = onTodoClick,
        onTodoCheck = onTodoCheckClick,
        onTodoImportant = onTodoImportantClick,
        onTodoDelete = onTodoDelete,
        onTodoSelect = onTodoSelect,
        onFilterChange = onFilterChange,
        onEmptyAction = onEmptyAction,
        onGroupChanged = onGroupChanged,
        onGroupAddClick = onGroupAddClick,
        finishCoachMark = finishCoachMark,
        onDeleteAllComplete = onDeleteAllComplete,
    )
}

/**
 * Owns the scroll state, the coach-mark dismissal and the shared dragging key, and lays out the
 * filter, the paged rows, the footer and, when needed, the empty message.
 */
@Composable
private fun TodoHomeListContent(
    groupName: String,
    checked: Boolean,
    dueDateState: TodoHomeDueDateFilterGroupState,
    groupState: TodoHomeGroupState,
    modifier: Modifier = Modifier,
    items: LazyPagingItems<TodoUiModel>,
    onTodoCheck: (TodoUiModel.Item) -> Unit,
    onTodoImportant: (TodoUiModel.Item) -> Unit,
    onTodoClick: (TodoUiModel.Item) -> Unit,
    onTodoDelete: (TodoUiModel.Item) -> Unit = {},
    onTodoSelect: (TodoUiModel.Item) -> Unit = {},
    onFilterChange: (TodoHomeDueDateFilter) -> Unit = {},
    onEmptyAction: () -> Unit = {},
    onGroupChanged: (ChipType.TextChip) -> Unit,
    onGroupAddClick: () -> Unit,
    finishCoachMark: () -> Unit,
    onDeleteAllComplete: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    val isScrolling by remember {
        derivedStateOf { listState.isScrollInProgress }
    }
    val selectedGroup = groupState.selectedGroup
    val itemCount = items.itemCount
    // The key is -1 when no row is dragging. It resets to -1 whenever the selected group or the
    // item count changes, so a key left from an old list cannot keep rows closed on a new one.
    var draggingItemKey by remember(selectedGroup, itemCount) {
        mutableLongStateOf(-1L)
    }

    // Clears the key only if it is still this row's key. A later drag by another row is not undone
    // by an earlier row ending. For example, if row 5 starts, row 9 starts, and then row 5 ends,
    // the key stays 9.
    fun onDragEnd(key: Long) {
        if (key == draggingItemKey) {
            draggingItemKey = -1L
        }
    }

    // The last row to start wins; every other row sees a different key and closes.
    fun onDragStart(key: Long) {
        draggingItemKey = key
    }

    // Keeps the effect below calling the newest callback even though the effect key never changes.
    val updatedFinishCoachMark by rememberUpdatedState(finishCoachMark)
    // Scrolling the list while the coach mark is shown finishes it.
    if (checked && isScrolling) {
        LaunchedEffect(Unit) {
            updatedFinishCoachMark()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        // The filter is the first list entry, so it scrolls away with the rows instead of staying
        // pinned.
        item {
            TodoHomeFilter(
                dueDateFilterGroupState = dueDateState,
                onFilterChange = onFilterChange,
                onEmptyAction = onEmptyAction,
                groupState = groupState,
                onGroupChanged = onGroupChanged,
                onGroupAddClick = onGroupAddClick,
            )
        }

        // Keys and content types use peek, which reads an entry without triggering page loads.
        // Indexing with items[index] inside the item content is the access that makes the pager
        // load the surrounding pages.
        items(
            count = items.itemCount,
            key = { todoItemKey(items, groupName, it) },
            contentType = { todoItemContentType(items, it) },
        ) { index ->
            val item = items[index]

            // Loaded items get a swipe row and null entries get a placeholder; any other non-null
            // model renders nothing here. The swipe hint is off while the list scrolls.
            if (item is TodoUiModel.Item) {
                SwipeTodoHomeContent(
                    item = item,
                    checked = !isScrolling,
                    isDragging = draggingItemKey,
                    onCheck = onTodoCheck,
                    onImportant = onTodoImportant,
                    onClick = onTodoClick,
                    onDelete = onTodoDelete,
                    onDragStart = ::onDragStart,
                    onDragEnd = ::onDragEnd,
                )
            } else if (item == null) {
                // A null entry means that this index is not loaded yet.
                TodoHomePlaceHolder()
            }
        }

        // The footer is always the last entry, after every paged row.
        item { TodoHomeCompleteSection(onDeleteAll = onDeleteAllComplete) }
    }

    // An item count of exactly 1 shows the empty message; a count of 0 does not. The message is
    // placed as a sibling after the LazyColumn, not as an entry inside it.
    if (items.itemCount == 1) {
        EmptyTodoHomeItem()
    }
}

/**
 * Footer for completed to-dos, with a "done" heading at the start and a delete-all action at the
 * end. The action is tappable without a ripple indication.
 */
@Composable
fun TodoHomeCompleteSection(
    onDeleteAll: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(top = 2.dp, bottom = 12.dp)
            .padding(horizontal = Dimens.horizontalPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(R.string.done),
            modifier = Modifier.semantics { heading() },
            style = CalendarTheme.appTypography.body.copy(color = CalendarTheme.color.primary),
        )
        // Only the delete-all text is the click target, not the whole row.
        Box(
            modifier = Modifier.clickableWithOutIndication(
                onClick = { onDeleteAll() },
            ),
        ) {
            Text(
                text = stringResource(R.string.todo_delete_all),
                style = CalendarTheme.appTypography.button.copy(color = CalendarTheme.appColors.accent),
            )
        }
    }
}

/**
 * The key joins the group name, the entry's own key and the current item count. For example, group
 * "Work", key 42 and 10 items give "Work4210". If the count changes to 11, every key changes, so
 * all rows are treated as new items.
 */
private fun todoItemKey(
    items: LazyPagingItems<TodoUiModel>,
    groupName: String,
    index: Int,
): Any = items.peek(index)?.let { groupName + it.key + items.itemCount }
    ?: groupName + placeHolderKey(index) + items.itemCount

/**
 * Placeholders share one content type, so Compose can reuse their slots between placeholders;
 * loaded entries use their own contentType.
 */
private fun todoItemContentType(
    items: LazyPagingItems<TodoUiModel>,
    index: Int,
): Any? = items.peek(index).let { if (it == null) placeHolderType() else it.contentType }

/**
 * Content type for every not-yet-loaded entry.
 */
private fun placeHolderType(): String = "PlaceHolder"

/**
 * Includes the index so that placeholders at different positions get different keys; for example,
 * index 3 gives "PlaceHolder(3)".
 */
private fun placeHolderKey(index: Int): String = "PlaceHolder($index)"
