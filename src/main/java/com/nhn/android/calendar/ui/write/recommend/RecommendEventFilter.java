/*
 * Turns a stored event suggestion into the text and prefilled values the event editor shows.
 * buildDescription joins a time or all-day label with optional multi-day and lunar labels,
 * separated by commas. createBindModel places the suggestion's times on a target date and packs
 * them with its content, calendar, colors and sticker into a RecommendEventBindModel.
 */
package com.nhn.android.calendar.ui.write.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;

public class RecommendEventFilter {

    /**
     * dayDiff counts the days between start and end, so the shown count is one more. For example,
     * dayDiff 2 formats as 3.
     */
    private static String formatMultiDayText(int dayDiff) {
        return ResourceUtils.formatString(R.string.recommend_event_multi_day, dayDiff + 1);
    }

    private static String getResString(@StringRes int resId) {
        return ResourceUtils.getString(resId);
    }

    /**
     * For a timed event with dayDiff 1 that is lunar, the result is the time text, then the
     * multi-day text for 2, then the lunar label, with ", " between them. A single-day solar event
     * gives only the first part.
     */
    static String buildDescription(@NonNull RecommendEvent event) {
        final StringBuilder descriptionBuilder = new StringBuilder();
        descriptionBuilder.append(event.isAllDay() ? getResString(R.string.allday_msg) : event.getTimeText());

        if (event.getDayDiff() > 0) {
            descriptionBuilder.append(", ");
            descriptionBuilder.append(formatMultiDayText(event.getDayDiff()));
        }

        if (event.isLunar()) {
            descriptionBuilder.append(", ");
            descriptionBuilder.append(getResString(R.string.lunar));
        }

        return descriptionBuilder.toString();
    }

    public static RecommendEventBindModel createBindModel(@NonNull Datetime targetDatetime,
            @NonNull Datetime baseDatetime, @NonNull RecommendEvent event) {
        // For an all-day event, start comes from targetDatetime and end from baseDatetime. A timed
        // event instead takes both ends from targetDatetime, with the stored start and end times
        // applied.
        Datetime startDatetime = targetDatetime.clone();
        Datetime endDatetime = baseDatetime.clone();

        if (!event.isAllDay()) {
            startDatetime = targetDatetime.withFieldsOf(event.getStartTime());
            endDatetime = targetDatetime.withFieldsOf(event.getEndTime());
        }

        // The end moves forward by the stored span, so dayDiff 2 puts it two days after the date
        // chosen above. The same dayDiff > 0 test sets the multi-day flag passed to the model.
        if (event.getDayDiff() > 0) {
            endDatetime = endDatetime.plusDays(event.getDayDiff());
        }

        return new RecommendEventBindModel(event.getContent(), event.getCalendarId(), startDatetime, endDatetime,
                event.isAllDay(), LunarType.fromCode(event.getDateType().getDbCode()), event.getDayDiff() > 0,
                event.getEventColor(), event.getCalendarColor(), event.getStickerId());
    }
}
