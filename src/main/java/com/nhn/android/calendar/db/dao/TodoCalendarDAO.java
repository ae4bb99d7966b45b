package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.converter.TodoCalendarConverter;
import com.nhn.android.calendar.db.schema.TodoCalendarSchema;
import com.nhn.android.calendar.support.container.TodoCalendarUIContainer;

import java.util.ArrayList;

public class TodoCalendarDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "todoCalendar";
    }

    private void refreshUIContainer() {
        TodoCalendarUIContainer.getInstance().clear();
    }

    private ConditionVariables createIdCondition(long calendarId) {
        return new ConditionVariables.Builder()
            .whereEqual(TodoCalendarSchema.Column.TODO_CALENDAR_ID, String.valueOf(calendarId))
            .build();
    }

    public TodoCalendar findById(long calendarId) {
        return queryObject(
            new TodoCalendarConverter(),
            null,
            createIdCondition(calendarId)
        );
    }

    public ArrayList<TodoCalendar> findAllSorted() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .addOrderBy(
                TodoCalendarSchema.Column.TODO_CALENDAR_ID,
                SortOrder.ASC
            )
            .build();
        return selectListWithColumns(
            new TodoCalendarConverter(),
            null,
            conditionVariables
        );
    }

    public TodoCalendar findByPath(String calendarPath) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
            .whereEqual(TodoCalendarSchema.Column.CALENDAR_PATH, calendarPath);
        return queryObject(
            new TodoCalendarConverter(),
            null,
            builder.build()
        );
    }

    /**
     * The SQL comes from R.string.select_default_todo_calendar. The empty condition adds no filter
     * of its own, so that query alone decides which row counts as the default.
     */
    public TodoCalendar findDefault() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .build();
        return selectOneByResId(
            new TodoCalendarConverter(),
            R.string.select_default_todo_calendar,
            conditionVariables
        );
    }

    /**
     * Uses the same id condition as findById but returns the raw Cursor, which the caller owns and
     * must close.
     */
    public Cursor findCursorById(long id) {
        return queryCursor(null, createIdCondition(id));
    }

    public ArrayList<Long> getVisibleIds() {
        // VISIBLE_YN is compared with the string "1", matching the value Android's SQLite layer
        // writes when updateVisibility stores true.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .whereEqual(TodoCalendarSchema.Column.VISIBLE_YN, "1")
            .build();

        ArrayList<TodoCalendar> resultList = selectListWithColumns(
            new TodoCalendarConverter(),
            null,
            conditionVariables
        );
        // Keeps only the ids, in the order the query returned them. The list is empty when no
        // calendar is visible.
        ArrayList<Long> result = new ArrayList<>();

        for (TodoCalendar calendar : resultList) {
            result.add(calendar.calendarId);
        }

        return result;
    }

    public ArrayList<TodoCalendar> findWorkCalendars() {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
            .build();
        return selectListByResId(
            new TodoCalendarConverter(),
            R.string.select_works_todo_calendar,
            conditionVariables
        );
    }

    /**
     * The row is chosen by calendar.calendarId, so that field must hold the id of the row to
     * change.
     */
    public int updateCalendar(TodoCalendar calendar) {
        refreshUIContainer();
        return updateModel(
            calendar,
            createIdCondition(calendar.calendarId)
        );
    }

    public int updateVisibility(final long calendarId, final boolean visible) {
        refreshUIContainer();
        return updateModel(
            new DataModel() {
                @Override
                public ContentValues toContentValues() {
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(
                        TodoCalendarSchema.Column.VISIBLE_YN.getColumnName(),
                        visible
                    );

                    return contentValues;
                }
            },
            createIdCondition(calendarId)
        );
    }
}
