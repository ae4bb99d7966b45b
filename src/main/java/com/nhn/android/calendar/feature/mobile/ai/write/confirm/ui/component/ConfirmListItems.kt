/*
 * Composables for the AI write confirm list: a header row showing the user's query, and a card for
 * each inferred event. InferredScheduleItem maps the event to a card model with the current
 * context and passes edit, delete and calendar-selection handlers built from onAction and the
 * event.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.core.mobile.model.calendar.CalendarResource
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ListAreaCalendarSelection
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ListAreaDeleteAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ListAreaEditAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext.toScheduleCardModel

/**
 * The user's query heads the list; the loading text shows while list is null.
 */
@Composable
internal fun UserQueryItem(
    userQuery: String,
    list: List<AIEventData>?,
    modifier: Modifier = Modifier,
) {
    // An empty list counts as loaded; only null shows loading, so a result with no events still
    // ends the loading state.
    InputTextWithLoading(
        modifier = modifier,
        text = userQuery,
        isLoading = list == null,
    )
}

/**
 * One inferred event as a card. The callbacks are remembered per action handler and event so the
 * card keeps stable instances.
 */
@Composable
internal fun InferredScheduleItem(
    eventData: AIEventData,
    isAnimating: Boolean,
    calendarInfos: List<CalendarInfo>,
    calendarResources: List<CalendarResource>,
    inferredHeight: Float,
    onAction: (AIScheduleConfirmAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Without remember, a new handler object would be built on every recomposition; keyed this
    // way, one is rebuilt only when onAction or the event changes.
    ScheduleCard(
        modifier = modifier,
        model = eventData.toScheduleCardModel(LocalContext.current),
        showCalendarSelector = isAnimating,
        calendarList = calendarInfos,
        calendarMenuMaxWidth = inferredHeight,
        onEditClick = remember(onAction, eventData) { ListAreaEditAction(onAction, eventData) },
        onDeleteClick = remember(onAction, eventData) { ListAreaDeleteAction(onAction, eventData) },
        onCalendarSelected = remember(calendarResources, onAction, eventData) {
            // The calendar resources are a key too, so a changed resource list rebuilds the
            // selection handler with the new list.
            ListAreaCalendarSelection(calendarResources, onAction, eventData)
        },
    )
}
