/*
 * Pairs a view, which shows a SearchItemList for a keyword, with a presenter, which runs a search
 * for a keyword under SearchFilters.
 */
package com.nhn.android.calendar.feature.search.ui;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.legacy.search.SearchFilters;

public class SearchContract {

    public interface View {
        void showSearchResult(@NonNull SearchItemList searchItemList, String keyword);
    }

    public interface Presenter {
        void search(String keyword, SearchFilters filters);
    }

}
