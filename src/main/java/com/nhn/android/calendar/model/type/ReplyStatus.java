/*
 * Reply states, each with a lowercase string name, an integer DB value, a Korean description, a
 * BusyStatus and a sort order. of and ofDB look a state up by name or by DB value. For unknown
 * input they throw CalendarException with INVALID_REPLY_STATUS instead of falling back to a
 * default.
 */
package com.nhn.android.calendar.model.type;

import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.common.exception.ErrorCode;

public enum ReplyStatus {
    WAIT("wait", 0, "대기", BusyStatus.tentative, 4),
    TENTATIVE("tentative", 1, "미정", BusyStatus.tentative, 3),
    ACCEPT("accept", 2, "수락", BusyStatus.busy, 1),
    REJECT("reject", 3, "거절", BusyStatus.tentative, 2),
    /**
     * MASTER uses DB value 10, leaving 4 to 9 without a state, so ofDB(5) throws.
     */
    MASTER("master", 10, "master", BusyStatus.busy, 0);

    /**
     * This private field does not replace Enum.name(): name() still returns "WAIT", while getValue
     * returns "wait".
     */
    private String name;
    private int dbValue;
    private String desc;
    private BusyStatus busyStatus;
    /**
     * Lower sorts first: MASTER 0, ACCEPT 1, REJECT 2, TENTATIVE 3, WAIT 4. This differs from both
     * declaration order and DB order.
     */
    private int order;

    private ReplyStatus(String name, int dbValue, String desc, BusyStatus status,
            int order) {
        this.name = name;
        this.dbValue = dbValue;
        this.desc = desc;
        this.busyStatus = status;
        this.order = order;
    }

    public String getValue() {
        return this.name;
    }

    @Override
    public String toString() {
        // Returns the lowercase name, for example "accept", which is what of expects, so
        // of(s.toString()) gives back s.
        return String.valueOf(name);
    }

    public String getDesc() {
        return this.desc;
    }

    public int getDBValue() {
        return this.dbValue;
    }

    public BusyStatus getBusyStatus() {
        return this.busyStatus;
    }

    public int getOrder() {
        return order;
    }

    /**
     * The match is case-sensitive, so "ACCEPT" throws, and null matches nothing and throws too.
     */
    public static ReplyStatus of(String value) {
        for (ReplyStatus each : values()) {
            if (each.getValue().equals(value)) {
                return each;
            }
        }
        throw new CalendarException(ErrorCode.INVALID_REPLY_STATUS);
    }

    public static ReplyStatus ofDB(int value) {
        for (ReplyStatus each : values()) {
            if (each.getDBValue() == value) {
                return each;
            }
        }
        throw new CalendarException(ErrorCode.INVALID_REPLY_STATUS);
    }

    public boolean is(ReplyStatus status) {
        return equals(status);
    }

    public boolean isNot(ReplyStatus status) {
        return is(status) == false;
    }
}
