/*
 * Stores and reads user and server settings as strings keyed by SettingType, with typed getters
 * and setters layered on a shared in-memory cache. Reads go through loadSetting: the static cache
 * first, then ConfigurationDAO, then a default that is written back so later reads find it. Writes
 * go through putSetting, which updates the cache and then hands the value to a
 * SettingsCoroutineWrapper fetched from the Hilt singleton component. Booleans are stored as "1"
 * and "0", numbers as decimal text, and enums as their own keys or values, which each typed
 * accessor converts.
 */
package com.nhn.android.calendar.legacy.database.bo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange;
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder;
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime;
import com.nhn.android.calendar.core.model.date.WeekStartDay;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.core.model.setting.DualViewType;
import com.nhn.android.calendar.core.model.setting.ExternalAccountAuthFailAlert;
import com.nhn.android.calendar.legacy.database.R;
import com.nhn.android.calendar.legacy.database.SettingType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.ui.MonthFontType;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * All instances share one static cache, so a value written through any instance is seen by all of
 * them, and clearCache empties it for every instance.
 */
public class Settings {

    /**
     * Holds each setting's last read or written value; a null entry counts as a miss, so putting
     * null sends the next read back to the database.
     */
    private static final HashMap<SettingType, String> settingCache = new HashMap<>();

    /**
     * Used only for reads; writes never touch this field and go through the wrapper looked up in
     * saveSettingToDatabase.
     */
    private final ConfigurationDAO configurationDAO;

    public Settings(ConfigurationDAO configurationDAO) {
        this.configurationDAO = configurationDAO;
    }

    /**
     * Resolves Settings through SettingsEntryPoint on the Hilt singleton component, reached from
     * the application context.
     */
    public static Settings getInstance() {
        return EntryPoints.get(ContextLocator.getApplicationContext(), SettingsEntryPoint.class).getSettings();
    }

    /**
     * Drops every cached value, so each setting is read again from ConfigurationDAO on its next
     * load; stored values are left as they are.
     */
    public static void clearCache() {
        settingCache.clear();
    }

    /**
     * Persists only the code string of the Value; its string resource id is not stored.
     */
    public void setSettingValue(SettingType settingType, Value value) {
        putSetting(settingType, Value.getValue(value));
    }

    /**
     * Returns the cached value if present. Otherwise it reads the key from ConfigurationDAO, and
     * when nothing is stored it saves defaultValue through putSetting, so from then on both the
     * cache and the database hold it.
     */
    public String loadSetting(SettingType settingType, String defaultValue) {
        String cachedValue = settingCache.get(settingType);
        if (cachedValue != null) {
            return cachedValue;
        }
        String value;
        // Any exception from the reads is logged and defaultValue is returned without caching or
        // saving it, so the next call tries the database again.
        try {
            value = configurationDAO.getValue(settingType.getKey());

            // fall back to the legacy key when the new one has no value yet
            if (settingType == SettingType.TodoCompleteVisible.INSTANCE && TextUtils.isEmpty(value)) {
                value = configurationDAO.getValue(SettingType.TodoComplete.INSTANCE.getKey());
            }

            if (value == null) {
                putSetting(settingType, defaultValue);
                return defaultValue;
            }

            settingCache.put(settingType, value);

        } catch (Exception e) {
            Timber.w(e, "Failed to settings load");
            value = defaultValue;
        }

        return value;
    }

    /**
     * Uses the per-type default from SettingType, so an unset setting has that default persisted
     * on its first read.
     */
    public String getSetting(SettingType settingType) {
        return loadSetting(settingType, settingType.getDefaultValue());
    }

    /**
     * The cache is updated first, so later loadSetting calls return this value from memory without
     * reading the database.
     */
    public void putSetting(@NonNull SettingType settingType, @Nullable String value) {
        settingCache.put(settingType, value);
        saveSettingToDatabase(settingType, value);
    }

    /**
     * Today's date as yyyyMMdd text, the form stored by setTodayBriefingSkipToday and compared in
     * isTodayBriefingSkipped.
     */
    private String getTodayDateString() {
        return Datetime.now().toString("yyyyMMdd");
    }

