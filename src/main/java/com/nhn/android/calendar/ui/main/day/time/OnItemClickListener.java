/*
 * Callback for all-day item views: reports a tap on an item and a change of its to-do check.
 */
package com.nhn.android.calendar.ui.main.day.time;

import com.nhn.android.calendar.ui.schedule.UIEventResource;

interface OnItemClickListener {

    void onItemClick(UIEventResource eventResource);

    void onTodoCheckChanged(UIEventResource eventResource, boolean toBeSelected);

}
