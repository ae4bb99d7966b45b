/*
 * Models the screens an app link can open. Each case carries the id it needs and reports a fixed
 * NavigatorType, so callers can branch either on that type or on the case itself.
 */
package com.nhn.android.calendar.common.urlscheme

import com.nhn.android.calendar.core.model.schedule.NavigatorType

sealed interface AppLinkNavigateTo {
    val navigatorType: NavigatorType

    /**
     * A schedule is opened by event id together with the date it was selected on.
     */
    data class NavigateToScheduleDetail(
        val eventId: Long,
        val selectedDate: String,
    ) : AppLinkNavigateTo {
        override val navigatorType: NavigatorType
            get() = NavigatorType.SCHEDULE_DETAIL
    }

    data class NavigateToToDoDetail(
        val todoId: Long,
    ) : AppLinkNavigateTo {
        override val navigatorType: NavigatorType
            get() = NavigatorType.TODO
    }

    data class NavigateToSubjectDetail(
        val subjectId: Long,
    ) : AppLinkNavigateTo {
        override val navigatorType: NavigatorType
            get() = NavigatorType.SUBJECT_DETAIL
    }

    /**
     * This is a singleton because the dual schedule screen needs no id or date.
     */
    object NavigateToScheduleDual : AppLinkNavigateTo {
        override val navigatorType: NavigatorType
            get() = NavigatorType.SCHEDULE_DUAL
    }
}
