/*
 * Holds one calendar schedule as public fields and turns it into database column values in
 * toContentValues. Timed schedules have their start and end converted to GMT before storage.
 * All-day schedules are stored at hour 1 and end of day without conversion. The repeat end is
 * stored as the infinite marker or a concrete datetime depending on the schedule type. Accessor
 * pairs such as getStart and getStartDatetime read the same fields, and equals and hashCode cover
 * one shared set of fields, so a new field must be added to both.
 */
package com.nhn.android.calendar.legacy.model.db.event;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.mobile.caldav.common.CalDavStatus;
import com.nhn.android.calendar.core.model.appointment.AppointmentOptionJoinType;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.busy.BusyStatus;
import com.nhn.android.calendar.core.model.category.CategoryColorType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.EventDateType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.datetime.TimezoneUtils;
import com.nhn.android.calendar.legacy.model.db.DataModel;
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition;

import java.util.Objects;
import java.util.TimeZone;

public class Event implements DataModel, Cloneable {

    /**
     * Not put by toContentValues, but compared in equals and hashCode.
     */
    public long eventId;
    public long calendarId;
    public String schedulePath = "";
    public String scheduleSuffix = "";
    public String scheduleId = "";
    public ScheduleType scheduleType = ScheduleType.GENERAL;
    public EventDateType dateType = EventDateType.SOLAR;
    public String content;
    public boolean importantYn = false;
    public boolean completeYn = false;
    /**
     * Starts at 1 rather than 0 and is written to STICKER_ID unchanged.
     */
    public int stickerId = 1;
    public RepeatCompositionType repeatCompositionType = RepeatCompositionType.NONE;
    /**
     * Starts as the infinite datetime; toContentValues treats any value after
     * SupportDateTime.getMaxDateTime() as infinite and writes the infinite marker instead.
     */
    public Datetime repeatEndDatetime = SupportDateTime.getInfiniteDateTime();
    public AppointmentType appointmentType = AppointmentType.GENERAL;
    public boolean notificationYn = false;
    public boolean waitScheduleYn = false;
    public String lastUpdateDatetime;
    public @Nullable String place;
    public BusyStatus busyStatus = BusyStatus.FREE;
    public String uid = "";
    public boolean viewScheduleYn = false;
    public String lastSyncDatetime;
    /**
     * 0 is the default; hasCategoryColor asks CategoryColorType.isValid whether the id counts as a
     * real color.
     */
    public int categoryColorId = 0;
    public boolean includeFileYn = false;
    public SensitivityType sensitivity = SensitivityType.NORMAL;
    public AppointmentOptionJoinType appointmentOptionJointType = AppointmentOptionJoinType.NORMAL;
    /**
     * Still written to GOAL_TYPE and compared in equals despite the deprecation.
     */
    @Deprecated(since = "현재는 사용 안함")
    public GoalType goalType = GoalType.NONE;

    /**
     * Read by getTimeZone and getLastUpdateDatetime; when empty, getLastUpdateDatetime falls back
     * to "Asia/Seoul".
     */
    public String startTimezone = "";
    public String endTimezone = "";

    public String createDate = "";

    public String eTag = "";
    public String writerUuid = "";
    public String memo;
    /**
     * Sentinel for an unset subjectId; hasSubjectId compares against it.
     */
    public static final int NO_VALUE = -1;
    public static final int DEFAULT_TYPE = 0;
    public static final int NONE_VALUE = 0;
    public int stickerPosition;
    /**
     * 0 is written as CalDavStatus.DEFAULT_STATUS, so a stored row never holds 0 from this field.
     */
    public int statusCode = 0;
    public @Nullable Repetition repetition;
    public boolean hidden = false;

    // original end datetime, paired with originalStart
    public Datetime createStart;
    /**
     * Set through setOriginalStart or setOriginalDatetimes and compared in equals and hashCode.
     */
    public Datetime originalStart;
    public Datetime start;
    public Datetime end;

    public String ownerName = "";

