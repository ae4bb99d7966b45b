/*
 * Resolves a URL for a calendar or schedule on a background thread while a full-screen loading
 * dialog is shown, then reports it to a listener. execute shows the dialog, runs executeAction on
 * the IO scheduler, and calls handleResult on the main thread, which dismisses the dialog and
 * calls onSucceeded or onFailed. executeAction picks one CalDAV client call according to the
 * Action fixed at construction. Each helper catches its own exceptions and returns an empty
 * string, and handleResult treats an empty string as failure.
 */
package com.nhn.android.calendar.support.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.api.caldav.CalDavApiClient;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.dao.EventDAO;
import com.nhn.android.calendar.db.dao.RepeatExceptionDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.dagger.AppInjector;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class SyncProgressTask {

	/**
	 * Set only by showLoading, when the context is a live Activity. Otherwise it stays null, and
	 * handleResult skips the dismiss.
	 */
	private Dialog				dialog;
	private LayoutInflater		inflater;
	private Context				context;
	private Action				action;
	private AsyncCommandListener	listener;

	public SyncProgressTask(Context context, Action action, AsyncCommandListener listener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.action = action;
		this.listener = listener;
		// Fills calDavApiClient. Every fetch helper dereferences that field, so this has to run
		// before execute.
		AppInjector.getAppComponent().inject(this);
	}

	@Inject
	@Named("Caldav")
	CalDavApiClient calDavApiClient;

	/**
	 * Any client exception is logged and turned into an empty string, which reaches the listener
	 * as onFailed. The open-calendar and timetable helpers follow the same pattern.
	 */
	private String fetchSharedCalendarUrl(final String calendarId) {
		try {
			return calDavApiClient.getSharedCalendarUrl(calendarId);
		} catch (Exception e) {
			Timber.d(e, "");
		}
		return "";
	}

	private String fetchOpenCalendarUrl(final String calendarId) {
		try {
			return calDavApiClient.getOpenCalendarUrl(calendarId);
		} catch (Exception e) {
			Timber.d(e, "");
		}
		return "";
	}

	/**
	 * Builds the short link from the calendar UID, event UID, repeat sequence and, for repeat
	 * exceptions, a timezone. A missing event, a missing calendar or any exception yields an empty
	 * string.
	 */
	private String getEventShortUrl(long scheduleId) {
		EventDAO eventDao = new EventDAO();
		CalendarDAO calDao = new CalendarDAO();
		ScheduleBO sboDao = new ScheduleBO();
		RepeatExceptionDAO repeatExceptionDAO = new RepeatExceptionDAO();
		try {
			Event event = eventDao.getEvent(scheduleId);
			if (event == null) {
				Timber.i("getEventShortUrl's event is NULL");
				return "";
			}
			Calendar cal = calDao.getCalendar(event.calendarId);
			if (cal == null) {
				Timber.i("getEventShortUrl's calendar is NULL");
				return "";
			}
			String repeatSeq = sboDao.getRepeatSeq(scheduleId);
			RepeatException repeatException = repeatExceptionDAO.getRepeatException(scheduleId);
			// Stays empty unless the event is a repeat exception whose parent is a GENERAL event.
			// For example, an exception with parentEventId 0 looks up the event itself, and that
			// event's timezone is used only if it is GENERAL.
			String loginTimezone = "";
			if (repeatException != null) {
				long parentId = repeatException.parentEventId;
				Event parentEvent = parentId <= 0 ? eventDao.getEvent(scheduleId) : eventDao.getEvent(parentId);
				if (parentEvent != null && parentEvent.scheduleType == ScheduleType.GENERAL) {
					loginTimezone = parentEvent.timezone;
				}
			}
			return calDavApiClient.getEventShortUrl(cal.calendarUid, event.eventUid, repeatSeq, loginTimezone);
		} catch (Exception e) {
			Timber.e(e, e.getMessage());
		}
		return "";
	}

	private String fetchTimetableUrl(final String calendarId) {
		try {
			return calDavApiClient.getTimetableUrl(calendarId);
		} catch (Exception e) {
			Timber.d(e, "");
		}
		return "";
	}

	/**
	 * calendarId carries whatever id execute received. For GET_SCHEDULE_URL it must be numeric: a
	 * non-numeric string makes parseLong throw out of the callable, so execute's error consumer
	 * logs it and handleResult is not reached.
	 */
	private String executeAction(String calendarId) throws Exception {
		String reusltUrl = "";
		switch (action) {
		case GET_TIMETABLE_URL:
			reusltUrl = fetchTimetableUrl(calendarId);
			break;
		case GET_OPEN_CALENDAR_URL:
			// A false or thrown check returns an empty string here, so the open URL is fetched
			// only after the client confirms the calendar.
			if (!checkOpenCalendar(calendarId, true)) {
				return "";
			}
			reusltUrl = fetchOpenCalendarUrl(calendarId);
			break;
		case GET_SHARED_CALENDAR_URL:
			reusltUrl = fetchSharedCalendarUrl(calendarId);
			break;
		case GET_SCHEDULE_URL:
			long scheduleId = Long.parseLong(calendarId);
			reusltUrl = getEventShortUrl(scheduleId);
			break;
		default:
			break;
		}

		return reusltUrl;
	}

	private boolean checkOpenCalendar(String url, boolean color) {
		boolean resultBoolean = false;

		try {
			resultBoolean = calDavApiClient.checkOpenCalendar(url, color);
		} catch (Exception e) {
			Timber.d(e, "");
		}

		return resultBoolean;
	}

	/**
	 * Runs on the main thread. The dialog is dismissed before the listener check, so it closes
	 * even when there is no listener. Null and empty results both count as failure.
	 */
	private void handleResult(String result) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		if (listener == null) {
			return;
		}

		if (TextUtils.isEmpty(result)) {
			listener.onFailed();
		} else {
			listener.onSucceeded(result);
		}
	}

	/**
	 * Skipped for non-Activity contexts and for finishing activities, where a dialog window cannot
	 * be attached.
	 */
	private void showLoading() {
		if (context instanceof Activity && !((Activity) context).isFinishing()) {
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(inflater.inflate(R.layout.now_loading, null));
			dialog.show();
		}
	}

	/**
	 * Creates the dialog on the calling thread, so call this from the UI thread. userId is passed
	 * unchanged to executeAction as its calendarId. The returned subscription is not kept, so the
	 * work cannot be cancelled.
	 */
	@SuppressLint("CheckResult")
	public void execute(String userId) {
		showLoading();
		Single.fromCallable(() -> executeAction(userId))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((URL) -> handleResult(URL), Timber::e);
	}

	/**
	 * Both callbacks arrive on the main thread, and onSucceeded only ever receives a non-empty
	 * URL.
	 */
	public interface AsyncCommandListener {

		void onSucceeded(String url);

		void onFailed();
	}

	/**
	 * Selects the lookup: timetable URL, open calendar URL (after an openness check), shared
	 * calendar URL, or an event short link, where the id is a schedule id.
	 */
	public enum Action {
		GET_TIMETABLE_URL, GET_OPEN_CALENDAR_URL, GET_SHARED_CALENDAR_URL, GET_SCHEDULE_URL;
	}
}
