/*
 * Runs searches off the main thread and forwards results to the view, discarding any result that a
 * newer request has overtaken. Each search() wraps loadItems in a Single. loadItems raises the
 * requestId counter and stamps the new value on the result, and deliverResult shows the result
 * only if the counter still equals that stamp. Errors are logged with Timber at debug level, and
 * each subscription is registered through addDisposable.
 */
package com.nhn.android.calendar.feature.search.logic;

import com.nhn.android.calendar.feature.search.ui.SearchContract;
import com.nhn.android.calendar.feature.search.ui.SearchItemList;
import com.nhn.android.calendar.legacy.rx.WorkSchedulerComposer;
import com.nhn.android.calendar.legacy.search.SearchFilters;
import com.nhn.android.calendar.legacy.search.SearchPresenter;

import io.reactivex.Single;

import timber.log.Timber;

public class SearchResultPresenter extends SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View view;
    private SearchItemLoader itemLoader;
    private int requestId;

    public SearchResultPresenter(SearchContract.View view) {
        requestId = 0;
        this.itemLoader = new SearchItemLoader();
        this.view = view;
    }

    private SearchItemList loadItems(String query, SearchFilters filters) throws Exception {
        // Example: two searches get ids 1 and 2. If result 1 arrives after search 2 has started,
        // its id 1 no longer equals 2, so it is dropped.
        requestId++;
        return itemLoader.search(query, filters, requestId);
    }

    private void onItemsLoaded(String query, SearchItemList result) throws Exception {
        deliverResult(result, query);
    }

    // only the result of the latest request is shown
    private void deliverResult(SearchItemList searchItemList, String query) {
        if (requestId == searchItemList.getRequestId()) {
            view.showSearchResult(searchItemList, query);
        }
    }

    @Override
    public void search(String query, SearchFilters filters) {
        // WorkSchedulerComposer decides which threads the load runs on and which thread receives
        // the result.
        addDisposable(Single.fromCallable(() -> loadItems(query, filters))
                .compose(new WorkSchedulerComposer<>())
                .subscribe(result -> {
                    onItemsLoaded(query, result);
                }, Timber::d));
    }

}
