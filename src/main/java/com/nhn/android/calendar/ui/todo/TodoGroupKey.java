package com.nhn.android.calendar.ui.todo;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class TodoGroupKey {

    /**
     * The values -1, -1, 0, 0 mark the entire-group key in both constructors.
     */
    private final long calendarId;
    private final long accountId;
    private final long groupId;
    private final long subGroupId;
    private final String name;

    public TodoGroupKey() {
        this.calendarId = -1;
        this.accountId = -1;
        this.groupId = 0;
        this.subGroupId = 0;
        this.name = ResourceUtils.getString5(R.string.todo_entire_group);
    }

    @Override
    protected TodoGroupKey clone() {
        // Goes through the looking-up constructor, so cloning a key whose group no longer exists
        // gives the entire-group key.
        return new TodoGroupKey(calendarId, accountId, groupId, subGroupId);
    }

    public long getSubGroupId() {
        return subGroupId;
    }

    public long getAccountId() {
        return accountId;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public long getGroupId() {
        return groupId;
    }

    @Override
    public boolean equals(final Object o) {
        // Keys match on calendar, account and sub-group ids only; groupId and name are not
        // compared.
        if (o == null || !(o instanceof TodoGroupKey)) {
            return false;
        }

        final TodoGroupKey key = (TodoGroupKey) o;
        if (calendarId != key.calendarId) {
            return false;
        }
        if (accountId != key.accountId) {
            return false;
        }
        if (subGroupId != key.subGroupId) {
            return false;
        }
        return true;
    }

    public String getName() {
        return name;
    }

    public boolean hasGroup() {
        TodoGroupBO groupBo = new TodoGroupBO();
        return groupBo.getGroupByKey(accountId, subGroupId) != null;
    }

    public TodoGroupKey(long calendarId, long accountId, long groupId, long subGroupId) {
        final TodoGroupBO groupBo = new TodoGroupBO();
        TodoGroup group = groupBo.getGroupByKey(accountId, subGroupId);
        // For example, groupId 5 with a sub-group id the BO cannot find gives the entire-group
        // key, not a key for group 5.
        if (groupId <= 0 || group == null ) { // 기본 그룹으로 이동됨
            this.calendarId = -1;
            this.accountId = -1;
            this.groupId = 0;
            this.subGroupId = 0;
            this.name = ResourceUtils.getString5(R.string.todo_entire_group);
        } else {
            this.calendarId = calendarId;
            this.accountId = accountId;
            this.groupId = groupId;
            this.subGroupId = subGroupId;
            this.name = group.getDisplayName();
        }
    }

    @Override
    public int hashCode() {
        // The long groupId is cast to int, so only its low 32 bits feed the hash.
        return (int) groupId;
    }

    @Override
    public String toString() {
        return name;
    }
}
