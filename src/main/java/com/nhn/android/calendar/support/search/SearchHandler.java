/*
 * Debounces search requests: requestSearch stores the latest keyword and filters, drops any queued
 * search and posts a new one to the main thread 300 ms later, so only the last request made within
 * that window reaches the presenter. performSearch runs the stored query at once.
 */
package com.nhn.android.calendar.support.search;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.ui.search.filter.SearchFilters;

import org.apache.commons.lang3.StringUtils;

public class SearchHandler {
    private static final int DELAY_MILLIS = 300;

    private final SearchPresenter presenter;

    /**
     * Bound to the main looper, so the delayed search runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String keyword;

    private SearchFilters filters;

    public SearchHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public void requestSearch(String keyword, @Nullable SearchFilters filters) {
        this.keyword = keyword;
        this.filters = filters;
        // Cancelling comes before the blank check, so clearing the keyword also drops a queued
        // search.
        cancelPendingSearch();

        if (StringUtils.isBlank(keyword)) {
            return;
        }

        handler.postDelayed(searchRunnable, DELAY_MILLIS);
    }

    public String getKeyword() {
        return keyword;
    }

    public void performSearch() {
        if (StringUtils.isBlank(keyword)) {
            return;
        }

        presenter.search(keyword, filters);
    }

    /**
     * Reads the fields when it fires, not when it was posted, so it uses the most recent keyword
     * and filters.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.search(keyword, filters);
        }
    };

    private void cancelPendingSearch() {
        handler.removeCallbacks(searchRunnable);
        presenter.disposeAll();
    }
}
