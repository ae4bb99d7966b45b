package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.common.exception.ErrorCode;
import com.nhn.android.calendar.db.dao.TodoGroupDAO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.sync.SyncManager;
import com.nhn.android.calendar.sync.SyncType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TodoGroupBO {
    /**
     * Null until the first getNextGroupName or refreshGroupName call, and shared across instances.
     */
    private static String cachedGroupName = null;
    /**
     * Matches a run of digits only when a closing parenthesis follows it, so a name ending "(3)"
     * yields 3.
     */
    private static final Pattern NUMBER_PATTERN = Pattern.compile("[\\d]+(?=\\))");
    private ChangeLogBO changeLogBO = new ChangeLogBO();
    private TodoGroupDAO groupDAO = new TodoGroupDAO();

    // Caches the default group name with the next number after the highest existing "(n)" suffix
    private void updateCachedGroupName() {
        String searchPattern = TodoGroup.newGroupName + "%";
        Iterator it = this.groupDAO.findByNamePrefix(searchPattern).iterator();
        int maxNum = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Matcher matcher = NUMBER_PATTERN.matcher((String) it.next());
            if (matcher.find()) {
                int number = Integer.parseInt(matcher.group());
                if (number > maxNum) {
                    maxNum = number;
                }
            }
        }
        // For example, names ending "(2)" and "(5)" plus one with no suffix give maxNum 5 and a
        // cached name ending "(6)". If no name has a suffix, the result ends "(1)".
        cachedGroupName = TodoGroup.newGroupName + "(" + (maxNum + 1) + ")";
    }

    public long addGroup(TodoGroup group, SyncType syncType) {
        // At the limit, the error code is returned in place of a row id, so callers must check the
        // value. On success the id is stored in the group before sync is told.
        if (!canAddGroup()) {
            return ErrorCode.EXCEED_CREATE_TODO_GROUP.getCode();
        }
        long id = this.groupDAO.insertModel(group);
        group.groupId = id;
        SyncManager.onInserted(group, syncType);
        return id;
    }

    public TodoGroup getGroup(long groupId) {
        return this.groupDAO.findByTodoGroupId(groupId);
    }

    public ArrayList<TodoGroup> getGroups() {
        return this.groupDAO.findAll();
    }

    public TodoGroup getDefaultGroup() {
        // The default group is the one with server id 0 and user id 0.
        return getGroupByKey(0L, 0L);
    }

    public long getGroupCount() {
        // The value is the DAO's maximum group server id.
        return this.groupDAO.getMaxGroupServerId();
    }

    public String getNextGroupName() {
        // The cached name is returned even after new groups are added, until refreshGroupName
        // runs.
        String name = cachedGroupName;
        if (name != null) {
            return name;
        }
        updateCachedGroupName();
        return cachedGroupName;
    }

    /**
     * Does the same suffix scan as updateCachedGroupName but leaves the shared cache untouched.
     */
    public String generateNextGroupName() {
        String searchPattern = TodoGroup.newGroupName + "%";
        Iterator it = this.groupDAO.findByNamePrefix(searchPattern).iterator();
        int maxNum = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Matcher matcher = NUMBER_PATTERN.matcher((String) it.next());
            if (matcher.find()) {
                int number = Integer.parseInt(matcher.group());
                if (number > maxNum) {
                    maxNum = number;
                }
            }
        }
        return TodoGroup.newGroupName + "(" + (maxNum + 1) + ")";
    }

    public TodoGroup getGroupByKey(long key, long userId) {
        return this.groupDAO.findByServerIdAndDomainId(key, userId);
    }

    public boolean canAddGroup() {
        // Counts every group row, so at 100 groups addGroup refuses.
        return getGroups().size() < 100;
    }

    public int updateGroup(TodoGroup group, SyncType syncType) {
        int count = this.groupDAO.update(group);
        SyncManager.onUpdated(null, group, syncType);
        return count;
    }

    public int deleteGroup(long id, SyncType syncType) {
        if (SyncType.PARTIAL == syncType) {
            TodoGroup group = getGroup(id);
            if (group != null) {
                TodoBO todoBO = new TodoBO();
                Iterator it = todoBO.getChildTodos(group.groupServerId).iterator();
                while (it.hasNext()) {
                    Todo t = (Todo) it.next();
                    this.changeLogBO.removeChangeLog(t);
                }
                todoBO.deleteTodoAndRelated(group.groupServerId);
                SyncManager.onDeleted(group);
            }
        }
        return this.groupDAO.deleteByTodoGroupId(id);
    }

    public void refreshGroupName() {
        updateCachedGroupName();
    }
}
