/*
 * Holds a mutable start and end Datetime that callers build through the static factories or
 * constructors and then shift, compare and format in place. Constructors taking Datetime values
 * store start.clone() and end.clone(), while setStart and setEnd keep the given references, so
 * later edits to those objects show through the range. The no-argument constructor leaves both
 * ends null; getStart, getEnd and getStartPlus then throw CalendarException, but other methods
 * read the fields directly. validate may replace end before checking both ends against
 * SupportDateTime's minimum and maximum.
 */
package com.nhn.android.calendar.legacy.datetime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.core.mobile.common.ContextLocator;
import com.nhn.android.calendar.legacy.exception.CalendarException;
import com.nhn.android.calendar.legacy.exception.ErrorCode;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 기간을 나타내는 시작과 끝의 {@link Datetime} 객체를 보유하는 클래스.<br>
 * 이 객체는 가변(mutable)이기 때문에 주의가 필요함.
 */
public class DatetimeRange implements Cloneable {

    @NonNull
    public static DatetimeRange forYear(int year) {
        // Months are zero-based here, so 0 and 11 give January 1 and December 31, and the end is
        // moved to the end of that day.
        DatetimeRange range = new DatetimeRange();
        range.start = new Datetime(year, 0, 1);
        range.end = new Datetime(year, 11, 31).setEndOfDay();
        return range;
    }

    @NonNull
    public static DatetimeRange create(@NonNull Datetime start, @NonNull Datetime end) {
        return new DatetimeRange(start, end);
    }

    @NonNull
    public static Datetime minDateTimeOffset(int offsetDays) {
        return SupportDateTime.getMinDateTime().addDays(offsetDays);
    }

    @NonNull
    public static DatetimeRange fromString(@NonNull String text) {
        // The text is parsed twice so start and end are separate objects; both fall on the parsed
        // day, one at its start and one at its end.
        DatetimeRange dateTimeRange = new DatetimeRange();
        dateTimeRange.setStart(new Datetime(text).setStartOfDay());
        dateTimeRange.setEnd(new Datetime(text).setEndOfDay());

        return dateTimeRange;
    }

    @NonNull
    public static String formatFromTo(@NonNull Datetime start, @NonNull Datetime end) {
        return String.format(
                ContextLocator.getApplicationContext().getString(R.string.from_to), start.formatDotDate(), end.formatDotDate());
    }

    @NonNull
    public static String formatShortRange(@NonNull Datetime start, @NonNull Datetime end) {
        // The AM/PM marker is written after the end time only when the two markers differ, so a
        // morning-to-morning range shows it once, after the start.
        StringBuilder stringBuilder = new StringBuilder(start.formatTime12Ampm())
                .append(" - ");
        return start.getAmPmText().equals(end.getAmPmText()) ? stringBuilder.append(end.formatTime12()).toString()
                : stringBuilder.append(end.formatTime12Ampm()).toString();
    }

    @NonNull
    public static DatetimeRange ofToday() {
        return new DatetimeRange(Datetime.today().setStartOfDay(), Datetime.today().setEndOfDay());
    }

    public DatetimeRange() {
        this.start = null;
        this.end = null;
    }

    public DatetimeRange(@NonNull DatetimeRange range) {
        this(range.getStart(), range.getEnd());
    }

    public DatetimeRange(@NonNull Datetime start, @NonNull Datetime end) {
        // Null ends are rejected at once with RuntimeException despite the annotations, and clones
        // are stored so addDays or addWeeks on this range never reach the caller's objects.
        if (start == null || end == null) {
            throw new RuntimeException("start or end cannot be null");
        }

        this.start = start.clone();
        this.end = end.clone();
    }

    /**
     * 이 범위를 주어진 주 수만큼 이동시킨다.
     *
     * @param weeks
     *            이동할 주 수
     * @return 자기 자신
     */
    @NonNull
    public DatetimeRange addWeeks(int weeks) {
        // The return values are ignored, so the shift takes effect only through Datetime changing
        // itself; both ends move by the same amount, keeping the length.
        start.addWeeks(weeks);
        end.addWeeks(weeks);
        return this;
    }

    /**
     * 시작과 끝을 {@code period}만큼 이동시킨다.
     *
     * @param period
     *            기간
     * @return 자기 자신
     */
    @NonNull
    public DatetimeRange addPeriod(@Nullable Period period) {
        // A null period leaves the range as it is; otherwise the same millisecond amount is added
        // to both ends.
        if (period != null) {
            period.applyToDatetime(start);
            period.applyToDatetime(end);
        }
        return this;
    }

    @NonNull
    public DatetimeRange addDays(int days) {
        this.start.addDays(days);
        this.end.addDays(days);
        return this;
    }

    /**
     * 시작과 끝을 주어진 TimeZone으로 변환한다.
     *
     * @param zone
     *            TimeZone 설정 값
     */
    public void setTimeZone(@NonNull TimeZone zone) {
        start.withTimeZone(zone);
        end.withTimeZone(zone);
    }

    /**
     * 두 날짜를 지정한 포맷으로 표현한 문자열 생성
     *
     * @param format
     *            패턴
     * @return 문자열
     */
    @NonNull
    public String format(@NonNull String format) {
        return start.toString(format) + " - " + end.toString(format);
    }

