/*
 * Presenter for the settings screens that reads and writes user preferences through a Settings
 * object taken from the application's Hilt singleton component when the presenter is built. Most
 * methods forward one getter or setter; the rest translate between positions in choice dialogs and
 * stored values, such as month font size, full sync range and first day of the week. Changing the
 * week start also refreshes the app-wide first day of week and empties the month resource cache.
 * Passcode, notification and build checks go to their own helpers without touching Settings.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.logic;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.core.common.support.util.NotificationUtils;
import com.nhn.android.calendar.core.common.support.util.StringUtils;
import com.nhn.android.calendar.core.config.AppBuildConfig;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache;
import com.nhn.android.calendar.core.mobile.initialize.AppDate;
import com.nhn.android.calendar.core.mobile.model.sync.FullSyncRange;
import com.nhn.android.calendar.core.model.date.Hour;
import com.nhn.android.calendar.feature.mobile.passcode.PasscodeHelper;
import com.nhn.android.calendar.feature.mobile.setting.R;
import com.nhn.android.calendar.feature.mobile.setting.base.ui.FullSyncRangeResourceUtils;
import com.nhn.android.calendar.legacy.database.SettingType;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.ui.MonthFontType;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class SettingPresenter extends BasePresenter {
    /**
     * Dialog positions for the month font choices, in the same order as getMonthFontTitles and the
     * literal 0, 1 and 2 used by applyMonthFont and getMonthFontIndex.
     */
    private static final int fontLargeIndex = 0;
    private static final int fontMediumIndex = 1;
    private static final int fontSmallIndex = 2;
    /**
     * Resolved once at construction from the singleton component through the application context,
     * so every read and write in this presenter goes to that one Settings instance.
     */
    private Settings settings = EntryPoints.get(ContextLocator.getApplicationContext(), SettingPresenterInterface.class).getSettings();

    /**
     * Entry point that lets this class pull singleton bindings without constructor injection.
     */
    @EntryPoint
    @InstallIn({SingletonComponent.class})
    interface SettingPresenterInterface {
        MonthResourceCache getMonthResourceCache();

        Settings getSettings();
    }

    public boolean isDayViewFromWeekView() {
        return this.settings.isDayViewFromWeekView();
    }

    public boolean isDayViewPhotoVisible() {
        return this.settings.isDayViewPhotoVisible();
    }

    public boolean isDualViewModeOn() {
        return this.settings.isDualViewModeOnOff();
    }

    public boolean isHabitCompleteVisible() {
        return this.settings.isHabitCompleteVisible();
    }

    public boolean isReleaseRealBuild() {
        // True only when both flags hold: a release build and the real environment.
        return AppBuildConfig.isReleaseBuild() && AppBuildConfig.isReal();
    }

    public boolean isTodoCompleteVisible() {
        return this.settings.isTodoCompleteVisible();
    }

    public boolean isMonthViewOrientation() {
        return this.settings.isMonthViewOrientation();
    }

    public boolean isRecommendEvent() {
        return this.settings.isRecommendEvent();
    }

    public boolean isTodayBriefing() {
        return this.settings.isTodayBriefing();
    }

    public boolean isWeatherShown() {
        // Weather visibility is read as a generic setting key rather than through a dedicated
        // getter.
        return this.settings.isSettingEnabled(SettingType.ShowWeather.INSTANCE);
    }

    public boolean isFixedTimezone() {
        return this.settings.isFixedTimezone();
    }

    public boolean isNotificationOn(Context context) {
        return NotificationUtils.isNotificationOn(context);
    }

    public boolean isPasscodeEnabled() {
        return PasscodeHelper.isPasscodeLockEnabled();
    }

    public void setBlueSaturday(boolean enable) {
        this.settings.setBlueSaturday(enable);
    }

    public void setDayViewPhotoVisible(boolean enable) {
        this.settings.setDayViewPhotoVisible(enable);
    }

    public void setDualViewModeOn(boolean enable) {
        this.settings.setDualViewModeOnOff(enable);
    }

    public void setHabitCompleteVisible(boolean enable) {
        this.settings.setHabitCompleteVisible(enable);
    }

    public void setTodoCompleteVisible(boolean enable) {
        this.settings.setTodoCompleteVisible(enable);
    }

    @Nullable
    public MonthFontType applyMonthFont(int index) {
        MonthFontType monthFontType;
        // Maps dialog position to font: 0 gives LARGE, 1 MEDIUM, 2 SMALL, and any other index
        // null; for example index 2 stores and returns SMALL, while index 5 returns null.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    monthFontType = null;
                } else {
                    monthFontType = MonthFontType.SMALL;
                }
            } else {
                monthFontType = MonthFontType.MEDIUM;
            }
        } else {
            monthFontType = MonthFontType.LARGE;
        }
        // Only a recognised index is saved, so an out-of-range position never overwrites the
        // stored font.
        if (monthFontType != null) {
            this.settings.setMonthFontType(monthFontType);
        }
        return monthFontType;
    }

    public void setMonthViewOrientation(boolean enable) {
        this.settings.setMonthViewOrientation(enable);
    }

    public void setRecommendEvent(boolean enable) {
        this.settings.setRecommendEvent(enable);
    }

    public void setFullSyncRange(FullSyncRange fullSyncRange) {
        this.settings.setSyncDuration(fullSyncRange);
    }

    public void setTodayBriefing(boolean enable) {
        this.settings.setTodayBriefing(enable);
    }

    public void applyWeekStartDay(int weekStartDay) {
        // Order matters: the new start day is saved before AppDate refreshes from it, and the
        // month resource cache is cleared afterwards so cached month data built with the old start
        // day is dropped.
        this.settings.setWeekStart(weekStartDay);
        AppDate.refreshFirstDayOfWeek();
        EntryPoints.get(ContextLocator.getApplicationContext(), SettingPresenterInterface.class).getMonthResourceCache().clear();
    }

    public String getVersionText(Context context) {
        Object[] formatArgs = {NaverCalendarInfo.getCurrentVersionName()};
        // Fills the current version name into the localized format string.
        return String.format(context.getString(R.string.formatting_current_recently_version), formatArgs);
    }

    public Hour getStartHour() {
        // The stored index is treated as an hour of day when converted to an Hour.
        return Hour.Companion.fromHourOfDay(this.settings.getScheduleViewStartHourIndex());
    }

    public Hour getEndHour() {
        return Hour.Companion.fromHourOfDay(this.settings.getScheduleViewEndHourIndex());
    }

    public String getLastSyncTimeText() {
        // The last sync time is stored as a GMT string; when StringUtils.isEmpty reports it empty
        // an empty string is returned, otherwise it is parsed in GMT, shifted to the app clock's
        // time zone and formatted by Datetime.toString.
        String value = this.settings.getSetting(SettingType.LastSyncTime.INSTANCE);
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        return new Datetime(value, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(AppClock.getTimeZone()).toString();
    }

    public int getMonthFontIndex() {
        // Inverse of applyMonthFont: SMALL gives 2, MEDIUM gives 1, and anything else, including
        // LARGE, gives 0.
        if (this.settings.getMonthFontType() == MonthFontType.SMALL) {
            return 2;
        }
        if (this.settings.getMonthFontType() == MonthFontType.MEDIUM) {
            return 1;
        }
        return 0;
    }

    public CharSequence[] getMonthFontTitles(Context context) {
        // Titles are listed in positions 0, 1, 2, so an index chosen from this array and passed to
        // applyMonthFont selects the matching font.
        return new CharSequence[]{MonthFontType.LARGE.getTitle(context), MonthFontType.MEDIUM.getTitle(context), MonthFontType.SMALL.getTitle(context)};
    }

    public String getMonthFontTitle(Context context) {
        return this.settings.getMonthFontType().getTitle(context);
    }

    public FullSyncRange getFullSyncRange() {
        return this.settings.getSyncDuration();
    }

    public FullSyncRange getFullSyncRangeAt(int index) {
        // Dialog position equals the enum ordinal; an index outside FullSyncRange.values() throws
        // ArrayIndexOutOfBoundsException.
        return FullSyncRange.values()[index];
    }

    public int getFullSyncRangeIndex() {
        // Ordinal of the stored range, the same position used by getFullSyncRangeAt and
        // getFullSyncRangeTitles.
        return getFullSyncRange().ordinal();
    }

    public CharSequence[] getFullSyncRangeTitles(Context context) {
        FullSyncRange[] ranges = FullSyncRange.values();
        CharSequence[] titles = new CharSequence[ranges.length];
        // Titles are built in enum declaration order, so title i belongs to the range with ordinal
        // i.
        for (int i = 0; i < ranges.length; i++) {
            titles[i] = FullSyncRangeResourceUtils.getTitle(ranges[i], context);
        }
        return titles;
    }

    public int getWeekStartIndex() {
        // A stored week start number of 1 maps to index 0, Sunday; any other number maps to 1,
        // Monday, matching the order of getWeekStartDayTitles.
        return this.settings.getWeekStartNumber() == 1 ? 0 : 1;
    }

    public WeekStartDay getWeekStartDay() {
        if (this.settings.getWeekStartNumber() == 1) {
            return WeekStartDay.SUNDAY;
        }
        return WeekStartDay.MONDAY;
    }

    public CharSequence[] getWeekStartDayTitles() {
        // Sunday comes first here, unlike the enum's declaration order, so dialog positions follow
        // getWeekStartIndex rather than ordinal().
        return new CharSequence[]{WeekStartDay.SUNDAY.getTitle(), WeekStartDay.MONDAY.getTitle()};
    }

    public boolean isBlueSaturday() {
        return this.settings.isBlueSaturday();
    }

    /**
     * Week start choices with their display string resources; getTitle looks the string up on
     * every call.
     */
    public enum WeekStartDay {
        MONDAY(R.string.week_start_monday_label),
        SUNDAY(R.string.sunday);
        
        @StringRes
        private int stringResId;

        private WeekStartDay(int stringResId) {
            this.stringResId = stringResId;
        }

        public String getTitle() {
            return ResourceUtils.getString(this.stringResId);
        }
    }
}
