package com.nhn.android.calendar.core.mobile.model.todo

import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.category.CategoryColorType

/**
 * With no arguments, the id is 0, the strings are empty, and ownerId and ctag are null; isVisible
 * is the only Boolean that starts true.
 */
data class TodoCalendarResource(
    val todoCalendarId: Long = 0L,
    val categoryColorId: Int = CategoryColorType.COLOR_DEFAULT_ID,
    val calendarName: String = "",
    val calendarPath: String = "",
    val calendarType: CalendarType = CalendarType.TODO,
    val domainName: String = "",
    val domainId: String = "",
    val gradeCode: ACLRole = ACLRole.MASTER,
    val actionType: AlarmActionType = AlarmActionType.POPUP,
    val isOpen: Boolean = false,
    val openUrl: String = "",
    val ownerId: String? = null,
    val isShare: Boolean = false,
    val syncToken: String = "",
    val isVisible: Boolean = true,
    val ctag: String? = null,
    val sortOrder: Int = 0,
    val createDate: String = "",
)
