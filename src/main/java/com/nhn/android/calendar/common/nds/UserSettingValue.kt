/*
 * Builds a flat snapshot of the user's app settings, home-screen widget states and theme choices,
 * then serializes it to JSON. The companion's `create` reads `Settings`, the widget, account and
 * calendar DAOs, several preference stores and widget-host queries, and converts each value to a
 * boolean or a fixed string label before calling the constructor. `toJson` then writes the
 * instance out with Gson, using each `@SerializedName` key as the JSON field name. The helpers
 * `themeName`, `countRange` and `sizeOf` turn enums and numbers into those labels. `create` is
 * annotated `@WorkerThread` and runs DAO queries, so it is meant to be called off the main thread.
 */
package com.nhn.android.calendar.common.nds

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.core.common.support.util.NotificationUtils
import com.nhn.android.calendar.core.mobile.data.widget.WidgetThemeBundleSource
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.datastore.DevicePhotoPreference
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import com.nhn.android.calendar.core.mobile.datastore.SkinThemePreference
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.PreferenceSeasonalThemeOption
import com.nhn.android.calendar.feature.widget.logic.util.WidgetCommonUtils
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType

import kotlin.jvm.JvmStatic

/**
 * Every property holds a value that is already converted for output, so the class has no logic of
 * its own beyond serialization. Nullable string properties may be null. Several non-null ones use
 * the literal "empty" when there is nothing to report.
 */
