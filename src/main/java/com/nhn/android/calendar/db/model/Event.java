/*
 * Holds one calendar event as mutable public fields that mirror the event table's columns, each
 * with a default for a newly created event. Callers fill the fields directly, with setters for the
 * datetime pairs, and read them through predicates such as isAllDay and isRepeat. toContentValues
 * turns the fields into a ContentValues row and normalises the stored datetimes along the way. The
 * startDatetime/endDatetime pair is written to the database, while displayStart/displayEnd hold
 * separate UI dates that are never written. The schedule type decides how dates are stored, and
 * anniversaries count as all-day.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.schema.EventSchema.Column;
import com.nhn.android.calendar.model.type.AppointmentOptionJoinType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.BusyStatus;
import com.nhn.android.calendar.model.type.EventDateType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.model.type.SensitivityType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.date.SupportDateTime;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.util.TimeZone;

/**
 * 일정 DB 모델
 */
public class Event implements DataModel, Cloneable {

    /**
     * Generic sentinel for an unset value; hasSubjectId below compares against its own -1L
     * literal, not against this constant.
     */
    public static final int UNDEFINED = -1;                                             // 미지정 값

    public int rank;                                                                    // TODO 무엇인지 모르겠음.
    public int stickerPosition;                                                         // 스티커 위치

    public long eventId;                                                                // 일정 아이디
    public String schedulePath = "";                                                    // 일정 경로
    public String scheduleId = "";                                                      // 일정 아이디
    public String content;                                                              // 일정내용
    public ScheduleType scheduleType = ScheduleType.GENERAL;                            // 일정 타입
    public long calendarId;                                                             // 속해있는 캘린더 아이디
    public EventDateType dateType = EventDateType.SOLAR;                                // 양력/음력
    public String lastUpdateDatetime;                                                   // 마지막 수정 일시
    /**
     * Events that don't repeat keep this default; on write, any end after
     * SupportDateTime.getSolarMaximum() is stored as the infinite maximum instead.
     */
    public Datetime repeatEndYmd = SupportDateTime.getInfiniteMaximum();                // 반복 종료 날짜 (이벤트 반복 종료일시)
    public String lastSyncDatetime;
    public boolean important = false;                                                   // 중요 여부
    public boolean complete = false;                                                    // 완료 여부
    public String place;                                                                // 이벤트 내 위치정보
    public int stickerId = 1;                                                           // 스티커 아이디
    public RepeatCompositionType repeatCompositionType = RepeatCompositionType.NONE;    // 반복구성
    public String uid = "";                                                             // UID
    public AppointmentType appointmentType = AppointmentType.GENERAL;                   // 약속 타입. AppointmentType 참고.
    public boolean notification = false;                                             // 약속 알람 사용 여부. true 면 알람을 사용할 수 있다.
    public boolean waitSchedule = false;                                             // 일정 수락 전
    public boolean viewSchedule = false;                                             // TODO 무엇인지 모르겠음.
    public boolean includeFile = false;                                              // 첨부 파일 포함 여부
    public Repetition repetition;                                                       // 반복 정보
    public Datetime startDatetime;                                                      // 정규화된 Datetime 시작
    public Datetime endDatetime;                                                        // 정규화된 Datetime 끝
    public DatetimeRange dateRange;                                                     // 일정의 기간
    public BusyStatus busyStatus = BusyStatus.free;                                     // 바쁨 상태
    public int categoryColorId = 0;                                                     // 카테고리 색 id
    public SensitivityType sensitivity = SensitivityType.NORMAL;                        // 기밀성 정보
    public AppointmentOptionJoinType appointmentOptionJoinType = AppointmentOptionJoinType.NORMAL;  // 약속 선택 사항
    public GoalType goalType = GoalType.NONE;                                           // 목표 타입
    public String startTimezone = "";                                                   // 시작 타임존 id
    public String endTimezone = "";                                                     // 마지막 타임존 id
    public String createDate = "";                                                      // Event 생성 날짜
    public String eTag = "";                                                            // ETag 값. 일정 변경 내역이 있을 때 변경된다.
    public String writerUuid = "";                                                      // 작성자 uuid
    public boolean selected = false;
    public String subtitle;                                                             // 부가적으로 표시할만한 텍스트
    /**
     * -1 means "no subject", and hasSubjectId tests for exactly this value.
     */
    public long subjectId = -1L;                                                        // 주제 아이디 (없으면 -1)

