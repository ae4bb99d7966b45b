/*
 * Supplies the settings screen with current values, dialog option lists and selected indexes, and
 * writes the user's choices back. Most values come from a Settings instance the presenter owns;
 * theme, passcode, notification, build and version data come from static helpers. For each
 * list-style setting the title array and the index getter use the same order, and the setter
 * accepts an index in that same order. For the theme list, both the index and the titles shrink
 * from four entries to two when night mode is not supported, and applyThemeIndex maps the index
 * back.
 */
package com.nhn.android.calendar.ui.setting;

import androidx.annotation.StringRes;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.common.passcode.PasscodeHelper;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.DayResourceLoader;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.theme.AppThemeSupport;
import com.nhn.android.calendar.support.theme.AppThemeType;
import com.nhn.android.calendar.support.util.BuildConfigUtils;
import com.nhn.android.calendar.support.util.NightModeUtils;
import com.nhn.android.calendar.support.util.NotificationUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;
import com.nhn.android.calendar.sync.FullSyncRange;
import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.main.month.MonthFontType;

import java.util.Locale;

public class SettingPresenter extends BasePresenter {
    /**
     * Index positions used by the font-size and theme lists; the methods below spell out the same
     * numbers as literals.
     */
    private static final int FONT_INDEX_LARGE = 0;
    private static final int FONT_INDEX_MEDIUM = 1;
    private static final int FONT_INDEX_SMALL = 2;
    private static final int THEME_INDEX_AUTOMATIC = 0;
    private static final int THEME_INDEX_AUTOMATIC_SUBTITLE = 1;
    private static final int THEME_INDEX_LIGHT = 2;
    private static final int THEME_INDEX_DARK = 3;
    /**
     * Each presenter creates its own Settings; every getter and setter below goes through it.
     */
    private Settings settings = new Settings();

    /**
     * Week start choices, each with the string resource shown as its title.
     */
    enum WeekStartDay {
        MONDAY(R.string.week_start_monday_label),
        SUNDAY(R.string.sunday);
        
        @StringRes
        private int stringResId;

        WeekStartDay(@StringRes int stringId) {
            this.stringResId = stringId;
        }

        /**
         * The title is looked up each time it is called, so it follows the current resources.
         */
        public String getTitle() {
            return ResourceUtils.getString(this.stringResId);
        }
    }

    FullSyncRange getFullSyncRange() {
        return this.settings.getFullSyncRange();
    }

    /**
     * The index must lie within FullSyncRange.values(); an out-of-range index throws
     * ArrayIndexOutOfBoundsException.
     */
    FullSyncRange getFullSyncRangeAt(int index) {
        return FullSyncRange.values()[index];
    }

    /**
     * Uses the ordinal, which matches the title order from getFullSyncRangeTitles, so the index
     * can preselect the dialog entry.
     */
    int getFullSyncRangeIndex() {
        return getFullSyncRange().ordinal();
    }

    /**
     * Titles are built in declaration order, the same order getFullSyncRangeAt uses to turn a
     * selected index back into a range.
     */
    CharSequence[] getFullSyncRangeTitles() {
        FullSyncRange[] fullSyncRanges = FullSyncRange.values();
        int length = fullSyncRanges.length;
        CharSequence[] titles = new CharSequence[length];
        for (int i = 0; i < length; i++) {
            titles[i] = fullSyncRanges[i].getTitle();
        }
        return titles;
    }

    /**
     * Dark is checked before automatic, so a dark result wins if both checks are true. Example:
     * with night mode unsupported and the light theme active, 2 becomes 0, the first of the two
     * entries.
     */
    int getThemeIndex() {
        int themeType;
        if (AppThemeSupport.isDarkTheme()) {
            themeType = 3;
        } else if (AppThemeSupport.isAutomaticTheme()) {
            themeType = 0;
        } else {
            themeType = 2;
        }
        // Without the automatic entries the list starts at light, two places earlier.
        return NightModeUtils.isNotSupportNightMode() ? themeType - 2 : themeType;
    }