    /**
     * Fetches the wrapper from the Hilt singleton component on every save and passes the setting
     * type and value to insertWithOnConflict, leaving the write itself to the wrapper.
     */
    private void saveSettingToDatabase(SettingType type, String value) {
        final SettingsCoroutineWrapper se = EntryPoints.get(ContextLocator.getApplicationContext(), SettingsEntryPoint.class)
            .getSettingsCoroutineWrapper();
        se.insertWithOnConflict(type, value);
    }

    /**
     * When IsShowLunar has no stored value, the combined IsShowLunarOrSolarTerm setting supplies
     * the default, which loadSetting then saves under IsShowLunar. The combined setting is read on
     * every call, even when IsShowLunar is already cached.
     */
    public boolean isShowLunar() {
        return isSettingEnabledOrDefault(SettingType.IsShowLunar.INSTANCE, getSetting(SettingType.IsShowLunarOrSolarTerm.INSTANCE));
    }

    public void setShowLunar(boolean checked) {
        setBooleanSetting(SettingType.IsShowLunar.INSTANCE, checked);
    }

    /**
     * Same fallback as isShowLunar: the combined lunar-or-solar-term value seeds IsShowSolarTerm
     * when it is unset.
     */
    public boolean isShowSolarTerm() {
        return isSettingEnabledOrDefault(SettingType.IsShowSolarTerm.INSTANCE, getSetting(SettingType.IsShowLunarOrSolarTerm.INSTANCE));
    }

    public void setShowSolarTerm(boolean checked) {
        setBooleanSetting(SettingType.IsShowSolarTerm.INSTANCE, checked);
    }

    /**
     * An unset IsShowHoliday takes the current IsShowEtcInfo value as its default and stores it.
     */
    public boolean isShowHoliday() {
        return isSettingEnabledOrDefault(SettingType.IsShowHoliday.INSTANCE, getSetting(SettingType.IsShowEtcInfo.INSTANCE));
    }

    public void setShowHoliday(boolean checked) {
        setBooleanSetting(SettingType.IsShowHoliday.INSTANCE, checked);
    }

    /**
     * StringUtils.equals is null-safe, so a missing value counts as false.
     */
    public boolean isShowWeather() {
        return StringUtils.equals("1", getSetting(SettingType.ShowWeather.INSTANCE));
    }

    /**
     * A non-blank stored value is parsed as a GMT time and reformatted by Datetime.toString; blank
     * or null text is returned unchanged.
     */
    public String getLastSyncTimeText() {
        String lastSync = getSetting(SettingType.LastSyncTime.INSTANCE);
        if (StringUtils.isNotBlank(lastSync)) {
            final Datetime syncTime = new Datetime(lastSync, TimeZoneSupport.TIME_ZONE_GMT);
            lastSync = syncTime.toString();
        }
        return lastSync;
    }

    public boolean hasLastSyncTime() {
        return StringUtils.isNotBlank(getSetting(SettingType.LastSyncTime.INSTANCE));
    }

    /**
     * Uses an empty-string default instead of the SettingType default, and that empty string is
     * saved on first read; the other CalDAV user getters do the same.
     */
    public String getCaldavUserAddress() {
        return loadSetting(SettingType.CaldavUserAddress.INSTANCE, "");
    }

    public void setCaldavUserAddress(String value) {
        putSetting(SettingType.CaldavUserAddress.INSTANCE, value);
    }

    public String getCaldavUserName() {
        return loadSetting(SettingType.CaldavUserName.INSTANCE, "");
    }

    public void setCaldavUserName(String value) {
        putSetting(SettingType.CaldavUserName.INSTANCE, value);
    }

    public String getCaldavUserHomeset() {
        return loadSetting(SettingType.CaldavUserHomeset.INSTANCE, "");
    }

    public void setCaldavUserHomeset(String value) {
        putSetting(SettingType.CaldavUserHomeset.INSTANCE, value);
    }

    public void setCaldavUserPrincipalUrl(String value) {
        putSetting(SettingType.CaldavUserPrincipalurl.INSTANCE, value);
    }

    /**
     * True only for exactly "1"; equals is called on the loaded string, so the loaded value must
     * be non-null.
     */
    public boolean isSettingEnabled(SettingType settingType) {
        return getSetting(settingType).equals("1");
    }

