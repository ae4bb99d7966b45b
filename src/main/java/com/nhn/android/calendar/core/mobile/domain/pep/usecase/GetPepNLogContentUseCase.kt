/*
 * Builds the log content resource for a nudge from the current calendar view settings and the
 * nudge scenario. execute pairs a content id, chosen from the dual and day view types, with a
 * content category mapped from the scenario string. Each part is worked out on its own, and either
 * one is null when its input matches no known case.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.usecase

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepContentCategoryType
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNLogContentResource
import com.nhn.android.calendar.core.mobile.model.pep.CalendarPepNLogType
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import javax.inject.Inject

class GetPepNLogContentUseCase @Inject constructor() :
    UseCase<GetPepNLogContentUseCase.CalendarNudgeInfo, CalendarPepNLogContentResource>() {

    override fun execute(parameters: CalendarNudgeInfo): CalendarPepNLogContentResource {
        return CalendarPepNLogContentResource(
            contentId = getContentId(parameters),
            contentCategory = getContentCategory(parameters.nudgeScenario),
        )
    }

    private fun getContentId(info: CalendarNudgeInfo): String? {
        return getViewContentId(info)
    }

    private fun getViewContentId(info: CalendarNudgeInfo): String? {
        // DAY defers to the day view type, while DUAL ignores dayViewType. Any other dual view
        // type leaves the content id null.
        return when (info.dualViewType) {
            DualViewType.DAY -> getDayViewContentId(info.dayViewType)
            DualViewType.DUAL -> CalendarPepNLogType.ContentId.EVENT_DUAL_VIEW.value
            else -> null
        }
    }

    /**
     * This when has no else branch, so it must cover every DayViewType case; a new DayViewType
     * will not compile until it is mapped here.
     */
    private fun getDayViewContentId(type: DayViewType): String {
        return when (type) {
            DayViewType.DAY_LIST -> CalendarPepNLogType.ContentId.EVENT_LIST_VIEW.value
            DayViewType.TIME_LINE -> CalendarPepNLogType.ContentId.EVENT_TIME_VIEW.value
        }
    }

    private fun getContentCategory(nudgeScenario: String): String? {
        // The scenario string is matched against server values. For example, a scenario equal to
        // PLACE_SUGGESTION.serverValue yields ContentCat.PLACE_SUGGESTION.value, and any unmatched
        // string yields null.
        return when (nudgeScenario) {
            CalendarPepContentCategoryType.PLACE_SUGGESTION.serverValue ->
                CalendarPepNLogType.ContentCat.PLACE_SUGGESTION.value
            CalendarPepContentCategoryType.RESERVATION_SUGGESTION.serverValue ->
                CalendarPepNLogType.ContentCat.RESERVATION_SUGGESTION.value
            else -> null
        }
    }

    /**
     * dayViewType is only read when dualViewType is DAY.
     */
    data class CalendarNudgeInfo(
        val dualViewType: DualViewType,
        val dayViewType: DayViewType,
        val nudgeScenario: String,
    )
}
