/*
 * Turns a stored event's repetition rule, or loose repeat fields, into a RecurrenceEvent that the
 * Recurrence classes expand. buildFromEvent and buildFromEventData parse the rrule through
 * RepetitionUiModelConverter, where -1 marks an absent field. They then convert a weekday bitmask
 * to a day list, pick anniversary or regular type and option, and set range, count, interval and
 * lunar type. buildFromParts takes those values directly. Every build method fills and returns the
 * one RecurrenceEvent held by the builder, so a second call changes the object an earlier call
 * returned.
 */
package com.nhn.android.calendar.legacy.recurrence;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.calendar.core.datetime.Week;
import com.nhn.android.calendar.core.mobile.model.ical.DayOfWeek;
import com.nhn.android.calendar.core.model.data.DataType;
import com.nhn.android.calendar.core.model.date.LunarType;
import com.nhn.android.calendar.core.model.repeat.RepeatDayType;
import com.nhn.android.calendar.core.model.repeat.RepeatType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;
import com.nhn.android.calendar.legacy.model.ui.RepetitionUiModel;
import com.nhn.android.calendar.legacy.model.ui.converter.RepetitionUiModelConverter;

public class RecurrenceBuilder {
    /**
     * This single target object is shared by all build calls; values a call does not set, such as
     * the option of a weekly non-anniversary event, keep what the object already held.
     */
    private RecurrenceEvent event = new RecurrenceEvent();

    private boolean hasContext(Context context) {
        return context != null;
    }