    /**
     * Separate from getDateRange, which builds a fresh range from start and end; equals compares
     * this stored field, not the built one.
     */
    public DatetimeRange dateRange;
    public long subjectId = NO_VALUE;
    /**
     * Kept private and written to SEQUENCE; equals reads it through getSequence.
     */
    private int sequence = 0;
    private String lastModifier;

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    /**
     * The end value goes into createStart, which getOriginalEnd reads back, so both original
     * datetimes can be set in one call.
     */
    public void setOriginalDatetimes(Datetime start, Datetime end) {
        this.originalStart = start;
        this.createStart = end;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setStart(Datetime start) {
        this.start = start;
    }

    public void setOriginalStart(Datetime start) {
        this.originalStart = start;
    }

    /**
     * Shallow copy from Object.clone: Datetime, Repetition and DatetimeRange references are shared
     * with the source, so changing one of those objects in place shows through both events.
     */
    @Override
    public Event clone() {
        try {
            return (Event) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // eventId, scheduleSuffix, memo, ownerName, hidden, repetition and the original datetimes
        // are not put anywhere in this method.
        contentValues.put(EventSchema.Column.CALENDAR_ID.getColumnName(), calendarId);
        contentValues.put(EventSchema.Column.SCHEDULE_PATH.getColumnName(), schedulePath);
        contentValues.put(EventSchema.Column.SCHEDULE_ID.getColumnName(), scheduleId);
        contentValues.put(EventSchema.Column.SCHEDULE_TYPE.getColumnName(), scheduleType.getCode());

        // All-day schedules keep their local date: start is written with hour 1 and end at end of
        // day, with no zone conversion.
        if (scheduleType.isAllDaySchedule()) {
            contentValues.put(EventSchema.Column.START_DATETIME.getColumnName(), start.setHour(1).toString());
            contentValues.put(EventSchema.Column.END_DATETIME.getColumnName(), end.setEndOfDay().toString());
        } else {
            // Timed schedules are converted to GMT, so two events at the same instant in different
            // zones store the same strings.
            contentValues.put(EventSchema.Column.START_DATETIME.getColumnName(), start.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).toString());
            contentValues.put(EventSchema.Column.END_DATETIME.getColumnName(), end.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).toString());
        }

        contentValues.put(EventSchema.Column.DATE_TYPE.getColumnName(), dateType.getDbCode());
        contentValues.put(EventSchema.Column.CONTENT.getColumnName(), content);
        contentValues.put(EventSchema.Column.IMPORTANT_YN.getColumnName(), importantYn);
        contentValues.put(EventSchema.Column.COMPLETE_YN.getColumnName(), completeYn);
        contentValues.put(EventSchema.Column.STICKER_ID.getColumnName(), stickerId);
        contentValues.put(EventSchema.Column.REPEAT_COMPOSITION_TYPE.getColumnName(), repeatCompositionType.getDbCode());
        contentValues.put(EventSchema.Column.APPOINTMENT_TYPE.getColumnName(), appointmentType.getCode());
        contentValues.put(EventSchema.Column.NOTIFICATION_YN.getColumnName(), notificationYn);
        contentValues.put(EventSchema.Column.WAIT_SCHEDULE_YN.getColumnName(), waitScheduleYn);
        contentValues.put(EventSchema.Column.LAST_UPDATE_DATETIME.getColumnName(), lastUpdateDatetime);
        contentValues.put(EventSchema.Column.PLACE.getColumnName(), place);
        contentValues.put(EventSchema.Column.BUSY_STATUS.getColumnName(), busyStatus.getTypeCode());
        contentValues.put(EventSchema.Column.UID.getColumnName(), uid);
        contentValues.put(EventSchema.Column.VIEW_SCHEDULE_YN.getColumnName(), viewScheduleYn);
        contentValues.put(EventSchema.Column.LAST_SYNC_DATETIME.getColumnName(), lastSyncDatetime);
        contentValues.put(EventSchema.Column.CATEGORY_COLOR_ID.getColumnName(), categoryColorId);
        contentValues.put(EventSchema.Column.INCLUDE_FILE_YN.getColumnName(), includeFileYn);
        contentValues.put(EventSchema.Column.SENSITIVITY.getColumnName(), sensitivity.getCode());
        contentValues.put(EventSchema.Column.APPOINTMENT_OPTION_JOINT_TYPE.getColumnName(), appointmentOptionJointType.getDbCode());
        contentValues.put(EventSchema.Column.GOAL_TYPE.getColumnName(), goalType.getCode());
        contentValues.put(EventSchema.Column.START_TIMEZONE.getColumnName(), startTimezone);
        contentValues.put(EventSchema.Column.END_TIMEZONE.getColumnName(), endTimezone);
        contentValues.put(EventSchema.Column.CREATE_DATE.getColumnName(), createDate);
        contentValues.put(EventSchema.Column.E_TAG.getColumnName(), eTag);
        contentValues.put(EventSchema.Column.WRITER_UUID.getColumnName(), writerUuid);
        contentValues.put(EventSchema.Column.STICKER_POSITION.getColumnName(), stickerPosition);
        contentValues.put(EventSchema.Column.SUBJECT_ID.getColumnName(), subjectId);
        contentValues.put(EventSchema.Column.SEQUENCE.getColumnName(), sequence);
        contentValues.put(EventSchema.Column.LAST_MODIFIER.getColumnName(), lastModifier);

        // A repeat end past the supported maximum is written as the infinite marker rather than
        // its own value.
        if (repeatEndDatetime.isAfter(SupportDateTime.getMaxDateTime())) {
            // 무한 반복
            contentValues.put(EventSchema.Column.REPEAT_END_YMD.getColumnName(), SupportDateTime.getInfiniteDateTime().toString());
        } else {
            // 유한 반복
            if (scheduleType.isAllDaySchedule() || repeatCompositionType == RepeatCompositionType.REPEAT) {
                contentValues.put(EventSchema.Column.REPEAT_END_YMD.getColumnName(), repeatEndDatetime.toString());
            } else {
                contentValues.put(EventSchema.Column.REPEAT_END_YMD.getColumnName(), repeatEndDatetime.withTimeZone(TimeZoneSupport.TIME_ZONE_GMT).toString());
            }
        }

        // 0 stands for unset; any other code is written unchanged.
        if (statusCode == 0) {
            contentValues.put(EventSchema.Column.STATUS_CODE.getColumnName(), CalDavStatus.DEFAULT_STATUS);
        } else {
            contentValues.put(EventSchema.Column.STATUS_CODE.getColumnName(), statusCode);
        }
        return contentValues;
    }

