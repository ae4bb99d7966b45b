/*
 * Adds one calendar group to a lazy list: a header row, then one row per calendar. Each row is
 * drawn in one of three ways. In normal mode it is a clickable row. In sort mode, external
 * calendars and groups of at most one item get a fixed row without a sort icon, and every other
 * row is wrapped in DraggableItem. Draggable rows report their position as startIndex plus the
 * index within the group, so they share one flat index space with the drag state's swap callback.
 * A tracking event is sent when a row begins to be dragged.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DragAndDropState
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DraggableItem
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.designsystem.dimen.Dimens

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.calendarListItemGroup(
    modifier: Modifier = Modifier,
    groupId: Any,
    @StringRes headerRes: Int,
    calendarListItemUiStates: List<CalendarListItemUiState>,
    startIndex: Int,
    isDraggable: Boolean = false,
    dragAndDropState: DragAndDropState? = null,
    onItemClick: (CalendarListItemUiState) -> Unit = {},
) {
    // The header's key is the raw groupId, while row keys are strings built from it, so the header
    // and rows of one group get distinct keys.
    item(
        key = groupId,
        contentType = Contents.ITEM_HEADER,
    ) {
        CalendarListItemHeader(
            title = stringResource(headerRes),
            modifier = Modifier
                .padding(top = Dimens.calendarListHeaderTopPadding)
                .fillMaxWidth(),
        )
    }
    // The contentType values let the lazy list reuse compositions among header rows and among
    // calendar rows separately.
    itemsIndexed(
        items = calendarListItemUiStates,
        key = { index, item ->
            createItemKey(groupId, index, item)
        },
        contentType = { _, _ ->
            Contents.CALENDAR
        },
    ) { index, item ->
        when {
            // Only this branch passes onItemClick; rows in sort mode are not clickable.
            !isDraggable -> {
                CalendarListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = Dimens.calendarListItemMinHeight),
                    calendarListItemUiState = item,
                    isSortMode = false,
                    onItemClick = onItemClick,
                )
            }
            // These rows keep the sort-mode background but can't be dragged, since a single item
            // has nothing to swap with.
            item.isExternalCalendar || calendarListItemUiStates.size <= 1 -> {
                CalendarListItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = Dimens.calendarListItemMinHeight)
                        .background(BonUiTheme.colorScheme.green.neutral.background.default),
                    calendarListItemUiState = item,
                    isSortMode = true,
                )
            }
            else -> {
                // For example, with startIndex 5 the third row of the group (index 2) reports
                // position 7 in the whole list.
                DraggableItem(
                    state = dragAndDropState,
                    index = startIndex + index,
                    modifier = modifier,
                ) { isCurrentDragging ->
                    CalendarListItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = Dimens.calendarListItemMinHeight)
                            .background(
                                color = if (isCurrentDragging) {
                                    // The dragged row uses the theme's dragging color at 80%
                                    // opacity so it stands out from the rows it passes over.
                                    CalendarTheme.calendarColors.draggingItemBackground.copy(alpha = 0.8f)
                                } else {
                                    BonUiTheme.colorScheme.green.neutral.background.default
                                },
                            ),
                        calendarListItemUiState = item,
                        isSortMode = true,
                        hasSortIcon = true,
                    )
                    // Keyed on isCurrentDragging, so the effect restarts each time the flag flips.
                    // The event is sent only when the flag turns true, meaning once per drag start
                    // and not on release.
                    LaunchedEffect(isCurrentDragging) {
                        if (isCurrentDragging) {
                            Nds.sendEvent(
                                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST,
                                category = if (item.isSubscribeCalendar) {
                                    NdsEvents.Category.LIST_PUBLIC
                                } else {
                                    NdsEvents.Category.LIST_MY
                                },
                                action = NdsEvents.Action.LIST_VIEW_CHANGE_ORDER,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Content type tags for the two kinds of rows emitted above.
 */
private class Contents {
    companion object {
        const val ITEM_HEADER = "itemHeader"
        const val CALENDAR = "calendar"
    }
}

/**
 * The key is built from the group, the calendar type name and the calendar id, not the position,
 * so a row keeps its key when reordering moves it.
 */
private fun createItemKey(
    groupId: Any,
    index: Int,
    item: CalendarListItemUiState,
) = "$groupId, ${item.calendarType.name}, ${item.calendarId}"
