package com.nhn.android.calendar.ui.main.write.todo;

import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.model.type.TodoCompleteType;
import com.nhn.android.calendar.support.date.Datetime;

public class WriteTodoContract {

    interface View {

        void showContent(String content);

        void setImportantLevel(int level);

        void showCompletionDate(Datetime completionDate);

        void setCompletionDateChecked(boolean checked);

        void showCompletionDateSelection(Datetime completionDate);

        void showRepetition(String repetition);

        void showGroup(String group);

        void showCompleteType(TodoCompleteType todoCompleteType);

        void showDescription(String description);

        void showNotification(String notification);

        void showDeleteButton();

        void onTodoDeleted();

        void hideDeleteButton();

    }

    interface Presenter {

        void loadData();

        long getTodoIdByUid(String uid);

        TodoData getTodoData();

        void setTodoData(TodoData todoData);

        boolean shouldLoadNewTodo(long todoId);
    }
}
