/*
 * Declares the callbacks between the import schedule screen and its collaborators: the view shows
 * the save target and the import sources, and UserAction reports that a list selection changed.
 */
package com.nhn.android.calendar.ui.setting.account;

import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.icalimport.ImportCalendar;

import java.util.List;

public class SettingImportScheduleContracts {
    public interface View {
        void showTargetCalendar(Calendar calendar);

        void showTargetCalendars(List<Calendar> calendars);

        void showImportCalendars(List<ImportCalendar> calendars);

        void showImportCalendarName(String calendars);
    }

    public interface UserAction {
        void onSelectionChanged();
    }
}
