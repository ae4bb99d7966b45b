/*
 * Renders one schedule card per list position in a lazy list of AI-generated events. The class
 * holds the events, per-item padding data, shared card settings and the action handler.
 * renderScheduleItem finds the event by index and builds a card model with the current Context. It
 * gives the card edit, delete and calendar-select callbacks that all forward to onAction.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIScheduleConfirmAction
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.scheduleCard
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext.toScheduleCardModel

internal class ListAreaItemContent(
    private val events: List<AIEventData>,
    private val paddingItems: List<Int>,
    private val enabled: Boolean,
    private val scheduleExtras: List<ScheduleExtra>,
    private val cardHeight: Float,
    private val onAction: (AIScheduleConfirmAction) -> Unit,
    private val calendars: List<CalendarInfo>,
) {
    @Composable
    fun LazyItemScope.renderScheduleItem(index: Int) {
        // index must be a valid position in events, or this lookup throws.
        val event = events[index]

        // Callbacks are remembered per action handler and event so the card keeps stable instances.
        scheduleCard(
            getItemPaddedModifier(Modifier, index, paddingItems),
            event.toScheduleCardModel(LocalContext.current),
            enabled,
            scheduleExtras,
            cardHeight,
            remember(onAction, event) { EditAction(onAction, event) },
            remember(onAction, event) { DeleteAction(onAction, event) },
            remember(calendars, onAction, event) { CalendarSelectAction(calendars, onAction, event) }
        )
    }
}
