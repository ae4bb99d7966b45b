/*
 * Schedule kinds, each with a code and a sort priority. get falls back to GENERAL, while fromValue
 * returns null for null or unknown input. The two comparePriority forms order in opposite
 * directions.
 */
package com.nhn.android.calendar.model.type;

/**
 * Schedule type code
 * <ul>
 *    <li>ANNIVERSARY: 기념일</li>
 *    <li>ALLDAY: 종일</li>
 *    <li>GENERAL: 일반</li>
 *    <li>TODO: 할일type</li>
 *    <li>ANNUAL: 연차</li>
 * </ul>
 */

public enum ScheduleType {
    /**
     * FAKE and ANNUAL share priority 0, and ALLDAY and GENERAL share priority 3, so
     * comparePriority returns 0 within each pair.
     */
    FAKE(-1, 0),
    ANNIVERSARY(1, 2),
    ALLDAY(2, 3),
    GENERAL(3, 3),
    TODO(4, 1),
    ANNUAL(5, 0),
    ;

    private int code;
    //used by comparePriority for ordering
    private int priority;

    ScheduleType(int code, int priority) {
        this.code = code;
        this.priority = priority;
    }

    public int getCode() {
        return this.code;
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean isAllDaySchedule() {
        // Only ANNIVERSARY and ALLDAY count as all-day here, whereas isEvent covers GENERAL and
        // ALLDAY.
        return this == ScheduleType.ANNIVERSARY || this == ScheduleType.ALLDAY;
    }

    @Override
    public String toString() {
        // Returns the code, for example "3", which fromValue can parse back.
        return String.valueOf(this.code);
    }

    /**
     * Because this overload takes an int, it does not override Object.equals; ALLDAY.equals(2)
     * calls it and is true.
     */
    public boolean equals(int code) {
        return getCode() == code;
    }

    public Integer comparePriority(ScheduleType oType) {
        if (priority == oType.getPriority())
            return 0;
        else if (priority < oType.getPriority())
            return -1;
        else
            return 1;
    }

    public static Integer comparePriority(ScheduleType a, ScheduleType b) {
        if (a.getPriority() == b.getPriority())
            return 0;
        else if (a.getPriority() < b.getPriority())
            return 1;
        else
            return -1;
    }

    public static ScheduleType fromValue(Object value) {
        if (value == null) {
            return null;
        }
        for (ScheduleType scheduleType : values()) {
            int scheduleTypeCode = Integer.parseInt(String.valueOf(value));
            if (scheduleType.getCode() == scheduleTypeCode) {
                return scheduleType;
            }
        }
        return null;
    }

    public static ScheduleType get(int code) {

        for (ScheduleType scheduleType : values()) {
            if (scheduleType.getCode() == code) {
                return scheduleType;
            }
        }

        return GENERAL;
    }

    public static boolean isEvent(final ScheduleType type) {
        return type == GENERAL || type == ALLDAY;
    }
}
