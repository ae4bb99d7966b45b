package com.nhn.android.calendar.ui.todo;

import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.model.type.TodoFilterType;

import java.util.ArrayList;
import java.util.List;

class TodoContract {

    /**
     * Only UI commands, with no return values. Every decision about when to show a dialog or
     * message lies with the Presenter.
     */
    interface View {

        void clearQuickWriteInput();

        void showEmptyContentAlert();

        void closeQuickWrite();

        void showGroupLimitMessage();

        void showGroupAddDialog();

        void showSortDialog();

        void openQuickWrite();

        void showSyncNotStartedMessage();
    }

    interface Presenter {

        void loadTodos();

        /**
         * Takes the same arguments as AsyncTodoLoadTask's onResult: a page of rows and the page
         * number they were requested for.
         */
        void showTodos(List<TodoUIResource> uiResources, int requestPage);

        /**
         * Restarts loading from the first page.
         */
        void reloadFromFirstPage();

        ArrayList<TodoGroupKey> getGroupKeys();

        boolean isFiltered();

        ArrayList<TodoFilterType> getDateFilterTypes();

        void refresh();

        boolean isTitleValid(String title);

        void addGroup(String groupName);

        void selectGroup(TodoGroupKey groupKey);

        void onQuickWriteClicked();

        void selectDateFilter(TodoFilterType filterType);

        String getQuickWriteText();

        void reload();

        void release();
    }
}
