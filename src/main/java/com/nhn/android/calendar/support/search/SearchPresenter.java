/*
 * Presenter base whose search receives the keyword and optional filters, called by SearchHandler
 * after debouncing or directly.
 */
package com.nhn.android.calendar.support.search;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.ui.base.BasePresenter;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;

public abstract class SearchPresenter extends BasePresenter {
    public abstract void search(String keyword, @Nullable SearchFilters filters);
}
