package com.nhn.android.calendar.legacy.datetime;

import java.util.Calendar;

/**
 * 기간을 나타내는 단위클래스.
 */
public class Period {
    private final long millis;

    /**
     * 두 개의 Calendar로 기간 단위 인스턴스를 생성한다. 각 Calendar의 TimeZone 오프셋을 반영한다.
     *
     * @param start
     *            기간의 시작
     * @param end
     *            기간의 끝
     */
    public Period(Calendar start, Calendar end) {
        // This changes the Calendars passed in by clearing their milliseconds.
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        long startUtcTimeMillis = start.getTimeInMillis();
        // Each instant is shifted by its own zone offset, so the result is the difference in local
        // clock time. An hour gained or lost to an offset change is not counted.
        startUtcTimeMillis += start.getTimeZone().getOffset(start.getTimeInMillis());

        long endUtcTimeMillis = end.getTimeInMillis();
        endUtcTimeMillis += end.getTimeZone().getOffset(end.getTimeInMillis());

        millis = endUtcTimeMillis - startUtcTimeMillis;
    }

    /**
     * 시작과 끝 {@code Datetime} 객체로 기간 단위 인스턴스를 생성한다.
     * 
     * @param start
     *            시작
     * @param end
     *            끝
     */
    public Period(Datetime start, Datetime end) {
        // This is the plain difference of instants, with no zone offsets.
        millis = end.getEpochMillis() - start.getEpochMillis();
    }

    /**
     * 주어진 {@link Calendar}에 해당 기간을 더하여 끝의 Calendar 객체를 얻음.
     *
     * @param start
     *            기간의 시작
     * @return 끝에 해당하는 {@link Calendar}
     */
    public Calendar applyToCalendar(Calendar start) {
        // The given Calendar is changed and returned itself.
        start.setTimeInMillis(start.getTimeInMillis() + getMillis());
        return start;
    }

    /**
     * 주어진 객체에 이 기간을 더한다.
     *
     * @param datetime
     *            더해질 시작 객체
     */
    public void applyToDatetime(Datetime datetime) {
        if (datetime != null) {
            datetime.addMillis(millis);
        }
    }

    public long getMillis() {
        return millis;
    }

    public int getDays() {
        // The division truncates toward zero. For example, 36 hours gives 1 and -36 hours gives
        // -1.
        return (int) (millis / 86400000L);
    }
}
