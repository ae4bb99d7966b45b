/*
 * Keeps one in-memory map from setting keys to their stored string values and turns it into a
 * typed UserData. initServerUrls must run first: it builds the map from the defaults declared for
 * each setting plus the two server URLs, and only its first call has any effect. getUserDataValue
 * and getValueOrDefault read from that map, and toUserData reads every setting through
 * getValueOrDefault and the mapper-file parsers. toEncryptedKey and isCaldavKey work on the four
 * plain CalDAV keys.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.model

import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation
import com.nhn.android.calendar.core.model.setting.UserData
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseBoolean
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDayViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDayOfWeek
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseDualViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseExternalAccountAuthFailAlert
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseLocalDateTime
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseScheduleViewType
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseSyncDuration
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseSyncErrorMessage
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.parseTodoSortOrder
import com.nhn.android.calendar.core.mobile.database.configuration.mapper.valueToZoneId

/**
 * A singleton object, so the one map is shared by every caller in the process.
 */
object UserDataMap {

    /**
     * Assigned only in initServerUrls. Until then, any read through getUserDataValue, and so
     * through every reader in this object, throws UninitializedPropertyAccessException.
     */
    private lateinit var userDataMap: Map<String, String>

    const val TODO_COMPLETE_VISIBLE = "todoCompleteVisible"

    const val WRITE_DATE_IS_ALL_DAY = "writeDateIsAllDay"

    const val MONTH_SECTIONED_SWIPE_TYPE = "month_sectioned_swipe_type"

    const val LOCATION_AGREEMENT_CONFIRMED = "isConfirmedLocationAgreement"

    const val SHOW_FIRST_GPS_DIALOG = "show_first_gps_dialog"

    const val EXTERNAL_ACCOUNT_AUTH_FAIL_ALERT = "externalAccountAuthFailAlert"

    const val SHOW_ETC_INFO = "is_show_etc_info"

    const val SHOW_HOLIDAY = "is_show_holiday"

    const val SHOW_LUNAR_OR_SOLAR_TERM = "is_show_lunar_or_solar_term"

    const val SHOW_LUNAR = "is_show_lunar"

    const val SHOW_SOLAR_TERM = "is_show_solar_term"

    const val LAST_SCHEDULE_VIEW_TYPE = "lastScheduleViewType"

    const val LAST_DUAL_SUB_VIEW_TYPE = "lastDualSubViewType"

    const val DAY_VIEW_TYPE = "dayViewType"

    const val DAY_VIEW_FROM_WEEK_VIEW = "dayViewFromWeekView"

    const val DUAL_VIEW_MODE = "dualViewModeOnOFF"

    const val TODAY_BRIEFING = "todayBriefing"

    const val TODAY_BRIEFING_SKIP = "todayBriefingSkip"

    const val QUICK_STICKER = "quickSticker"

    const val MONTH_FONT_TYPE = "monthFontType"

    const val RECOMMEND_EVENT = "recommendEvent"

    const val BLUE_SATURDAY = "blueSaturday"

    const val DAY_VIEW_PHOTO_VISIBLE = "dayViewPhotoVisible"

    const val CALENDAR_MAX_COUNT = "calendar-max-count"

    const val SUMMARY_MAX_LENGTH = "summary-max-length"

    const val DESCRIPTION_MAX_LENGTH = "description-max-length"

    const val FULL_SYNC_START_YEAR = "fullSyncStartYear"

    const val WEEK_START = "weekStart"

    const val HABIT_COMPLETE_VISIBLE = "habitCompleteVisible"

    const val SYNC_ERROR_MESSAGE = "syncErrorMessage"

    const val CALENDAR_SERVER_URL = "calendarServerUrl"

    const val LAST_SYNC_TIME = "lastSyncTime"

    const val CLOUD_SERVER_URL = "cloudServerUrl"

    const val SYNC_DURATION = "syncDuration"

    const val AI_RECOMMENDATION = "aiRecommendation"

    const val SCHED_START_TIME = "sched_start_time"

