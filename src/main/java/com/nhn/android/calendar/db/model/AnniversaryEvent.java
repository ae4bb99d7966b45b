/*
 * Works out, for one calendar event, the next day its anniversary falls on relative to a target
 * date, whether that day is on or before the base date, and the day gap to the target. All four
 * constructors pass their inputs to computeOccurrence, which fills every field once; the getters
 * only read them. Events with no repeat rule keep the base day. Yearly solar events move the base
 * day into later years. Yearly lunar events convert the lunar month and day to a solar date for
 * each year. 100-day and 1000-day events round up to the next multiple of the period. getInterval
 * turns the base and occurrence dates into the anniversary ordinal, in years or in days.
 */
package com.nhn.android.calendar.db.model;

import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.RepeatType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.date.LunarDatetimeFactory;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModel;
import com.nhn.android.calendar.ui.write.repetition.RepetitionUiModelConverter;

/**
 * 다가올 기념일 정보
 */
public class AnniversaryEvent {

    /**
     * Event the anniversary belongs to; assigned at the start of computeOccurrence.
     */
    private Event event;

    private boolean expired;
    /**
     * Day difference from the occurrence date to the target date, as given by getDayDiff.
     */
    private int repeatCount;

    /**
     * Date that anniversaries are counted from; getInterval subtracts it from the occurrence date.
     */
    private Datetime baseDate;
    private Datetime occurrenceDate;

    /**
     * Stays null when the repetition has no rule, so isDaily1000 and isRepeating test for null
     * first.
     */
    private RepetitionUiModel repetitionModel;

    /**
     * Counts from the event's start and searches from the current time.
     */
    public AnniversaryEvent(Event event) {
        computeOccurrence(event, event.repetition, event.getStartDatetime(), Datetime.now());
    }

    public AnniversaryEvent(Event event, Datetime baseDate) {
        computeOccurrence(event, event.repetition, baseDate, Datetime.now());
    }

    /**
     * The target is the date from which the next anniversary is searched; the base is the first
     * anniversary day.
     */
    public AnniversaryEvent(Event event, Datetime baseDatetime, Datetime targetDatetime) {
        computeOccurrence(event, event.repetition, baseDatetime, targetDatetime);
    }

    /**
     * Takes the repetition from the EventData rather than from event.repetition.
     */
    public AnniversaryEvent(EventData data) {
        computeOccurrence(data.getEvent(), data.getRepetition(), data.getEvent().getStartDatetime(), Datetime.now());
    }

