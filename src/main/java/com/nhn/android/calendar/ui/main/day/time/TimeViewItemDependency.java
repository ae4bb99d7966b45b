/*
 * Decides which events enter the timed grid and groups the rest by overlap. groupByOverlap drops
 * all-day events and events outside the configured display hours, records each kept event in the
 * given TimeViewMatrix, and adds it to the first existing group holding any event that overlaps
 * it, or to a new group. Groups are never merged, so an event bridging two earlier groups joins
 * only the first one found.
 */
package com.nhn.android.calendar.ui.main.day.time;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.model.TimeViewDisplayTime;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Range;

public class TimeViewItemDependency {

    public static List<List<TimeViewItem>> groupByOverlap(ArrayList<UIEventResource> resources,
                                                          TimeViewMatrix viewMatrix) {
        TimeViewDisplayTime displayTime = AppComponents.get().getTimeViewDisplayTime();
        List<List<TimeViewItem>> columns = new ArrayList<>();
        for (UIEventResource resource : resources) {
            if (isHidden(resource, displayTime)) {
                continue;
            }

            // Only events that pass the filter are marked, and marking happens before grouping.
            viewMatrix.markResource(resource);
            TimeViewItem item = new TimeViewItem(resource);
            // Grouping uses the raw start and end, not the 30-minute stretch applied at layout
            // time.
            List<TimeViewItem> items = findGroup(columns, item.getRange());

            if (items == null) {
                items = new ArrayList<>();
                columns.add(items);
            }

            items.add(item);
        }

        return columns;
    }

    @Nullable
    private static List<TimeViewItem> findGroup(List<List<TimeViewItem>> columns, DatetimeRange range) {
        for (List<TimeViewItem> items : columns) {
            if (hasOverlap(items, range)) {
                return items;
            }
        }

        return null;
    }

    private static boolean hasOverlap(List<TimeViewItem> items, DatetimeRange range) {
        for (TimeViewItem item : items) {
            if (item.getRange().overlaps(range)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isHidden(UIEventResource resource, TimeViewDisplayTime displayTime) {
        return resource.getType() == ScheduleType.ALLDAY
                || !overlapsDisplayTime(resource, displayTime.getStart(), displayTime.getEnd());
    }

    /**
     * Compares whole hours with both ends included, so with a range of 9 to 18, 18:45 still counts
     * as inside.
     */
    public static boolean isInDisplayTime(Datetime datetime) {
        TimeViewDisplayTime displayTime = AppComponents.get().getTimeViewDisplayTime();
        return displayTime.getStart().getHour() <= datetime.getHour()
                && displayTime.getEnd().getHour() >= datetime.getHour();
    }

    private static boolean overlapsDisplayTime(UIEventResource resource,
                                               TimeViewDisplayTime.StartHour start,
                                               TimeViewDisplayTime.EndHour end) {

        // Range.between is given whole hours, and both ends count as part of the range.
        Range dislpayRange = Range.between(start.getHour(), end.getHour());
        Range eventRange = Range.between(resource.getStart().getHour(), resource.getEnd().getHour());

        // An event ending exactly at the first displayed hour is not shown.
        if (dislpayRange.getMinimum().equals(eventRange.getMaximum()) && resource.getEnd().getMinute() <= 0) {
            return false;
        }

        // Example with a display range of 9 to 18: 8:00 to 9:00 is hidden by the check above,
        // while 8:00 to 9:15 and 18:30 to 19:00 overlap the range and stay visible.
        return dislpayRange.isOverlappedBy(eventRange);
    }


}
