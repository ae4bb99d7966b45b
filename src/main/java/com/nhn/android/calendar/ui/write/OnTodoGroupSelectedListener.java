package com.nhn.android.calendar.ui.write;

import com.nhn.android.calendar.db.model.TodoCalendar;
import com.nhn.android.calendar.db.model.TodoGroup;

public interface OnTodoGroupSelectedListener {

    void onTodoGroupSelected(TodoGroup todoGroup, TodoCalendar todoCalendar);
}