    const val SCHED_END_TIME = "sched_end_time"

    const val REGIST_DATE = "regist_date"

    const val INVL_COUNT = "invl_cnt"

    const val IMPORTANT = "important"

    const val TIMETABLE_VISIBLE = "timetableVisible"

    const val END_DATE_ASC = "end_date_asc"

    const val CATEGORY_GROUP_CTAG = "categoryGroupCtag"

    const val END_DATE = "end_date"

    const val TIMEZONE = "timezone"

    const val CONTENT = "content"

    const val FIXED_TIMEZONE = "fixedTimezone"

    /**
     * The CODE_ strings are stored codes, not keys: "0" and "1" act as false and true and as the
     * week-start code, and the digits also select SyncDuration and SyncErrorMessage values.
     */
    const val CODE_ZERO_A = "0"

    const val SHOW_WEATHER = "showWeather"

    const val CODE_ONE_A = "1"

    const val CALDAV_USER_ADDRESS = "caldavUserAddress"

    const val CODE_FOUR = "4"

    const val CALDAV_USER_HOMESET = "caldavUserHomeset"

    const val CODE_FIVE = "5"

    const val CALDAV_USER_NAME = "caldavUserName"

    const val CODE_SIX = "6"

    const val CALDAV_USER_PRINCIPAL_URL = "caldavUserPricipalURL"

    const val CODE_SEVEN = "7"

    /**
     * The ENCRYPTED_ keys are what toEncryptedKey returns for the matching plain CalDAV keys;
     * toUserData reads only the plain ones.
     */
    const val ENCRYPTED_CALDAV_USER_ADDRESS = "encryptedCaldavUserAddress"

    const val CODE_EIGHT = "8"

    const val ENCRYPTED_CALDAV_USER_HOMESET = "encryptedCaldavUserHomeset"

    const val CODE_NINE = "9"

    const val ENCRYPTED_CALDAV_USER_NAME = "encryptedCaldavUserName"

    const val CODE_ZERO_B = "0"

    const val ENCRYPTED_CALDAV_USER_PRINCIPAL_URL = "encryptedCaldavUserPricipalURL"

    const val CODE_ZERO_C = "0"

    const val ALLOWED_FILE_EXTENSION_LIST = "allowedFileExtenstionList"

    const val CODE_ONE_B = "1"

    const val FILE_MAX_SIZE = "fileMaxSize"

    const val CODE_TWO = "2"

    const val FILE_MAX_COUNT = "fileMaxCount"

    const val SEVER_FAIL_TIME = "severFailTime"

    const val TODO_SORT_ORDER = "todo_sort_order2"

    /**
     * Default value of each setting key, as the settings declare it.
     */
    private val DEFAULTS: Map<String, String>
        get() = listOf(
            SettingType.MonthFontType,
            SettingType.ShowWeather,
            SettingType.AiRecommendation,
            SettingType.DayViewType,
            SettingType.TodoSortOrder,
            SettingType.Timezone,
            SettingType.FixedTimezone,
            SettingType.WeekStart,
            SettingType.BlueSaturday,
            SettingType.LastScheduleViewType,
            SettingType.LastDualViewType,
            SettingType.DualViewModeOnOff,
            SettingType.DayViewFromWeekView,
            SettingType.WriteDateIsAllDay,
            SettingType.IsShowHoliday,
            SettingType.MonthViewOrientation,
            SettingType.IsShowEtcInfo,
            SettingType.IsShowLunar,
            SettingType.IsShowSolarTerm,
            SettingType.IsShowLunarOrSolarTerm,
            SettingType.LastSyncTime,
            SettingType.SyncErrorMessage,
            SettingType.InvitationCnt,
            SettingType.CaldavUserAddress,
            SettingType.CaldavUserName,
            SettingType.CaldavUserPrincipalurl,
            SettingType.CaldavUserHomeset,
            SettingType.CaldavAllowedFileExtensionList,
            SettingType.CaldavFileMaxCount,
            SettingType.CaldavFileMaxSize,
            SettingType.TimetableVisible,
            SettingType.HabitCompleteVisible,
            SettingType.TodoCompleteVisible,
            SettingType.TodoComplete,
            SettingType.ExposedTerms,
            SettingType.ScheduleViewStartTime,
            SettingType.ScheduleViewEndTime,
            SettingType.IsNeedShowFirstGpsDialog,
            SettingType.TodayBriefing,
            SettingType.TodayBriefingSkip,
            SettingType.QuickSticker,
            SettingType.DayViewPhotoVisible,
            SettingType.ExternalAccountAuthFailAlert,
            SettingType.CategoryGroupCtag,
            SettingType.CaldavServerFailTime,
            SettingType.MaxCalendarCountLimitPerUser,
            SettingType.MaxSummaryLimit,
            SettingType.MaxDescriptionLimit,
            SettingType.CloudServerUrl,
            SettingType.CalendarServerUrl,
            SettingType.FullSyncStartYear,
            SettingType.RecommendEvent,
            SettingType.SyncDuration
        ).associate { it.key to it.defaultValue }

