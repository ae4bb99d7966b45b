/*
 * Holds a single immutable snapshot of a user's settings: file attachment limits, CalDAV account
 * fields, display toggles, sync state, time zone and last-used view types. It contains no logic.
 * lastSyncTime is the only nullable field, so null there is the one place a value can be absent.
 */
package com.nhn.android.calendar.core.model.setting

import com.nhn.android.calendar.core.model.schedule.ScheduleViewType
import com.nhn.android.calendar.core.model.sync.SyncDuration
import com.nhn.android.calendar.core.model.sync.SyncErrorMessage
import com.nhn.android.calendar.core.model.todo.TodoSortOrder
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Being a data class, equality and hashCode compare all fields, so two snapshots are equal only if
 * every setting matches; change a setting with copy(). The constructor stores any values as given,
 * for example a negative fileMaxCount or unparsed time-view strings, so readers must check ranges
 * themselves.
 */
data class UserData(
    val allowedFileExtensions: List<String>,
    val fileMaxCount: Int,
    val fileMaxLength: Long,
    val caldavUserAddress: String,
    val caldavHomeSetPath: String,
    val caldavUserName: String,
    val caldavUserPrincipalPath: String,
    val caldavServerFailTime: String,
    val calendarMaxCount: Int,
    val calendarServerUrl: String,
    val categoryGroupCTag: String,
    val cloudServerUrl: String,
    val descriptionMaxLength: Long,
    val fullSyncStartYear: Int,
    val isBlueSaturday: Boolean,
    val isConfirmLocationAgreement: Boolean,
    val isDayViewPhotoVisible: Boolean,
    val isDualViewModeOnOff: Boolean,
    val isHabitCompleteVisible: Boolean,
    val isQuickSticker: Boolean,
    val isRecommendEvent: Boolean,
    val isShowHoliday: Boolean,
    val isShowLunar: Boolean,
    val isShowLunarOrSolarTerm: Boolean,
    val isShowSolarTerm: Boolean,
    val isTodayBriefing: Boolean,
    val isCompleteVisible: Boolean,
    val lastSyncTime: LocalDateTime?,
    val monthFontSize: MonthFontSize,
    val monthViewOrientation: MonthViewOrientation,
    val startDayOfWeek: DayOfWeek,
    val syncErrorMessage: SyncErrorMessage,
    val syncDuration: SyncDuration,
    val timeViewDisplayStartTime: String,
    val timeViewDisplayEndTime: String,
    val inviteeCount: Int,
    val visibleTimetableId: Long,
    val zoneId: ZoneId,
    val isFixedTz: Boolean,
    val isShowWeather: Boolean,
    val todoSortOrder: TodoSortOrder,
    val isWriteDateIsAllDay: Boolean,
    val needShowFirstGpsDialog: Boolean,
    val externalAccountAuthFailAlert: ExternalAccountAuthFailAlert,
    val lastScheduleViewType: ScheduleViewType,
    val lastDualViewType: DualViewType,
    val dayViewType: DayViewType,
    val isDayViewFromWeekView: Boolean,
    val todayBriefingSkip: String,
    val summaryMaxLength: Long,
)
