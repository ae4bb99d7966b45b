package com.nhn.android.calendar.ui.main.write.group;

import com.nhn.android.calendar.db.model.TodoGroup;

import java.util.ArrayList;

/**
 * Contract between the group picker fragment and its presenter.
 */
interface GroupContract {
    interface View {
        void refreshGroupRecyclerView();
    }

    interface Presenter {
        ArrayList<TodoGroup> getTodoGroups();

        TodoGroup getSelectedTodoGroup();

        void setSelectedTodoGroup(TodoGroup selectedTodoGroup);
    }
}
