package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoCalendarChange;
import com.nhn.android.calendar.db.model.converter.TodoCalendarChangeConverter;
import com.nhn.android.calendar.db.schema.TodoCalendarChangeSchema;

import java.util.ArrayList;

public class TodoCalendarChangeDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "todoCalendarChange";
    }

    private ConditionVariables conditionForTodoCalendarId(long todoCalendarId) {
        return new ConditionVariables.Builder().equal(TodoCalendarChangeSchema.Column.TODO_CALENDAR_ID,
                String.valueOf(todoCalendarId)).build();
    }

    public TodoCalendarChange findByTodoCalendarId(long todoCalendarId) {
        return queryObject(new TodoCalendarChangeConverter(), null, conditionForTodoCalendarId(todoCalendarId));
    }

    public ArrayList<TodoCalendarChange> findAll() {
        // ConditionVariables.create() with nothing added puts no filter on the query, so every
        // change row is returned.
        return selectListWithColumns(new TodoCalendarChangeConverter(), null, ConditionVariables.create());
    }

    public int deleteByTodoCalendarId(long todoCalendarId) {
        return delete(conditionForTodoCalendarId(todoCalendarId));
    }

    public int updateChange(TodoCalendarChange change) {
        return updateModel(change, conditionForTodoCalendarId(change.todoCalendarId));
    }
}