    /**
     * Compares with StringUtils.equals, so a null result reads as false; the default passed in is
     * saved when the setting is unset.
     */
    public boolean isSettingEnabledOrDefault(SettingType settingType, String defaultValue) {
        String loadedValue = loadSetting(settingType, defaultValue);
        return StringUtils.equals(loadedValue, "1");
    }

    /**
     * Booleans are stored as "1" or "0", the form the isSetting readers test for.
     */
    public void setBooleanSetting(SettingType settingType, boolean value) {
        putSetting(settingType, value ? "1" : "0");
    }

    /**
     * Parses the stored text as a decimal int; Integer.parseInt throws NumberFormatException for
     * empty or non-numeric values.
     */
    public int getIntSetting(SettingType settingType) {
        return Integer.parseInt(getSetting(settingType));
    }

    /**
     * Get week start day as a 1-based number.
     *
     * @return week start day
     */
    public int getWeekStartNumber() {
        // The stored value is 0-based, so a stored "0" returns 1 and a stored "6" returns 7.
        return Integer.parseInt(getSetting(SettingType.WeekStart.INSTANCE)) + 1;
    }

    /**
     * Stores startDay as given, with no range check or conversion, so callers pass the 0-based
     * number that getWeekStartNumber adds 1 to.
     */
    public void setWeekStart(int startDay) {
        putSetting(SettingType.WeekStart.INSTANCE, String.valueOf(startDay));
    }

    @NonNull
    public WeekStartDay getWeekStartDay() {
        // Passes the raw 0-based stored number to WeekStartDay.get, unlike getWeekStartNumber.
        return WeekStartDay.get(getIntSetting(SettingType.WeekStart.INSTANCE));
    }

    @NonNull
    public DayViewType getDayViewType() {
        return DayViewType.get(getSetting(SettingType.DayViewType.INSTANCE));
    }

    public void setDayViewType(DayViewType type) {
        putSetting(SettingType.DayViewType.INSTANCE, type.getValue());
    }

    @NonNull
    public MonthFontType getMonthFontType() {
        return MonthFontType.findByKey(getSetting(SettingType.MonthFontType.INSTANCE));
    }

    public void setMonthFontType(MonthFontType type) {
        putSetting(SettingType.MonthFontType.INSTANCE, type.getKey());
    }

    public String getMonthFontTypeKey() {
        return getSetting(SettingType.MonthFontType.INSTANCE);
    }

    @NonNull
    public DualViewType getLastDualViewType() {
        return DualViewType.get(getSetting(SettingType.LastDualViewType.INSTANCE));
    }

    public void setLastDualViewType(DualViewType value) {
        putSetting(SettingType.LastDualViewType.INSTANCE, value.getValue());
    }

    public void setCalendarServerUrl(String calendarServerUrl) {
        putSetting(SettingType.CalendarServerUrl.INSTANCE, calendarServerUrl);
    }

    public void setCloudServerUrl(String cloudServerUrl) {
        putSetting(SettingType.CloudServerUrl.INSTANCE, cloudServerUrl);
    }

    public String getCalendarServerUrl() {
        return getSetting(SettingType.CalendarServerUrl.INSTANCE);
    }

    public String getCloudServerUrl() {
        return getSetting(SettingType.CloudServerUrl.INSTANCE);
    }

    /**
     * Parsed directly with Integer.parseInt, so a non-numeric stored year throws
     * NumberFormatException.
     */
    public int getFullSyncStartYear() {
        return Integer.parseInt(getSetting(SettingType.FullSyncStartYear.INSTANCE));
    }

    public void setFullSyncStartYear(int value) {
        putSetting(SettingType.FullSyncStartYear.INSTANCE, String.valueOf(value));
    }

    public int getCaldavFileMaxCount() {
        return getIntSetting(SettingType.CaldavFileMaxCount.INSTANCE);
    }

    public void setCaldavFileMaxCount(int value) {
        putSetting(SettingType.CaldavFileMaxCount.INSTANCE, String.valueOf(value));
    }

    /**
     * Splits on commas with no trimming: "jpg,png" gives [jpg, png], "jpg, png" keeps the space in
     * " png", and an empty string gives a one-element list holding "". Arrays.asList returns a
     * fixed-size list.
     */
    public List<String> getCaldavAllowedFileExtensions() {
        String extensionList = getSetting(SettingType.CaldavAllowedFileExtensionList.INSTANCE);
        String[] extensions = extensionList.split(",");
        return Arrays.asList(extensions);
    }