    /**
     * 날짜 범위 유효성 체크하고 비정상일 경우 예외를 발생
     */
    public void validate() {
        // Runs before the bounds checks, so an inverted range is first repaired and only then
        // compared with the supported minimum and maximum.
        normalizeEnd();

        if (start.compareTo(SupportDateTime.getMinDateTime()) < 0) {
            throw new CalendarException(ErrorCode.NOT_IN_SUPPORT_RANGE);
        }

        if (end.compareTo(SupportDateTime.getMaxDateTime()) > 0) {
            throw new CalendarException(ErrorCode.NOT_IN_SUPPORT_RANGE);
        }
    }

    private void normalizeEnd() {
        // Example: start 10:00 and end 09:00 on the same day give a new end of 11:00; an end equal
        // to start is left alone.
        if (start.compareTo(end) > 0) {
            end = start.plusHours(1);
        }
    }

    public boolean containsRange(@NonNull DatetimeRange range) {
        return containsRangeChecked(range, false);
    }

    public boolean containsRangeChecked(@NonNull DatetimeRange range, boolean ignoreMs) {
        // True only when both endpoints match, so a range lying strictly inside this one returns
        // false; ignoreMs is passed to isSame for each end.
        return this.getStart().isSame(range.getStart(), ignoreMs) && this.getEnd().isSame(range.getEnd(), ignoreMs);
    }

    public int getDaysBetween() {
        // Both ends are moved to the start of their day before subtracting, so times are ignored:
        // start Jan 1 22:00 and end Jan 3 01:00 give 2, and getInclusiveDays gives 3. The absolute
        // value makes an inverted range count the same.
        long thisStartMillis = this.start.clone().setStartOfDay().getEpochMillis();
        long otherEndMillis = this.end.clone().setStartOfDay().getEpochMillis();
        int daysBetween = (int) (Math.abs(thisStartMillis - otherEndMillis) / 86400000L);
        return daysBetween;
    }

    public int getInclusiveSpan() {
        return getSpan() + 1;
    }

    public int getInclusiveDays() {
        return getDaysBetween() + 1;
    }

    public int getSpan() {
        return start.monthsBetween(end);
    }

    public long getMillis() {
        if (start != null && end != null) {
            return start.millisUntil(end);
        } else {
            throw new RuntimeException("start or end cannot be null");
        }
    }

    public double getHours() {
        // Milliseconds are cut to whole minutes before dividing, so 90 minutes 30 seconds gives
        // 1.5.
        return (double) TimeUnit.MILLISECONDS.toMinutes(getMillis()) / 60;
    }

    @Override
    @NonNull
    public String toString() {
        return start.toString() + " - " + end.toString();
    }

    @NonNull
    public Datetime getStart() {
        if (start == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }

        return start;
    }

    public void setStart(@NonNull Datetime start) {
        this.start = start;
    }

    @NonNull
    public Datetime getEnd() {
        if (end == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }

        return end;
    }

    public void setEnd(@NonNull Datetime end) {
        this.end = end;
    }

    @NonNull
    public Period toPeriod() {
        return new Period(this.getStart(), this.getEnd());
    }

    @NonNull
    public Datetime getStartPlus(int days) {
        if (start == null) {
            throw new CalendarException(ErrorCode.DATE_RANGE_NOT_INITIALIZED);
        }

        return start.plusDays(days);
    }

    @NonNull
    public DatetimeRange copy() {
        return new DatetimeRange(start.clone(), end.clone());
    }

    @NonNull
    @Override
    public DatetimeRange clone() {
        // The constructor clones both ends, so the result shares no Datetime with this range.
        return new DatetimeRange(this.start, this.end);
    }

    public boolean contains(@NonNull Datetime time) {
        // Both ends are inclusive: a time equal to start or to end counts as inside.
        return time.compareTo(start) >= 0 && end.compareTo(time) >= 0;
    }

    public boolean containsEitherEnd(@NonNull DatetimeRange range) {
        return contains(range.getStart()) || contains(range.getEnd());
    }

    public boolean containsBothEnds(@NonNull DatetimeRange range) {
        return contains(range.start) && contains(range.end);
    }

    public boolean intersects(@NonNull DatetimeRange range) {
        return intersectsWith(range, false);
    }

    /**
     * 현제 객체와 주어진 범위가 겹치는지 여부를 체크한다.
     *
     * @param removeMillisecond
     *            0이 아닌 밀리세컨드 차이는 같은 값으로 볼 것인가 여부. true일 경우 1/1000초 이하 단위는 없는 것으로 간주하며,
     *            false일 경우 밀리세컨드까지 엄격하게 비교한다.
     * @return 겹치는 경우 true, 아니면 false
     */
    public boolean intersectsWith(@NonNull DatetimeRange range, boolean removeMillisecond) {
        // A zero-length range, found by equal string forms, uses the touching-allowed rule so it
        // can intersect at its single instant. Otherwise, without removeMillisecond, end must be
        // strictly after the other start: 09:00–10:00 does not intersect 10:00–11:00, but does
        // when removeMillisecond is true.
        if (removeMillisecond || start.toString().equals(end.toString())) {
            return end.isNotBefore(range.getStart(), removeMillisecond) && start.isNotAfter(range.getEnd(), removeMillisecond);
        } else {
            return end.isAfter(range.getStart(), removeMillisecond) && start.isNotAfter(range.getEnd(), removeMillisecond);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality is identity, so two ranges with the same ends are unequal.
        return this == obj;
    }

    /**
     * Public and writable, so code can reach the ends without the getters' null check or the
     * constructor's cloning.
     */
    public Datetime start;
    public Datetime end;
}
