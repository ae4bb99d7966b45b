/*
 * Carries three lists for to-do group sync: ids, to-do groups and changed to-do groups. There are
 * no setters, so each list starts empty and callers fill the returned list in place.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.model;

import com.nhn.android.calendar.core.mobile.database.todo.model.TodoGroup;

import java.util.ArrayList;
import java.util.List;

public class SyncTodoGroup {

    private List<Long> ids = new ArrayList<>();
    private List<TodoGroup> todoGroups = new ArrayList<>();
    private List<TodoGroup> changedTodoGroups = new ArrayList<>();

    public List<Long> getIds () {
        return ids;
    }

    public List<TodoGroup> getChangedTodoGroups () {
        return changedTodoGroups;
    }

    public List<TodoGroup> getTodoGroups () {
        return todoGroups;
    }
}
