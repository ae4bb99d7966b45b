/*
 * Copies events into one target calendar on a background thread, going through the chosen source
 * calendars in list order. System calendars are read row by row from the Android calendar
 * provider, skipping deleted rows, rows already imported, instances already stored as repeat
 * exceptions and events outside the import range. A modified instance of a repeating event that
 * was already imported is saved and linked to that event as a repeat exception. External calendars
 * are copied from the app's own stored schedules through the same range check. Afterward the
 * dialog is closed, a sync is requested, and the outcome is reported by broadcast, close listener
 * and toast.
 */
package com.nhn.android.calendar.support.icalimport;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.CalendarBO;
import com.nhn.android.calendar.db.bo.RepeatExceptionBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.RepeatException;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.helper.NToast;
import com.nhn.android.calendar.ui.setting.external.ExternalAccountDeleteTask;

import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * 해당 클래스에서 데이터 임포트 작업이 수행됩니다.
 */
public class ImportEventTask extends ParallelAsyncTask<Void, Integer, Boolean> {

    public static final int IMPORT_STATE = 1;

    private ContentResolver contentResolver;
    private Context context;

    private Calendar targetCalendar;
    private ImportEventDataGenerator dataGenerator;
    private List<ImportCalendar> calendars;
    /**
     * Set when cancellation breaks out of the row loop of a system calendar.
     */
    private boolean cancelled;
    /**
     * Set by the first exception from any external calendar and stays set for the rest of the run.
     */
    private boolean externalImportFailed;

    private ProgressDialog progressDialog;
    private SearchView.OnCloseListener onCloseListener;

    private ScheduleBO scheduleBO = new ScheduleBO();
    private CalendarBO calendarBO = new CalendarBO();
    private RepeatExceptionBO repeatExceptionBO = new RepeatExceptionBO();

    /**
     * Stays -1 until an external calendar is imported, then holds that calendar's accountId; with
     * several external calendars the last one wins. onPostExecute tests it for a value above 0 to
     * pick the external messages and to delete the account.
     */
    private long externalCalendarId = -1;


    public ImportEventTask(Context context, ContentResolver contentResolver, List<ImportCalendar> calendars, long calendarId) {
        this.context = context;
        this.contentResolver = contentResolver;
        this.calendars = calendars;
        // The generator is built with this calendar, so every event it produces is placed in the
        // import target.
        this.targetCalendar = findCalendar(calendarId);
        this.dataGenerator = new ImportEventDataGenerator(targetCalendar);
    }

    /**
     * 이 메서드에서는 외부 연동 계정들의 일정들을 임포트 합니다.
     */
    private void importExternalCalendar(ImportCalendar importCal) {
        try {
            // Recorded first so that onPostExecute can remove this account after a successful run.
            externalCalendarId = findCalendar(importCal.getCalendarId()).accountId;

            List<Schedule> schedules = scheduleBO.getSchedulesByCalendarId(importCal.getCalendarId());
            // An empty or null list ends this calendar without marking the run as failed.
            if(CollectionUtils.isEmpty(schedules)) return;

            for (Schedule schedule : schedules) {
                EventData eventData = dataGenerator.toImportData(schedule);
                if(isWithinPeriod(eventData)) {
                    //save
                    scheduleBO.insert(eventData, SyncType.IMPORT);
                    // Makes the target calendar visible once it receives an imported event, so the
                    // new events are not hidden.
                    if( !targetCalendar.visible){
                        calendarBO.updateVisible(  targetCalendar.id, true);
                    }
                }
            }
        } catch(Exception e) {
            // The try covers the whole calendar, so one failing schedule stops the rest of it and
            // makes doInBackground return false.
            externalImportFailed = true;
            Timber.d(e, "Error occured with External Calendar ");
        }
    }