    public String getCaldavAllowedFileExtensionList() {
        return getSetting(SettingType.CaldavAllowedFileExtensionList.INSTANCE);
    }

    public void setCaldavAllowedFileExtensionList(String value) {
        putSetting(SettingType.CaldavAllowedFileExtensionList.INSTANCE, value);
    }

    /**
     * Parsed as a long, so sizes beyond the int range fit.
     */
    public long getCaldavFileMaxSize() {
        return Long.parseLong(getSetting(SettingType.CaldavFileMaxSize.INSTANCE));
    }

    public void setCaldavFileMaxSize(long value) {
        putSetting(SettingType.CaldavFileMaxSize.INSTANCE, String.valueOf(value));
    }

    /**
     * Defaults to "1", so completed habits count as visible until the user turns this off.
     */
    public boolean isHabitCompleteVisible() {
        return isSettingEnabledOrDefault(SettingType.HabitCompleteVisible.INSTANCE, "1");
    }

    public void setHabitCompleteVisible(boolean checked) {
        setBooleanSetting(SettingType.HabitCompleteVisible.INSTANCE, checked);
    }

    public TodoSortOrder getTodoSortOrder() {
        return TodoSortOrder.valueOfTag(getSetting(SettingType.TodoSortOrder.INSTANCE));
    }

    public void setTodoSortOrder(TodoSortOrder value) {
        putSetting(SettingType.TodoSortOrder.INSTANCE, value.getTag());
    }

    public boolean isTodoCompleteVisible() {
        return TextUtils.equals(getSetting(SettingType.TodoCompleteVisible.INSTANCE), "1");
    }

    public void setTodoCompleteVisible(boolean value) {
        putSetting(SettingType.TodoCompleteVisible.INSTANCE, value ? "1" : "0");
    }

    public boolean isMonthViewOrientation() {
        return isSettingEnabled(SettingType.MonthViewOrientation.INSTANCE);
    }

    public void setMonthViewOrientation(boolean value) {
        setBooleanSetting(SettingType.MonthViewOrientation.INSTANCE, value);
    }

    /**
     * The inverse of the orientation flag: a stored "1" means not horizontal.
     */
    public boolean isMonthViewHorizontal() {
        return !isMonthViewOrientation();
    }

    public String getTimezone() {
        return getSetting(SettingType.Timezone.INSTANCE);
    }

    public void setTimezone(String value) {
        putSetting(SettingType.Timezone.INSTANCE, value);
    }

    public boolean isFixedTimezone() {
        return isSettingEnabled(SettingType.FixedTimezone.INSTANCE);
    }

    public void setFixedTimezone(boolean value) {
        setBooleanSetting(SettingType.FixedTimezone.INSTANCE, value);
    }

    public int getMaxDescriptionLimit() {
        return getIntSetting(SettingType.MaxDescriptionLimit.INSTANCE);
    }

    public void setMaxDescriptionLimit(int limit) {
        putSetting(SettingType.MaxDescriptionLimit.INSTANCE, String.valueOf(limit));
    }

    public int getMaxSummaryLimit() {
        return getIntSetting(SettingType.MaxSummaryLimit.INSTANCE);
    }

    public void setMaxSummaryLimit(int limit) {
        putSetting(SettingType.MaxSummaryLimit.INSTANCE, String.valueOf(limit));
    }

    public boolean isBlueSaturday() {
        return isSettingEnabled(SettingType.BlueSaturday.INSTANCE);
    }

    public void setBlueSaturday(boolean checked) {
        setBooleanSetting(SettingType.BlueSaturday.INSTANCE, checked);
    }

    public boolean isAiRecommendation() {
        return isSettingEnabled(SettingType.AiRecommendation.INSTANCE);
    }

    public void setAiRecommendation(boolean checked) {
        setBooleanSetting(SettingType.AiRecommendation.INSTANCE, checked);
    }

    public int getMaxCalendarCountLimitPerUser() {
        return getIntSetting(SettingType.MaxCalendarCountLimitPerUser.INSTANCE);
    }

    public void setMaxCalendarCountLimitPerUser(int limit) {
        putSetting(SettingType.MaxCalendarCountLimitPerUser.INSTANCE, String.valueOf(limit));
    }

