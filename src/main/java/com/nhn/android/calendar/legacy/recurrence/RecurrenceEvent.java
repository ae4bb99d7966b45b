/*
 * Holds the settings of one recurrence rule (type, option, interval, range, lunar kind and the raw
 * day, nth and month values) as a mutable bean that the recurrence classes and iterators read
 * through getters. clone builds a fresh instance field by field. The copy gets its own
 * RecurrenceRange, and its lunar type is derived again from the type code, so replacing fields on
 * the copy leaves the source as it was.
 */
package com.nhn.android.calendar.legacy.recurrence;

import com.nhn.android.calendar.core.model.date.LunarType;

public class RecurrenceEvent implements Cloneable {
    private String name;
    private RecurrenceOption option;
    private RecurrenceType type;
    private LunarType lunarType;
    private RecurrenceRange range;
    /**
     * Starts at -1, as do count, yearOffset and limit, until a setter assigns a value; interval
     * instead starts at the Java default of 0.
     */
    private int sequence = -1;
    private int interval;

    private String dayValue = null;

    private int count = -1;

    private String nthValue = null;

    private int yearOffset = -1;

    private String monthValue = null;

    private int limit = -1;

    public void setInterval(final int interval) {
        this.interval = interval;
    }

    public void setCount(final int count) {
        this.count = count;
    }

    public void setDayValue(final String value) {
        dayValue = value;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }

    public void setMonthValue(final String value) {
        monthValue = value;
    }

    public void setYearOffset(final int yearOffset) {
        this.yearOffset = yearOffset;
    }

    public void setNthValue(final String value) {
        nthValue = value;
    }

    @Override
    public RecurrenceEvent clone() {
        final RecurrenceEvent event = new RecurrenceEvent();

        if (lunarType != null) {
            event.setLunarType(lunarType.getTypeCode());
        }
        if (range != null) {
            event.setRange(new RecurrenceRange(range.getStart(), range.getEnd()));
        }

        event.setName(name);
        event.setSequence(sequence);
        event.setOption(option);
        event.setType(type);

        event.setInterval(interval);
        event.setCount(count);
        event.setLimit(limit);
        event.setYearOffset(yearOffset);
        event.setDayValue(dayValue);
        event.setNthValue(nthValue);
        event.setMonthValue(monthValue);
        return event;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getYearOffset() {
        return yearOffset;
    }

    public String getName() {
        return name;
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

    public int getSequence() {
        return sequence;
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

    public boolean isLeapLunar() {
        return (lunarType == LunarType.LEAP);
    }

    /**
     * Only NOT_LUNAR gives false, so a lunarType that was never set (null) also reports true.
     */
    public boolean isLunar() {
        return (lunarType != LunarType.NOT_LUNAR);
    }

    /**
     * Takes the integer code and stores the LunarType that LunarType.of maps it to; clone relies
     * on this round trip through getTypeCode.
     */
    public void setLunarType(int lunarType) {
        this.lunarType = LunarType.of(lunarType);
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRange(final RecurrenceRange range) {
        this.range = range;
    }

    public void setOption(final RecurrenceOption option) {
        this.option = option;
    }

    public void setType(final RecurrenceType type) {
        this.type = type;
    }

    public void setSequence(final int sequence) {
        this.sequence = sequence;
    }

}
