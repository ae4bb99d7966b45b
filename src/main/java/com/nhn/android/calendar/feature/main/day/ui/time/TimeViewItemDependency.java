/*
 * Chooses which events go on the hour grid and sorts them into overlap groups. An event is left
 * out if it is all-day, a habit all-day, or outside the display window from settings. Each
 * remaining event is added to the caller's matrix, then placed in the first existing group that
 * holds an item whose range intersects its own, or in a new group. Groups are never merged: with
 * 9-10, 11-12 and then 9:30-11:30, the third event joins only the first group.
 */
package com.nhn.android.calendar.feature.main.day.ui.time;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Range;

public class TimeViewItemDependency {

    public static List<List<TimeViewItem>> layoutOverlapping(List<UIEventResource> eventResources, TimeViewMatrix timeViewMatrix) {
        TimeViewDisplayTime displayTime = AppComponents.getSettings().getTimeViewDisplayTime();

        List<List<TimeViewItem>> overlapList = new ArrayList<>();

        for (final UIEventResource eventResource : eventResources) {
            if (isSkipped(eventResource, displayTime)) {
                continue;
            }

            timeViewMatrix.addEvent(eventResource);
            TimeViewItem viewItem = new TimeViewItem(eventResource);
            // Groups are scanned in creation order, and the first match wins.
            List<TimeViewItem> overlappingGroup = findOverlappingGroup(overlapList, viewItem.getRange());
            if (overlappingGroup == null) {
                overlappingGroup = new ArrayList<>();
                overlapList.add(overlappingGroup);
            }
            overlappingGroup.add(viewItem);
        }

        return overlapList;
    }

    @Nullable
    private static List<TimeViewItem> findOverlappingGroup(List<List<TimeViewItem>> groups, DatetimeRange range) {
        for (List<TimeViewItem> group : groups) {
            if (overlapsAny(group, range)) {
                return group;
            }
        }
        return null;
    }

    private static boolean overlapsAny(List<TimeViewItem> group, DatetimeRange range) {
        for (TimeViewItem item : group) {
            if (item.getRange().intersects(range)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSkipped(UIEventResource resource,
                                     TimeViewDisplayTime timeViewRange) {
        return resource.getType() == ScheduleType.ALLDAY
                || resource.getType() == ScheduleType.HABIT_ALLDAY
                || !isOverlappingDisplay(resource, timeViewRange.getStartHour(), timeViewRange.getEndHour());
    }

    /**
     * Both ends are inclusive: with a window of 8 to 20, hours 8 and 20 are both visible.
     */
    public static boolean isHourVisible(Datetime hour) {
        TimeViewDisplayTime timeViewRange = AppComponents.getSettings()
                .getTimeViewDisplayTime();

        return timeViewRange.getStartHour().getHour() <= hour.getHourOfDay() &&
                timeViewRange.getEndHour().getHour() >= hour.getHourOfDay();
    }

    private static boolean isOverlappingDisplay(UIEventResource event, TimeViewDisplayTime.StartHour startHour,
                                                TimeViewDisplayTime.EndHour endHour) {
        Range<Integer> range = Range.between(startHour.getHour(), endHour.getHour());

        Range<Integer> daySpanleRange = Range.between(event.getStart().getHourOfDay(),
                event.getEnd().getHourOfDay());

        // An event ending exactly on the window's first hour, such as 7:00 to 8:00 for a window
        // starting at 8, is treated as outside it.
        if (range.getMinimum().equals(daySpanleRange.getMaximum()) && event.getEnd().getMinute() <= 0) {
            return false;
        }
        // An event starting at or after the last displayed hour is left out, for example 20:30
        // with a window ending at 20.
        if (event.getStart().getHourOfDay() >= endHour.getHour()) {
            return false;
        }

        // Otherwise any shared hour counts, with both ends inclusive.
        return range.isOverlappedBy(daySpanleRange);
    }
}
