package com.nhn.android.calendar.ui.main.write.todo;

import android.text.TextUtils;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.bo.TodoCalendarBO;
import com.nhn.android.calendar.db.bo.TodoGroupBO;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoGroup;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.support.date.Datetime;

class WriteTodoPresenter implements WriteTodoContract.Presenter {

    private WriteTodoContract.View view;

    private TodoBO todoBO;

    private TodoGroupBO todoGroupBO;

    private TodoCalendarBO todoCalendarBO;

    private Settings settings;

    private TodoData todoData;

    private long todoId;

    private long calendarId;

    private long groupId;

    /**
     * Starts at the current time and is replaced only when startTime is positive. It is also the
     * base passed to getNotification.
     */
    private Datetime completionDate;

    /**
     * -1 means no preset start; loadNewTodo only uses values above zero.
     */
    private long startTime;

    public void setEditingTodo(TodoData editingTodo) {
        this.todoData = editingTodo;
    }

    WriteTodoPresenter(WriteTodoContract.View view, long todoId) {
        initFields();

        this.view = view;
        this.todoId = todoId;
    }

    @Override
    public void setTodoData(TodoData todoData){}

    private void initFields() {
        todoBO = new TodoBO();
        todoGroupBO = new TodoGroupBO();
        todoCalendarBO = new TodoCalendarBO();
        settings = AppComponents.getSettings();

        todoId = -1L;
        groupId = -1L;
        startTime = -1L;
        completionDate = Datetime.now();
    }

    @Override
    public TodoData getTodoData() {
        return todoBO.getTodoData(todoId);
    }

    @Override
    public void loadData() {
        if (isNewTodo()) {
            loadNewTodo();

        } else {
            loadExistingTodo();
        }
    }

    @Override
    public boolean shouldLoadNewTodo(long todoId) {
        return todoId < 0L;
    }


    @Override
    public long getTodoIdByUid(String uid) {
        return todoBO.getTodoId(uid);
    }

    private boolean isNewTodo() {
        return shouldLoadNewTodo(todoId);
    }

    private void loadNewTodo() {
        if(todoData == null) {
            return;
        }
        // The settings values are numeric strings; Long.parseLong throws NumberFormatException if
        // one is not.
        calendarId = Long.parseLong(settings.getValue(Settings.TODO_CALENDAR_ID));
        groupId = Long.parseLong(settings.getValue(Settings.TODO_GROUP_ID));

        long defaultGroup = Long.parseLong(settings.getValue(Settings.TODO_DEFAULT_GROUP));
        // Its result is replaced below when it is null or when both saved ids are negative. For
        // example, groupId -1 with calendarId -1 takes the default group even if a group was
        // found.
        TodoGroup todoGroup = todoGroupBO.findGroup(groupId, defaultGroup);

        // fall back to the default group when the saved one is missing or unset
        if (todoGroup == null || (groupId < 0L && calendarId < 0L)) {
            todoGroup = todoGroupBO.getDefaultGroup();
            // The ids are taken from the default group, so calendarId and groupId match the group
            // actually shown.
            calendarId = todoGroup.calendarId;
            groupId = todoGroup.groupId;
        }
        todoData.group = todoGroup;
        todoData.calendar = todoCalendarBO.getCalendar(calendarId);

        // A positive preset start becomes both the completion date and the due date string. The -1
        // default keeps the current time and leaves dueDate unchanged.
        if (startTime > 0L) {
            completionDate = new Datetime(startTime);
            todoData.todo.dueDate = completionDate.getDateString();
        }

        showNewTodo();
    }

    private void showNewTodo() {
        view.showGroup(todoData.group.getName());
        view.showCompleteType(TodoCompleteType.TODO);
        view.hideDeleteButton();
    }

    private void loadExistingTodo () {
        if(todoData == null) {
            view.onTodoDeleted();
            return;
        }
        calendarId = todoData.group.calendarId;
        groupId = todoData.group.groupId;

        showTodoData();
    }

    private void showTodoData () {
        view.showContent(todoData.todo.content);
        view.setImportantLevel(todoData.todo.importance.getCode());
        view.showCompletionDate(todoData.todo.getEnd());
        view.showCompletionDateSelection(todoData.getDisplayTodo().getEnd());
        // The checkbox is checked only when dueDate is non-empty; TextUtils.isEmpty treats null as
        // empty.
        view.setCompletionDateChecked(!TextUtils.isEmpty(todoData.todo.dueDate));
        view.showRepetition(todoData.getRepetition());
        view.showGroup(todoData.group.getName());
        view.showCompleteType(todoData.todo.completeType);
        view.showDescription(todoData.todo.description);
        // The notification text is built from completionDate, which on this path is still the time
        // the presenter was created.
        view.showNotification(todoData.getNotification(completionDate));
        view.showDeleteButton();
    }

}
