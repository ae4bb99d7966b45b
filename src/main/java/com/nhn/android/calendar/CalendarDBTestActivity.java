/*
 * Debug screen that lists every stored calendar as text. A button click starts a new LoadTask,
 * which reads all calendars through CalendarDAO in doInBackground. In onPostExecute it appends one
 * formatted entry per calendar to eventTexts and notifies the adapter. ArrayAdapter uses the given
 * list as its data, so changes to eventTexts show up in the ListView after notifyDataSetChanged.
 * The list is never cleared, so each click appends the full set again.
 */
package com.nhn.android.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.nhn.android.calendar.db.dao.CalendarDAO;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.schema.CalendarSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.task.ParallelAsyncTask;

import java.util.ArrayList;

public class CalendarDBTestActivity extends Activity {

    /**
     * Backed directly by eventTexts; refresh it with notifyDataSetChanged after changing that
     * list.
     */
    public ArrayAdapter adapter;

    /**
     * The most recent task instance; each button click starts a new one.
     */
    public LoadTask loadTask = new LoadTask();

    public Button eventSelectButton;

    public ListView eventListView;

    /**
     * Holds one multi-line entry per loaded calendar, in load order; entries are only ever
     * appended.
     */
    public ArrayList<String> eventTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define event_select_btn and event_select_listview; both are looked up
        // right after.
        setContentView(R.layout.calendar_db_test_layout);

        eventSelectButton = (Button) findViewById(R.id.event_select_btn);
        eventListView = (ListView) findViewById(R.id.event_select_listview);

        eventTexts = new ArrayList<String>();
        adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1,
                eventTexts);
        eventListView.setAdapter(adapter);

        eventSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                loadTask = new LoadTask();
                // Both Datetime arguments are null, and doInBackground ignores its parameters
                // anyway.
                loadTask.execute(new Datetime[]{null, null});

            }
        });

    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Type parameters: Datetime inputs, no progress values, and the loaded calendar list as the
     * result.
     */
    public class LoadTask extends
            ParallelAsyncTask<Datetime, Void, ArrayList<Calendar>> {

        @Override
        public ArrayList<Calendar> doInBackground(Datetime... params) {
            // Creates a new DAO for each run; the query returns all calendars regardless of
            // params.
            CalendarDAO dao = new CalendarDAO();
            ArrayList<Calendar> calendars = dao.getAllCalendars();

            return calendars;
        }

        @Override
        public void onPostExecute(ArrayList<Calendar> calendars) {

            // Entries keep the order in which the DAO returned them.
            for (Calendar calendar : calendars) {
                String contents = toDisplayString(calendar);
                eventTexts.add(contents);
            }

            // Without this call, the ListView keeps showing the old rows even though the list
            // changed.
            adapter.notifyDataSetChanged();
        }

        /**
         * Produces 20 lines of the form [column name] value, one per calendar field, separated by
         * newlines with none after the last one (cTag). The column names come from CalendarSchema,
         * so the labels match the database columns. Null field values print as the text null. For
         * example, a calendar whose calendarId prints as 5 starts with the line [<CALENDAR_ID
         * column name>] 5, followed by a newline.
         */
        private String toDisplayString(Calendar calendar) {
            return new StringBuffer()
                    .append("[")
                    .append(CalendarSchema.Column.CALENDAR_ID.getColumnName())
                    .append("] ")
                    .append(calendar.calendarId)
                    .append("\n")
                    .append("[")
                    .append(CalendarSchema.Column.CALENDAR_PATH
                            .getColumnName()).append("] ").append(calendar.calendarPath)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.CALENDAR_NAME.getColumnName())
                    .append("] ").append(calendar.calendarName).append("\n").append("[")
                    .append(CalendarSchema.Column.CALENDAR_DESC.getColumnName())
                    .append("] ").append(calendar.calendarDesc).append("\n").append("[")
                    .append(CalendarSchema.Column.CALENDAR_COLOR
                            .getColumnName()).append("] ").append(calendar.calendarColor)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.CALENDAR_TYPE.getColumnName())
                    .append("] ").append(calendar.calendarType).append("\n").append("[")
                    .append(CalendarSchema.Column.SHARE_YN.getColumnName())
                    .append("] ").append(calendar.shareYn).append("\n").append("[")
                    .append(CalendarSchema.Column.GRADE_CODE.getColumnName())
                    .append("] ").append(calendar.gradeCode).append("\n").append("[")
                    .append(CalendarSchema.Column.VISIBLE_YN.getColumnName())
                    .append("] ").append(calendar.visibleYn).append("\n").append("[")
                    .append(CalendarSchema.Column.ACTION_TYPE.getColumnName())
                    .append("] ").append(calendar.actionType).append("\n").append("[")
                    .append(CalendarSchema.Column.SCHEDULE_NOTI_TIME
                            .getColumnName()).append("] ").append(calendar.scheduleNotiTime)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.ANNIVERSARY_NOTI_TIME
                            .getColumnName()).append("] ").append(calendar.anniversaryNotiTime)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.DEFAULT_CALENDAR_YN
                            .getColumnName()).append("] ").append(calendar.defaultCalendarYn)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.OWNER_ID.getColumnName())
                    .append("] ").append(calendar.ownerId).append("\n").append("[")
                    .append(CalendarSchema.Column.OPEN_URL.getColumnName())
                    .append("] ").append(calendar.openUrl).append("\n").append("[")
                    .append(CalendarSchema.Column.OPEN_YN.getColumnName())
                    .append("] ").append(calendar.openYn).append("\n").append("[")
                    .append(CalendarSchema.Column.IS_DOMAIN_CALENDAR
                            .getColumnName()).append("] ").append(calendar.isDomainCalendar)
                    .append("\n").append("[")
                    .append(CalendarSchema.Column.DOMAIN_NAME.getColumnName())
                    .append("] ").append(calendar.domainName).append("\n").append("[")
                    .append(CalendarSchema.Column.IMPORT_ID.getColumnName())
                    .append("] ").append(calendar.importId).append("\n").append("[")
                    .append(CalendarSchema.Column.C_TAG.getColumnName())
                    .append("] ").append(calendar.cTag).toString();
        }

    }
}
