/*
 * Holds search rows in order and, as items are added through addItem, tracks the smallest start
 * year and the position whose start is fewest days from the moment the list was created.
 * SearchAdapter reads rows, getMinYear and needsHeader from it, and getNearestPosition exposes the
 * closest row's index. Day items go in through addDayItem and leave these figures unchanged.
 */
package com.nhn.android.calendar.ui.search;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchItemList implements Iterable<SearchItem> {
    private Datetime baseDate;
    private List<SearchItem> list;
    /**
     * Starts at Integer.MAX_VALUE, so the first dated item added always becomes the nearest.
     */
    private int minDistance;
    /**
     * 0 means no dated item yet, so the first dated addItem takes its year as is.
     */
    private int minYear;
    private int nearestPosition;

    SearchItemList() {
        this.list = new ArrayList<>();
        this.minDistance = Integer.MAX_VALUE;
        this.baseDate = Datetime.current();
    }

    private int getDistance(Datetime day) {
        // Absolute day count, so dates the same number of days before and after tie, e.g. 3 days
        // back and 3 days ahead; the strict less-than below keeps the one added first.
        return Math.abs(new DatetimeRange(this.baseDate, day).dayDifference());
    }

    public void addDayItem(UIEventResource day) {
        this.list.add(new SearchItem(0, day));
    }

    public void addItem(UIEventResource day) {
        if (day.getStart() == null) {
            // Undated items are added without changing minYear or the nearest position.
            this.list.add(new SearchItem(1, day));
            return;
        }
        this.minYear = this.minYear == 0 ? day.getStart().getYear() : Math.min(this.minYear, day.getStart().getYear());
        // Remember the position closest to the base date
        int distance = getDistance(day.getStart());
        if (distance < this.minDistance) {
            this.minDistance = distance;
            // Taken before the add, so list.size() is the index the new item will get; e.g. with 4
            // rows already present, a new nearest item is at position 4.
            this.nearestPosition = this.list.size();
        }
        this.list.add(new SearchItem(1, day));
    }

    public SearchItem get(int index) {
        return this.list.get(index);
    }

    public void clear() {
        this.list.clear();
    }

    public int getMinYear() {
        return this.minYear;
    }

    public int getNearestPosition() {
        return this.nearestPosition;
    }

    public boolean isNotEmpty() {
        return !this.list.isEmpty();
    }

    // True when the item at the position starts a new year
    public boolean needsHeader(int position) {
        List<SearchItem> list = this.list;
        // Positions outside the list, including -1, give false.
        if (position <= list.size() - 1 && position >= 0) {
            if (position == 0) {
                return true;
            }
            try {
                return get(position).getYear2() != get(position - 1).getYear2();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override // java.lang.Iterable
    @NonNull
    public Iterator<SearchItem> iterator() {
        return this.list.iterator();
    }

    public int size() {
        return this.list.size();
    }
}
