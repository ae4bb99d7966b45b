/*
 * Turns a repeating event's stored rule, or raw form values, into a RecurrenceEvent that the
 * recurrence classes use to find matching dates. The two event paths decode the rule text with
 * RepetitionUiModelConverter. They map its -1 "unset" fields to null strings, turn a weekday
 * bitmask into a day index string, and give anniversaries their own YEAR/DAY100/DAY1000 handling.
 * buildRecurrenceFromValues fills the same fields straight from UI choices. Every build method
 * writes into one RecurrenceEvent held by the builder and returns it, so a builder reused across
 * calls hands back the same object each time.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.calendar.db.dao.RepetitionDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventData;
import com.nhn.android.calendar.db.model.Repetition;
import com.nhn.android.calendar.model.type.DataType;
import com.nhn.android.calendar.model.type.LunarType;
import com.nhn.android.calendar.model.type.RepeatDayType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.Week;
import com.nhn.android.calendar.ui.schedule.DayOfWeek;
import com.nhn.android.calendar.ui.widget.WidgetContentProviderWrapper;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

public class RecurrenceBuilder {
    /**
     * Used only when no Context is supplied and the event carries no Repetition of its own.
     */
    private RepetitionDAO repetitionDao = new RepetitionDAO();
    /**
     * The single result object that every build method fills and returns. Fields a given path does
     * not set keep whatever an earlier call on this builder left there, so RecurrenceFactory makes
     * a new builder per event.
     */
    private RecurrenceEvent recurrenceEvent = new RecurrenceEvent();

    /**
     * Same as buildRecurrenceWithContext with no Context, so a missing repetition is read through
     * the DAO.
     */
    public RecurrenceEvent buildRecurrence(Event event) {
        return buildRecurrenceWithContext(event, null);
    }

    /**
     * Returns null when the event does not repeat, no Repetition can be found, or its rule text is
     * null; otherwise returns the shared RecurrenceEvent filled from the decoded rule.
     */
    public RecurrenceEvent buildRecurrenceWithContext(Event event, Context context) {
        if (!event.isRepeat()) {
            return null;
        }

        // The Repetition already attached to the event wins; a lookup by eventId happens only when
        // it is absent, through the widget content provider when a Context is given and the DAO
        // otherwise.
        Repetition repetition = event.repetition;
        if (repetition == null) {
            if (isContextAvailable(context)) {
                WidgetContentProviderWrapper wrapper = WidgetContentProviderWrapper.getInstance(context);
                repetition = wrapper.selectRepetition(event.eventId);
            } else {
                repetition = repetitionDao.findByEventId(event.eventId);
            }
        }

        if (repetition == null) {
            return null;
        }

        if (repetition.getRrule() == null) {
            return null;
        }

        RepetitionUiModel uiModel = RepetitionUiModelConverter.fromEvent(repetition.getRrule(), event);

        // The UI model uses -1 for an unset field; that is turned into null here and in the
        // similar lines below.
        String nthValue = uiModel.getRepeatWeekValue() == -1 ? null : String.valueOf(uiModel.getRepeatWeekValue());
        // This option only decides whether the day value is a weekday mask. With no day value it
        // is THE_DAY; otherwise nth "0" gives LAST_DAY_OF_WEEK, a null nth gives THE_DAY, and any
        // other nth gives NTH_DAY_OF_WEEK.
        RecurrenceOption option = uiModel.getRepeatDayValue() == -1 ? RecurrenceOption.THE_DAY : RecurrenceOption.of(null, nthValue);

        String dayValue;
        // For weekly rules and weekday-based options, the day value is a bitmask of RepeatDayType
        // app codes. A day is set only when all of its code bits are present, so a mask of MON |
        // WED marks just Monday and Wednesday before Week renders its index string.
        if (RepeatType.WEEKLY == uiModel.getRepeatTypeValue() || RepeatType.WEEKLY_DAY == uiModel.getRepeatTypeValue() ||
                RecurrenceOption.NTH_DAY_OF_WEEK.equals(option) || RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
            int weekCode = uiModel.getRepeatDayValue();
            Week week = new Week();
            week.setMonday(RepeatDayType.MON.getAppCode() == (RepeatDayType.MON.getAppCode() & weekCode));
            week.setTuesday(RepeatDayType.TUE.getAppCode() == (RepeatDayType.TUE.getAppCode() & weekCode));
            week.setWednesday(RepeatDayType.WED.getAppCode() == (RepeatDayType.WED.getAppCode() & weekCode));
            week.setThursday(RepeatDayType.THU.getAppCode() == (RepeatDayType.THU.getAppCode() & weekCode));
            week.setFriday(RepeatDayType.FRI.getAppCode() == (RepeatDayType.FRI.getAppCode() & weekCode));
            week.setSaturday(RepeatDayType.SAT.getAppCode() == (RepeatDayType.SAT.getAppCode() & weekCode));
            week.setSunday(RepeatDayType.SUN.getAppCode() == (RepeatDayType.SUN.getAppCode() & weekCode));
            dayValue = week.getDayIndexString();
        } else {
            // For every other rule the day value is a plain number, passed on as text.
            dayValue = uiModel.getRepeatDayValue() == -1 ? null : String.valueOf(uiModel.getRepeatDayValue());
        }

        boolean isAnniversary = ScheduleType.ANNIVERSARY == event.scheduleType;
        // Clamps the cycle to at least 1, so a 0 or -1 cycle becomes an interval of 1.
        int interval = Math.max(uiModel.getRepeatCycleValue(), 1);
        // The range starts at the beginning of the event's start day, computed on a clone of the
        // start.
        Datetime repetitionStart = event.getStartDatetime().clone().toStartOfDay();
        // The stored repeat end is used as is here, while buildRecurrenceFromData moves it to the
        // end of that day.
        Datetime repetitionEnd = event.repeatEndYmd;
        String weekValue = uiModel.getRepeatWeekValue() == -1 ? null : String.valueOf(uiModel.getRepeatWeekValue());
        String monthValue = uiModel.getRepeatMonthValue() == -1 ? null : String.valueOf(uiModel.getRepeatMonthValue());
        // Kept as the integer DB code; RecurrenceEvent.setLunarType decodes it with
        // LunarType.fromCode.
        int lunarTypeValue = event.dateType.getDbCode();


        RecurrenceType recurrenceType;
        // Anniversaries always use THE_DAY. An interval of 100 or 1000 selects DAY100 or DAY1000
        // and anything else selects YEAR; for example, a cycle of 100 becomes DAY100. The nth
        // value is not touched on this path.
        if (isAnniversary) {
            recurrenceEvent.setOption(RecurrenceOption.THE_DAY);
            recurrenceType = RecurrenceType.YEAR;
            if (interval == 100) {
                recurrenceType = RecurrenceType.DAY100;
            } else if (interval == 1000) {
                recurrenceType = RecurrenceType.DAY1000;
            }
            recurrenceEvent.setType(recurrenceType);

            // When the rule gives no day or month, they are taken from the event start, with the
            // month written as getMonth() + 1.
            Datetime eventStart = new Datetime(event.getStartDatetime());
            recurrenceEvent.setDayValue(TextUtils.isEmpty(dayValue) ? String.valueOf(eventStart.getDayOfMonth()) : dayValue);
            recurrenceEvent.setMonthValue(TextUtils.isEmpty(monthValue) ? String.valueOf(eventStart.getMonth() + 1) : monthValue);

        } else {
            // Maps the RepeatType app code through RecurrenceType.ofDB, which throws
            // IllegalArgumentException for a code no constant carries.
            recurrenceType = RecurrenceType.ofDB(uiModel.getRepeatTypeValue().getAppCode());
            recurrenceEvent.setType(recurrenceType);
            recurrenceEvent.setDayValue(dayValue);
            recurrenceEvent.setMonthValue(monthValue);
            recurrenceEvent.setNthValue(weekValue);
            // Only MONTH and YEAR get an option recomputed here; this time the day value is
            // included, so a day of "32" yields LAST_DAY. DAY and WEEK keep whatever option the
            // shared object already held.
            if (RecurrenceType.MONTH.equals(recurrenceType) || RecurrenceType.YEAR.equals(recurrenceType)) {
                recurrenceEvent.setOption(RecurrenceOption.of(dayValue, weekValue));
            }
        }

        // Range, interval and lunar type are set on both branches.
        recurrenceEvent.setRange(new RecurrenceRange(repetitionStart, repetitionEnd));
        recurrenceEvent.setInterval(interval);
        recurrenceEvent.setLunarType(lunarTypeValue);

        return recurrenceEvent;
    }

    /**
     * Works like buildRecurrenceWithContext, except the Repetition comes only from the EventData
     * with no lookup, and the repeat end is moved to the end of its day.
     */
    public RecurrenceEvent buildRecurrenceFromData(final EventData data) {
        Event event = data.getEvent();
        if (!event.isRepeat()) {
            return null;
        }

        Repetition repetition = data.getRepetition();

        if (repetition == null) {
            return null;
        }

        if (repetition.getRrule() == null) {
            return null;
        }

        RepetitionUiModel uiModel = RepetitionUiModelConverter.fromEvent(repetition.getRrule(), event);

        String nthValue = uiModel.getRepeatWeekValue() == -1 ? null : String.valueOf(uiModel.getRepeatWeekValue());
        RecurrenceOption option = uiModel.getRepeatDayValue() == -1 ? RecurrenceOption.THE_DAY : RecurrenceOption.of(null, nthValue);

        String dayValue;
        if (RepeatType.WEEKLY == uiModel.getRepeatTypeValue() || RepeatType.WEEKLY_DAY == uiModel.getRepeatTypeValue() ||
                RecurrenceOption.NTH_DAY_OF_WEEK.equals(option) || RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
            int weekCode = uiModel.getRepeatDayValue();
            Week week = new Week();
            week.setMonday(RepeatDayType.MON.getAppCode() == (RepeatDayType.MON.getAppCode() & weekCode));
            week.setTuesday(RepeatDayType.TUE.getAppCode() == (RepeatDayType.TUE.getAppCode() & weekCode));
            week.setWednesday(RepeatDayType.WED.getAppCode() == (RepeatDayType.WED.getAppCode() & weekCode));
            week.setThursday(RepeatDayType.THU.getAppCode() == (RepeatDayType.THU.getAppCode() & weekCode));
            week.setFriday(RepeatDayType.FRI.getAppCode() == (RepeatDayType.FRI.getAppCode() & weekCode));
            week.setSaturday(RepeatDayType.SAT.getAppCode() == (RepeatDayType.SAT.getAppCode() & weekCode));
            week.setSunday(RepeatDayType.SUN.getAppCode() == (RepeatDayType.SUN.getAppCode() & weekCode));
            dayValue = week.getDayIndexString();
        } else {
            dayValue = uiModel.getRepeatDayValue() == -1 ? null : String.valueOf(uiModel.getRepeatDayValue());
        }

        boolean isAnniversary = ScheduleType.ANNIVERSARY.equals(event.scheduleType);
        int interval = Math.max(uiModel.getRepeatCycleValue(), 1);
        Datetime repetitionStart = event.getStartDatetime().clone().toStartOfDay();
        // The end is moved to the end of its day on a clone, so occurrences on the last repeat day
        // still fall inside the range.
        Datetime repetitionEnd = event.repeatEndYmd.clone().toEndOfDay();
        String weekValue = uiModel.getRepeatWeekValue() == -1 ? null : String.valueOf(uiModel.getRepeatWeekValue());
        String monthValue = uiModel.getRepeatMonthValue() == -1 ? null : String.valueOf(uiModel.getRepeatMonthValue());
        int lunarTypeValue = event.dateType.getDbCode();

        RecurrenceType recurrenceType;
        if (isAnniversary) {
            recurrenceEvent.setOption(RecurrenceOption.THE_DAY);
            recurrenceType = RecurrenceType.YEAR;
            if (interval == 100) {
                recurrenceType = RecurrenceType.DAY100;
            } else if (interval == 1000) {
                recurrenceType = RecurrenceType.DAY1000;
            }
            recurrenceEvent.setType(recurrenceType);

            Datetime eventStart = event.getStartDatetime();
            recurrenceEvent.setDayValue(TextUtils.isEmpty(dayValue) ? String.valueOf(eventStart.getDayOfMonth()) : dayValue);
            recurrenceEvent.setMonthValue(TextUtils.isEmpty(monthValue) ? String.valueOf(eventStart.getMonth() + 1) : monthValue);

        } else {
            recurrenceType = RecurrenceType.ofDB(uiModel.getRepeatTypeValue().getAppCode());
            recurrenceEvent.setType(recurrenceType);
            recurrenceEvent.setDayValue(dayValue);
            recurrenceEvent.setMonthValue(monthValue);
            recurrenceEvent.setNthValue(weekValue);
            if (RecurrenceType.MONTH.equals(recurrenceType) || RecurrenceType.YEAR.equals(recurrenceType)) {
                recurrenceEvent.setOption(RecurrenceOption.of(dayValue, weekValue));
            }
        }

        recurrenceEvent.setRange(new RecurrenceRange(repetitionStart, repetitionEnd));
        recurrenceEvent.setInterval(interval);
        recurrenceEvent.setLunarType(lunarTypeValue);

        return recurrenceEvent;
    }

    /**
     * Fills the shared RecurrenceEvent from form values; returns null when repeat is false. An
     * endless rule ends at OPEN_END, and a finite end is pushed to the end of its day.
     */
    public RecurrenceEvent buildRecurrenceFromValues(boolean lunar, boolean repeat,
                                                     int interval, int repeatType, boolean endless, boolean rightLunar, boolean solarToLunarChecked,
                                                     String startDate, String endDate, String optionValue, DayOfWeek dayOfWeek) {
        if (!repeat) {
            return null;
        }

        RecurrenceType recurrenceType = RecurrenceType.ofDB(repeatType);

        Datetime start = new Datetime(startDate);
        Datetime end = endless ? RecurrenceRange.OPEN_END : new Datetime(endDate).toEndOfDay();
        RecurrenceRange range = new RecurrenceRange(start, end);
        // Unknown or null option strings give a null option.
        RecurrenceOption option = RecurrenceOption.from(optionValue);

        recurrenceEvent.setInterval(interval);
        recurrenceEvent.setType(recurrenceType);
        recurrenceEvent.setRange(range);

        // Lunar rules always use THE_DAY, with day and month taken from the start; the nth value
        // is left as it was.
        if (lunar) {
            DataType lunarType = LunarType.fromFlags(rightLunar, solarToLunarChecked);
            recurrenceEvent.setLunarType(lunarType.getCode());
            recurrenceEvent.setOption(RecurrenceOption.THE_DAY);
            recurrenceEvent.setDayValue(String.valueOf(start.getDayOfMonth()));
            recurrenceEvent.setMonthValue(String.valueOf(start.getMonth() + 1));
        } else {
            // On the solar path day, nth and month start as null and are always written back
            // below, clearing values left by earlier calls.
            recurrenceEvent.setLunarType(LunarType.NOT_LUNAR.getCode());
            recurrenceEvent.setOption(option);

            String day = null;
            String nth = null;
            String month = null;
            if (RecurrenceType.WEEK.equals(recurrenceType)) {
                day = dayOfWeek.toAppCode();
            } else if (RecurrenceType.MONTH.equals(recurrenceType) || RecurrenceType.YEAR.equals(recurrenceType)) {
                // The day text "32" is what RecurrenceOption.of maps back to LAST_DAY.
                if (RecurrenceOption.LAST_DAY.equals(option)) {
                    day = String.valueOf(32);
                } else if (RecurrenceOption.THE_DAY.equals(option)) {
                    day = String.valueOf(start.getDayOfMonth());
                } else if (RecurrenceOption.NTH_DAY_OF_WEEK.equals(option)) {
                    day = dayOfWeek.toAppCode();
                    // The nth is the start's occurrence of its weekday within the month; a start
                    // on the third Tuesday gives "3".
                    nth = String.valueOf(start.getDayOfWeekInMonth());
                } else if (RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
                    day = dayOfWeek.toAppCode();
                    // An nth of "0" is what RecurrenceOption.of reads as LAST_DAY_OF_WEEK.
                    nth = "0";
                }

                // Only yearly rules need a month, taken from the start as getMonth() + 1.
                if (RecurrenceType.YEAR.equals(recurrenceType)) {
                    month = String.valueOf(start.getMonth() + 1);
                }
            }

            recurrenceEvent.setDayValue(day);
            recurrenceEvent.setNthValue(nth);
            recurrenceEvent.setMonthValue(month);
        }
        return recurrenceEvent;
    }

    /**
     * True exactly when a Context was passed in.
     */
    private boolean isContextAvailable(Context context) {
        if (context != null) {
            return true;
        }
        return false;
    }
}
