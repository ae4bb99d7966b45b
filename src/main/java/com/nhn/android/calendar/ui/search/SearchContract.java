/*
 * Groups the search screen's contracts: Presenter runs a search for a query and filters, View
 * receives the result list along with its query, and UserAction takes row taps and to-do toggles
 * from SearchAdapter.
 */
package com.nhn.android.calendar.ui.search;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;

public class SearchContract {

    interface Presenter {
        void search(String query, SearchFilters searchFilters);
    }

    interface View {
        void showItems(@NonNull SearchItemList items, String query);
    }

    interface UserAction {
        void onItemClicked(@NonNull UIEventResource resource);

        void onTodoCheckChanged(TodoUIResource todoUIResource, boolean completed);
    }
}
