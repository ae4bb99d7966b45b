/*
 * Runs time-zone searches for the search screen and supplies the saved zone's name. search hands
 * the TimezoneBO query to subscribeOnBackground and passes the resulting list, tagged with its
 * keyword, to the View. The filter argument is not used.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TimezoneBO;
import com.nhn.android.calendar.support.search.SearchPresenter;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.ArrayList;

class SettingTimeZoneSearchPresenter extends SearchPresenter<TimeZoneViewInfo,
        ArrayList<TimeZoneViewInfo>, SearchFilters> {

    private Settings settings = Settings.getInstance();
    private SettingTimeZoneSearchContracts.View view;
    private TimezoneBO timezoneBo = new TimezoneBO();

    SettingTimeZoneSearchPresenter(@NonNull SettingTimeZoneSearchContracts.View view) {
        this.view = view;
    }

    @WorkerThread
    private ArrayList<TimeZoneViewInfo> searchTimeZones(String keyword) {
        return timezoneBo.getTimezoneList(keyword);
    }

    @Override
    public void search(String keyword, @Nullable SearchFilters filter) {
        // Both lambdas capture the same keyword, so each result is delivered with the keyword that
        // produced it, even if the user has typed more since.
        subscribeOnBackground(() -> doSearch(keyword), result -> deliverResult(keyword, result));
    }

    private ArrayList<TimeZoneViewInfo> doSearch(String keyword) throws Exception {
        return searchTimeZones(keyword);
    }

    private void deliverResult(String identifier, ArrayList<TimeZoneViewInfo> result) throws Exception {
        view.showResult(result, identifier);
    }

    /**
     * Returns an empty string when TimezoneBO finds no zone for the saved id.
     */
    String getSelectedTimeZoneName() {
        String id = settings.getTimezone();
        TimeZoneViewInfo timeZoneViewInfo = timezoneBo.getTimezone(id);
        return timeZoneViewInfo == null ? "" : timeZoneViewInfo.name;
    }
}
