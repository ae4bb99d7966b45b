package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.dao.TodoChangeDAO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoChange;
import com.nhn.android.calendar.model.type.ChangeStatus;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

class TodoRemover {

    private TodoBO todoBo = new TodoBO();

    private TodoChangeDAO changeDao = new TodoChangeDAO();

    private boolean isCreatedLocally(long todoId) {
        TodoChange todoChange = changeDao.findByTodoId(todoId);
        return todoChange != null && todoChange.changeStatus == ChangeStatus.CREATE;
    }

    /**
     * Scans every server entry, whatever its status, and compares paths with the null-safe
     * StringUtils.equals. As a result, a null local path matches a null server path.
     */
    private boolean containsTodo(List<TodoCalDavSimpleData> todoCalDavSimpleDatas, Todo dbTodo) {
        boolean containsTodo = false;

        for (TodoCalDavSimpleData todoCalDavSimpleData : todoCalDavSimpleDatas) {
            if (StringUtils.equals(todoCalDavSimpleData.getPath(), dbTodo.todoPath)) {
                containsTodo = true;
                break;
            }
        }
        return containsTodo;
    }

    void removeStaleTodos(long calendarId, List<TodoCalDavSimpleData> todoCalDavSimpleDatas) {
        List<Todo> dbTodos = todoBo.getTodos(calendarId);
        for (Todo dbTodo : dbTodos) {
            boolean containsTodo = containsTodo(todoCalDavSimpleDatas, dbTodo);
            if (containsTodo) {
                continue;
            }

            if (isCreatedLocally(dbTodo.todoId)) {
                continue;
            }

            todoBo.removeTodoByKey(dbTodo.todoPath);
        }
    }
}
