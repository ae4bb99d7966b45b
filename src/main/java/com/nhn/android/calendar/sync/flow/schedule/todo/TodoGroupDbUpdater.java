package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.db.dao.TodoGroupDAO;
import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.List;

class TodoGroupDbUpdater {

    private SyncTodoGroupLoader loader = new SyncTodoGroupLoader();

    private TodoGroupDAO dao = new TodoGroupDAO();

    private void deleteGroups(List<Long> deletedIds) {
        for (long groupId : deletedIds) {
            dao.deleteById(groupId);
        }
    }

    private void insertGroups(List<TodoGroup> todoGroups) {
        for (TodoGroup todoGroup : todoGroups) {
            dao.insert(todoGroup);
        }
    }

    /**
     * getNewGroups holds groups that matched a stored row and carry its groupId, so they are
     * updated. getUpdatedGroups holds unmatched groups, so they are inserted. Deletions run first,
     * one DAO call per row.
     */
    private void applyChanges(SyncTodoGroup todoGroups) {
        deleteGroups(todoGroups.getDeletedIds());
        updateGroups(todoGroups.getNewGroups());
        insertGroups(todoGroups.getUpdatedGroups());
    }

    private void updateGroups(List<TodoGroup> todoGroups) {
        for (TodoGroup todoGroup : todoGroups) {
            dao.update(todoGroup);
        }
    }

    void syncGroups(List<TodoGroup> todoGroups, long calendarId) {
        SyncTodoGroup groups = loader.diffGroups(todoGroups, calendarId);
        applyChanges(groups);
    }
}