    public boolean isDualViewModeOnOff() {
        return isSettingEnabled(SettingType.DualViewModeOnOff.INSTANCE);
    }

    public void setDualViewModeOnOff(boolean checked) {
        setBooleanSetting(SettingType.DualViewModeOnOff.INSTANCE, checked);
    }

    public boolean isDayViewFromWeekView() {
        return isSettingEnabled(SettingType.DayViewFromWeekView.INSTANCE);
    }

    public boolean isDayViewPhotoVisible() {
        return isSettingEnabled(SettingType.DayViewPhotoVisible.INSTANCE);
    }

    public void setDayViewFromWeekView(boolean checked) {
        setBooleanSetting(SettingType.DayViewFromWeekView.INSTANCE, checked);
    }

    public void setDayViewPhotoVisible(boolean checked) {
        setBooleanSetting(SettingType.DayViewPhotoVisible.INSTANCE, checked);
    }

    public boolean isTodayBriefing() {
        return isSettingEnabled(SettingType.TodayBriefing.INSTANCE);
    }

    public void setTodayBriefing(boolean checked) {
        setBooleanSetting(SettingType.TodayBriefing.INSTANCE, checked);
    }

    public boolean isRecommendEvent() {
        return isSettingEnabled(SettingType.RecommendEvent.INSTANCE);
    }

    public void setRecommendEvent(boolean checked) {
        setBooleanSetting(SettingType.RecommendEvent.INSTANCE, checked);
    }

    public void markFirstGpsDialogShown() {
        // Stores "0", the only value isNeedShowFirstGpsDialog treats as already shown.
        putSetting(SettingType.IsNeedShowFirstGpsDialog.INSTANCE, "0");
    }

    public boolean isNeedShowFirstGpsDialog() {
        // True for any value other than exactly "0", including null.
        return !StringUtils.equals(getSetting(SettingType.IsNeedShowFirstGpsDialog.INSTANCE), "0");
    }

    public ExternalAccountAuthFailAlert getExternalAccountAuthFailAlert() {
        return ExternalAccountAuthFailAlert.get(getSetting(SettingType.ExternalAccountAuthFailAlert.INSTANCE));
    }

    public void setExternalAccountAuthFailAlert(ExternalAccountAuthFailAlert policy) {
        putSetting(SettingType.ExternalAccountAuthFailAlert.INSTANCE, policy.getValue());
    }

    public void resetExternalAccountAuthFailAlert() {
        // Writes "0" directly, not through an ExternalAccountAuthFailAlert value.
        putSetting(SettingType.ExternalAccountAuthFailAlert.INSTANCE, "0");
    }

    public void setScheduleViewStartHour(TimeViewDisplayTime.Hour hour) {
        putSetting(SettingType.ScheduleViewStartTime.INSTANCE, String.valueOf(hour.getValue()));
    }

    public void setScheduleViewEndHour(TimeViewDisplayTime.Hour hour) {
        putSetting(SettingType.ScheduleViewEndTime.INSTANCE, String.valueOf(hour.getValue()));
    }

    /**
     * Start and end are read and clamped separately, so nothing here checks that the start
     * precedes the end.
     */
    public TimeViewDisplayTime getTimeViewDisplayTime() {
        return new TimeViewDisplayTime(
            getScheduleViewStartHour(),
            getScheduleViewEndHour()
        );
    }

    public TimeViewDisplayTime.StartHour getScheduleViewStartHour() {
        int hour = getIntSetting(SettingType.ScheduleViewStartTime.INSTANCE);
        // Stored values outside 0 to 14 fall back to 0; a value in range is used directly as an
        // ordinal index into StartHour.values().
        if (hour < 0 || hour > 14) hour = 0;

        return TimeViewDisplayTime.StartHour.values()[hour];
    }

    public TimeViewDisplayTime.EndHour getScheduleViewEndHour() {
        int hour = getIntSetting(SettingType.ScheduleViewEndTime.INSTANCE);
        // Out-of-range values fall back to 14, so a stored 20 or -1 yields EndHour.values()[14].
        if (hour < 0 || hour > 14) hour = 14;

        return TimeViewDisplayTime.EndHour.values()[hour];
    }

