/*
 * Defines a closed set of settings, each pairing a storage key string with a default value that is
 * also a string, so flags, counts, years and lists are all text that readers must parse
 * themselves. The class is sealed and every entry is a data object, so a `when` over SettingType
 * can be exhaustive, and each entry is a single instance with a readable toString. Some defaults
 * are taken from other enums or from AppConfig, so those entries follow the values defined there.
 */
package com.nhn.android.calendar.legacy.database

import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange
import com.nhn.android.calendar.core.mobile.model.ui.month.MonthViewOrientationType

/**
 * Both properties are read-only. The key string is the stored identifier, so it differs from the
 * object name in several entries.
 */
sealed class SettingType constructor(val key: String, val defaultValue: String) {
    /**
     * The default is the key of MonthFontType.LARGE, so changing that enum's key changes this
     * default.
     */
    data object MonthFontType : SettingType("monthFontType", com.nhn.android.calendar.legacy.model.ui.MonthFontType.LARGE.key)
    data object ShowWeather : SettingType("showWeather", "0")
    data object AiRecommendation : SettingType("aiRecommendation", "1")
    data object DayViewType : SettingType("dayViewType", "0")
    data object TodoSortOrder : SettingType("todo_sort_order2", com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder.REGISTRATION.tag)
    data object Timezone : SettingType("timezone", "")
    data object FixedTimezone : SettingType("fixedTimezone", "0")
    data object WeekStart : SettingType("weekStart", "0")
    data object BlueSaturday : SettingType("blueSaturday", "1")
    data object LastScheduleViewType : SettingType("lastScheduleViewType", "0")
    data object LastDualViewType : SettingType("lastDualSubViewType", "0")
    data object DualViewModeOnOff : SettingType("dualViewModeOnOFF", "1")
    data object DayViewFromWeekView : SettingType("dayViewFromWeekView", "0")
    data object WriteDateIsAllDay : SettingType("writeDateIsAllDay", "0")
    data object IsShowHoliday : SettingType("is_show_holiday", "1")
    /**
     * The default is HORIZONTAL's direction turned into text by toString, so readers must convert
     * it back to that direction's type.
     */
    data object MonthViewOrientation : SettingType("month_sectioned_swipe_type", MonthViewOrientationType.HORIZONTAL.direction.toString())
    // v4.1.12 까지 사용, v4.1.13 부터 사용 안함
    // 이전 데이터 값이 디폴트 값으로 들어가서 제거는 안됨
    @Deprecated("v4.1.12 까지 사용, v4.1.13 부터 사용 안함\n 이전 데이터 값이 디폴트 값으로 들어가서 제거는 안됨")
    data object IsShowEtcInfo : SettingType("is_show_etc_info", "1")
    data object IsShowLunar : SettingType("is_show_lunar", "1")
    data object IsShowSolarTerm : SettingType("is_show_solar_term", "1")
    data object IsShowLunarOrSolarTerm : SettingType("is_show_lunar_or_solar_term", "1")
    data object LastSyncTime : SettingType("lastSyncTime", "")
    data object SyncErrorMessage : SettingType("syncErrorMessage", "")
    data object InvitationCnt : SettingType("invl_cnt", "0")
    data object CaldavUserAddress : SettingType("caldavUserAddress", "")
    data object CaldavUserName : SettingType("caldavUserName", "")
    data object CaldavUserPrincipalurl : SettingType("caldavUserPricipalURL", "")
    data object CaldavUserHomeset : SettingType("caldavUserHomeset", "")
    /**
     * The default is one comma-separated string with no spaces, so readers split it on commas to
     * get the allowed extensions.
     */
    data object CaldavAllowedFileExtensionList : SettingType(
        "allowedFileExtenstionList",
        "ppt,pptx,xls,xlsx,doc,docx,pdf,hwp,txt,ndoc,nppt,nxls,nfrm,jpeg,jpg,gif,png,eml"
    )
    data object CaldavFileMaxCount : SettingType("fileMaxCount", "10")
    data object CaldavFileMaxSize : SettingType("fileMaxSize", "3145728")
    /**
     * Unlike the nearby flags that default to "0" or "1", this one defaults to "-1", so a reader
     * cannot treat the default as a plain boolean.
     */
    data object TimetableVisible : SettingType("timetableVisible", "-1")
    data object HabitCompleteVisible : SettingType("habitCompleteVisible", "1")
    data object TodoCompleteVisible : SettingType("todoCompleteVisible", "1")
    data object TodoComplete : SettingType("todoCompleteExpose", "0")
    data object ExposedTerms : SettingType("isConfirmedLocationAgreement", "0")
    /**
     * The start default "0" and the end default "14" on the next line are both plain numbers kept
     * as text.
     */
    data object ScheduleViewStartTime : SettingType("sched_start_time", "0")
    data object ScheduleViewEndTime : SettingType("sched_end_time", "14")
    data object IsNeedShowFirstGpsDialog : SettingType("show_first_gps_dialog", "-1")
    data object TodayBriefing : SettingType("todayBriefing", "1")
    data object TodayBriefingSkip : SettingType("todayBriefingSkip", "")
    data object QuickSticker : SettingType("quickSticker", "1")
    data object DayViewPhotoVisible : SettingType("dayViewPhotoVisible", "1")
    data object ExternalAccountAuthFailAlert : SettingType("externalAccountAuthFailAlert", "0")
    data object CategoryGroupCtag : SettingType("categoryGroupCtag", "-1")
    data object CaldavServerFailTime : SettingType("severFailTime", "")
    /**
     * These limits, "100", "100" and "10000", are numbers held as strings and must be parsed
     * before use.
     */
    data object MaxCalendarCountLimitPerUser : SettingType("calendar-max-count", "100")
    data object MaxSummaryLimit : SettingType("summary-max-length", "100")
    data object MaxDescriptionLimit : SettingType("description-max-length", "10000")
    /**
     * A data object is initialized on first access, so the AppConfig value is read then and kept
     * as this entry's default.
     */
    data object CloudServerUrl : SettingType("cloudServerUrl", AppConfig.cloudStorageUrl)
    data object CalendarServerUrl : SettingType("calendarServerUrl", AppConfig.calendarServerUrl)
    /**
     * The year is stored as the text "2011" and must be parsed to get a number.
     */
    data object FullSyncStartYear : SettingType("fullSyncStartYear", "2011")
    data object RecommendEvent : SettingType("recommendEvent", "1")
    /**
     * The default is the preferenceValue of FullSyncRange.DEFAULT, so it follows whatever that
     * enum entry defines.
     */
    data object SyncDuration : SettingType("syncDuration", FullSyncRange.DEFAULT.preferenceValue)
}
