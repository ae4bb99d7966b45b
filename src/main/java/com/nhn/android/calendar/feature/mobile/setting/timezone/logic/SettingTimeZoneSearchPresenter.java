/*
 * Runs time zone searches for the settings search screen and feeds the results to its View. search
 * gives subscribeAsync runSearch as the work step and deliverResults as the result step, keeping
 * TimezoneBO's lookup apart from the view update. getCurrentTimeZoneName reads the stored zone id
 * and returns its display label.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;
import com.nhn.android.calendar.feature.mobile.setting.timezone.ui.SettingTimeZoneSearchContracts;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO;
import com.nhn.android.calendar.legacy.search.SearchFilters;
import com.nhn.android.calendar.legacy.search.SearchPresenter;

import java.util.ArrayList;

public class SettingTimeZoneSearchPresenter extends SearchPresenter {
    private Settings settings = Settings.getInstance();

    private TimezoneBO timezoneBo = new TimezoneBO();

    private SettingTimeZoneSearchContracts.View view;

    public SettingTimeZoneSearchPresenter(@NonNull SettingTimeZoneSearchContracts.View view) {
        this.view = view;
    }

    @Override
    public void search(final String search, @Nullable SearchFilters filters) {
        // The same search string reaches both steps, so the view receives results paired with the
        // text that produced them.
        subscribeAsync(() -> runSearch(search), results -> deliverResults(search, results));
    }

    @WorkerThread
    private ArrayList<TimeZoneViewInfo> searchTimeZones(String search) {
        return timezoneBo.searchTimezones(search);
    }

    private ArrayList runSearch(String search) throws Exception {
        return searchTimeZones(search);
    }

    private void deliverResults(String search, ArrayList results) throws Exception {
        view.showSearchResults(results, search);
    }

    public String getCurrentTimeZoneName() {
        String timeZoneId = settings.getTimezone();
        TimeZoneViewInfo info = timezoneBo.getTimezoneViewInfo(timeZoneId);
        // When TimezoneBO returns no info for the stored id, an empty name is returned instead of
        // null.
        if (info == null) {
            return "";
        }

        return info.displayLabel;
    }
}