    /**
     * Returns null when the event is not repeating, has no repetition, or its repetition has no
     * rrule; otherwise returns the shared event filled from the rrule.
     */
    public RecurrenceEvent buildFromEvent(final Event event) {
        if (!event.isRepeat()) {
            return null;
        }
        Repetition repetition = event.repetition;
        if (repetition == null) {
            return null;
        }
        String rrule = repetition.getRrule();
        if (rrule == null) {
            return null;
        }

        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.createForEvent(rrule, event.eventId, event.isAnniversary(), event.start);
        String week = repetitionUiModel.getRepeatWeek() == -1 ? null : String.valueOf(repetitionUiModel.getRepeatWeek());
        // This option is decided from the week field alone and only steers whether the day field
        // is read as a weekday bitmask below; the option stored on the event is set separately
        // further down.
        RecurrenceOption option = RecurrenceOption.THE_DAY;
        if (repetitionUiModel.getRepeatDay() != -1) {
            option = RecurrenceOption.of(null, week);
        }
        // weekly repeats and weekday options turn the day bitmask into a day list
        String dayValue = String.valueOf(repetitionUiModel.getRepeatDay());
        if (RepeatType.WEEKLY == repetitionUiModel.getRepeatType()
                || RepeatType.WEEKLY_DAY == repetitionUiModel.getRepeatType()
                || RecurrenceOption.NTH_DAY_OF_WEEK.equals(option)
                || RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
            // Each RepeatDayType app code is tested as a bit of the mask. A mask holding the MON
            // and WED codes sets Monday and Wednesday and yields the list 1,3 under the 0 = Sunday
            // form of Week.toDayList.
            Week dayOfWeek = new Week();
            int dayValues = repetitionUiModel.getRepeatDay();
            dayOfWeek.setMonday(RepeatDayType.MON.getAppCode() == (RepeatDayType.MON.getAppCode() & dayValues));
            dayOfWeek.setTuesday(RepeatDayType.TUE.getAppCode() == (RepeatDayType.TUE.getAppCode() & dayValues));
            dayOfWeek.setWednesday(RepeatDayType.WED.getAppCode() == (RepeatDayType.WED.getAppCode() & dayValues));
            dayOfWeek.setThursday(RepeatDayType.THU.getAppCode() == (RepeatDayType.THU.getAppCode() & dayValues));
            dayOfWeek.setFriday(RepeatDayType.FRI.getAppCode() == (RepeatDayType.FRI.getAppCode() & dayValues));
            dayOfWeek.setSaturday(RepeatDayType.SAT.getAppCode() == (RepeatDayType.SAT.getAppCode() & dayValues));
            dayOfWeek.setSunday(RepeatDayType.SUN.getAppCode() == (RepeatDayType.SUN.getAppCode() & dayValues));
            dayValue = dayOfWeek.toDayList();
        } else if (repetitionUiModel.getRepeatDay() == -1) {
            dayValue = null;
        }

        boolean isAnniversary = ScheduleType.ANNIVERSARY == event.scheduleType;

        // If repeatCycle is less than 1, set repeatCycle as 1
        int repeatCycle = Math.max(repetitionUiModel.getRepeatCycle(), 1);

        // The start is cloned before setStartOfDay so the event's own start is untouched. Unlike
        // buildFromEventData, the repeat end is used as stored, without moving it to the end of
        // the day.
        Datetime startDateTime = event.getStart().clone().setStartOfDay();
        Datetime endDateTime = event.repeatEndDatetime;

        String weekItem = repetitionUiModel.getRepeatWeek() == -1
                ? null : String.valueOf(repetitionUiModel.getRepeatWeek());
        String monthItem = repetitionUiModel.getRepeatMonth() == -1
                ? null : String.valueOf(repetitionUiModel.getRepeatMonth());

        int dbLunarType = event.dateType.getDbCode();

        // Anniversaries always repeat on THE_DAY. A cycle of exactly 100 or 1000 selects DAY100 or
        // DAY1000; any other cycle, such as 1 or 5, stays YEAR.
        if (isAnniversary) {
            this.event.setOption(RecurrenceOption.THE_DAY);
            RecurrenceType type = RecurrenceType.YEAR;
            if (repeatCycle == 100) {
                type = RecurrenceType.DAY100;
            } else if (repeatCycle == 1000) {
                type = RecurrenceType.DAY1000;
            }

            this.event.setType(type);
            Datetime originalDatetime = new Datetime(event.getStart());

            // Missing day or month values fall back to the start date, the month as getMonth() + 1
            // as in buildFromParts, so an anniversary always names a concrete day and month.
            dayValue = TextUtils.isEmpty(dayValue) ? String.valueOf(originalDatetime.getDayOfMonth()) : dayValue;
            this.event.setDayValue(dayValue);

            String month = TextUtils.isEmpty(monthItem) ? String.valueOf(originalDatetime.getMonth() + 1) : monthItem;
            this.event.setMonthValue(month);
        } else {
            // Regular events take their type from the repeat type's app code. Only MONTH and YEAR
            // get an option rebuilt from the final day and week values; other types leave the
            // shared event's option as it was.
            RecurrenceType type = RecurrenceType.ofDB(repetitionUiModel.getRepeatType().getAppCode());
            this.event.setType(type);
            this.event.setDayValue(dayValue);
            this.event.setMonthValue(monthItem);
            this.event.setNthValue(weekItem);

            if (RecurrenceType.MONTH.equals(type) || RecurrenceType.YEAR.equals(type)) {
                this.event.setOption(RecurrenceOption.of(dayValue, weekItem));
            }
        }

        // The rrule text doubles as the name AbstractRecurrence passes to the round-date
        // calculator. A repeat count of -1 there means no count limit, so the end falls to the
        // maximum date.
        this.event.setName(rrule);
        this.event.setRange(new RecurrenceRange(startDateTime, endDateTime));
        this.event.setSequence(repetitionUiModel.getRepeatCount());
        this.event.setInterval(repeatCycle);
        this.event.setLunarType(dbLunarType);

        return this.event;
    }

