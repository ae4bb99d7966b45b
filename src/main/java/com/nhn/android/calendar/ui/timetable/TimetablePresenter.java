/*
 * Decides whether the timetable screen starts with the intro or with the timetable view.
 * callNeedToShownTimetableIntro loads all calendars through a Single composed with
 * WorkSchedulerComposer, and the result picks the screen. An empty list shows the intro and any
 * other list shows the view. A load failure also falls back to the intro.
 */
package com.nhn.android.calendar.ui.timetable;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;

public class TimetablePresenter extends BasePresenter implements TimetableContracts.Presenter {

	private TimetableContracts.View view;
	private CalendarBO calendarBo = new CalendarBO();

	TimetablePresenter(@NonNull TimetableContracts.View view) {
		this.view = view;
	}

	@Override
	public void callNeedToShownTimetableIntro() {
		addDisposable(Single.fromCallable(this::loadTimetables)
				.compose(new WorkSchedulerComposer<>())
				.subscribe(this::onTimetablesLoaded, this::onLoadFailed));
	}

	private void onLoadFailed(Throwable t) throws Exception {
		view.showIntro();
	}

	private void onTimetablesLoaded(ArrayList timetableCalendarDatas) throws Exception {
		if (timetableCalendarDatas.isEmpty()) {
			view.showIntro();
		} else {
			view.showView();
		}
	}

	private ArrayList loadTimetables() throws Exception {
		return calendarBo.getAllCalendars();
	}
}