    private void computeOccurrence(Event event, Repetition repetition, Datetime baseDatetime, Datetime targetDatetime) {

        this.event = event;
        this.baseDate = baseDatetime;
        // The occurrence starts as the base day at start of day; the branches below replace it
        // only when a later anniversary is found.
        this.occurrenceDate = baseDatetime.copy().toStartOfDay();

        // No repeat rule: the base day is the only occurrence, and the early return leaves
        // repetitionModel null.
        if (repetition.getRepeatRule() == null) {
            this.expired = !occurrenceDate.isAfter(baseDatetime, true);
            this.repeatCount = occurrenceDate.getDayDiff(targetDatetime);

            return;
        }

        this.repetitionModel = RepetitionUiModelConverter.convert(repetition.getRepeatRule(), event);

        if (repetitionModel.getRepeatType() == RepeatType.YEARLY) {

            if (event.dateType == EventDateType.SOLAR) {

                // When the base day is not before the target, it is already the next occurrence
                // and is kept.
                if (occurrenceDate.isBefore(targetDatetime)) {
                    // Tries the target's year and the next three years, stopping at the first
                    // candidate on or after the target or once the repeat end is passed. Example:
                    // base 2010-05-20 and target 2024-06-01 give 2024-05-20 at i=0, which is
                    // before the target, then 2025-05-20 at i=1, which ends the loop.
                    for (int i = 0; i < 4; i++) {
                        Datetime nextAnniversary = occurrenceDate.copy().setYear(targetDatetime.getYear()
                                                                                       + i);

                        if (event.repeatEndDatetime != null && event.repeatEndDatetime.isBefore(nextAnniversary)) {
                            break;
                        }

                        // A candidate is adopted only while the current occurrence still has the
                        // base's day of month; after that, later candidates are not taken.
                        if (occurrenceDate.getDayOfMonth() == baseDatetime.getDayOfMonth()) {
                            occurrenceDate = nextAnniversary;
                            if (occurrenceDate.isSameOrAfter(targetDatetime)) {
                                break;
                            }
                        }
                    }
                }
            } else {
                if (occurrenceDate.isBefore(targetDatetime)) {
                    // The base day read as a lunar date; its month, day and leap flag are the
                    // anniversary looked up in each year.
                    LunarDatetime lunarDatetime = baseDatetime.toLunarDatetime();
                    int month = lunarDatetime.getMonth();
                    int day = lunarDatetime.getDay();
                    int startYear = targetDatetime.getYear();
                    int lunarYear = lunarDatetime.getYear();
                    int baseYear = baseDatetime.getYear();

                    // When the base day's lunar year is behind its solar year, as for a January
                    // day that still belongs to the previous lunar year, the search starts one
                    // lunar year earlier than the target's year.
                    if (lunarYear < baseYear) {
                        startYear--;
                    }

                    // Runs while the target's year plus i is at most 2043.
                    for (int i = 0; targetDatetime.getYear() + i <= 2043; i++) {
                        // Leap-month anniversaries are tried only in years where that leap month
                        // and day exist, and a result is kept only if it falls in the target's
                        // solar year.
                        if (lunarDatetime.isLeapMonth()) {
                            int year = startYear + i;
                            if (LunarDatetimeFactory.isValidDate(year, month, day,
                                true)) {
                                lunarDatetime = new LunarDatetime(year, month,
                                        day, lunarDatetime.isLeapMonth());
                                Datetime nextAnniversary = lunarDatetime.toSolarDatetime();
                                if (nextAnniversary.getYear() == targetDatetime.getYear()) {
                                    if (event.repeatEndDatetime != null && event.repeatEndDatetime.isBefore(nextAnniversary)) {
                                        break;
                                    }
                                    occurrenceDate = nextAnniversary;
                                    if (occurrenceDate.isSameOrAfter(targetDatetime)) {
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            // Regular month: a day that does not exist in that lunar year is moved
                            // to day 29 before conversion.
                            int year = startYear + i;
                            // 해당 연도에 없는 날짜는 29일로 맞춤
                            if (!LunarDatetimeFactory.isValidDate(year, month, day,
                                false)) {
                                day = 29;
                            }
                            lunarDatetime = new LunarDatetime(year, month,
                                    day, false);
                            Datetime nextAnniversary = lunarDatetime.toSolarDatetime();
                            if (event.repeatEndDatetime != null && event.repeatEndDatetime.isBefore(nextAnniversary)) {
                                break;
                            }
                            // Because the search started a year early, a candidate still before
                            // the target is replaced by the same lunar date one year later.
                            if (lunarYear < baseYear) {
                                if (nextAnniversary.isSameOrAfter(targetDatetime)) {
                                    occurrenceDate = nextAnniversary;
                                } else {
                                    lunarDatetime = new LunarDatetime(startYear + 1 + i, month,
                                            day, false);
                                    nextAnniversary = lunarDatetime.toSolarDatetime();
                                }
                            }
                            occurrenceDate = nextAnniversary;
                            if (occurrenceDate.isSameOrAfter(targetDatetime)) {
                                break;
                            }
                        }
                    }
                }
            }
        } else if (this.repetitionModel.getRepeatType() == RepeatType.DAILY_100 || this.repetitionModel
                .getRepeatType() == RepeatType.DAILY_1000) {

            // Day 1 of the count is the base day itself.
            Datetime beginDate = baseDatetime.copy().toStartOfDay();

            int diffDays = this.repetitionModel.getRepeatType() == RepeatType.DAILY_100 ? 100
                    : 1000;
            // Whole days from the start of the base day to the target (86400000 ms per day).
            int length = (int) (beginDate.millisUntil(targetDatetime) / 86400000L);

            // The target is on or before the base day, so the first occurrence is the base day.
            if (length <= 0) {
                occurrenceDate = beginDate;
            } else if (length == 1) {
                // The base counts as day 1, so the first milestone is diffDays - 1 days later; for
                // example, the 100th day is base + 99. It falls back to the base day if the repeat
                // ends before then.
                occurrenceDate = beginDate.plusDays(diffDays - 1);

                if (event.repeatEndDatetime != null && event.repeatEndDatetime.isBefore(occurrenceDate)) {
                    occurrenceDate = beginDate;
                }
            } else {
                // day is the target's day number with the base as day 1, rounded up to a multiple
                // of diffDays. Example: diffDays 100 and length 150 give day 151, count 2, then
                // day 199, so the occurrence is the 200th day.
                int day = length + 1;

                int count = day % diffDays == 0 ? day / diffDays : day / diffDays + 1;

                day = count * diffDays - 1;

                occurrenceDate = baseDatetime.plusDays(day).toStartOfDay();

                if (event.repeatEndDatetime != null) {
                    // offset is the repeat end's day number; rounding down gives the last
                    // milestone on or before it. Example: an end 250 days after the base gives
                    // offset 251 and day 199, which replaces a later occurrence.
                    int offset = (int) (beginDate.millisUntil(event.repeatEndDatetime) / 86400000L) + 1;
                    day = (offset / diffDays) * diffDays - 1;

                    Datetime occurrenceDate2 = baseDatetime.plusDays(day).toStartOfDay();
                    if (occurrenceDate2.isBefore(occurrenceDate)) {
                        occurrenceDate = occurrenceDate2;
                    }
                }
            }
        }

        // Same rules as the non-repeating path, applied to whichever occurrence the branches
        // chose.
        this.expired = !occurrenceDate.isAfter(baseDatetime, true);
        this.repeatCount = occurrenceDate.getDayDiff(targetDatetime);
    }

    private Datetime lunarToSolar(LunarDatetime date, int year, int month, int day) {
        if (!LunarDatetimeFactory.isValidDate(year, month, day, false)) {
            day = 29;
        }

        LunarDatetime lunar = new LunarDatetime(year, month, day, false);

        return lunar.toSolarDatetime();
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Returns false, instead of failing, when there is no repeat rule.
     */
    public boolean isDaily1000() {
        return repetitionModel != null
                && repetitionModel.getRepeatType() == RepeatType.DAILY_1000;
    }

    public boolean isYearly() {
        return repetitionModel.getRepeatType() == RepeatType.YEARLY;
    }

    /**
     * True only for yearly, 100-day and 1000-day rules; any other rule type counts as not
     * repeating.
     */
    public boolean isRepeating() {
        if (repetitionModel == null) {
            return false;
        }

        switch (repetitionModel.getRepeatType()) {
            case YEARLY:
            case DAILY_100:
            case DAILY_1000:
                return true;
            default:
                return false;
        }
    }

    public boolean isExpired() {
        return expired;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public Datetime getOccurrenceDate() {
        return occurrenceDate;
    }

    /**
     * Yearly events return the difference in solar or lunar years. Daily events return the day
     * number, which is the day difference plus 1, rounded down to the period. Example: a
     * difference of 199 gives (199 + 1) / 100 * 100 = 200.
     */
    public int getInterval() {

        if (repetitionModel.getRepeatType() == RepeatType.YEARLY) {
            if (event.dateType == EventDateType.SOLAR) {
                return occurrenceDate.getYear() - baseDate.getYear();
            } else {
                return occurrenceDate.toLunarDatetime().getYear() - baseDate.toLunarDatetime().getYear();
            }

        } else if (repetitionModel.getRepeatType() == RepeatType.DAILY_100) {
            return (baseDate.copy().toStartOfDay().getDayDiff(occurrenceDate) + 1) / 100 * 100;

        } else if (repetitionModel.getRepeatType() == RepeatType.DAILY_1000) {
            return (baseDate.copy().toStartOfDay().getDayDiff(occurrenceDate) + 1) / 1000 * 1000;

        } else {
            // Any other repeat type gives an interval of 1.
            return 1;
        }

    }
}
