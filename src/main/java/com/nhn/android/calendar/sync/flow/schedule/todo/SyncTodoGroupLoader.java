package com.nhn.android.calendar.sync.flow.schedule.todo;

import com.nhn.android.calendar.db.dao.TodoGroupDAO;
import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.ArrayList;
import java.util.List;

class SyncTodoGroupLoader {

    /**
     * Stops at the first stored group with the same groupServerId and copies its local groupId
     * into target, so a later update hits that row. On no match, target is left untouched and
     * false is returned.
     */
    private boolean copyMatchingGroup(TodoGroup target, List<TodoGroup> dbGroups) {
        boolean copied = false;
        for (TodoGroup group : dbGroups) {
            if (group.groupServerId != target.groupServerId) {
                continue;
            }

            target.groupId = group.groupId;
            copied = true;
            break;
        }
        return copied;
    }

    /**
     * True if an incoming group shares the stored group's server id and the stored group belongs
     * to calendarId. collectDeletedIds only passes groups already on that calendar, so there the
     * check reduces to a server id match.
     */
    private boolean hasMatchingGroup(TodoGroup group, List<TodoGroup> todoGroups, long calendarId) {
        boolean exists = false;
        for (TodoGroup todoGroup : todoGroups) {
            if (group.groupServerId != todoGroup.groupServerId) {
                continue;
            }

            if (calendarId == group.todoCalendarId) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * A stored group on this calendar whose server id no incoming group has has its local groupId
     * queued for deletion. For example, stored server id 7 against incoming ids 3 and 5 is
     * deleted.
     */
    private void collectDeletedIds(SyncTodoGroup result, List<TodoGroup> todoGroups, List<TodoGroup> dbGroups, long calendarId) {
        for (TodoGroup group : dbGroups) {
            if (group.todoCalendarId != calendarId) {
                continue;
            }

            if (hasMatchingGroup(group, todoGroups, calendarId)) {
                continue;
            }

            result.getDeletedIds().add(group.groupId);
        }
    }

    private void classifyGroups(SyncTodoGroup result, List<TodoGroup> todoGroups, List<TodoGroup> dbGroups, long calendarId) {
        for (TodoGroup todoGroup : todoGroups) {
            // Matched groups go to getNewGroups, which applyChanges updates using the copied
            // groupId. Unmatched groups go to getUpdatedGroups, which applyChanges inserts. Both
            // branches modify the caller's objects.
            if (copyMatchingGroup(todoGroup, dbGroups)) {
                todoGroup.todoCalendarId = calendarId;
                result.getNewGroups().add(todoGroup);
            } else {
                todoGroup.todoCalendarId = calendarId;
                result.getUpdatedGroups().add(todoGroup);
            }
        }
    }

    SyncTodoGroup diffGroups(List<TodoGroup> todoGroups, long calendarId) {
        TodoGroupDAO todoGroupDAO = new TodoGroupDAO();
        SyncTodoGroup result = new SyncTodoGroup();
        ArrayList<TodoGroup> dbGroups = todoGroupDAO.findByCalendarIdSorted(calendarId);

        collectDeletedIds(result, todoGroups, dbGroups, calendarId);
        classifyGroups(result, todoGroups, dbGroups, calendarId);
        return result;
    }
}
