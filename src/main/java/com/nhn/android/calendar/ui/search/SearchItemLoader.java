package com.nhn.android.calendar.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoUIResource;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.schedule.ScheduleUIResource;
import com.nhn.android.calendar.ui.schedule.UIEventResource;
import com.nhn.android.calendar.ui.search.filter.SearchFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchItemLoader {

    private ScheduleBO scheduleBo;

    private TodoBO todoBo;

    SearchItemLoader() {
        scheduleBo = new ScheduleBO();
        todoBo = new TodoBO();
    }

    /**
     * Blocking database work. A null filters argument returns every match for the keyword,
     * unfiltered.
     */
    @NonNull
    @WorkerThread
    SearchItemList search(String keyword, @Nullable SearchFilters filters) {
        List<UIEventResource> resources = searchResources(keyword, filters);

        SearchItemList itemList = buildItemList(resources);

        return itemList;
    }

    /**
     * Keeps a resource only if all of these hold: its calendar is selected, and a schedule also
     * needs a selected category color. A completed item needs the completion filter on. A schedule
     * with at least one file needs the attachment filter on.
     */
    private List<UIEventResource> filterResources(List<UIEventResource> resources, SearchFilters filters) {
        boolean completion = filters.isScheduleCompletionIncluded();
        boolean checked = filters.isAttachmentFileIncluded();

        List<UIEventResource> filteredList = new ArrayList<>();

        for (UIEventResource resource : resources) {
            long calendarId = resource.getCalendarId();
            boolean isTodo = resource instanceof TodoUIResource;

            // the category color is only looked up when it is needed for the check
            if (filters.isCalendarUnselected(calendarId, isTodo) || (!isTodo && filters.isCategoryColorUnselected(getCategoryColorId(resource))) ||
                    (!completion && resource.isCompleted())) {
                continue;
            }

            if (!checked && resource instanceof ScheduleUIResource) {
                ScheduleUIResource scheduleResource = (ScheduleUIResource) resource;
                if (scheduleResource.files.size() > 0) {
                    continue;
                }
            }

            filteredList.add(resource);
        }

        return filteredList;
    }

    private int getCategoryColorId(UIEventResource resource){
        int categoryColorId = 0;

        if (resource instanceof ScheduleUIResource){
            categoryColorId = scheduleBo.getEventWithRepetition(resource.getKey()).categoryColorId;
        }
        else if (resource instanceof TodoUIResource){
            Todo todo = todoBo.getTodo(resource.getKey());
            categoryColorId = todo.getCategoryColorId();
        }

        return categoryColorId;
    }


    @NonNull
    private List<UIEventResource> searchResources(String keyword, SearchFilters filters) {
        final SearchQuery scheduleQuery = SearchQuery.forSchedule(keyword);
        final SearchQuery todoQuery = SearchQuery.forTodo(keyword);

        List<UIEventResource> scheduleItems = scheduleBo.getUIEventResources(scheduleQuery.getQuery(), scheduleQuery.getSelectionArgs());
        List<TodoUIResource> todoItems = todoBo.searchTodoUIResources(todoQuery.getQuery(), todoQuery.getSelectionArgs());

        List<UIEventResource> resources = new ArrayList<>();
        resources.addAll(scheduleItems);
        resources.addAll(todoItems);

        if (filters != null) {
            resources = filterResources(resources, filters);
        }
        // Must run after filtering and before buildItemList, whose grouping needs equal starts to
        // sit next to each other.
        sortByStart(resources);

        return resources;
    }

    /**
     * Calls addDayItem for every resource. It calls addItem for the first resource and for each
     * one whose start differs from the previous one. For A and B on one day and C on another,
     * addItem gets A and C, while addDayItem gets all three.
     */
    private SearchItemList buildItemList(List<UIEventResource> resources) {
        SearchItemList itemList = new SearchItemList();

        if (CollectionUtils.isNullOrEmpty(resources)) {
            return itemList;
        }

        itemList.addItem(resources.get(0));

        for (int i = 0; i < resources.size(); i++) {
            UIEventResource currentResource = resources.get(i);
            itemList.addDayItem(currentResource);

            if (i == resources.size() - 1) {
                break;
            }

            UIEventResource nextResource = resources.get(i + 1);

            // A resource with a start followed by one without a start begins a new addItem entry.
            if (currentResource.getStart() != null && nextResource.getStart() == null) {
                itemList.addItem(nextResource);
            }
            else if (currentResource.getStart() == null || nextResource.getStart() == null) {
                continue;
            }
            else if (!currentResource.getStart().isEqualTo(nextResource.getStart(), true)) {
                itemList.addItem(nextResource);
            }
        }

        return itemList;
    }

    /**
     * Orders by start, using the end when start is null, and puts resources with neither last. A
     * start of 10:00 sorts after a null start whose end is 09:00.
     */
    private void sortByStart(List<UIEventResource> resources) {
        if (CollectionUtils.isNotEmpty(resources)) {
            Collections.sort(resources, (s1, s2) -> {
                Datetime start1 = s1.getStart();
                Datetime start2 = s2.getStart();

                if (start1 == null) {
                    start1 = s1.getEnd();
                }
                if (start2 == null) {
                    start2 = s2.getEnd();
                }

                if (start1 == null && start2 == null) {
                    return 0;
                }
                if (start1 == null) {
                    return 1;
                }
                if (start2 == null) {
                    return -1;
                }

                if (start1.isAfter(start2)) {
                    return 1;
                }
                else if (start1.isBefore(start2)) {
                    return -1;
                }

                return 0;
            });
        }
    }
}