    /**
     * Plain CalDAV keys, the same four that toEncryptedKey renames.
     */
    private val CALDAV_KEYS = listOf(
        CALDAV_USER_ADDRESS,
        CALDAV_USER_HOMESET,
        CALDAV_USER_NAME,
        CALDAV_USER_PRINCIPAL_URL,
    )

    /**
     * Builds the full UserData in one pass over the map, so initServerUrls must already have run.
     * Each value comes from getValueOrDefault, so a key with no entry yields the empty string
     * before parsing. For such a key, the Boolean parser gives false and the enum parsers give
     * their fallbacks, while toInt and toLong throw NumberFormatException. A failure in any single
     * setting aborts the whole call.
     */
    fun toUserData(
    ): UserData {
        // Comma-separated list: "jpg,png" gives [jpg, png]. An empty value gives a one-element
        // list holding the empty string, not an empty list.
        val allowedFileExtensionList = getValueOrDefault(ALLOWED_FILE_EXTENSION_LIST).split(",")
        val fileMaxCount = getValueOrDefault(FILE_MAX_COUNT).toInt()
        val fileMaxSize = getValueOrDefault(FILE_MAX_SIZE).toLong()
        val caldavUserAddress = getValueOrDefault(CALDAV_USER_ADDRESS)
        val caldavUserHomeSet = getValueOrDefault(CALDAV_USER_HOMESET)
        val caldavUserName = getValueOrDefault(CALDAV_USER_NAME)
        val caldavUserPrincipalUrl = getValueOrDefault(CALDAV_USER_PRINCIPAL_URL)
        val severFailTime = getValueOrDefault(SEVER_FAIL_TIME)
        val calendarMaxCount = getValueOrDefault(CALENDAR_MAX_COUNT).toInt()
        val calendarServerUrl = getValueOrDefault(CALENDAR_SERVER_URL)
        val categoryGroupCtag = getValueOrDefault(CATEGORY_GROUP_CTAG)
        val cloudServerUrl = getValueOrDefault(CLOUD_SERVER_URL)
        val descriptionMaxLength = getValueOrDefault(DESCRIPTION_MAX_LENGTH).toLong()
        val fullSyncStartYear = getValueOrDefault(FULL_SYNC_START_YEAR).toInt()
        val isBlueSaturday = getValueOrDefault(BLUE_SATURDAY).parseBoolean()
        val isConfirmedLocationAgreement = getValueOrDefault(LOCATION_AGREEMENT_CONFIRMED).parseBoolean()
        val isDayViewPhotoVisible = getValueOrDefault(DAY_VIEW_PHOTO_VISIBLE).parseBoolean()
        val isDualViewMode = getValueOrDefault(DUAL_VIEW_MODE).parseBoolean()
        val isHabitCompleteVisible = getValueOrDefault(HABIT_COMPLETE_VISIBLE).parseBoolean()
        val isQuickSticker = getValueOrDefault(QUICK_STICKER).parseBoolean()
        val isRecommendEvent = getValueOrDefault(RECOMMEND_EVENT).parseBoolean()
        // If the map has no SHOW_HOLIDAY entry, the SHOW_ETC_INFO value is used instead; an
        // existing SHOW_HOLIDAY entry always wins, even "0".
        val isShowHoliday = getValueOrDefault(
            SHOW_HOLIDAY,
            getValueOrDefault(SHOW_ETC_INFO)
        ).parseBoolean()
        val isShowLunar = getValueOrDefault(SHOW_LUNAR).parseBoolean()
        val isShowLunarOrSolarTerm = getValueOrDefault(SHOW_LUNAR_OR_SOLAR_TERM).parseBoolean()
        val isShowSolarTerm = getValueOrDefault(SHOW_SOLAR_TERM).parseBoolean()
        val isTodayBriefing = getValueOrDefault(TODAY_BRIEFING).parseBoolean()
        val isTodoCompleteVisible = getValueOrDefault(TODO_COMPLETE_VISIBLE).parseBoolean()
        // May be null, and UserData receives it as is.
        val lastSyncTime = getValueOrDefault(LAST_SYNC_TIME).parseLocalDateTime()
        val monthFontSize = MonthFontSize.fromKey(getValueOrDefault(MONTH_FONT_TYPE))
        // toInt throws on an empty or non-numeric stored value, just as parseMonthViewOrientation
        // does.
        val monthViewOrientation = MonthViewOrientation.fromDirection(
            getValueOrDefault(MONTH_SECTIONED_SWIPE_TYPE).toInt()
        )
        val schedStartTime = getValueOrDefault(SCHED_START_TIME)
        val schedEndTime = getValueOrDefault(SCHED_END_TIME)
        val invlCount = getValueOrDefault(INVL_COUNT).toInt()
        // Parsed as a number with toLong rather than through parseBoolean, so a stored "1" becomes
        // 1L.
        val timetableVisible = getValueOrDefault(TIMETABLE_VISIBLE).toLong()
        val timeZone = getValueOrDefault(TIMEZONE).valueToZoneId()
        val isFixedTimezone = getValueOrDefault(FIXED_TIMEZONE).parseBoolean()
        val showWeather = getValueOrDefault(SHOW_WEATHER).parseBoolean()
        val todoSortOrder = getValueOrDefault(TODO_SORT_ORDER).parseTodoSortOrder()
        val isWriteDateIsAllDay = getValueOrDefault(WRITE_DATE_IS_ALL_DAY).parseBoolean()
        val showFirstGpsDialog = getValueOrDefault(SHOW_FIRST_GPS_DIALOG).parseBoolean()
        val externalAccountAuthFailAlert =
            getValueOrDefault(EXTERNAL_ACCOUNT_AUTH_FAIL_ALERT).parseExternalAccountAuthFailAlert()
        val lastScheduleViewType = getValueOrDefault(LAST_SCHEDULE_VIEW_TYPE).parseScheduleViewType()
        val lastDualSubViewType = getValueOrDefault(LAST_DUAL_SUB_VIEW_TYPE).parseDualViewType()
        val dayViewType = getValueOrDefault(DAY_VIEW_TYPE).parseDayViewType()
        val dayViewFromWeekView = getValueOrDefault(DAY_VIEW_FROM_WEEK_VIEW).parseBoolean()
        // Kept as the raw stored string; no parsing is applied.
        val todayBriefingSkip = getValueOrDefault(TODAY_BRIEFING_SKIP)
        val summaryMaxLength = getValueOrDefault(SUMMARY_MAX_LENGTH).toLong()
        val weekStart = getValueOrDefault(WEEK_START).parseDayOfWeek()
        // For example, "5" gives MONTH_1 and an empty value gives MONTH_3.
        val syncDuration = getValueOrDefault(SYNC_DURATION).parseSyncDuration()
        val syncErrorMessage = getValueOrDefault(SYNC_ERROR_MESSAGE).parseSyncErrorMessage()

        // Arguments are positional, so this list must follow the UserData constructor's parameter
        // order. weekStart, syncErrorMessage and syncDuration sit here after monthViewOrientation,
        // not where they were read. Many neighbouring parameters share the Boolean, Int or String
        // type, so a swap would compile and silently mix settings.
        return UserData(
            allowedFileExtensionList,
            fileMaxCount,
            fileMaxSize,
            caldavUserAddress,
            caldavUserHomeSet,
            caldavUserName,
            caldavUserPrincipalUrl,
            severFailTime,
            calendarMaxCount,
            calendarServerUrl,
            categoryGroupCtag,
            cloudServerUrl,
            descriptionMaxLength,
            fullSyncStartYear,
            isBlueSaturday,
            isConfirmedLocationAgreement,
            isDayViewPhotoVisible,
            isDualViewMode,
            isHabitCompleteVisible,
            isQuickSticker,
            isRecommendEvent,
            isShowHoliday,
            isShowLunar,
            isShowLunarOrSolarTerm,
            isShowSolarTerm,
            isTodayBriefing,
            isTodoCompleteVisible,
            lastSyncTime,
            monthFontSize,
            monthViewOrientation,
            weekStart,
            syncErrorMessage,
            syncDuration,
            schedStartTime,
            schedEndTime,
            invlCount,
            timetableVisible,
            timeZone,
            isFixedTimezone,
            showWeather,
            todoSortOrder,
            isWriteDateIsAllDay,
            showFirstGpsDialog,
            externalAccountAuthFailAlert,
            lastScheduleViewType,
            lastDualSubViewType,
            dayViewType,
            dayViewFromWeekView,
            todayBriefingSkip,
            summaryMaxLength,
        )
    }

