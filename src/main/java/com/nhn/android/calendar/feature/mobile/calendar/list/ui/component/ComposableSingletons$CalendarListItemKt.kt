/*
 * Keeps seven stored composables, each rendering one CalendarListItem at full width from a
 * hand-built CalendarListItemUiState. They vary the calendar scope, the shared, opened and
 * subscribed flags, the name length and the sort arguments, so each combination can be rendered by
 * itself. All values are fixed literals and nothing is shared between the lambdas, so they can be
 * invoked in any order.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarScope
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState

// Preview content for calendar list items in their different scopes and states.
object `ComposableSingletons$CalendarListItemKt` {
    /**
     * Baseline case: only the name is given, so every other state field takes its constructor
     * default.
     */
    val `lambda-1`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState = CalendarListItemUiState(calendarName = "기본"),
        )
    }

    /**
     * A long repeated name with SHARED scope and isShared true, for checking how an overflowing
     * name lays out in a shared calendar.
     */
    val `lambda-2`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName =
                        "긴 캘린더명 공유캘 긴 캘린더명 공유캘 긴 캘린더명 공유캘 긴 캘린더명 공유캘",
                    calendarScope = CalendarScope.SHARED,
                    isShared = true,
                ),
        )
    }

    /**
     * Same long-name check as `lambda-2`, but with OPEN scope and isOpened set instead.
     */
    val `lambda-3`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName =
                        "긴 캘린더명 공개캘 긴 캘린더명 공개캘 긴 캘린더명 공개캘 긴 캘린더명 공개캘",
                    calendarScope = CalendarScope.OPEN,
                    isOpened = true,
                ),
        )
    }

    /**
     * The only case that passes isSortMode and hasSortIcon; the state sets SHARED scope without
     * isShared, so that flag keeps its default.
     */
    val `lambda-4`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName = "정렬",
                    calendarScope = CalendarScope.SHARED,
                ),
            isSortMode = true,
            hasSortIcon = true,
        )
    }

    /**
     * SHARED scope with both isShared and isOpened true, covering a calendar that is shared and
     * opened at once.
     */
    val `lambda-5`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName = "공유 공개캘",
                    calendarScope = CalendarScope.SHARED,
                    isShared = true,
                    isOpened = true,
                ),
        )
    }

    /**
     * SUBSCRIBED scope with isSubscribeCalendar, isShared and isOpened all true, the case here
     * with the most flags set.
     */
    val `lambda-6`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName = "공유캘 구독",
                    calendarScope = CalendarScope.SUBSCRIBED,
                    isSubscribeCalendar = true,
                    isShared = true,
                    isOpened = true,
                ),
        )
    }

    /**
     * Like `lambda-6` but without isShared, leaving only the subscription and opened flags set.
     */
    val `lambda-7`: @Composable () -> Unit = {
        CalendarListItem(
            modifier = Modifier.fillMaxWidth(),
            calendarListItemUiState =
                CalendarListItemUiState(
                    calendarName = "구독캘",
                    calendarScope = CalendarScope.SUBSCRIBED,
                    isSubscribeCalendar = true,
                    isOpened = true,
                ),
        )
    }
}
