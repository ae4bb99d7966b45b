/*
 * Ordered list of search-result rows, built by appending section headers and event items in
 * sequence. As dated items are added, it tracks the earliest start year and the index nearest to
 * the item whose start is fewest days from the moment the list was created. It also carries a
 * request id set by the caller, and it exposes its backing list directly.
 */
package com.nhn.android.calendar.feature.search.ui;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchItemList implements Iterable<SearchItem> {

    private final List<SearchItem> items = new ArrayList<>();

    private int earliestYear;    // 가장 빠른 년도

    /**
     * Smallest day distance seen so far. It starts at Integer.MAX_VALUE, so the first dated item
     * always replaces it.
     */
    private int minDistance = Integer.MAX_VALUE;

    private int nearestIndex;   // 오늘과 가장 가까운 index

    /**
     * Captured once at construction, so every distance is measured against creation time, not
     * against the time of each add.
     */
    private final Datetime today = Datetime.now();

    private int requestId;

    private int distanceFromToday(Datetime startDateTime) {
        DatetimeRange dateTimeRange = new DatetimeRange(today, startDateTime);
        // The absolute value makes past and future count alike: 3 days before and 3 days after
        // both give 3.
        return Math.abs(dateTimeRange.getDaysBetween());
    }

    public void addSection(UIEventResource eventResource) {
        items.add(new SearchItem(SearchItem.TYPE_HEADER, eventResource));
    }

    public void addItem(UIEventResource eventResource) {
        // An undated item is appended but skips the year and nearest-item tracking.
        if (eventResource.getStart() == null) {
            items.add(new SearchItem(SearchItem.TYPE_ITEM, eventResource));
            return;
        }

        // 1. 가장 빠른 연도 갱신
        earliestYear = (earliestYear == 0)
                ? eventResource.getStart().getYear()
                : Math.min(earliestYear, eventResource.getStart().getYear());

        // 2. 오늘과 가장 가까운 아이템이면 위치 저장
        int distance = distanceFromToday(eventResource.getStart());
        // The strict less-than keeps the earliest added of equally near items.
        if (distance < minDistance) {
            minDistance = distance;
            // The index is taken before the add, so it points at the row just before the new item.
            // For example, with one header at index 0, the first dated item stores 0; on an empty
            // list it stores -1.
            nearestIndex = items.size() - 1;
        }

        items.add(new SearchItem(SearchItem.TYPE_ITEM, eventResource));
    }

    public void clear() {
        // Only the rows are cleared; earliestYear, minDistance, nearestIndex and requestId keep
        // their values.
        items.clear();
    }

    public SearchItem getItem(int index) {
        return items.get(index);
    }

    public List<SearchItem> getItems() {
        // Returns the backing list itself, so changes made through it change this object.
        return items;
    }

    public int getRequestId() {
        return requestId;
    }

    /**
     * Stays 0 if no dated item has been added.
     */
    public int getNearestIndex() {
        return nearestIndex;
    }

    @NonNull
    @Override
    public Iterator<SearchItem> iterator() {
        return items.iterator();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /**
     * The id of the search request that built this list, set by the caller.
     */
    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int size() {
        return items.size();
    }

}