    public int getScheduleViewStartHourIndex() {
        int hour = getIntSetting(SettingType.ScheduleViewStartTime.INSTANCE);
        // Same clamp as getScheduleViewStartHour, but returns the raw index instead of the enum
        // constant.
        if (hour < 0 || hour > 14) hour = 0;

        return hour;
    }

    public int getScheduleViewEndHourIndex() {
        int hour = getIntSetting(SettingType.ScheduleViewEndTime.INSTANCE);
        if (hour < 0 || hour > 14) hour = 14;

        // Adds 10 to the clamped index: a stored 3 returns 13, and an out-of-range value, clamped
        // to 14, returns 24.
        return 10 + hour;
    }

    @NonNull
    public FullSyncRange getSyncDuration() {
        // Converts the stored preference text with FullSyncRange.get; setSyncDuration writes the
        // matching getPreferenceValue string.
        return FullSyncRange.get(getSetting(SettingType.SyncDuration.INSTANCE));
    }

    public void setSyncDuration(FullSyncRange range) {
        putSetting(SettingType.SyncDuration.INSTANCE, range.getPreferenceValue());
    }

    public boolean isWriteDateIsAllDay() {
        return isSettingEnabled(SettingType.WriteDateIsAllDay.INSTANCE);
    }

    public void setWriteDateIsAllDay(boolean checked) {
        setBooleanSetting(SettingType.WriteDateIsAllDay.INSTANCE, checked);
    }

    public String getSyncErrorMessage(Context context) {
        final String errorMessage;
        // Compares the stored code with each Value constant below in turn and loads the matching
        // string resource from the given Context.
        String syncErrorMessage = getSetting(SettingType.SyncErrorMessage.INSTANCE);
        // Only codes "0", "1" and "2" map to messages. Every other stored code gives an empty
        // string.
        if (TextUtils.equals(syncErrorMessage, Value.getValue(syncNoAuth))) {
            errorMessage = context.getString(Value.getResId(syncNoAuth));
        } else if (TextUtils.equals(syncErrorMessage, Value.getValue(syncNetworkFail))) {
            errorMessage = context.getString(Value.getResId(syncNetworkFail));
        } else if (TextUtils.equals(syncErrorMessage, Value.getValue(syncFail))) {
            errorMessage = context.getString(Value.getResId(syncFail));
        } else {
            errorMessage = "";
        }
        return errorMessage;
    }

    /**
     * The constructor is private, so only Settings can create Values; the three constants here
     * pair codes "0", "1" and "2" with their messages.
     */
    public static final Value syncNoAuth = new Value("0", R.string.sync_no_auth);

    public static final Value syncNetworkFail = new Value("1", R.string.sync_fail_beacuseof_network);

    public static final Value syncFail = new Value("2", R.string.sync_fail);

    /**
     * Pairs a stored code string with a string resource id. The accessors are static and
     * package-private and take the Value as an argument, so code outside this package can pass
     * Values around but cannot read them.
     */
    public static final class Value {
        private final String value;

        private final int resId;

        private Value(String value, int resId) {
            this.value = value;
            this.resId = resId;
        }

        static String getValue(Value value) {
            return value.value;
        }

        static int getResId(Value value) {
            return value.resId;
        }
    }

    /**
     * True only when the briefing is turned on and today's date is not the stored skip date.
     */
    public boolean shouldShowTodayBriefing() {
        return isTodayBriefing() && !isTodayBriefingSkipped();
    }

    private boolean isTodayBriefingSkipped() {
        String skipDate = getSetting(SettingType.TodayBriefingSkip.INSTANCE);
        // A skip lasts only for the day it was recorded: once the date changes, the stored
        // yyyyMMdd text no longer matches and the briefing shows again.
        return StringUtils.isNotEmpty(skipDate) && StringUtils.equals(skipDate, getTodayDateString());
    }

    public void setTodayBriefingSkipToday() {
        // Records today's date, so isTodayBriefingSkipped returns true until the day changes.
        putSetting(SettingType.TodayBriefingSkip.INSTANCE, getTodayDateString());
    }

    /**
     * Hilt entry point through which getInstance and saveSettingToDatabase get the
     * singleton-component Settings and SettingsCoroutineWrapper from the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface SettingsEntryPoint {
        SettingsCoroutineWrapper getSettingsCoroutineWrapper();

        Settings getSettings();
    }
}
