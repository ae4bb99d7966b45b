package com.nhn.android.calendar.feature.search.logic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.mobile.data.repository.HabitRepositoryImpl;
import com.nhn.android.calendar.core.mobile.database.todo.model.converter.TodoUIResourceConverter;
import com.nhn.android.calendar.core.mobile.domain.habit.HabitRepository;
import com.nhn.android.calendar.feature.mobile.search.SearchScheduleComparator;
import com.nhn.android.calendar.feature.search.ui.SearchItemList;
import com.nhn.android.calendar.feature.search.ui.SearchQuery;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.model.ui.ScheduleUIResource;
import com.nhn.android.calendar.legacy.model.ui.TodoUIResource;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.search.SearchFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchItemLoader {

    /**
     * Also used while filtering: filterResults looks up each schedule that passes the calendar
     * check once more through this object, to read its category color.
     */
    private final ScheduleBO scheduleBO = new ScheduleBO();
    private final TodoBO todoBO = new TodoBO();
    private final HabitRepository habitRepository = HabitRepositoryImpl.create();

    /**
     * Null filters return the input list unchanged. Otherwise a resource is kept only if it passes
     * four checks, in order. The calendar check runs first, so the category lookup, which queries
     * scheduleBO for schedules, runs only for resources that pass it.
     */
    private List<UIEventResource> filterResults(List<UIEventResource> resources, @Nullable SearchFilters filters) {
        if (filters == null) {
            return resources;
        }
        List<UIEventResource> filteredResources = new ArrayList<>();
        boolean showCompleteResource = filters.getIncludeScheduleCompletion();
        boolean showAttachedResource = filters.getIncludeAttachmentFile();
        for (UIEventResource uiEventResource : resources) {
            if (filters.hasNoCalendarMatch(uiEventResource.getCalendarId(), uiEventResource instanceof TodoUIResource)) {
                continue;
            }
            if (filters.hasNoCategoryMatch(getResourceOrder(uiEventResource))) {
                continue;
            }
            if (!showCompleteResource && uiEventResource.isCompleted()) {
                continue;
            }
            if (!showAttachedResource && uiEventResource instanceof ScheduleUIResource && ((ScheduleUIResource) uiEventResource).getPriority() > 0) {
                continue;
            }
            filteredResources.add(uiEventResource);
        }
        return filteredResources;
    }

    private int getResourceOrder(UIEventResource uiEventResource) {
        if (uiEventResource instanceof ScheduleUIResource) {
            return scheduleBO.getEventWithRepetition(uiEventResource.getKey()).categoryColorId;
        } else if (uiEventResource instanceof TodoUIResource) {
            return ((TodoUIResource) uiEventResource).getColorId();
        }
        return 0;
    }

    @NonNull
    private List<UIEventResource> searchEvents(String query, @Nullable SearchFilters filters) {
        SearchQuery eventSearchQuery = SearchQuery.createEventQuery(query);
        SearchQuery todoSearchQuery = SearchQuery.createTodoQuery(query);

        List<UIEventResource> schedules = scheduleBO.getUIEventResources(eventSearchQuery.getQuery(), eventSearchQuery.getSelectionArgs(), habitRepository);
        List<TodoUIResource> todos = todoBO.queryTodos(todoSearchQuery.getQuery(), todoSearchQuery.getSelectionArgs(), new TodoUIResourceConverter());
        List<UIEventResource> searchResults = new ArrayList<>();
        searchResults.addAll(schedules);
        searchResults.addAll(todos);
        List<UIEventResource> filteredResults = filterResults(searchResults, filters);
        // buildItemList compares only neighbouring items, so this sort decides which items end up
        // in the same section.
        Collections.sort(filteredResults, new SearchScheduleComparator());

        return filteredResults;
    }

    /**
     * Sets the request id even on an empty result, so the presenter can still match it. With no
     * items, nothing else is added. Trace with starts [D1, D1, D2, null, null]: a section opens
     * before item 0, none between the two D1 items, one before D2, and one before the first null.
     * No section opens between the two nulls, or before a dated item that follows an undated one,
     * because the check only applies when the current item's start is non-null.
     */
    private SearchItemList buildItemList(List<UIEventResource> items, int requestId) {
        SearchItemList searchItemList = new SearchItemList();
        searchItemList.setRequestId(requestId);
        if (CollectionUtils.isEmpty(items)) return searchItemList;

        searchItemList.addSection(items.get(0));

        for (int i = 0; i < items.size(); i++) {
            UIEventResource eventResource = items.get(i);
            searchItemList.addItem(eventResource);

            // Stopping at the last item keeps items.get(i + 1) from reading past the end.
            if (i == items.size() - 1) {
                break;
            }

            // a new header starts where the next item falls on another date or has none
            UIEventResource nextEventResource = items.get(i + 1);
            if (eventResource.getStart() != null && nextEventResource.getStart() == null) {
                searchItemList.addSection(nextEventResource);
            } else if (eventResource.getStart() != null && nextEventResource.getStart() != null && !eventResource.getStart().isSame(nextEventResource.getStart(), true)) {
                searchItemList.addSection(nextEventResource);
            }
        }
        return searchItemList;
    }

    @WorkerThread
    @NonNull
    public SearchItemList search(String query, @Nullable SearchFilters filters, int requestId) {
        // The request id is only passed through. It is copied into the result for the caller to
        // compare.
        return buildItemList(searchEvents(query, filters), requestId);
    }

}
