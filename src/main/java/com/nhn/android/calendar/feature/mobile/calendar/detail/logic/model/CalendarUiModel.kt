/*
 * Holds the state of one calendar on the detail screen, with defaults that describe a calendar not
 * yet created. An id of -1 marks it as new, and createMasterDefault builds such a calendar with
 * the MASTER role.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType

@Immutable
internal data class CalendarUiModel(
    val id: Long = -1L,
    val calendarPath: String = DEFAULT_CALENDAR_PATH,
    val title: String = DEFAULT_TITLE,
    val aclRole: ACLRole = DEFAULT_ACL_ROLE, // 캘린더 종류 구분을 위함
    val categoryColorId: Int = DEFAULT_CATEGORY_COLOR_ID,
    val reminderActionType: ReminderActionType = DEFAULT_REMINDER_ACTION_TYPE,
    val allDayScheduleReminder: AllDayScheduleReminder? = DEFAULT_ALL_DAY_REMINDER,
    val timeScheduleReminder: TimeScheduleReminder? = DEFAULT_TIME_REMINDER,
    val calendarShareProperty: CalendarShareProperty = CalendarShareProperty(),
    val calendarOpenProperty: CalendarOpenProperty = CalendarOpenProperty(),
    val sortOrder: Int = DEFAULT_SORT_ORDER,
    val calendarType: CalendarType = DEFAULT_CALENDAR_TYPE,
    val isDefault: Boolean = false,
    val isExternal: Boolean = false,
) {
    /**
     * True only while id keeps its default of -1, for example for the model from
     * createMasterDefault.
     */
    val isNew: Boolean
        get() = id == -1L

    // 준멤버이면서 공개캘린더가 아닌경우
    val isAssociateReservation: Boolean
        get() = calendarType == CalendarType.RESERVATION && aclRole == ACLRole.ASSOCIATE && !calendarOpenProperty.isOpen

    internal companion object {
        const val DEFAULT_CALENDAR_PATH = ""
        const val DEFAULT_TITLE = ""
        val DEFAULT_ACL_ROLE = ACLRole.NONE
        val DEFAULT_REMINDER_ACTION_TYPE = ReminderActionType.Push
        val DEFAULT_CATEGORY_COLOR_ID = 0
        /**
         * The reminder defaults are non-null presets, although the reminder fields themselves
         * accept null.
         */
        val DEFAULT_TIME_REMINDER = TimeScheduleReminder.tenMinuteAgo
        val DEFAULT_ALL_DAY_REMINDER = AllDayScheduleReminder.middayBeforeDay
        val DEFAULT_SORT_ORDER = 0
        val DEFAULT_CALENDAR_TYPE = CalendarType.NORMAL

        /**
         * Only aclRole differs from the defaults, so the result is new (id -1), of NORMAL type,
         * has the preset reminders and has the MASTER role.
         */
        fun createMasterDefault(): CalendarUiModel {
            return CalendarUiModel(
                aclRole = ACLRole.MASTER,
            )
        }
    }
}
