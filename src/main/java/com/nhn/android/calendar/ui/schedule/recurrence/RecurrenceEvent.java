/*
 * Mutable holder for one decoded repetition rule: lunar type, date range, option, type, interval
 * and the day, nth and month values as strings, with null meaning unset. RecurrenceBuilder fills
 * it, RecurrenceFactory may overwrite the interval, and the recurrence classes read it. The lunar
 * type is set from an integer code and decoded on entry.
 */
package com.nhn.android.calendar.ui.schedule.recurrence;

import com.nhn.android.calendar.model.type.LunarType;

public class RecurrenceEvent implements Cloneable {
    private LunarType lunarType;
    private RecurrenceRange range;
    private RecurrenceOption option;
    private RecurrenceType type;
    private int interval;

    /**
     * String fields use null for unset and the int fields use -1.
     */
    private String dayValue = null;
    private int weekValue = -1;
    private String nthValue = null;
    private int yearValue = -1;
    private String monthValue = null;
    private int dayCount = -1;

    @Override
    public RecurrenceEvent clone() {
        RecurrenceEvent cloned = new RecurrenceEvent();

        if (lunarType != null) {
            cloned.setLunarType(lunarType.getCode());
        }

        if (range != null) {
            RecurrenceRange clonedRange = new RecurrenceRange(range.getStart(), range.getEnd());
            cloned.setRange(clonedRange);
        }

        cloned.setOption(option);
        cloned.setType(type);
        cloned.setInterval(interval);
        cloned.setDayValue(dayValue);
        cloned.setNthValue(nthValue);
        cloned.setMonthValue(monthValue);

        return cloned;
    }

    public int getWeekValue() {
        return weekValue;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getYearValue() {
        return yearValue;
    }

    public RecurrenceRange getRange() {
        return range;
    }

    public RecurrenceOption getOption() {
        return option;
    }

    public RecurrenceType getType() {
        return type;
    }

    public int getInterval() {
        return interval;
    }

    public String getDayValue() {
        return dayValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getNthValue() {
        return nthValue;
    }

    /**
     * True only for LunarType.LEAP, while isNotSolar is true for every type except NOT_LUNAR,
     * including a null type.
     */
    public boolean isLunar() {
        return lunarType == LunarType.LEAP;
    }

    public boolean isNotSolar() {
        return lunarType != LunarType.NOT_LUNAR;
    }

    public void setLunarType(int lunarTypeValue) {
        this.lunarType = LunarType.fromCode(lunarTypeValue);
    }

    public void setRange(RecurrenceRange range) {
        this.range = range;
    }

    public void setOption(RecurrenceOption option) {
        this.option = option;
    }

    public void setType(RecurrenceType type) {
        this.type = type;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setWeekValue(int weekValue) {
        this.weekValue = weekValue;
    }

    public void setDayValue(String dayValue) {
        this.dayValue = dayValue;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setYearValue(int yearValue) {
        this.yearValue = yearValue;
    }

    public void setNthValue(String nthValue) {
        this.nthValue = nthValue;
    }
}
