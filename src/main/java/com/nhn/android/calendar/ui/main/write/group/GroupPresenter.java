package com.nhn.android.calendar.ui.main.write.group;

import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.ui.todo.TodoGroupCategorizer;

import java.util.ArrayList;

class GroupPresenter implements GroupContract.Presenter {
    private GroupContract.View view;
    private TodoGroupCategorizer categorizer;

    private TodoData todoData;

    GroupPresenter(GroupContract.View view, TodoData todoData) {
        this.view = view;
        this.todoData = todoData;
        initCategorizer();
    }

    private void initCategorizer() {
        categorizer = new TodoGroupCategorizer();
        // Runs in the constructor, so categorize() has finished before any getTodoGroups call.
        categorizer.categorize();
    }

    @Override
    public ArrayList<TodoGroup> getTodoGroups() {
        return categorizer.getTodoGroups();
    }

    @Override
    public TodoGroup getSelectedTodoGroup() {
        return todoData.todoGroup;
    }

    @Override
    public void setSelectedTodoGroup(TodoGroup todoGroup) {
        todoData.todoGroup = todoGroup;
        view.refreshGroupRecyclerView();
    }
}