    // UI 표시용 날짜
    public Datetime displayStart;
    public Datetime displayEnd;

    @Override
    public Event clone() {
        try {
            return (Event) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached because the class implements Cloneable, so super.clone never
            // throws here.
            throw new AssertionError();
        }
    }

    public Datetime getEndDatetime() {
        return endDatetime;
    }

    public Datetime getDisplayEnd() {
        return displayEnd;
    }

    /**
     * Returns a default-constructed Datetime when no update time is recorded; otherwise parses the
     * stored string in the event's start zone.
     */
    public Datetime getLastUpdateDatetime() {
        if (TextUtils.isEmpty(lastUpdateDatetime)) {
            return new Datetime();
        }

        // An empty startTimezone falls back to Asia/Seoul; for example, with startTimezone "" the
        // string is read as Seoul time, and with "Europe/London" it is read as London time.
        String strTimezone = TextUtils.isEmpty(startTimezone) ? "Asia/Seoul" : startTimezone;

        return new Datetime(lastUpdateDatetime, TimeZone.getTimeZone(strTimezone));
    }

    /**
     * Builds a new range from startDatetime and endDatetime on each call and does not read the
     * dateRange field.
     */
    public DatetimeRange getDatetimeRange() {
        return new DatetimeRange(startDatetime, endDatetime);
    }

    public Datetime getStartDatetime() {
        return startDatetime;
    }

    public Datetime getDisplayStart() {
        return displayStart;
    }

    @NonNull
    public TimeZone getTimeZone() {
        return TimezoneUtils.getTimezoneOrDefault(startTimezone);
    }

    public boolean isCategoryInvalid() {
        return !isCategoryValid();
    }

    public boolean isPrivate() {
        return sensitivity == SensitivityType.PRIVATE;
    }

    public boolean isCategoryValid() {
        return CategoryColorType.isValid(categoryColorId);
    }

    public boolean isAllDay() {
        // Anniversaries are treated as all-day, so code that branches on isAllDay also covers the
        // ANNIVERSARY schedule type.
        return scheduleType == ScheduleType.ALLDAY || isAnniversary();
    }

    public boolean isAnniversary() {
        return scheduleType == ScheduleType.ANNIVERSARY;
    }

    public boolean isInvitee() {
        return appointmentType == AppointmentType.INVITEE;
    }

    public boolean isRepeat() {
        return repeatCompositionType == RepeatCompositionType.REPEAT;
    }

    public boolean isSolar() {
        return dateType == EventDateType.SOLAR;
    }

    public boolean hasSubjectId() {
        // Compares against the literal -1L, which is also the field's default.
        return subjectId != -1L;
    }

