/*
 * Declares the search screen's callbacks: View receives results with their keyword, and UserAction
 * receives a tapped row.
 */
package com.nhn.android.calendar.ui.setting.timezone;

import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.ArrayList;

public interface SettingTimeZoneSearchContracts {

    interface View {
        void showResult(ArrayList<TimeZoneViewInfo> result, String keyword);
    }

    interface UserAction {
        void onItemClicked(TimeZoneViewInfo timeZoneViewInfo);
    }

}