    public Datetime getEnd() {
        return end;
    }

    /**
     * Returns createStart, the field that setOriginalEnd and setOriginalDatetimes fill with the
     * original end.
     */
    public Datetime getOriginalEnd() {
        return createStart;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Event)) return false;
        Event event = (Event) object;
        // ownerName and lastModifier take no part in the comparison; hashCode skips the same two,
        // which keeps equal events at equal hashes.
        return eventId == event.eventId &&
                calendarId == event.calendarId &&
                importantYn == event.importantYn &&
                completeYn == event.completeYn &&
                stickerId == event.stickerId &&
                notificationYn == event.notificationYn &&
                waitScheduleYn == event.waitScheduleYn &&
                viewScheduleYn == event.viewScheduleYn &&
                categoryColorId == event.categoryColorId &&
                includeFileYn == event.includeFileYn &&
                stickerPosition == event.stickerPosition &&
                statusCode == event.statusCode &&
                hidden == event.hidden &&
                subjectId == event.subjectId &&
                getSequence() == event.getSequence() &&
                Objects.equals(schedulePath, event.schedulePath) &&
                Objects.equals(scheduleId, event.scheduleId) &&
                Objects.equals(scheduleSuffix, event.scheduleSuffix) &&
                scheduleType == event.scheduleType &&
                dateType == event.dateType &&
                Objects.equals(content, event.content) &&
                repeatCompositionType == event.repeatCompositionType &&
                Objects.equals(repeatEndDatetime, event.repeatEndDatetime) &&
                appointmentType == event.appointmentType &&
                Objects.equals(lastUpdateDatetime, event.lastUpdateDatetime) &&
                Objects.equals(place, event.place) &&
                Objects.equals(busyStatus, event.busyStatus) &&
                Objects.equals(uid, event.uid) &&
                Objects.equals(lastSyncDatetime, event.lastSyncDatetime) &&
                sensitivity == event.sensitivity &&
                appointmentOptionJointType == event.appointmentOptionJointType &&
                goalType == event.goalType &&
                Objects.equals(startTimezone, event.startTimezone) &&
                Objects.equals(endTimezone, event.endTimezone) &&
                Objects.equals(createDate, event.createDate) &&
                Objects.equals(eTag, event.eTag) &&
                Objects.equals(writerUuid, event.writerUuid) &&
                Objects.equals(repetition, event.repetition) &&
                Objects.equals(dateRange, event.dateRange) &&
                Objects.equals(memo, event.memo) &&
                Objects.equals(getOriginalStart(), event.getOriginalStart()) &&
                Objects.equals(getOriginalEnd(), event.getOriginalEnd()) &&
                Objects.equals(start, event.start) &&
                Objects.equals(end, event.end);
    }

    public Datetime getLastUpdateDatetime() {
        // Null or empty text yields a Datetime from the no-argument constructor instead of
        // parsing.
        if (TextUtils.isEmpty(this.lastUpdateDatetime)) {
            return new Datetime();
        }

        // The stored text is parsed in the event's start zone; for example an empty startTimezone
        // parses it as Seoul time, while an unknown ID falls back to GMT under
        // TimeZone.getTimeZone.
        String timezoneId = TextUtils.isEmpty(startTimezone) ? "Asia/Seoul" : startTimezone;

        TimeZone targetTimezone = TimeZone.getTimeZone(timezoneId);

        return new Datetime(this.lastUpdateDatetime, targetTimezone);
    }

    public DatetimeRange getDateRange() {
        // Built on every call from the current start and end, so it reflects later setStart or
        // setEnd calls, unlike the dateRange field.
        return new DatetimeRange(start, end);
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares; originalEnd here is the createStart value.
        return Objects.hash(eventId, calendarId, schedulePath, scheduleId, scheduleSuffix, scheduleType, dateType,
                content, importantYn, completeYn, stickerId, repeatCompositionType, repeatEndDatetime, appointmentType,
                notificationYn, waitScheduleYn, lastUpdateDatetime, place, busyStatus, uid, viewScheduleYn,
                lastSyncDatetime, categoryColorId, includeFileYn, sensitivity, appointmentOptionJointType, goalType,
                startTimezone, endTimezone, createDate, eTag, writerUuid, stickerPosition, statusCode, repetition,
                hidden, dateRange, memo, getOriginalStart(), getOriginalEnd(), start, end, subjectId, getSequence());
    }

    public Datetime getStart() {
        return start;
    }

    /** The start under the name the Kotlin callers use. */
    public Datetime getStartDatetime() {
        return start;
    }

    public void setStartDatetime(Datetime start) {
        this.start = start;
    }

    public Datetime getEndDatetime() {
        return end;
    }

    public void setEndDatetime(Datetime end) {
        this.end = end;
    }

    public Datetime getRepeatEndDate() {
        return repeatEndDatetime;
    }

    public void setRepeatEndDate(Datetime repeatEndDate) {
        this.repeatEndDatetime = repeatEndDate;
    }

    public Datetime getOriginalStart() {
        return originalStart;
    }

    @NonNull
    public TimeZone getTimeZone() {
        // Resolves startTimezone through TimezoneUtils, which supplies a default zone when the id
        // is empty or unusable, hence non-null.
        return TimezoneUtils.getZoneOrDefault(startTimezone);
    }

    public boolean hasNoCategoryColor() {
        return !hasCategoryColor();
    }

    public boolean isPrivate() {
        return sensitivity == SensitivityType.PRIVATE;
    }

    public boolean hasCategoryColor() {
        // Delegates the range check to CategoryColorType, so the default 0 counts as a color only
        // if that check accepts it.
        return CategoryColorType.isValid(categoryColorId);
    }

    public boolean isAllDay() {
        return scheduleType.isAllDaySchedule();
    }

    public boolean isAnniversary() {
        return scheduleType == ScheduleType.ANNIVERSARY;
    }

    public boolean isInvitee() {
        return appointmentType == AppointmentType.INVITEE;
    }

    public boolean isRepeat() {
        // Only REPEAT counts; the other composition values, including NONE, return false.
        return repeatCompositionType == RepeatCompositionType.REPEAT;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("[EventId] : " + eventId + "\n");
        strBuilder.append("[CalendarId] : " + calendarId + "\n");
        strBuilder.append("[Content] : " + content + "\n");
        strBuilder.append("[Start] : " + start + "\n");
        strBuilder.append("[StartTimeZone] : " + startTimezone + "\n");
        strBuilder.append("[End] : " + end + "\n");
        strBuilder.append("[EndTimeZone] : " + endTimezone + "\n");
        strBuilder.append("[ScheduleType] : " + scheduleType + "\n");
        strBuilder.append("[DateType] : " + dateType + "\n");
        strBuilder.append("[RepeatCompositionType] : " + repeatCompositionType + "\n");
        strBuilder.append("[RepeatEndDate] : " + repeatEndDatetime + "\n");
        strBuilder.append("[ETag] : " + eTag + "\n");
        strBuilder.append("[Writer] : " + writerUuid);

        // The path is inserted at the front after the rest is built, so it appears as the first
        // line only when non-empty.
        if (schedulePath != null && !schedulePath.isEmpty()) {
            strBuilder.insert(0, "[SchedulePath] : " + schedulePath + "\n");
        }

        // The repetition line is appended only when a repetition is attached, while the create
        // date always ends the text.
        if (repetition != null) {
            strBuilder.append("\n[Repetition] : " + repetition);
        }

        strBuilder.append("\n[CreateDate] : " + createDate);

        return strBuilder.toString();
    }

    public boolean isSolar() {
        return dateType == EventDateType.SOLAR;
    }

    public boolean hasSubjectId() {
        // True for any id other than -1, so 0 counts as set.
        return subjectId != NO_VALUE;
    }

    public void setEnd(Datetime end) {
        this.end = end;
    }

    public void setOriginalEnd(Datetime end) {
        // Writes createStart, matching getOriginalEnd and the second argument of
        // setOriginalDatetimes.
        this.createStart = end;
    }
}
