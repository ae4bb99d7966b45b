/*
 * Loads every calendar off the caller's flow and uses the result only to toggle the view's loading
 * indicator. execute starts the load, and the subscription is registered through addDisposable so
 * the base presenter can dispose it.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableContracts;
import com.nhn.android.calendar.legacy.database.bo.CalendarBO;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.ui.base.BasePresenter;

import io.reactivex.Single;

import java.util.ArrayList;

public class TimetablePresenter extends BasePresenter implements TimetableContracts.Presenter {

	private TimetableContracts.View view;
	private CalendarBO calendarBo = new CalendarBO();

	public TimetablePresenter(@NonNull TimetableContracts.View view) {
		this.view = view;
	}

	@Override
	public void execute() {
		// Scheduling comes from WorkSchedulerComposer; the outcome goes to renderList on success
		// or onLoadError on failure.
		addDisposable(Single.fromCallable(this::loadTimetableList).compose(new WorkSchedulerComposer<ArrayList>())
				.subscribe(this::renderList, this::onLoadError));
	}

	private ArrayList loadTimetableList() throws Exception {
		return calendarBo.getAllCalendars();
	}

	/**
	 * An empty list keeps the loading indicator shown; one or more calendars hides it.
	 */
	private void renderList(ArrayList timetableList) throws Exception {
		if (timetableList.isEmpty()) {
			view.showLoading();
		} else {
			view.hideLoading();
		}
	}

	/**
	 * A failed load leaves the view in its loading state rather than hiding the indicator.
	 */
	private void onLoadError(Throwable error) throws Exception {
		view.showLoading();
	}
}
