/*
 * Turns a recommended event into display text and into a bind model placed on a chosen day.
 * buildEventDescription starts with the all-day label or the event's time range and adds
 * comma-separated multi-day and lunar suffixes. createBindModel copies the selected date and
 * applies the event's original times and day span to it. Both methods are static and keep no
 * state.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent;
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEventBindModel;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

public class RecommendEventFilter {
    /**
     * Passes dayIndex + 1 to the format string, so a dayDiff of 2 is shown with the number 3.
     */
    private static String getMultiDayText(int dayIndex) {
        return ResourceUtils.getString(R.string.recommend_event_multi_day, ((dayIndex + 1)));
    }

    private static String getResourceString(@StringRes int resId) {
        return ResourceUtils.getString(resId);
    }
    public static String buildEventDescription(@NonNull RecommendEvent event) {
        StringBuilder builder = new StringBuilder();
        builder.append(event.isAllDaySchedule() ? getResourceString(R.string.allday_msg) : event.getDatetimeRangeText());
        // Suffixes are added only when they apply, in a fixed order: for an all-day lunar event
        // with dayDiff 1 the text is the all-day label, then the multi-day text, then the lunar
        // label.
        if (event.getDayDiff() > 0) {
            builder.append(", ").append(getMultiDayText(event.getDayDiff()));
        }
        if (event.isLunar()) {
            builder.append(", ").append(getResourceString(R.string.lunar));
        }
        return builder.toString();
    }

    public static RecommendEventBindModel createBindModel(@NonNull Datetime selectedDate, @NonNull RecommendEvent recommendEvent) {
        // Both ends start as clones of selectedDate, so the caller's object is not the one being
        // changed.
        Datetime startDatetime = selectedDate.clone();
        Datetime endDatetime = selectedDate.clone();
        // All-day events keep the selected date's time and only push the end out by dayDiff. Timed
        // events take zone and time from the original start and end, with the end also shifted:
        // selected day the 10th, original 09:00 to 10:00 with dayDiff 1, gives the 10th 09:00 to
        // the 11th 10:00.
        if (recommendEvent.isAllDaySchedule()) {
            endDatetime = endDatetime.plusDays(recommendEvent.getDayDiff());
        } else {
            startDatetime = startDatetime.copyZoneAndTime(recommendEvent.getOriginStartDatetime());
            endDatetime = endDatetime.copyZoneAndTime(recommendEvent.getOriginEndDatetime()).plusDays(recommendEvent.getDayDiff());
        }
        // The multi-day flag is dayDiff > 0, and the lunar type is looked up from the event's date
        // type database code.
        return new RecommendEventBindModel(
                recommendEvent.getCalendarId(),
                recommendEvent.getContent(),
                startDatetime,
                endDatetime,
                recommendEvent.isAllDaySchedule(),
                LunarType.of(recommendEvent.getDateType().getDbCode()),
                recommendEvent.getDayDiff() > 0,
                recommendEvent.getStickerId(),
                recommendEvent.getCategoryColor(),
                recommendEvent.getStartTimeZone()
        );
    }
}
