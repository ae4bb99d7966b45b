/*
 * Produces the string resource ids for a schedule's more-menu, adding copy and then share when the
 * schedule's view state, type, calendar and sharing rules allow each. The list is empty when
 * neither applies.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.di.DefaultDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.data.ui.EditStatus
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.support.util.EventCopyByMenuUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetMoreMenuItemListUseCase @Inject constructor(
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<ScheduleUiData, List<Int>>(dispatcher) {

    override suspend fun execute(parameter: ScheduleUiData): List<Int> {
        return arrayListOf<Int>().apply {
            // Copy is checked first, so it precedes share whenever both appear.
            if (parameter.canCopy()) {
                add(R.string.copy)
            }
            if (parameter.canShare()) {
                add(R.string.event_share)
            }
        }
    }

    private fun ScheduleUiData.canCopy(): Boolean {
        val eventData = this.eventDataRef
        val calendar = this.calendarInfo
        val scheduleType = eventData?.event?.scheduleType
        // Copying needs view mode and a non-anniversary type. Null event data passes the type
        // test, which leaves the decision to EventCopyByMenuUtils.
        return this.editStatus == EditStatus.VIEW &&
            scheduleType != ScheduleType.ANNIVERSARY &&
            EventCopyByMenuUtils.isCopyableEvent(eventData, calendar)
    }

    private fun ScheduleUiData.canShare(): Boolean {
        val eventData = this.eventDataRef ?: return false
        val event = eventData.event ?: return false
        val calendar = this.calendarInfo
        val currentUuid = AuthHelper.getAuth().idNo
        val scheduleType = event.scheduleType
        // Because && binds tighter than ||, the calendar test reads: a default calendar, or one
        // that is single-member, not open and not restricted for sharing. Private events are
        // shareable only by their writer, and calendars with an account id are excluded.
        return this.editStatus == EditStatus.VIEW &&
            scheduleType != ScheduleType.ANNIVERSARY &&
            (calendar.isDefault || !this.isMultiMember && !calendar.isOpen && !calendar.isRestrictedShare()) &&
            (!event.isPrivate || currentUuid == event.writerUuid) &&
            !calendar.hasAccountId()
    }
}
