/*
 * Loads calendar lists for the import-schedule settings screen and hands each result to the view
 * contract. Every public method passes a task and the matching view callback to execute from
 * BasePresenter. Device calendars come from the Android calendar content provider, with holiday
 * calendars, rows without an owner account and the app's own account filtered out. Saved calendars
 * and a local group's calendars come from CalendarBO. Helper tasks pick the selected or first
 * calendar and build a summary title for the import list.
 */
package com.nhn.android.calendar.ui.setting.account;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.NaverCalendarInfo;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.support.icalimport.ImportCalendar;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SettingImportSchedulePresenter extends BasePresenter {
    private SettingImportScheduleContracts.View view;
    private CalendarBO calendarBO = new CalendarBO();
    /**
     * Display name and owner accounts of the holiday calendars; readDeviceCalendar skips rows
     * matching these same values.
     */
    private static final String HOLIDAY_DISPLAY_NAME = "한국 공휴일";
    private static final String HOLIDAY_OWNER_ACCOUNT = "south_korea__ko@holiday.calendar.google.com";
    private static final String HOLIDAY_CALENDAR_ID = "ko.south_korea#holiday@group.v.calendar.google.com";

    public SettingImportSchedulePresenter(@NonNull SettingImportScheduleContracts.View view) {
        super();
        this.view = view;
    }

    /**
     * Returns the first calendar whose selected flag is set. If there is none, including for an
     * empty list, it returns a fresh Calendar, so callers never get null.
     */
    @NonNull
    private Calendar findSelectedCalendar(@NonNull List<Calendar> calendars) {
        Iterator iterator = calendars.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((Calendar) item).selected) {
                return (Calendar) item;
            }
        }
        return new Calendar();
    }

    /**
     * Converts every calendar of the given local group into an EXTERNAL ImportCalendar, keeping
     * the order CalendarBO returns them in; an empty group gives an empty list.
     */
    @NonNull
    @WorkerThread
    private List<ImportCalendar> getImportCalendars(long localGroupId) {
        List<ImportCalendar> importCalendars = (List<ImportCalendar>) new ArrayList<ImportCalendar>();
        Iterator iterator = this.calendarBO.findCalendars(localGroupId).iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            importCalendars.add(this.toImportCalendar((Calendar) obj));
        }
        return importCalendars;
    }

    /**
     * An empty list gives the "not selected" text and a single calendar gives its own name. Longer
     * lists use the import_calendars format with the first name and the count of the others: for 3
     * calendars, --size passes 2.
     */
    private String getImportCalendarsTitle(@NonNull List<ImportCalendar> calendars) {
        String name;
        String title;
        boolean empty = calendars.isEmpty();
        if (empty) {
            title = ResourceUtils.getString(R.string.not_selected);
        } else {
            name = calendars.get(0).getDisplayName();
            int size = calendars.size();
            if (size > 1) {
                title = ResourceUtils.getFormattedString(R.string.import_calendars, name, Integer.valueOf(--size));
            } else {
                title = name;
            }
        }
        return title;
    }

    /**
     * The projection is id, owner account and display name, with no selection or sort order, so
     * every calendar the provider exposes comes back in its default order. The result may be null.
     */
    private Cursor queryDeviceCalendars() {
        Uri parse = Uri.parse("content://com.android.calendar/calendars");
        return CalendarApplication.getContext().getContentResolver().query(
                parse,
                new String[]{"_id", "ownerAccount", this.getDisplayNameColumn()},
                null,
                null,
                null
        );
    }

    /**
     * A null cursor gives an empty list. The finally block closes the cursor even if reading a row
     * throws.
     */
    @NonNull
    private List<ImportCalendar> getDeviceCalendars() {
        List<ImportCalendar> deviceCalendars = new ArrayList<>();
        Cursor cursor = this.queryDeviceCalendars();
        if (cursor == null) {
            return deviceCalendars;
        }
        try {
            // moveToFirst is false for an empty cursor, so the do/while body runs only when there
            // is at least one row.
            boolean first = cursor.moveToFirst();
            if (first) {
                do {
                    ImportCalendar importCalendar = this.readDeviceCalendar(cursor);
                    if (importCalendar != null) {
                        deviceCalendars.add(importCalendar);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return deviceCalendars;
    }

    private List<Calendar> getSavedCalendars() {
        return this.calendarBO.getAllCalendars(false);
    }

    @NonNull
    private Calendar getFirstCalendar(@NonNull List<Calendar> calendars) {
        if (calendars.isEmpty()) {
            return new Calendar();
        }
        return calendars.get(0);
    }

    private String getDisplayNameColumn() {
        return "calendar_displayName";
    }

    /**
     * These wrappers let the public methods pass each lookup to execute as a lambda; each only
     * forwards to the matching helper.
     */
    private Calendar findSelectedCalendarTask(List calendars) throws Exception {
        return this.findSelectedCalendar(calendars);
    }

    private String getImportCalendarsTitleTask(List calendars) throws Exception {
        return this.getImportCalendarsTitle(calendars);
    }

    private Calendar getFirstCalendarTask(List calendars) throws Exception {
        return this.getFirstCalendar(calendars);
    }

    private List getImportCalendarsTask(long groupId) throws Exception {
        return this.getImportCalendars(groupId);
    }

    /**
     * The long id is narrowed to int by the cast, so an id outside the int range would wrap. The
     * type is set to EXTERNAL here, while readDeviceCalendar leaves the type unset.
     */
    private ImportCalendar toImportCalendar(Calendar calendar) {
        ImportCalendar calendar2 = new ImportCalendar();
        calendar2.setCalendarId(((int) calendar.id));
        calendar2.setAccountName(calendar.accountName);
        calendar2.setDisplayName(calendar.displayName);
        calendar2.setType(ImportCalendar.ImportCalendarType.EXTERNAL);
        return calendar2;
    }

    @Nullable
    private ImportCalendar readDeviceCalendar(Cursor cursor) {
        // Column indices are looked up by name for each row because the projection is built
        // elsewhere, in queryDeviceCalendars.
        int columnIndex = cursor.getColumnIndex("_id");
        int ownerAccountIndex = cursor.getColumnIndex("ownerAccount");
        String displayName = cursor.getString(cursor.getColumnIndex(this.getDisplayNameColumn()));
        String ownerAccount = cursor.getString(ownerAccountIndex);
        // columnIndex is reused here: from this line on it holds the calendar's _id value, not a
        // column index.
        columnIndex = cursor.getInt(columnIndex);
        // Skip holiday calendars and the user's own account
        if ("한국 공휴일".equals(displayName)) {
            return null;
        }
        if (ownerAccount == null) {
            return null;
        }
        // The owner account is compared case-insensitively with the app's own account id, so
        // "User@X" and "user@x" count as the same account.
        if (TextUtils.equals(ownerAccount.toLowerCase(), NaverCalendarInfo.getAccountId().toLowerCase())) {
            return null;
        }
        if ("ko.south_korea#holiday@group.v.calendar.google.com".equals(ownerAccount)) {
            return null;
        }
        if ("south_korea__ko@holiday.calendar.google.com".equals(ownerAccount)) {
            return null;
        }
        ImportCalendar importCalendar = new ImportCalendar();
        importCalendar.setCalendarId(columnIndex);
        importCalendar.setAccountName(ownerAccount);
        importCalendar.setDisplayName(displayName);
        return importCalendar;
    }

    /**
     * Device calendars and a local group's calendars both go to showImportCalendars, and the
     * selected and first calendar both go to showTargetCalendar. The view cannot tell which source
     * produced a result.
     */
    public void loadDeviceCalendars() {
        this.execute(() -> this.getDeviceCalendars(), this.view::showImportCalendars);
    }

    public void loadSavedCalendars() {
        this.execute(() -> this.getSavedCalendars(), this.view::showTargetCalendars);
    }

    public void showSelectedCalendar(@NonNull List<Calendar> calendar) {
        this.execute(() -> this.findSelectedCalendarTask(calendar), this.view::showTargetCalendar);
    }

    public void showImportCalendarsTitle(@NonNull List<ImportCalendar> calendar) {
        this.execute(() -> this.getImportCalendarsTitleTask(calendar), this.view::showImportCalendarName);
    }

    public void showFirstCalendar(@NonNull List<Calendar> calendar) {
        this.execute(() -> this.getFirstCalendarTask(calendar), this.view::showTargetCalendar);
    }

    public void loadImportCalendars(long calendar) {
        this.execute(() -> this.getImportCalendarsTask(calendar), this.view::showImportCalendars);
    }
}
