package com.nhn.android.calendar.core.mobile.database.todo.dao;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.database.BaseDAO;
import com.nhn.android.calendar.core.mobile.database.ConditionVariables;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoCalendarChange;
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoCalendarChangeConverter;
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarChangeSchema;

import java.util.ArrayList;

public class TodoCalendarChangeDAO extends BaseDAO {
    public TodoCalendarChangeDAO(@NonNull AppDatabase appDatabase) {
        super(appDatabase);
    }

    /**
     * Compares the id column to the id's decimal string, e.g. 42 becomes "42".
     */
    private ConditionVariables conditionByTodoCalendarId(long todoCalendarId) {
        return new ConditionVariables.Builder().whereEqual(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID,
                String.valueOf(todoCalendarId)).build();
    }

    @Override
    protected String getTableName() {
        return "todoCalendarChange";
    }

    public TodoCalendarChange findByTodoCalendarId(long todoCalendarId) {
        // Passes null as the second argument to queryForObject, as findAll does for queryForList.
        return queryForObject(new TodoCalendarChangeConverter(), null,
                conditionByTodoCalendarId(todoCalendarId));
    }

    public ArrayList<TodoCalendarChange> findAll() {
        // An empty condition puts no filter on the rows read.
        return queryForList(new TodoCalendarChangeConverter(), null, ConditionVariables.emptyCondition());
    }

    public int updateRows(TodoCalendarChange todoCalendarChange) {
        return updateRows(todoCalendarChange, conditionByTodoCalendarId(todoCalendarChange.todoCalendarId));
    }

    public int deleteByTodoCalendarId(long todoCalendarId) {
        return deleteRows(conditionByTodoCalendarId(todoCalendarId));
    }
}
