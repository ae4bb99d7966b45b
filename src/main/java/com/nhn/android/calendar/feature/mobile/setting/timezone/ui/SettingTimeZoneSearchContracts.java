/*
 * Callback pair for time zone search: the presenter pushes results with their query to View, and
 * list rows report a chosen zone through UserAction.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui;

import com.nhn.android.calendar.core.mobile.model.timezone.TimeZoneViewInfo;

import java.util.ArrayList;

public interface SettingTimeZoneSearchContracts {
    public interface View {
        void showSearchResults(ArrayList<TimeZoneViewInfo> list, String search);
    }

    public interface UserAction {
        void onTimeZoneSelected(TimeZoneViewInfo info);
    }
}