    /**
     * Returns the ENCRYPTED_ counterpart of one of the four plain CalDAV keys, and any other key
     * unchanged. For example, CALDAV_USER_NAME gives ENCRYPTED_CALDAV_USER_NAME, while TIMEZONE
     * stays TIMEZONE.
     */
    fun toEncryptedKey(
        key: String
    ): String {
        return when (key) {
            CALDAV_USER_ADDRESS -> ENCRYPTED_CALDAV_USER_ADDRESS
            CALDAV_USER_NAME -> ENCRYPTED_CALDAV_USER_NAME
            CALDAV_USER_HOMESET -> ENCRYPTED_CALDAV_USER_HOMESET
            CALDAV_USER_PRINCIPAL_URL -> ENCRYPTED_CALDAV_USER_PRINCIPAL_URL
            else -> key
        }
    }

    /**
     * key 값에 해당하는 user data 를 반환합니다. 없는 경우 null 이 반환됩니다.
     */
    fun getUserDataValue(key: String): String? {
        // Reading the lateinit map throws if initServerUrls has not run.
        return userDataMap[key]
    }

    /**
     * key 값에 해당하는 user data 를 반환합니다. default 값을 지정할 수 있습니다.
     */
    fun getValueOrDefault(key: String, defaultValue: String = ""): String {
        // The fallback applies only when the key has no entry; a stored empty string is returned
        // as is.
        return getUserDataValue(key) ?: defaultValue
    }

    /**
     * lateinit var 인 userDataMap field 를 초기화합니다.
     */
    fun initServerUrls(
        calendarServerUrl: String,
        cloudServerUrl: String,
    ) {
        // Only the first call sets the map, so later calls change nothing, even with different
        // URLs.
        if (this::userDataMap.isInitialized.not()) {
            // DEFAULTS is a getter, so this builds its settings list afresh; associate keeps the
            // last pair when two settings share a key. The two URLs are put after the defaults, so
            // they replace any default for those keys.
            userDataMap = DEFAULTS.toMutableMap().apply {
                put(CALENDAR_SERVER_URL, calendarServerUrl)
                put(CLOUD_SERVER_URL, cloudServerUrl)
            }
        }
    }

    /**
     * True only for the four plain keys in CALDAV_KEYS; the ENCRYPTED_ variants return false.
     */
    fun isCaldavKey(key: String): Boolean {
        return CALDAV_KEYS.contains(key)
    }
}
