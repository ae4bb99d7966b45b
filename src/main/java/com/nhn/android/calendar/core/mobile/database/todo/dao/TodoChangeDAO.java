package com.nhn.android.calendar.core.mobile.database.todo.dao;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.core.mobile.database.BaseDAO;
import com.nhn.android.calendar.core.mobile.database.ConditionVariables;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoChange;
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoChangeConverter;
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoChangeSchema;

import java.util.ArrayList;

public class TodoChangeDAO extends BaseDAO {
    public TodoChangeDAO(@NonNull AppDatabase appDatabase) {
        super(appDatabase);
    }

    /**
     * The id is compared as its decimal string, for example 7 becomes "7".
     */
    private ConditionVariables conditionByTodoId(long todoId) {
        return new ConditionVariables.Builder().whereEqual(TodoChangeSchema.Column.TODO_ID,
                String.valueOf(todoId)).build();
    }

    @Override
    protected String getTableName() {
        // This must match the real table name used by all queries in this class.
        return "todoChange";
    }

    public TodoChange findByTodoId(long todoId) {
        return queryForObject(new TodoChangeConverter(), null, conditionByTodoId(todoId));
    }

    public ArrayList<TodoChange> findAll() {
        return queryForList(new TodoChangeConverter(), null, ConditionVariables.emptyCondition());
    }

    public int updateRows(TodoChange todoChange) {
        return updateRows(todoChange, conditionByTodoId(todoChange.todoId));
    }

    public int deleteByTodoId(long todoId) {
        return deleteRows(conditionByTodoId(todoId));
    }
}
