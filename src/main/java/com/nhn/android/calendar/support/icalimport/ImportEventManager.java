/*
 * Lists calendars that can serve as import sources and runs at most one import task at a time.
 * getDeviceCalendars reads the device calendar provider and leaves out the app's own account and
 * the rows matched by the holiday constants. getDbCalendars maps calendars from the app database.
 * startImport launches an ImportEventTask using the static context set by setContext. State is
 * static or held by one eager instance whose importTask field isImportRunning and cancelImport
 * consult.
 */
package com.nhn.android.calendar.support.icalimport;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.SearchView;
import android.widget.Toast;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.ui.helper.NToast;

import java.util.ArrayList;
import java.util.List;

public class ImportEventManager {

	private ImportEventTask importTask;

	/**
	 * Must be set through setContext before startImport, which uses it for its toasts and its
	 * content resolver.
	 */
	private static Context appContext;
	private static final String KOREAN_HOLIDAY_NAME = "\ud55c\uad6d \uacf5\ud734\uc77c";
	private static final String HOLIDAY_GROUP_CALENDAR_ID = "ko.south_korea#holiday@group.v.calendar.google.com";
	private static final String HOLIDAY_CALENDAR_ID = "south_korea__ko@holiday.calendar.google.com";
	private static SearchView.OnCloseListener closeListener;
	/**
	 * Created eagerly when the class loads; it only holds the current task.
	 */
	private static ImportEventManager instance = new ImportEventManager();

	public static SearchView.OnCloseListener getCloseListener() {
		return closeListener;
	}

	public static void cancelImport() {
		// Passing false requests cancellation without interrupting a background step that is
		// already running.
		instance.importTask.cancel(false);
	}
	
	@Deprecated
	public static ArrayList<ImportCalendar> getDeviceCalendars() {
		ContentResolver aContentResolver = CalendarApplication.getContext().getContentResolver();
        Uri.Builder b = Uri.parse("content://com.android.calendar/calendars").buildUpon();
		final String PROJECTION[] = new String[] { "_id", "ownerAccount", "calendar_displayName" };

		Cursor curTimezone = null;
		ArrayList<ImportCalendar> calendars = new ArrayList<>();
		try {
            curTimezone = aContentResolver.query(b.build(), PROJECTION, null, null, null);

			// A null cursor from the provider yields an empty list.
			if (null == curTimezone) {
				return calendars;
			}

			if (curTimezone.moveToFirst()) {
				do {
					int _id_col_idx = curTimezone.getColumnIndex("_id");
					int ownerAccount = curTimezone.getColumnIndex("ownerAccount");
					int calendar_displayName = curTimezone.getColumnIndex("calendar_displayName");

					// The owner account is held in displayName and stored as the account name;
					// rows without one are skipped.
					String displayName = curTimezone.getString(ownerAccount);
					int calendarId = curTimezone.getInt(_id_col_idx);
					String calendarName = curTimezone.getString(calendar_displayName);

					if (null == displayName) {
						continue;
					}

					if(KOREAN_HOLIDAY_NAME.equals(calendarName)) {
						continue;
					}

					// Calendars owned by the app's own account, compared ignoring case, or by
					// either holiday id are excluded.
					if (!TextUtils.equals(displayName.toLowerCase(), NaverCalendarInfo.getAccountName().toLowerCase()) &&
							!HOLIDAY_GROUP_CALENDAR_ID.equals(displayName) &&
							!HOLIDAY_CALENDAR_ID.equals(displayName)) {
						ImportCalendar importCalendar = new ImportCalendar();
						importCalendar.setCalendarId(calendarId);
						importCalendar.setAccountName(displayName);
						importCalendar.setDisplayName(calendarName);
						calendars.add(importCalendar);

					}

				} while (curTimezone.moveToNext());
			}
		} finally {
			// The cursor is closed whether the loop completes or throws.
			if (null != curTimezone) {
				curTimezone.close();
			}
		}
		return calendars;
	}
	public static ArrayList<ImportCalendar> getDbCalendars(int calendarId) {
		ArrayList<ImportCalendar> calendars = new ArrayList<>();
		CalendarBO calendarBO  = new CalendarBO();

		List<Calendar> showCalendars = calendarBO.getCalendars(calendarId);
		for (Calendar calendar : showCalendars) {
			ImportCalendar importCalendar = new ImportCalendar();
			// The narrowing cast keeps only the low 32 bits of the long id; every entry is marked
			// EXTERNAL.
			importCalendar.setCalendarId((int)calendar.calendarId);
			importCalendar.setAccountName(calendar.accountName);
			importCalendar.setDisplayName(calendar.name);
			importCalendar.setType(ImportCalendar.ImportCalendarType.EXTERNAL);
			calendars.add(importCalendar);
		}

		return calendars;
	}
	public static void setContext(Context aContext) {
		appContext = aContext;
	}

	public static boolean isImportRunning() {
		// PENDING and RUNNING both count as running; only the absence of a task or a FINISHED one
		// allows a new import.
		if (null == instance.importTask || AsyncTask.Status.FINISHED.equals(instance.importTask.getStatus())) {
			return false;
		}
		return true;
	}

	public static void setCloseListener(SearchView.OnCloseListener closeListener) {
		ImportEventManager.closeListener = closeListener;
	}

	public static void startImport(List<ImportCalendar> importCalendars, long toCalendarId) {
		// A request made while a task is pending or running only shows a toast; the current task
		// keeps its calendars.
		if (isImportRunning()) {
			NToast.showToast(appContext, R.string.import_running_msg, Toast.LENGTH_LONG);
			return;
		}

		instance.importTask = new ImportEventTask(appContext, appContext.getContentResolver(), importCalendars, toCalendarId);
		// The wrapper calls getCloseListener when the task closes, so it forwards to whatever
		// listener is set at that moment, and it always returns false.
		instance.importTask.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				getCloseListener().onClose();
				return false;
			}
		});
		instance.importTask.executeInParallel();

		NToast.showToast(appContext, R.string.import_start_msg, Toast.LENGTH_LONG);
	}

}