    /**
     * Follows the same steps as buildFromEvent, with the Event and Repetition read from eventData.
     * The local event variable shadows the builder field, so this.event is the object being
     * filled.
     */
    public RecurrenceEvent buildFromEventData(EventData eventData) {
        Event event = eventData.getEvent();
        if (!event.isRepeat()) {
            return null;
        }
        Repetition repetition = eventData.getRepetition();
        if (repetition == null) {
            return null;
        }
        String rrule = repetition.getRrule();
        if (rrule == null) {
            return null;
        }
        RepetitionUiModel repetitionUiModel = RepetitionUiModelConverter.createForEvent(rrule, event.eventId, event.isAnniversary(), event.start);

        String week = repetitionUiModel.getRepeatWeek() == -1 ? null : String.valueOf(repetitionUiModel.getRepeatWeek());
        RecurrenceOption option = RecurrenceOption.THE_DAY;
        if (repetitionUiModel.getRepeatDay() != -1) {
            option = RecurrenceOption.of(null, week);
        }

        // weekly repeats and weekday options turn the day bitmask into a day list
        String dayValue = String.valueOf(repetitionUiModel.getRepeatDay());
        if (RepeatType.WEEKLY == repetitionUiModel.getRepeatType()
                || RepeatType.WEEKLY_DAY == repetitionUiModel.getRepeatType()
                || RecurrenceOption.NTH_DAY_OF_WEEK.equals(option)
                || RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
            Week dayOfWeek = new Week();
            int dayValues = repetitionUiModel.getRepeatDay();
            dayOfWeek.setMonday(RepeatDayType.MON.getAppCode() == (RepeatDayType.MON.getAppCode() & dayValues));
            dayOfWeek.setTuesday(RepeatDayType.TUE.getAppCode() == (RepeatDayType.TUE.getAppCode() & dayValues));
            dayOfWeek.setWednesday(RepeatDayType.WED.getAppCode() == (RepeatDayType.WED.getAppCode() & dayValues));
            dayOfWeek.setThursday(RepeatDayType.THU.getAppCode() == (RepeatDayType.THU.getAppCode() & dayValues));
            dayOfWeek.setFriday(RepeatDayType.FRI.getAppCode() == (RepeatDayType.FRI.getAppCode() & dayValues));
            dayOfWeek.setSaturday(RepeatDayType.SAT.getAppCode() == (RepeatDayType.SAT.getAppCode() & dayValues));
            dayOfWeek.setSunday(RepeatDayType.SUN.getAppCode() == (RepeatDayType.SUN.getAppCode() & dayValues));
            dayValue = dayOfWeek.toDayList();
        } else if (repetitionUiModel.getRepeatDay() == -1) {
            dayValue = null;
        }

        boolean isAnniversary = ScheduleType.ANNIVERSARY.equals(eventData.getEvent().scheduleType);

        // A cycle of 0 or below is raised to 1, so the stored interval is always at least 1.
        int repeatCycle = Math.max(repetitionUiModel.getRepeatCycle(), 1);

        int repeatEndCount = repetitionUiModel.getRepeatCount();

        Datetime startDateTime = eventData.getEvent().getStart().clone().setStartOfDay();

        // Here the repeat end is cloned and moved to the end of its day, so the whole final day
        // lies inside the range.
        Datetime endDateTime = eventData.getEvent().repeatEndDatetime.clone().setEndOfDay();

        String weekItem = repetitionUiModel.getRepeatWeek() == -1
                ? null : String.valueOf(repetitionUiModel.getRepeatWeek());
        String monthItem = repetitionUiModel.getRepeatMonth() == -1
                ? null : String.valueOf(repetitionUiModel.getRepeatMonth());

        int dbLunarType = eventData.getEvent().dateType.getDbCode();

        if (isAnniversary) {
            this.event.setOption(RecurrenceOption.THE_DAY);
            RecurrenceType type = RecurrenceType.YEAR;
            if (repeatCycle == 100) {
                type = RecurrenceType.DAY100;
            } else if (repeatCycle == 1000) {
                type = RecurrenceType.DAY1000;
            }

            this.event.setType(type);
            Datetime originalDatetime = eventData.getEvent().getStart();

            dayValue = TextUtils.isEmpty(dayValue) ? String.valueOf(originalDatetime.getDayOfMonth()) : dayValue;
            this.event.setDayValue(dayValue);

            String month = TextUtils.isEmpty(monthItem) ? String.valueOf(originalDatetime.getMonth() + 1) : monthItem;
            this.event.setMonthValue(month);
        } else {
            RecurrenceType type = RecurrenceType.ofDB(repetitionUiModel.getRepeatType().getAppCode());
            this.event.setType(type);
            this.event.setDayValue(dayValue);
            this.event.setMonthValue(monthItem);
            this.event.setNthValue(weekItem);

            if (RecurrenceType.MONTH.equals(type) || RecurrenceType.YEAR.equals(type)) {
                this.event.setOption(RecurrenceOption.of(dayValue, weekItem));
            }
        }

        this.event.setName(rrule);
        this.event.setRange(new RecurrenceRange(startDateTime, endDateTime));
        this.event.setInterval(repeatCycle);
        this.event.setSequence(repeatEndCount);
        this.event.setLunarType(dbLunarType);
        return this.event;
    }