    /**
     * The title list has the same shape getThemeIndex assumes: two entries without night mode
     * support, four with it.
     */
    CharSequence[] getThemeTitles() {
        if (NightModeUtils.isNotSupportNightMode()) {
            return new CharSequence[]{AppThemeSupport.getTitle(AppThemeType.LIGHT), AppThemeSupport.getTitle(AppThemeType.DARK)};
        }
        // The second entry is a subtitle string, not a theme; selecting it leads to no action in
        // applyThemeIndex.
        return new CharSequence[]{AppThemeSupport.getTitle(AppThemeType.AUTOMATIC), AppComponents.getString(R.string.appearance_automatic_subtitle), AppThemeSupport.getTitle(AppThemeType.LIGHT), AppThemeSupport.getTitle(AppThemeType.DARK)};
    }

    String getThemeTitle() {
        return AppThemeSupport.getTitle(AppThemeSupport.getThemeType());
    }

    /**
     * A stored week start of 1 maps to index 0, which is SUNDAY in getWeekStartTitles; any other
     * stored value maps to 1, MONDAY.
     */
    int getWeekStartIndex() {
        return this.settings.getWeekStart() == 1 ? 0 : 1;
    }

    /**
     * Uses the same test as getWeekStartIndex, so a stored 1 means SUNDAY and anything else means
     * MONDAY.
     */
    WeekStartDay getWeekStartDay() {
        return this.settings.getWeekStart() == 1 ? WeekStartDay.SUNDAY : WeekStartDay.MONDAY;
    }

    CharSequence[] getWeekStartTitles() {
        return new CharSequence[]{WeekStartDay.SUNDAY.getTitle(), WeekStartDay.MONDAY.getTitle()};
    }

    boolean isDayViewFromWeekView() {
        return this.settings.isDayViewFromWeekView();
    }

    boolean isDayViewPhotoVisible() {
        return this.settings.isDayViewPhotoVisible();
    }

    boolean isDualViewModeOn() {
        return this.settings.isDualViewModeOn();
    }

    /**
     * Requires both a develop build and developer mode; either one alone hides the option.
     */
    boolean isDeveloperOptionsAvailable() {
        return BuildConfigUtils.isDevelopBuild() && BuildConfigUtils.isDeveloperModeEnabled();
    }

    boolean isTodoCompleteVisible() {
        return this.settings.isTodoCompleteVisible();
    }

    boolean isMonthSectionedSwipe() {
        return this.settings.isMonthSectionedSwipe();
    }

    boolean isQuickSticker() {
        return this.settings.isQuickSticker();
    }

    boolean isRecommendEvent() {
        return this.settings.isRecommendEvent();
    }

    boolean isTodayBriefing() {
        return this.settings.isTodayBriefing();
    }

    /**
     * Weather visibility is read through the generic setting key rather than a dedicated getter.
     */
    boolean isWeatherShown() {
        return this.settings.isSettingOn(Settings.showWeather);
    }

    boolean isFixedTimezone() {
        return this.settings.isFixedTimezone();
    }

    /**
     * Reads the system notification state, not a value from Settings.
     */
    boolean isNotificationEnabled() {
        return NotificationUtils.areNotificationsEnabled();
    }

    boolean isPasscodeEnabled() {
        return PasscodeHelper.isPasscodeUsed();
    }

    void setDayViewPhotoVisible(boolean isVisible) {
        this.settings.setDayViewPhotoVisible(isVisible);
    }

    void setDualViewModeOn(boolean isOn) {
        this.settings.setDualViewModeOnOff(isOn);
    }

    /**
     * The day resource cache is cleared after the change so later loads are rebuilt with the new
     * visibility instead of the cached result.
     */
    void setTodoCompleteVisible(boolean isVisible) {
        this.settings.setTodoCompleteVisible(isVisible);
        DayResourceLoader.getInstance().clearCache();
    }

    /**
     * Indexes follow getMonthFontSizeTitles: 0 large, 1 medium, 2 small.
     */
    void setMonthFontSizeIndex(int monthFontSizeIndex) {
        switch (monthFontSizeIndex) {
            case 0:
                this.settings.setMonthFontType(MonthFontType.LARGE);
                return;
            case 1:
                this.settings.setMonthFontType(MonthFontType.MEDIUM);
                return;
            case 2:
                this.settings.setMonthFontType(MonthFontType.SMALL);
                return;
            // Any other index leaves the stored font type unchanged.
            default:
                return;
        }
    }

