package com.nhn.android.calendar.ui.todo;

public interface TodoSpec {
    /**
     * 그룹명 제한 수
     */
    int TODO_GROUP_LIMIT_LENGTH = 13;
}
