package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.ArrayList;
import java.util.List;

class SyncTodoGroup {

    private List<Long> deletedIds = new ArrayList<>();
    private List<TodoGroup> newGroups = new ArrayList<>();
    private List<TodoGroup> updatedGroups = new ArrayList<>();

    public List<Long> getDeletedIds() {
        return deletedIds;
    }

    public List<TodoGroup> getUpdatedGroups() {
        return updatedGroups;
    }

    public List<TodoGroup> getNewGroups() {
        return newGroups;
    }
}
