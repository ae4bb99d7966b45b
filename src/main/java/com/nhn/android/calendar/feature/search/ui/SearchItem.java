/*
 * One row of the search results, either a section header or an event item, and each row holds a
 * UIEventResource. Equality and hash code combine the row type with the resource. The date helpers
 * fall back to a fixed value when the event has no start.
 */
package com.nhn.android.calendar.feature.search.ui;

import android.content.Context;

import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.feature.mobile.search.R;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import java.util.Objects;

public class SearchItem {

    /**
     * Row kinds returned by getType. A header row still holds the event resource that was passed
     * to SearchItemList.addSection.
     */
    static final int TYPE_HEADER = 0;
    static final int TYPE_ITEM = 1;

    private final int type;

    private final UIEventResource eventResource;

    SearchItem(int type, UIEventResource eventResource) {
        this.type = type;
        this.eventResource = eventResource;
    }

    public String getDisplayDate(Context context) {
        if (eventResource.getStart() == null) {
            // An event with no start date shows a fixed string resource instead of a formatted
            // date.
            return context.getString(R.string.todo_menu_collect_no_completed_date);
        }
        return eventResource.getStart().toString("MM.dd. E");
    }

    public ScheduleType getScheduleType() {
        return eventResource.getScheduleType();
    }

    public int getType() {
        return type;
    }

    public UIEventResource getEventResource() {
        return eventResource;
    }

    public int getStartYear() {
        // -1 marks a missing start date, so callers can tell it apart from a real year.
        if (eventResource.getStart() == null) {
            return -1;
        }
        return eventResource.getStart().getYear();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchItem that = (SearchItem) o;
        // Two rows are equal only when both type and resource match, so a header and an item for
        // the same event are different rows.
        return type == that.type && Objects.equals(eventResource, that.eventResource);
    }

    public boolean isHeaderType() {
        return type == TYPE_HEADER;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, eventResource);
    }

}
