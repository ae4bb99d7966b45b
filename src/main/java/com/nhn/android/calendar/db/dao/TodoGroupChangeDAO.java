package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.TodoGroupChange;
import com.nhn.android.calendar.db.model.converter.TodoGroupChangeConverter;
import com.nhn.android.calendar.db.schema.TodoGroupChangeSchema;

import java.util.ArrayList;

public class TodoGroupChangeDAO extends BaseDAO {
    @Override
    protected String getTableName() {
        return "todoGroupChange";
    }

    private ConditionVariables createTodoGroupIdCondition(long todoGroupId) {
        return new ConditionVariables.Builder()
            .whereEqual(
                TodoGroupChangeSchema.Column.TODO_GROUP_ID,
                String.valueOf(todoGroupId)
            )
            .build();
    }

    public int deleteByTodoGroupId(long todoGroupId) {
        return delete(createTodoGroupIdCondition(todoGroupId));
    }

    public TodoGroupChange findByTodoGroupId(long todoGroupId) {
        return queryObject(
            new TodoGroupChangeConverter(),
            null,
            createTodoGroupIdCondition(todoGroupId)
        );
    }

    /**
     * ConditionVariables.create() adds no filter, so every group change row is returned.
     */
    public ArrayList<TodoGroupChange> findAll() {
        return selectListWithColumns(
            new TodoGroupChangeConverter(),
            null,
            ConditionVariables.create()
        );
    }

    public int updateChange(TodoGroupChange todoGroupChange) {
        return updateModel(
            todoGroupChange,
            createTodoGroupIdCondition(todoGroupChange.todoGroupId)
        );
    }
}
