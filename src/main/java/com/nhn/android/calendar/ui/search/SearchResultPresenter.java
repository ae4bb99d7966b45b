package com.nhn.android.calendar.ui.search;

import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.support.reative.composer.WorkSchedulerComposer;
import com.nhn.android.calendar.support.search.SearchPresenter;
import com.nhn.android.calendar.sync.SyncType;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;

import io.reactivex.Single;

import timber.log.Timber;

public class SearchResultPresenter extends SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View view;

    private SearchItemLoader loader;

    private TodoBO todoBo;

    SearchResultPresenter(SearchContract.View view) {
        loader = new SearchItemLoader();
        todoBo = new TodoBO();
        this.view = view;
    }

    private SearchItemList searchItems(String keyword, SearchFilters filters) throws Exception {
        return loader.search(keyword, filters);
    }

    private void deliverResults(String keyword, SearchItemList itemList) throws Exception {
        view.showItems(itemList, keyword);
    }

    @Override
    public void search(String query, SearchFilters filters) {
        Single<SearchItemList> deferred = Single.fromCallable(() -> searchItems(query, filters));

        // A failed search is only logged with Timber, and the view is not called.
        addDisposable(deferred
                .compose(new WorkSchedulerComposer<>())
                .subscribe(itemList -> deliverResults(query, itemList), Timber::e));
    }

    void updateTodoCheck(TodoUIResource resource) {
        Todo todo = todoBo.getTodo(resource.todoId);

        todo.toggleComplete();
        todoBo.refreshCompleteType(todo);
        todoBo.updateTodo(null, todo, SyncType.PARTIAL);
    }
}