    void setMonthSectionedSwipe(boolean isEnabled) {
        this.settings.setMonthSectionedSwipe(isEnabled);
    }

    void setQuickSticker(boolean isEnabled) {
        this.settings.setQuickSticker(isEnabled);
    }

    void setRecommendEvent(boolean isEnabled) {
        this.settings.setRecommendEvent(isEnabled);
    }

    void setFullSyncRange(FullSyncRange range) {
        this.settings.setFullSyncRange(range);
    }

    /**
     * Example: with night mode unsupported, selecting index 1 (DARK in the short list) becomes 3
     * and applies the dark theme.
     */
    void applyThemeIndex(int themeIndex) {
        // Map the shortened list back onto the full one.
        if (NightModeUtils.isNotSupportNightMode()) {
            themeIndex += 2;
        }
        switch (themeIndex) {
            case 0:
                AppThemeSupport.applyAutomaticTheme();
                SettingNds.sendThemeAuto();
                return;
            // Index 1, the subtitle entry, and any out-of-range index return without changing the
            // theme or sending an event.
            case 1:
            default:
                return;
            case 2:
                AppThemeSupport.applyLightTheme();
                SettingNds.sendThemeLightMode();
                return;
            case 3:
                AppThemeSupport.applyDarkTheme();
                SettingNds.sendThemeDarkMode();
                return;
        }
    }

    void setTodayBriefing(boolean isEnabled) {
        this.settings.setTodayBriefing(isEnabled);
    }

    /**
     * The selected index is handed to Settings with no conversion here.
     */
    void setWeekStartIndex(int weekStartIndex) {
        this.settings.setWeekStart(weekStartIndex);
    }

    /**
     * Builds a text with the installed version name and the newest version name.
     */
    String getRecentlyVersionText() {
        String updateVersionName;
        // When the installed version code is at or above the upgrade code, both placeholders get
        // the installed version name; otherwise the second gets the upgrade version name.
        if (NaverCalendarInfo.getAppVersionCode() >= NaverCalendarInfo.getUpgradeVersionCode()) {
            updateVersionName = NaverCalendarInfo.getDefaultVersionName();
        } else {
            updateVersionName = NaverCalendarInfo.getUpgradeVersionName();
        }
        return String.format(ResourceUtils.getString(R.string.formatting_current_recently_version), NaverCalendarInfo.getDefaultVersionName(), updateVersionName);
    }

    /**
     * Start and end hours are turned into display text and joined as "start ~ end".
     */
    String getSyncPeriodText() {
        int startHour = this.settings.getStartHourIndex();
        int endHour = this.settings.getEndHourWithOffset();
        return String.format(Locale.getDefault(), "%s ~ %s", StringUtils.getHourFormat(startHour), StringUtils.getHourFormat(endHour));
    }

    /**
     * Returns an empty string when no sync time has been stored.
     */
    String getLastSyncTimeText() {
        String lastSyncingTime = this.settings.getSetting(Settings.lastSyncTime);
        if (StringUtils.isEmpty(lastSyncingTime)) {
            return "";
        }
        // The stored time is read as GMT and then shifted into the calendar's current time zone
        // before it is turned into text.
        Datetime gmtDatetime = new Datetime(lastSyncingTime, CalendarTime.GMT_TIME_ZONE);
        return gmtDatetime.setTimeZone(CalendarTime.getInstance().getTimeZone()).toString();
    }

    /**
     * SMALL gives 2, MEDIUM 1, and any other type, including LARGE, gives 0.
     */
    int getMonthFontSizeIndex() {
        if (this.settings.getMonthFontType() == MonthFontType.SMALL) {
            return 2;
        }
        if (this.settings.getMonthFontType() == MonthFontType.MEDIUM) {
            return 1;
        }
        return 0;
    }

    /**
     * Title order here defines the index order used by getMonthFontSizeIndex and
     * setMonthFontSizeIndex.
     */
    CharSequence[] getMonthFontSizeTitles() {
        return new CharSequence[]{MonthFontType.LARGE.getTitle(), MonthFontType.MEDIUM.getTitle(), MonthFontType.SMALL.getTitle()};
    }

    String getMonthFontSizeTitle() {
        return this.settings.getMonthFontType().getTitle();
    }
}
