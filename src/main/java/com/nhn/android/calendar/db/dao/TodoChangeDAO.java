package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoChange;
import com.nhn.android.calendar.db.model.converter.TodoChangeConverter;
import com.nhn.android.calendar.db.schema.TodoChangeSchema;

import java.util.ArrayList;

public class TodoChangeDAO extends BaseDAO {
    @Override
    protected String getTableName() {
        return "todoChange";
    }

    private ConditionVariables createTodoIdCondition(long todoId) {
        return new ConditionVariables.Builder()
            .whereEqual(TodoChangeSchema.Column.TODO_ID, String.valueOf(todoId))
            .build();
    }

    public int deleteByTodoId(long todoId) {
        return delete(createTodoIdCondition(todoId));
    }

    public TodoChange findByTodoId(long todoId) {
        return queryObject(
            new TodoChangeConverter(),
            null,
            createTodoIdCondition(todoId)
        );
    }

    /**
     * ConditionVariables.create() adds no filter, so every change row is returned.
     */
    public ArrayList<TodoChange> findAll() {
        return selectListWithColumns(
            new TodoChangeConverter(),
            null,
            ConditionVariables.create()
        );
    }

    public int updateChange(TodoChange todoChange) {
        return updateModel(
            todoChange,
            createTodoIdCondition(todoChange.todoId)
        );
    }
}
