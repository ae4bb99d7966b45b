/*
 * Shows calendars in a scrolling list of up to three groups: my calendars, then the external group
 * under the Google header, then subscribed calendars. Each of the last two groups, with a divider
 * before it, appears only when its list is non-empty, and a 40dp spacer always ends the list. When
 * isDraggable is true, a drag detector on the whole list sends drag start, movement and end to
 * DragAndDropState, which supplies the target index. The three start indices go to their groups,
 * and the external and subscribed indices also decide which targets let a drag move.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DragAndDropState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.feature.mobile.calendar.list.R
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummyCalendars
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummyGoogleCalendars
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.dummy.dummySubscribedCalendars

@Composable
fun CalendarList(
    modifier: Modifier,
    myCalendars: List<CalendarListItemUiState>,
    externalCalendars: List<CalendarListItemUiState>,
    subscribeCalendars: List<CalendarListItemUiState>,
    myCalendarsStartIndex: Int = 0,
    externalCalendarsStartIndex: Int = 0,
    subscribeCalendarsStartIndex: Int = 0,
    listState: LazyListState = rememberLazyListState(),
    dragAndDropState: DragAndDropState? = null,
    isDraggable: Boolean = false,
    onItemAction: (item: CalendarListItemUiState) -> Unit = {},
) {
    // The gesture modifier is added only when sorting is enabled, so a plain list keeps normal
    // scrolling with no drag handling.
    val sortableModifier = if (isDraggable) {
        // Keyed on dragAndDropState, so gesture detection restarts when a different state instance
        // is passed.
        modifier.pointerInput(
            dragAndDropState
        ) {
            // All drag callbacks tolerate a null dragAndDropState and then do nothing. Ending or
            // cancelling a drag resets the state.
            detectDragGestures(
                onDragStart = { offset ->
                    dragAndDropState?.onDragStart(offset)
                },
                onDragEnd = {
                    dragAndDropState?.reset()
                },
                onDragCancel = {
                    dragAndDropState?.reset()
                },
                onDrag = { change, offset ->
                    val curTargetIndex = dragAndDropState?.getTargetIndex() ?: -1

                    // 손가락 이동하는 위치에 대한 index가 유효한 index 일때만 change consume 처리
                    if (curTargetIndex != -1 &&
                        (externalCalendarsStartIndex > curTargetIndex ||
                            curTargetIndex > subscribeCalendarsStartIndex - 1)
                    ) {
                        // The event is consumed and the move passed on only when the target falls
                        // before the external group or at or after the subscribed group. For
                        // example, with externalCalendarsStartIndex 5 and
                        // subscribeCalendarsStartIndex 9, targets 3 and 9 move the item but target
                        // 6 does not. A missing state or a target of -1 never moves it. With both
                        // indices at the default 0, every target of 0 or more is accepted.
                        change.consume()
                        dragAndDropState?.onDrag(offset)
                    }
                }
            )
        }
    } else {
        // Without sorting, the caller's modifier is used unchanged.
        modifier
    }

    // The list uses the caller's listState, so the caller can observe or control scrolling.
    LazyColumn(
        modifier = sortableModifier,
        state = listState,
    ) {
        // The my calendars group is always emitted, even when myCalendars is empty.
        calendarListItemGroup(
            groupId = "MyCalendar",
            headerRes = R.string.my_calendar,
            calendarListItemUiStates = myCalendars,
            startIndex = myCalendarsStartIndex,
            isDraggable = isDraggable,
            dragAndDropState = dragAndDropState,
            onItemClick = onItemAction
        )
        // The divider and the external group are skipped together when the list is empty, so no
        // divider is left without a group below it.
        if (externalCalendars.isNotEmpty()) {
            item(
                key = "externalCalendars divider",
                contentType = "divider",
                content = CalendarListComposableSingletons.`lambda-1`,
            )
            calendarListItemGroup(
                groupId = "GoogleCalendar",
                headerRes = R.string.google_calendar,
                calendarListItemUiStates = externalCalendars,
                startIndex = externalCalendarsStartIndex,
                isDraggable = isDraggable,
                dragAndDropState = dragAndDropState,
                onItemClick = onItemAction
            )
        }

        // Same rule as the external group: the divider and subscribed group appear only when
        // subscribeCalendars has items.
        if (subscribeCalendars.isNotEmpty()) {
            item(
                key = "subscribeCalendars divider",
                contentType = "divider",
                content = CalendarListComposableSingletons.`lambda-2`,
            )
            calendarListItemGroup(
                groupId = "SubscribeCalendar",
                headerRes = R.string.subscribe_calendar,
                calendarListItemUiStates = subscribeCalendars,
                startIndex = subscribeCalendarsStartIndex,
                isDraggable = isDraggable,
                dragAndDropState = dragAndDropState,
                onItemClick = onItemAction,
            )
        }
        // A fixed trailing spacer leaves 40dp of room below the last item, whichever groups are
        // shown.
        item(
            key = "spacer",
            contentType = "spacer"
        ) {
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Shows the full three-group list with default indices and sorting off, once in night mode and
 * once on a plain background.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    showBackground = true
)
@Composable
fun CalendarListItemsPreview() {
    CalendarThemeContent {
        CalendarList(
            modifier = Modifier,
            myCalendars = dummyCalendars,
            externalCalendars = dummyGoogleCalendars,
            subscribeCalendars = dummySubscribedCalendars,
        )
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Preview(
    showBackground = true
)
/**
 * Uses the same inputs as the preview above. Since isDraggable is left at its default, the drag
 * modifier is not applied.
 */
@Composable
fun CalendarListItemsPreview_sort() {
    CalendarThemeContent {
        CalendarList(
            modifier = Modifier,
            myCalendars = dummyCalendars,
            externalCalendars = dummyGoogleCalendars,
            subscribeCalendars = dummySubscribedCalendars,
        )
    }
}
