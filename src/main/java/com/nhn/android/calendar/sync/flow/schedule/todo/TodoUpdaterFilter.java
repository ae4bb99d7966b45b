package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.api.caldav.CalDavStatus;
import com.nhn.android.calendar.common.config.BaseConfig;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class TodoUpdaterFilter {

    private TodoBO todoBo = new TodoBO();

    private boolean isDifferent(String eTag, String eTag1) {
        return !StringUtils.equals(eTag, eTag1);
    }

    List<List<String>> filterChanged(List<TodoCalDavSimpleData> todoList) {
        List<String> filteredTodos = new ArrayList<>();
        for (TodoCalDavSimpleData todoCalDavSimpleData : todoList) {
            if (todoCalDavSimpleData.getStatus() != CalDavStatus.OK) {
                continue;
            }

            Todo dbTodo = todoBo.getTodoByKey(todoCalDavSimpleData.getPath());
            if (isMissing(dbTodo) || isDifferent(todoCalDavSimpleData.getETag(), dbTodo.eTag)) {
                filteredTodos.add(todoCalDavSimpleData.getPath());
            }
        }

        // Paths are grouped by CollectionUtils.partition, with BaseConfig.timeoutSeconds passed as
        // the batch size.
        return CollectionUtils.partition(filteredTodos, BaseConfig.timeoutSeconds);
    }

    private boolean isMissing(Todo dbTodo) {
        return dbTodo == null;
    }
}