    public void setEndDatetime(Datetime endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setDisplayEnd(Datetime displayEnd) {
        this.displayEnd = displayEnd;
    }

    /**
     * Display dates are for the UI only: toContentValues never writes displayStart or displayEnd.
     */
    public void setDisplayRange(Datetime displayStart, Datetime displayEnd) {
        this.displayStart = displayStart;
        this.displayEnd = displayEnd;
    }

    public void setDisplayStart(Datetime displayStart) {
        this.displayStart = displayStart;
    }

    public void setStartDatetime(Datetime startDatetime) {
        this.startDatetime = startDatetime;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.CALENDAR_ID.getColumnName(), this.calendarId);
        values.put(Column.SCHEDULE_PATH.getColumnName(), this.schedulePath);
        values.put(Column.SCHEDULE_ID.getColumnName(), this.scheduleId);
        values.put(Column.SCHEDULE_TYPE.getColumnName(), this.scheduleType.getCode());

        // All-day schedules are stored without a GMT conversion: the start has its hour set to 1
        // and the end is taken to the end of its day, so an all-day event keeps its calendar dates
        // whatever zone it is viewed in.
        if (scheduleType.isAllDaySchedule()) {
            values.put(Column.START_DATETIME.getColumnName(), startDatetime.setHour(1).toString());
            values.put(Column.END_DATETIME.getColumnName(), endDatetime.toEndOfDay().toString());
        } else {

            // Timed events are stored with both ends converted to the GMT zone.
            values.put(Column.START_DATETIME.getColumnName(), startDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());
            values.put(Column.END_DATETIME.getColumnName(), endDatetime.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());
        }

        // Enum fields are stored through their code or DB code methods rather than their names.
        values.put(Column.DATE_TYPE.getColumnName(), this.dateType.getDbCode());
        values.put(Column.CONTENT.getColumnName(), this.content);
        // The boolean flags go through ContentValues.put(String, Boolean), as do the other *_YN
        // columns below.
        values.put(Column.IMPORTANT_YN.getColumnName(), this.important);
        values.put(Column.COMPLETE_YN.getColumnName(), this.complete);
        values.put(Column.STICKER_ID.getColumnName(), this.stickerId);
        values.put(Column.REPEAT_COMPOSITION_TYPE.getColumnName(), this.repeatCompositionType.getDbCode());
        values.put(Column.APPOINTMENT_TYPE.getColumnName(), this.appointmentType.getCode());
        values.put(Column.NOTIFICATION_YN.getColumnName(), this.notification);
        values.put(Column.WAIT_SCHEDULE_YN.getColumnName(), this.waitSchedule);
        values.put(Column.LAST_UPDATE_DATETIME.getColumnName(), this.lastUpdateDatetime);
        values.put(Column.PLACE.getColumnName(), this.place);
        values.put(Column.BUSY_STATUS.getColumnName(), this.busyStatus.getCode());
        values.put(Column.UID.getColumnName(), this.uid);
        values.put(Column.VIEW_SCHEDULE_YN.getColumnName(), this.viewSchedule);
        values.put(Column.LAST_SYNC_DATETIME.getColumnName(), this.lastSyncDatetime);
        values.put(Column.CATEGORY_COLOR_ID.getColumnName(), this.categoryColorId);
        values.put(Column.INCLUDE_FILE_YN.getColumnName(), this.includeFile);
        values.put(Column.SENSITIVITY.getColumnName(), this.sensitivity.getCode());
        values.put(Column.APPOINTMENT_OPTION_JOINT_TYPE.getColumnName(), this.appointmentOptionJoinType.getDbCode());
        values.put(Column.GOAL_TYPE.getColumnName(), this.goalType.getCode());
        values.put(Column.START_TIMEZONE.getColumnName(), this.startTimezone);
        values.put(Column.END_TIMEZONE.getColumnName(), this.endTimezone);
        values.put(Column.CREATE_DATE.getColumnName(), this.createDate);
        values.put(Column.E_TAG.getColumnName(), this.eTag);
        values.put(Column.WRITER_UUID.getColumnName(), this.writerUuid);
        values.put(Column.STICKER_POSITION.getColumnName(), this.stickerPosition);
        values.put(Column.SUBJECT_ID.getColumnName(), this.subjectId);

        // 지원 범위를 넘는 반복 종료일은 무한 반복으로 저장한다.
        if (repeatEndYmd.isAfter(SupportDateTime.getSolarMaximum())) {

            values.put(Column.REPEAT_END_YMD.getColumnName(), SupportDateTime.getInfiniteMaximum().toString());
        } else {
            // Within the supported range, all-day or repeating events store the end date as it is,
            // while other events convert it to GMT the same way as timed start and end values.
            if (scheduleType.isAllDaySchedule() || repeatCompositionType == RepeatCompositionType.REPEAT) {
                values.put(Column.REPEAT_END_YMD.getColumnName(), repeatEndYmd.toString());
            } else {
                values.put(Column.REPEAT_END_YMD.getColumnName(), repeatEndYmd.setTimeZone(CalendarTime.GMT_TIME_ZONE).toString());
            }
        }

        return values;
    }

    @Override
    public String toString() {
        // Without a repetition the string ends with the calendar id; with one, the repetition's
        // own string takes the place of the calendar id.
        if (repetition == null) {
            return eventId + "/" + content + "/" + startDatetime.toString() + "/"
                    + endDatetime.toString() + "/" + repeatEndYmd.toString() + "/" + calendarId;
        } else {
            return eventId + "/" + content + "/" + startDatetime.toString() + "/"
                    + endDatetime.toString() + "/" + repeatEndYmd.toString() + "/"
                    + repetition.toString();
        }
    }
}
