/*
 * Wraps one search-result resource with a row type, where 0 marks a day row. It derives the header
 * date text and the year from the resource's start time, falling back to a fixed string and to -1
 * when there is no start.
 */
package com.nhn.android.calendar.ui.search;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

class SearchItem {
    static final int TYPE_DAY = 0;
    static final int TYPE_HEADER = 1;
    private final UIEventResource resource;
    private final int type;

    SearchItem(int type, UIEventResource resource) {
        this.type = type;
        this.resource = resource;
    }

    String getDateText() {
        if (this.resource.getStart() == null) {
            return AppComponents.getString(R.string.todo_menu_collect_no_completed_date);
        }
        return this.resource.getStart().toString("MM.dd. E");
    }

    public UIEventResource getResource() {
        return this.resource;
    }

    int getYear2() {
        if (this.resource.getStart() == null) {
            return -1;
        }
        return this.resource.getStart().getYear();
    }

    boolean isDayItem() {
        // Compares with the literal 0, the same value as TYPE_DAY, which SearchItemList.addDayItem
        // passes.
        return this.type == 0;
    }
}