    /**
     * 이 메서드에서는 안드로이드 기본 달력을 사용하는 계정들의 일정들을 임포트 합니다.
     */
    private void importSystemCalendar(ImportCalendar importCal) {
        // A null cursor skips this calendar without any message or failure flag.
        Cursor cursor = queryEvents(importCal);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            do {
                // Each row has its own try, so a failing row is only logged and the loop goes on
                // with the next row.
                try {
                    // Checked per row so a cancel stops partway through a calendar; the break
                    // still reaches the close below.
                    if (isCancelled()) {
                        cancelled = true;
                        break;
                    }
                    // A continue inside this do-while jumps to the moveToNext condition, so
                    // skipped rows still advance the cursor.
                    if(targetCalendar == null) {
                        continue;
                    }

                    if(isDeleted(cursor)) {
                        continue;
                    }

                    String originalSyncId = ImportEventUtils.getString(cursor, Events.ORIGINAL_SYNC_ID);
                    StringBuilder importIdBuilder = new StringBuilder();

                    // 반복 일정 수정
                    long originalInstanceTime = 0;
                    Datetime originalInstanceDatetime = null;
                    long repeatTargetId        = 0;
                    String androidImportId = null;
                    // A non-blank original sync id marks the row as a changed instance of a
                    // repeating event.
                    if (StringUtils.isNotBlank(originalSyncId)) {
                        originalInstanceTime = ImportEventUtils.getLong(cursor, Events.ORIGINAL_INSTANCE_TIME);
                        // 원본 인스턴스 시간이 없으면 일반 일정으로 임포트합니다.
                        if(originalInstanceTime != 0){
                            originalInstanceDatetime = new Datetime(new Timestamp(originalInstanceTime));
                            // Hashed id of the parent event, used to find its imported schedule
                            // and any exception already stored for this instance.
                            androidImportId = ImportEventUtils.toAndroidImportId(originalSyncId);

                            if (hasRepeatException(originalSyncId, originalInstanceDatetime, androidImportId)) {
                                continue;
                            }

                            EventData existedEvent = scheduleBO.findByImportId(androidImportId);
                            if(existedEvent != null ) {
                                repeatTargetId = existedEvent.getEvent().id;
                                // Filling the builder here makes isAlreadyImported skip its
                                // lookup, and the instance is saved with the parent's import id.
                                // If the parent is not found, the builder stays empty and the row
                                // is handled as an ordinary event.
                                importIdBuilder.append(androidImportId);
                            }
                        }
                    }

                    if(isAlreadyImported(cursor, importIdBuilder, importCal.getAccountName())) {
                        continue;
                    }

                    // isAlreadyImported fills an empty builder with the row's own id before
                    // returning false, so importId is either the parent's id or the row's own.
                    String importId = importIdBuilder.length() == 0? null: importIdBuilder.toString();
                    EventData eventData = dataGenerator.buildEventData(cursor, importId);

                    if(isWithinPeriod(eventData) == false){
                        continue;
                    }

                    // 임포트 처리
                    long scheduleId = scheduleBO.insert(eventData, SyncType.IMPORT);
                    // A link is written only when a parent schedule was found and the insert
                    // returned a positive id.
                    if(repeatTargetId > 0 && scheduleId > 0 ) {
                        saveRepeatException(repeatTargetId, originalInstanceDatetime, scheduleId);
                    }

                    if( !targetCalendar.visible){
                        calendarBO.updateVisible(  targetCalendar.id, true);
                    }
                } catch (Exception e) {
                    Timber.d(e, "Error occured with System Calendar " + cursor.toString());
                }
            } while (cursor.moveToNext());
        }
        // Reached after a normal end and after the cancel break.
        cursor.close();
    }




    private Calendar findCalendar(long calendarId) {
        return calendarBO.findById(calendarId);
    }

    private Cursor queryEvents(ImportCalendar importCal) {
        // Selects every event of the provider calendar with that id, with all columns (null
        // projection) and no sort order.
        String where = new StringBuilder().append(Events.CALENDAR_ID).append("=?").toString();
        String[] whereargs = {String.valueOf(importCal.getCalendarId())};
        Uri baseUri = Uri.parse("content://com.android.calendar/events");
        return contentResolver.query(baseUri, null, where, whereargs, null);
    }

    /**
     * Writes into the builder as an output parameter, and only when the builder is blank. The
     * source is _SYNC_ID when both the account name and the sync id are present, otherwise the
     * row's _ID. From that one source it builds both the android and the plain import id and asks
     * whether either exists. When the builder was already filled, it returns false without a
     * lookup.
     */
    private boolean isAlreadyImported (Cursor eventCursor, @NonNull StringBuilder androidImportId, String accountName) {
        String sourceId = ImportEventUtils.getString(eventCursor, Events._ID);
        String sync_id = ImportEventUtils.getString(eventCursor, Events._SYNC_ID);

            StringBuilder googleImportId = new StringBuilder();
            if(StringUtils.isBlank(androidImportId.toString())){
                if(StringUtils.isBlank(accountName) || StringUtils.isBlank(sync_id)) {
                    androidImportId.append(ImportEventUtils.toAndroidImportId(sourceId));
                    googleImportId.append(ImportEventUtils.toImportId(sourceId));
                }  else {
                    androidImportId.append(ImportEventUtils.toAndroidImportId(sync_id));
                    googleImportId.append(ImportEventUtils.toImportId(sync_id));
                }

                if (scheduleBO.existsByImportId(androidImportId.toString(), googleImportId.toString())) return true;
            }
            return false;
    }

    private boolean isWithinPeriod(EventData eventData) {
        return SupportDateTime.isInImportRange(eventData.getEvent().getStart(), eventData.getEvent().getEnd());
    }


    /**
     * True only when the id is non-blank, the time is set, and a repeat instance for the parent
     * ids at that time, in DB format, already exists.
     */
    private boolean hasRepeatException(String originalSyncId, Datetime originalInstanceDatetime, String androidImportId) {
        return (StringUtils.isNotBlank(androidImportId) &&
                originalInstanceDatetime != null &&
               scheduleBO.findRepeatInstance(androidImportId, ImportEventUtils.toImportId(originalSyncId), originalInstanceDatetime.toDbFormat()) != null) ;
    }

    /**
     * Stores the new schedule as the exception of the repeating schedule at the original instance
     * time.
     */
    private void saveRepeatException(long repeatTargetId, Datetime originalInstanceDatetime,  long scheduleId) {
        RepeatException repeatException = new RepeatException();
        repeatException.repeatScheduleId = repeatTargetId;
        repeatException.exceptionDatetime   = originalInstanceDatetime.toDbFormat();
        repeatException.exceptionScheduleId= scheduleId;
        repeatExceptionBO.insert(repeatException);
    }


    private boolean isDeleted(Cursor eventCursor) {
        // A DELETED value of 1 marks a row the provider has flagged as deleted.
        int del_stat = ImportEventUtils.getInt(eventCursor, Events.DELETED);
        return del_stat == 1;
    }

    /**
     * 일정 임포트 작업에서는 달력 단위로 임포트 작업을 수행합니다.
     * 달력 타입과 상관없이 차례대로 임포트 작업을 수행합니다.
     */
    @Override
    public Boolean doInBackground(Void... voids) {

        // Calendars are imported one after another on the background thread. This returns false
        // only when an external calendar failed to copy, so other failures never show the fail message.
        for (ImportCalendar calendar : calendars) {
            // Checked between calendars; system calendars also check it for each row.
            if (isCancelled()) {
                break;
            }
            // Every type other than SYSTEM goes to the external path.
            if (calendar.getType() == ImportCalendar.ImportCalendarType.SYSTEM) {
                importSystemCalendar(calendar);
            } else {
                importExternalCalendar(calendar);
            }
        }
        return !externalImportFailed;
    }


    /**
     * 일정 임포트 작업 종료 후 호출되는 메서드 입니다.
     * 외부 연동계정 데이터를 임포트 한 경우 실제 임포트 작업이 수행된 후
     * 해당 계정 정보를 삭제합니다.
     * 토스트 메시지 호출과 임포트한 데이터를 화면에 반영하기 위한 리스너를 호출합니다.
     */
    @Override
    public void onPostExecute(Boolean success) {
        // Deletes the external account only after a successful run that imported an external
        // calendar.
        if (success && externalCalendarId > 0) {
            new ExternalAccountDeleteTask().executeInParallel(externalCalendarId);
        }

        // A sync is requested whether the import succeeded or failed.
        SyncManager.requestSync();

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (success != null && success) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.nhn.android.calendar.intent.action.REFRESH"));
            // The success path calls the listener unconditionally, so setOnCloseListener has to be
            // called before the task runs.
            onCloseListener.onClose();
            NToast.showToast(context, externalCalendarId > 0 ? R.string.import_external_calendar_complete_msg : R.string.import_complete_msg, Toast.LENGTH_LONG);
        } else {
            NToast.showToast(context, externalCalendarId > 0 ? R.string.import_external_calendar_fail_msg : R.string.import_failed_msg, Toast.LENGTH_LONG);
        }
    }

    public void setOnCloseListener(SearchView.OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }


    @Override
    public void onPreExecute() {
        // Shown on the UI thread before the background work starts, and dismissed in
        // onPostExecute.
        progressDialog = ProgressDialog.show(context, "", context.getString(R.string.importing));
    }



}