    /**
     * Builds from separate repeat fields instead of an rrule, with eventId as the name, and
     * returns null when isRepeat is false. In its non-lunar branch it always sets day, nth and
     * month values, null where unused, so no earlier value of the shared event survives in those.
     */
    public RecurrenceEvent buildFromParts(
            boolean canLunar,
            boolean isRepeat,
            int repeatCycle,
            int repeatEndCount,
            int repeatType,
            boolean isUJoin,
            boolean isLeap,
            boolean isSolar,
            String startDatetime,
            String endDatetime,
            String targetWeek,
            DayOfWeek dayOfWeek,
            String eventId) {
        if (!isRepeat) {
            return null;
        }
        RecurrenceType type = RecurrenceType.ofDB(repeatType);
        Datetime start = new Datetime(startDatetime);
        // An isUJoin event gets RecurrenceRange.MAX_DATETIME as its end; otherwise endDatetime is
        // parsed and moved to the end of its day.
        Datetime end = isUJoin ? RecurrenceRange.MAX_DATETIME : new Datetime(endDatetime).setEndOfDay();
        RecurrenceRange range = new RecurrenceRange(start, end);
        RecurrenceOption option = RecurrenceOption.from(targetWeek);
        event.setName(eventId);
        event.setSequence(repeatEndCount);
        event.setInterval(repeatCycle);
        event.setType(type);
        event.setRange(range);
        // Lunar-capable events ignore targetWeek and dayOfWeek. They repeat on THE_DAY with day
        // and month taken from the start, and the lunar type code comes from the leap and solar
        // flags.
        if (canLunar) {
            DataType lunarType = LunarType.build(isLeap, isSolar);
            event.setLunarType(lunarType.getTypeCode());
            event.setOption(RecurrenceOption.THE_DAY);
            event.setDayValue(String.valueOf(start.getDayOfMonth()));
            event.setMonthValue(String.valueOf(start.getMonth() + 1));
        } else {
            event.setLunarType(LunarType.NOT_LUNAR.getTypeCode());
            event.setOption(option);
            String dayValue = null;
            String weekValue = null;
            String monthValue = null;
            // WEEK uses the selected days, MONTH and YEAR derive the values from the option and
            // start date, and any other type leaves all three null.
            if (RecurrenceType.WEEK.equals(type)) {
                dayValue = toDayList(dayOfWeek);
            } else if (RecurrenceType.MONTH.equals(type) || RecurrenceType.YEAR.equals(type)) {
                // For example, a start on the 15th under THE_DAY gives day value "15".
                // LAST_DAY_OF_WEEK stores week "0" beside the selected days.
                if (RecurrenceOption.LAST_DAY.equals(option)) {
                    dayValue = String.valueOf(32);
                } else if (RecurrenceOption.THE_DAY.equals(option)) {
                    dayValue = String.valueOf(start.getDayOfMonth());
                } else if (RecurrenceOption.NTH_DAY_OF_WEEK.equals(option)) {
                    dayValue = toDayList(dayOfWeek);
                    weekValue = String.valueOf(start.getDayOfWeekInMonth());
                } else if (RecurrenceOption.LAST_DAY_OF_WEEK.equals(option)) {
                    dayValue = toDayList(dayOfWeek);
                    weekValue = String.valueOf("0");
                }
                // Only YEAR also records the month, as getMonth() + 1 of the start.
                if (RecurrenceType.YEAR.equals(type)) {
                    monthValue = String.valueOf(start.getMonth() + 1);
                }
            }
            event.setDayValue(dayValue);
            event.setNthValue(weekValue);
            event.setMonthValue(monthValue);
        }

        return event;
    }

    /**
     * The selected days as the comma-separated 0-based list (0 = Sunday) that Week.toDayList gives.
     */
    private static String toDayList(DayOfWeek days) {
        Week week = new Week();
        week.setSunday(days.getSunday());
        week.setMonday(days.getMonday());
        week.setTuesday(days.getTuesday());
        week.setWednesday(days.getWednesday());
        week.setThursday(days.getThursday());
        week.setFriday(days.getFriday());
        week.setSaturday(days.getSaturday());
        return week.toDayList();
    }
}
