/*
 * Loads all calendars through subscribeOnBackground and hands them to the view callback. It also
 * looks up single calendars by id. On selection it records the id in Timetable before posting a
 * TimetableSelected event.
 */
package com.nhn.android.calendar.ui.timetable.picker;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.base.BasePresenter;

class TimetablePickerPresenter extends BasePresenter {
    private CalendarBO calendarBO = new CalendarBO();
    private TimetablePickerContracts.View view;

    TimetablePickerPresenter(TimetablePickerContracts.View view) {
        this.view = view;
    }

    void loadTimetables() {
        subscribeOnBackground(calendarBO::getAllCalendars, view::showTimetableList);
    }

    Calendar findCalendar(long calendarId) {
        return calendarBO.getCalendar(calendarId);
    }

    @Nullable
    Calendar findCurrentCalendar() {
        // May return null, which the fragment treats as "leave colors unchanged".
        return findCalendar(Timetable.getSelectedCalendarId());
    }

    void selectTimetable(Calendar calendar) {
        // Stored before posting, so subscribers that read Timetable.getSelectedCalendarId see the
        // new selection.
        Timetable.setSelectedCalendarId(calendar.calendarId);
        EventBusProvider.post(new TimetablePickerEvent.TimetableSelected(calendar));
    }
}