class UserSettingValue(
    @SerializedName("setting_taskcompleted")
    private val taskCompleted: Boolean,
    @SerializedName("setting_habitcompleted")
    private val habitCompleted: Boolean,
    @SerializedName("setting_brief")
    private val brief: Boolean,
    @SerializedName("setting_swipemonth")
    private val swipeMonth: Boolean,
    @SerializedName("setting_fontsize")
    private val fontSize: String?,
    @SerializedName("setting_alert")
    private val alert: Boolean,
    @SerializedName("setting_location")
    private val location: Boolean,
    @SerializedName("setting_recommendevent")
    private val recommendEvent: Boolean,
    @SerializedName("setting_seedualview")
    private val dualView: Boolean,
    @SerializedName("setting_ai")
    private val ai: Boolean,
    @SerializedName("widget_today")
    private val widgetToday: Boolean,
    @SerializedName("widget_monthly")
    private val widgetMonthly: Boolean,
    @SerializedName("widget_monthly_mini")
    private val widgetMonthlyMini: Boolean,
    @SerializedName("widget_list")
    private val widgetList: Boolean,
    @SerializedName("widget_list_long")
    private val widgetListLong: Boolean,
    @SerializedName("widget_todo")
    private val widgetTodo: Boolean,
    @SerializedName("widget_todo_4x4")
    private val widgetTodo4x4: Boolean,
    @SerializedName("widget_todo_5x4")
    private val widgetTodo5x4: Boolean,
    @SerializedName("widget_timetable")
    private val widgetTimetable: Boolean,
    @SerializedName("widget_dday")
    private val widgetDday: Boolean,
    @SerializedName("widget_today_style")
    private val widgetTodayStyle: String?,
    @SerializedName("widget_monthly_style")
    private val widgetMonthlyStyle: String?,
    @SerializedName("widget_monthly_mini_style")
    private val widgetMonthlyMiniStyle: String?,
    @SerializedName("widget_list_style")
    private val widgetListStyle: String?,
    @SerializedName("widget_todo_style")
    private val widgetTodoStyle: String?,
    @SerializedName("widget_timetable_style")
    private val widgetTimetableStyle: String?,
    @SerializedName("widget_dday_style")
    private val widgetDdayStyle: String?,
    @SerializedName("widget_monthly_fontsize")
    private val widgetMonthlyFontSize: String?,
    @SerializedName("widget_list_fontsize")
    private val widgetListFontSize: String?,
    @SerializedName("widget_todo_fontsize")
    private val widgetTodoFontSize: String?,
    @SerializedName("widget_timetable_fontsize")
    private val widgetTimetableFontSize: String?,
    @SerializedName("widget_imagecalendar")
    private val widgetImageCalendar: Boolean,
    @SerializedName("widget_imagecalendar_ismirroring")
    private val widgetImageCalendarIsMirroring: String,
    @SerializedName("widget_imagecalendar_fontsize")
    private val widgetImageCalendarFontSize: String,
    @SerializedName("widget_imagecalendar_IPtheme")
    private val widgetImageCalendarIpTheme: String,
    @SerializedName("widget_list_ismirroring")
    private val widgetListIsMirroring: Boolean,
    @SerializedName("widget_monthly_big_ismirroring")
    private val widgetMonthlyBigIsMirroring: Boolean,
    @SerializedName("setting_google")
    private val settingGoogle: Boolean,
    @SerializedName("setting_sync")
    private val settingSync: String?,
    @SerializedName("calendar_count")
    private val calendarCount: String?,
    @SerializedName("todo_sort")
    private val todoSort: String?,
    @SerializedName("cipher_available")
    private val cipherAvailable: Boolean,
    @SerializedName("calendar_lastused")
    private val calendarLastUsed: Boolean,
    @SerializedName("home_theme")
    private val homeTheme: String,
    @SerializedName("home_illust_theme")
    private val homeIllustTheme: Boolean,
    @SerializedName("home_illust_theme_item")
    private val homeIllustThemeItem: String?,
    @SerializedName("home_theme_autobg")
    private val homeThemeAutoBg: Boolean,
    @SerializedName("setting_devicephoto")
    private val settingDevicePhoto: Boolean,
) {
    // Gson reads the private constructor properties by reflection and emits them under their
    // `@SerializedName` keys. The builder does not enable `serializeNulls`, so a property whose
    // value is null is left out of the JSON rather than written as null.
    fun toJson(): String {
        val builder = GsonBuilder()
        val gson = builder.create()
        return gson.toJson(this)
    }

    companion object {
        /**
         * Only two labels are produced for widget font size, however many sizes a widget can
         * store.
         */
        private const val SIZE_MEDIUM = "medium"
        private const val SIZE_LARGE = "large"

        /**
         * A `fontSize` of 0 gives "medium". Any other value, including negatives, gives "large".
         */
        private fun Widget.sizeOf(): String = if (fontSize == 0) SIZE_MEDIUM else SIZE_LARGE

        /**
         * The `when` covers all three `AppThemeType` constants with no else branch. Adding a
         * constant to the enum stops this from compiling until that constant is given a label.
         */
        @VisibleForTesting
        fun themeName(themeType: AppThemeType): String {
            return when (themeType) {
                AppThemeType.AUTOMATIC -> "device"
                AppThemeType.LIGHT -> "light"
                AppThemeType.DARK -> "dark"
            }
        }

        /**
         * Groups a calendar count into a coarse bucket label. Some examples: 0, 1, 2 and any
         * negative number all give "2"; 4 gives "4"; 7 gives "6~10"; 50 gives "21~50"; 51 and
         * above give "50~".
         */
        @VisibleForTesting
        fun countRange(count: Int): String {
            return when (count) {
                in Int.MIN_VALUE..2 -> "2"
                in 3..5 -> "$count"
                in 6..10 -> "6~10"
                in 11..20 -> "11~20"
                in 21..50 -> "21~50"
                else -> "50~"
            }
        }

        @JvmStatic
        @WorkerThread
        fun create(context: Context): UserSettingValue {
            val settings = Settings.getInstance()
            val widgetDAO = DatabaseFactory.widgetDAO()
            // The `style` and `sizeOf` of each of these widget records are read later without null
            // checks, so every lookup must yield a record.
            val widgetToday = widgetDAO.findWidgetByType(WidgetType.TODAY)
            val widgetMonthly = widgetDAO.findWidgetByType(WidgetType.MONTH)
            val widgetMiniMonth = widgetDAO.findWidgetByType(WidgetType.MINI_MONTH)
            val widgetList = widgetDAO.findWidgetByType(WidgetType.LIST)
            val widgetTodo = widgetDAO.findWidgetByType(WidgetType.TODO)
            val widgetTimeTable = widgetDAO.findWidgetByType(WidgetType.TIME_TABLE)
            val widgetDday = widgetDAO.findWidgetByType(WidgetType.DDAY)
            // Only the first active image-calendar widget ID is used. If several are placed, the
            // others are ignored. If none is placed, the ID is null.
            val imageCalendarWidgetId = WidgetCommonUtils.getActiveAppWidgetIds(WidgetType.IMAGE_CALENDAR).firstOrNull()
            val hasImageCalendarWidget = imageCalendarWidgetId != null
            // The stored record is loaded only when an active ID exists. Otherwise this stays
            // null, and the three image-calendar fields fall back to "empty".
            val imageCalendarWidger = imageCalendarWidgetId?.let { widgetDAO.findWidget(it) }
            // Only an existing image calendar widget falls back to the default theme
            val imageCalendarThemeUuid = imageCalendarWidger?.let { widget ->
                widget.themeUuid?.ifEmpty { null } ?: WidgetThemeBundleSource.defaultThemeUuid
            }

            val externalAccountDAO = DatabaseFactory.externalAccountDAO()
            val loginCalendarDAO = LoginCalendarDAO()
            // A null ID makes `homeIllustTheme` false and `homeIllustThemeItem` "empty", and is
            // also a precondition for `homeThemeAutoBg` to be true.
            val skinThemeId = SkinThemePreference(context).getSelectedThemeId()

            // Converts the stored tag to an enum and then to an output label. Any order not listed
            // below, including whatever `valueOfTag` returns for an unrecognized tag, is reported
            // as "title".
            val todoSort = TodoSortOrder.valueOfTag(settings.getSetting(SettingType.TodoSortOrder))
            val todoSortValue = when (todoSort) {
                TodoSortOrder.REGISTRATION -> "registereddate"
                TodoSortOrder.DUE_DATE_ASC -> "duedate_past"
                TodoSortOrder.DUE_DATE_DESC -> "duedate_latest"
                TodoSortOrder.IMPORTANT -> "importance"
                else -> "title"
            }

            // `widgetListLong`, `widgetTodo4x4` and `widgetTodo5x4` are always passed as false
            // here. Active flags come from `WidgetCommonUtils.isActive`, but styles and font sizes
            // come from the stored widget records, so a stored style is reported even for a widget
            // that is not currently placed. In `homeThemeAutoBg`, the seasonal option is read from
            // the current value of `enabledFlow`, and only when no skin theme ID is set. So an
            // enabled seasonal option still reports false while an illustration theme is selected.
            return UserSettingValue(
                taskCompleted = settings.isTodoCompleteVisible,
                habitCompleted = settings.isHabitCompleteVisible,
                brief = settings.isTodayBriefing,
                swipeMonth = settings.isMonthViewOrientation,
                fontSize = settings.getMonthFontType().key,
                alert = NotificationUtils.isNotificationOn(context),
                location = settings.isShowWeather,
                recommendEvent = settings.isRecommendEvent,
                dualView = settings.isDualViewModeOnOff,
                ai = settings.isAiRecommendation,
                widgetToday = WidgetCommonUtils.isActive(WidgetType.TODAY),
                widgetMonthly = WidgetCommonUtils.isActive(WidgetType.MONTH),
                widgetMonthlyMini = WidgetCommonUtils.isActive(WidgetType.MINI_MONTH),
                widgetList = WidgetCommonUtils.isActive(WidgetType.LIST),
                widgetListLong = false,
                widgetTodo = WidgetCommonUtils.isActive(WidgetType.TODO),
                widgetTodo4x4 = false,
                widgetTodo5x4 = false,
                widgetTimetable = WidgetCommonUtils.isActive(WidgetType.TIME_TABLE),
                widgetDday = WidgetCommonUtils.isActive(WidgetType.DDAY),
                widgetTodayStyle = widgetToday.style.skin.ndsCode,
                widgetMonthlyStyle = widgetMonthly.style.skin.ndsCode,
                widgetMonthlyMiniStyle = widgetMiniMonth.style.skin.ndsCode,
                widgetListStyle = widgetList.style.skin.ndsCode,
                widgetTodoStyle = widgetTodo.style.skin.ndsCode,
                widgetTimetableStyle = widgetTimeTable.style.skin.ndsCode,
                widgetDdayStyle = widgetDday.style.skin.ndsCode,
                widgetMonthlyFontSize = widgetMonthly.sizeOf(),
                widgetListFontSize = widgetList.sizeOf(),
                widgetTodoFontSize = widgetTodo.sizeOf(),
                widgetTimetableFontSize = widgetTimeTable.sizeOf(),
                widgetImageCalendar = hasImageCalendarWidget,
                widgetImageCalendarIsMirroring = imageCalendarWidger?.isAppSameView?.toString() ?: "empty",
                widgetImageCalendarFontSize = imageCalendarWidger?.sizeOf() ?: "empty",
                widgetImageCalendarIpTheme = imageCalendarThemeUuid ?: "empty",
                widgetListIsMirroring = widgetList.isAppSameView,
                widgetMonthlyBigIsMirroring = widgetMonthly.isAppSameView,
                settingGoogle = externalAccountDAO.hasGoogleAccount(),
                settingSync = settings.getSyncDuration().ndsValue,
                calendarCount = countRange(loginCalendarDAO.calendarCount),
                todoSort = todoSortValue,
                cipherAvailable = AppComponents.getCipherHelper().isSupported(),
                calendarLastUsed = ScheduleWritePreference(context).getRemembersLastUsedCalendar(),
                homeTheme = themeName(AppThemeSupport.appThemeType),
                homeIllustTheme = skinThemeId != null,
                homeIllustThemeItem = skinThemeId ?: "empty",
                homeThemeAutoBg = skinThemeId == null && PreferenceSeasonalThemeOption(context).enabledFlow.value,
                settingDevicePhoto = DevicePhotoPreference(context).getDevicePhotoLinkEnabled(),
            )
        }
    }
}
