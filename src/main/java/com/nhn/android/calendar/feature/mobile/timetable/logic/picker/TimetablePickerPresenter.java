/*
 * Loads, looks up and selects calendars for the timetable picker, reading storage through a
 * CalendarBO it creates itself and sending loaded results to the view. The chosen calendar id is
 * kept through TimetableSupport, so getSavedCalendar reads back whatever id selectCalendar last
 * stored.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic.picker;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableSupport;
import com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerContracts;
import com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerEvent;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.event.EventBusProvider;
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

public class TimetablePickerPresenter extends BasePresenter {

    private TimetablePickerContracts.View view;

    private CalendarBO calendarBO;

    public TimetablePickerPresenter(TimetablePickerContracts.View view) {
        this.view = view;
        calendarBO = new CalendarBO();
    }

    public void loadCalendars() {
        // Runs getAllCalendars through subscribeAsync and hands its result to view.showCalendars
        // instead of returning it.
        subscribeAsync(calendarBO::getAllCalendars, view::showCalendars);
    }

    public Calendar getCalendar(long calendarId) {
        return calendarBO.getCalendar(calendarId);
    }

    @Nullable
    public Calendar getSavedCalendar() {
        return getCalendar(TimetableSupport.loadSavedCalendarId());
    }

    /**
     * Stores the id before posting TimetableSelected; a null calendar throws on the field read, so
     * nothing is saved or posted.
     */
    public void selectCalendar(Calendar calendar) {
        TimetableSupport.saveCurrentCalendarId(calendar.calendarId);
        EventBusProvider.post(new TimetablePickerEvent.TimetableSelected(calendar));
    }
}
