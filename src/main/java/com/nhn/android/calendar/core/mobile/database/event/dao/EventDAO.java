/*
 * Reads and writes rows of the event table and the tables joined to it (repetition,
 * repeatException, eventDetail, calendar) for calendar, wear, album and sync callers. Most lookups
 * build a ConditionVariables filter and hand it to BaseDAO query helpers together with a converter
 * that maps each cursor row to a model; the rest concatenate SQL strings and run them through
 * rawQuery-style helpers. Range queries share one rule: an event matches when its repeat end is on
 * or after the range start and its start is on or before the range end (strictly before, for
 * wear). Update helpers fill ContentValues and apply them to rows matched by eventId.
 */
package com.nhn.android.calendar.core.mobile.database.event.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.datetime.extension.LocalDateExtKt;
import com.nhn.android.calendar.core.datetime.extension.LocalDateTimeExtKt;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.datetime.range.LocalDateTimeRange;
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport;
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport;
import com.nhn.android.calendar.core.mobile.database.BaseDAO;
import com.nhn.android.calendar.core.mobile.database.ConditionVariables;
import com.nhn.android.calendar.core.mobile.database.LongConverter;
import com.nhn.android.calendar.core.mobile.database.Operator;
import com.nhn.android.calendar.core.mobile.database.R;
import com.nhn.android.calendar.core.mobile.database.SqlQueryUtils;
import com.nhn.android.calendar.core.mobile.database.event.dao.mapper.SimpleEventCursorMapper;
import com.nhn.android.calendar.core.mobile.database.event.model.AlbumEventEntity;
import com.nhn.android.calendar.core.mobile.database.event.model.SimpleEventEntity;
import com.nhn.android.calendar.core.mobile.database.event.model.SimpleEventEntityKt;
import com.nhn.android.calendar.core.mobile.database.event.model.converter.EventConverter;
import com.nhn.android.calendar.core.mobile.database.event.model.converter.EventDataConverter;
import com.nhn.android.calendar.core.mobile.database.event.model.converter.ViewEventConverter;
import com.nhn.android.calendar.core.mobile.database.event.model.converter.WearEventConverter;
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.privacy.SensitivityType;
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.core.model.wear.WearEvent;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.SupportDateTime;
import com.nhn.android.calendar.legacy.model.db.DataModel;
import com.nhn.android.calendar.legacy.model.db.SortOrder;
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.event.EventData;
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema;
import com.nhn.android.calendar.legacy.model.db.event.EventSchema;
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class EventDAO extends BaseDAO {

    /**
     * Event rows joined with their repetition rule and memo; the trailing space lets a WHERE
     * clause be appended directly, as findWearEvents and the condition-based raw queries do.
     */
    public static final String SELECT_EVENT_WITH_MEMO =
            "SELECT event.*, repetition.*, eventDetail.memoContent "
                    + "FROM event "
                    + "LEFT JOIN repetition ON event.eventId = repetition.eventId "
                    + "LEFT JOIN eventDetail ON event.eventId = eventDetail.eventId ";

    /**
     * Same join as SELECT_EVENT_WITH_MEMO plus the detail's masterNickname column, used for wear
     * events.
     */
    public static final String SELECT_EVENT_WITH_MEMO_NICKNAME =
            "SELECT event.*, repetition.*, eventDetail.memoContent, eventDetail.masterNickname "
                    + "FROM event "
                    + "LEFT JOIN repetition ON event.eventId = repetition.eventId "
                    + "LEFT JOIN eventDetail ON event.eventId = eventDetail.eventId ";

    /**
     * Adds repeatException matched on parentEventId, so one event row can appear once per
     * exception row; buildEventQuery pairs it with an ORDER BY on event.eventId when it is chosen.
     */
    public static final String SELECT_EVENT_WITH_EXCEPTION =
            "SELECT event.*, repetition.*, repeatException.*, eventDetail.memoContent "
                    + "FROM event "
                    + "LEFT JOIN repetition ON event.eventId = repetition.eventId "
                    + "LEFT JOIN repeatException ON event.eventId = repeatException.parentEventId "
                    + "LEFT JOIN eventDetail ON event.eventId = eventDetail.eventId ";

    /**
     * Wraps a subquery so SQLite returns exactly one row holding 1 if the subquery yields any row
     * and 0 otherwise.
     */
    public static final String EXISTS_QUERY_FORMAT = "SELECT EXISTS(%s)";

    public EventDAO(@NonNull AppDatabase db) {
        super(db);
    }

    @Override
    protected String getTableName() {
        return "event";
    }

    /**
     * eventId 조건 생성
     */
    private ConditionVariables eventIdCondition(long eventId) {
        // The id is bound as a string argument; shared by the single-row update and delete methods
        // and by getExternalAccountId.
        return new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
    }

    /**
     * eventIds 조건 생성
     */
    private ConditionVariables eventIdsCondition(ArrayList<Long> eventIds) {
        // Used by deleteByEventIds; the list goes straight into the IN condition.
        return new ConditionVariables.Builder()
                .whereIn(EventSchema.Column.EVENT_ID, eventIds)
                .build();
    }

    /**
     * 조회 대상 일정 타입 코드를 콤마로 연결하여 반환
     */
    private String getCalendarScheduleTypeCodes() {
        // Five schedule type codes joined with commas, for example "c1,c2,c3,c4,c5";
        // findWearEvents inlines the result into an IN (...) clause, so the codes are literals
        // there, not bound arguments.
        return StringUtils.join(Arrays.asList(
                Integer.valueOf(ScheduleType.ANNIVERSARY.getCode()),
                Integer.valueOf(ScheduleType.ALLDAY.getCode()),
                Integer.valueOf(ScheduleType.GENERAL.getCode()),
                Integer.valueOf(ScheduleType.HABIT_ALLDAY.getCode()),
                Integer.valueOf(ScheduleType.HABIT_GENERAL.getCode())
        ), ",");
    }

    /**
     * completeYN 관련 값 생성
     */
    private static ContentValues buildCompleteValues(boolean completeYn) {
        // Besides the flag, stamps lastUpdateDatetime with the current local time as yyyy-MM-dd
        // HH:mm:ss, so every completion toggle also changes that column.
        ContentValues values = new ContentValues();
        values.put(EventSchema.Column.COMPLETE_YN.getColumnName(), completeYn);
        values.put(EventSchema.Column.LAST_UPDATE_DATETIME.getColumnName(), LocalDateTimeExtKt.formatWithPattern(
                LocalDateTimeSupport.now(), "yyyy-MM-dd HH:mm:ss"));
        return values;
    }

    /**
     * view 일정 전환
     */
    private static ContentValues buildViewScheduleValues() {
        // Sets only viewScheduleYN to "1" and, unlike the complete and wait builders, leaves
        // lastUpdateDatetime untouched.
        ContentValues values = new ContentValues();
        values.put(EventSchema.Column.VIEW_SCHEDULE_YN.getColumnName(), "1");
        return values;
    }

    /**
     * waitScheduleYN 관련 값 생성
     */
    private static ContentValues buildWaitScheduleValues(boolean waitYn) {
        // Same shape as buildCompleteValues: the wait flag plus a fresh lastUpdateDatetime in
        // yyyy-MM-dd HH:mm:ss.
        ContentValues values = new ContentValues();
        values.put(EventSchema.Column.WAIT_SCHEDULE_YN.getColumnName(), waitYn);
        values.put(EventSchema.Column.LAST_UPDATE_DATETIME.getColumnName(), LocalDateTimeExtKt.formatWithPattern(
                LocalDateTimeSupport.now(), "yyyy-MM-dd HH:mm:ss"));
        return values;
    }

    /**
     * 파라미터에 해당하는 view 일정 목록 조회
     *
     * @param fromDateTime     탐색 범위 시작 일시
     * @param toDateTime       탐색 범위 종료 일시
     * @param excludeCalendars 조회할 캘린더 목록
     * @param viewCompleteYn   완료여부 viewType (true : 완료된 일정 포함, false : 완료되지 않은 일정만 조회)
     * @return 탐색 범위 내 view 일정 목록
     */
    private ArrayList<Event> getViewEvents(Datetime fromDateTime, Datetime toDateTime,
            ArrayList<Long> excludeCalendars, boolean hasAnniversaryOnly, boolean viewCompleteYn) {
        // The cursor from queryViewEvents is handed to collectListClosing together with a
        // ViewEventConverter, which turns each row into an Event.
        Cursor cursor = queryViewEvents(fromDateTime, toDateTime, excludeCalendars, hasAnniversaryOnly, viewCompleteYn);
        return collectListClosing(new ViewEventConverter(), cursor);
    }

    /**
     * Runs a raw query and collects column 0 of every row as a long, so callers must select the
     * event id as the first column; try-with-resources closes the cursor even if reading fails.
     */
    private List<Long> selectEventIds(String sql) {
        List<Long> eventIds = new ArrayList<>();
        try (Cursor cursor = rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                eventIds.add(cursor.getLong(0));
            }
        }
        return eventIds;
    }

    /**
     * scheduleId에 해당하는 일반 또는 반복 원본 일정 조회
     *
     * @param scheduleId 일정 그룹 아이디
     * @return 일반 또는 반복 원본 일정
     */
    public Event findNonExceptEventByScheduleId(String scheduleId) {
        // Matches rows of the schedule whose repeatComposition is NONE or REPEAT, leaving EXCEPT
        // rows out; queryForObject yields one Event even if several rows match.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereIn(EventSchema.Column.REPEAT_COMPOSITION_TYPE, new ArrayList<>(
                        Arrays.asList(RepeatCompositionType.NONE.getDbCode(), RepeatCompositionType.REPEAT.getDbCode())
                ))
                .build();
        return queryForObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * eventDetail이 없는 event 아이디 목록 조회
     */
    public List<Long> findEventIdsWithoutDetail() {
        // Columns are qualified with their table because both joined tables have an eventId
        // column.
        String eventIdColumn = "event." + EventSchema.Column.EVENT_ID.getColumnName();
        String detailEventIdColumn = "eventDetail." + EventDetailSchema.Column.EVENT_ID.getColumnName();

        // Anti-join: the LEFT JOIN keeps every event, and the IS NULL filter keeps only those with
        // no matching eventDetail row.
        String query = "SELECT " + eventIdColumn
                + " FROM event"
                + " LEFT JOIN eventDetail"
                + " ON " + eventIdColumn + " = " + detailEventIdColumn
                + " WHERE " + detailEventIdColumn + " IS NULL";

        return selectEventIds(query);
    }

    /**
     * 파라미터에 해당하는 simple 일정 목록 조회
     *
     * @param fromDateTime     범위 시작 datetime
     * @param toDateTime       범위 종료 datetime
     * @param excludeCalendars 조회할 캘린더 아이디 목록
     * @return 조회된 simple 일정 목록
     */
    public List<SimpleEventEntity> findSimpleEvents(LocalDate fromDateTime, LocalDate toDateTime,
            ArrayList<Long> excludeCalendars, boolean includeCompleted) {
        // hasAnniversaryOnly is passed as false, so every schedule type in range is returned;
        // includeCompleted maps to the viewCompleteYn flag.
        List<SimpleEventEntity> events = new ArrayList<>();

        try (Cursor cursor = querySimpleEvents(fromDateTime, toDateTime, excludeCalendars, false, includeCompleted)) {
            // moveToFirst is checked before the do-while so an empty cursor adds nothing.
            if (cursor.moveToFirst()) {
                do {
                    events.add(SimpleEventCursorMapper.INSTANCE.map(cursor));
                } while (cursor.moveToNext());
            }
        }
        // The query LEFT JOINs repeatException, so one event can come back once per exception row;
        // the mapped list is handed to distinctEvents before returning.
        return SimpleEventEntityKt.distinctEvents(events);
    }

    /**
     * 웨어용 일정 목록 조회
     */
    public ArrayList<WearEvent> findWearEvents(
            LocalDateTimeRange range,
            ArrayList<Long> excludeCalendars,
            boolean includeCompleted
    ) {
        // Start bound is inclusive on repeatEndYmd, end bound is strict on startDatetime, so an
        // event starting exactly at range end is excluded here, unlike buildEventQuery which uses
        // <=.
        String whereClause = " WHERE repeatEndYmd >= ? AND startDatetime < ? AND scheduleType IN (" + getCalendarScheduleTypeCodes() + ")";

        ArrayList<String> queryParams = new ArrayList<>();
        // Both bounds are formatted with the ISO date-time formatter and bound as arguments,
        // compared as text by SQLite.
        queryParams.add(range.getStart().format(DateTimeFormatters.isoDateTime));
        queryParams.add(range.getEnd().format(DateTimeFormatters.isoDateTime));

        // Calendar filter rule shared with buildEventQuery and buildSimpleEventQuery: null adds no
        // filter; a list holding -10 adds no filter; an empty list or any list without -10
        // restricts calendarId to the list, whose ids are inlined by makeCalendarIds.
        if (excludeCalendars != null && (excludeCalendars.isEmpty() || !excludeCalendars.contains(-10L))) {
            whereClause += " AND calendarId IN (" + SqlQueryUtils.makeCalendarIds(excludeCalendars) + ")";
        }

        // With includeCompleted false only rows whose completeYN is "0" remain; true adds no
        // completion filter at all.
        if (!includeCompleted) {
            whereClause += " AND completeYN = ?";
            queryParams.add("0");
        }

        // The WHERE clause is appended to the nickname query, and the String array keeps the
        // argument order start, end, then optionally "0".
        return queryForListByRawSql(new WearEventConverter(),
                SELECT_EVENT_WITH_MEMO_NICKNAME + whereClause,
                queryParams.toArray(new String[queryParams.size()])
        );
    }

    /**
     * 파라미터 조건에 해당하는 일정 삭제
     *
     * @param eventId 삭제할 일정의 key 값
     * @return 삭제된 일정 갯수
     */
    public int deleteEvent(long eventId) {
        // Deletes by eventId only; the Javadoc states the return is the number of deleted rows, 0
        // when no row matched.
        return deleteRows(eventIdCondition(eventId));
    }

    /**
     * eventId에 해당하는 일정의 externalAccountId 반환
     *
     * @param eventId event id
     * @return 외부계정의 아이디
     */
    private long getExternalAccountId(long eventId) {
        // The SQL comes from the string resource select_external_account_id and is filtered by
        // eventId; LongConverter reads the result as a Long.
        Long externalAccountId = queryForObjectBySqlResourceId(
                new LongConverter(),
                R.string.select_external_account_id,
                eventIdCondition(eventId)
        );

        // No row or a null value becomes -1, which hasExternalAccount treats as absent.
        if (externalAccountId == null) {
            Timber.d("selectExternalAccountId result is null(eventId : " + eventId + ")");
            return -1;
        }

        return externalAccountId;
    }

    /**
     * 외부계정 존재 여부 확인
     *
     * @param eventId event id
     * @return 외부계정 존재 여부 (true : 존재함, false : 존재하지 않음)
     */
    public boolean hasExternalAccount(long eventId) {
        // Only a positive id counts, so a stored 0 is treated the same as a missing account.
        return getExternalAccountId(eventId) > 0;
    }

    /**
     * subjectId에 해당하는 일정이 존재하는지 확인
     *
     * @param subjectId 주제 아이디
     * @return subjectId에 해당하는 일정이 없으면 true
     */
    public boolean hasEventBySubjectId(long subjectId) throws IllegalAccessException {
        // Starts at 0 so a cursor that is null or empty leaves the result at "no such event".
        int existence = 0;
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SUBJECT_ID, Long.toString(subjectId))
                .build();

        // buildSql renders the condition with placeholders, and the resulting SELECT 1 query
        // becomes the inner query of EXISTS; the bound values travel separately as
        // conditionVariables.args.
        String rawQuery = buildSql("SELECT 1 FROM event", conditionVariables);
        String checkExistenceQuery = String.format(EXISTS_QUERY_FORMAT, rawQuery);

        try (Cursor cursor = rawQueryWithArgs(checkExistenceQuery, conditionVariables.args)) {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                existence = cursor.getInt(0);
            }
        }

        // Returns true when the EXISTS value is 0, that is when no event has this subjectId, as
        // the Javadoc states; an EXISTS value of 1 gives false.
        return existence == 0;
    }

    /**
     * 일정 아이디에 해당하는 일정 반환
     */
    @Nullable
    public Event findEventById(long eventId) {
        // Null projection with the eventId condition; annotated nullable because a missing id
        // yields no Event.
        return queryForObject(
                new EventConverter(),
                null,
                eventIdCondition(eventId)
        );
    }

    /**
     * 지정된 이벤트 ID 목록의 앨범 이벤트 조회
     *
     * @param eventIds 조회할 이벤트 ID 목록
     * @return 앨범 이벤트 목록
     */
    @NonNull
    public List<AlbumEventEntity> findAlbumEvents(@NonNull List<Long> eventIds) {
        List<AlbumEventEntity> albumEvents = new ArrayList<>();

        // An empty list returns early, which also avoids building an IN () clause with nothing
        // inside.
        if (eventIds.isEmpty()) {
            return albumEvents;
        }

        // SQL IN 절 생성
        StringBuilder inClause = new StringBuilder();
        for (int i = 0; i < eventIds.size(); i++) {
            if (i > 0) {
                inClause.append(',');
            }
            inClause.append(eventIds.get(i).longValue());
        }

        String eventIdColumn = "event." + EventSchema.Column.EVENT_ID.getColumnName();
        String detailEventIdColumn = "eventDetail." + EventDetailSchema.Column.EVENT_ID.getColumnName();

        // Selects six columns in a fixed order; the loop below reads them by position 0 to 5, so
        // reordering this list means changing those indexes too.
        String sql = "SELECT " + eventIdColumn + ", "
                + EventSchema.Column.APPOINTMENT_TYPE.getColumnName() + ", "
                + EventSchema.Column.SENSITIVITY.getColumnName() + ", "
                + EventSchema.Column.WRITER_UUID.getColumnName() + ", "
                + EventDetailSchema.Column.MAP_LATITUDE.getColumnName() + ", "
                + EventDetailSchema.Column.MAP_LONGITUDE.getColumnName()
                + " FROM event"
                + " LEFT JOIN eventDetail ON "
                + eventIdColumn + " = " + detailEventIdColumn
                + " WHERE " + eventIdColumn + " IN (" + inClause + ")";

        // The LEFT JOIN keeps events without eventDetail; their latitude and longitude come back
        // NULL.
        try (Cursor cursor = rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // watcherYn is true only when the appointment type code maps to INVITEE, and
                // secret only when the sensitivity code maps to PRIVATE.
                boolean watcherYn = AppointmentType.get(cursor.getInt(1)) == AppointmentType.INVITEE;
                boolean secret = SensitivityType.get(cursor.getInt(2)) == SensitivityType.PRIVATE;
                // 널 방어
                String writerUuid = cursor.getString(3);
                // A NULL writerUuid is stored as an empty string so the entity always receives a
                // non-null value.
                if (writerUuid == null) {
                    writerUuid = "";
                }
                // isNull is checked first because getDouble would read NULL as a number; the
                // coordinates stay null instead of becoming 0.
                Double mapLatitude = cursor.isNull(4) ? null : cursor.getDouble(4);
                Double mapLongitude = cursor.isNull(5) ? null : cursor.getDouble(5);
                albumEvents.add(new AlbumEventEntity(eventId, watcherYn, secret, writerUuid, mapLatitude, mapLongitude));
            }
        }
        return albumEvents;
    }

    /**
     * scheduleId에 해당하는 일정들 조회
     */
    public ArrayList<Event> findEventsByScheduleId(String scheduleId) {
        // Returns every row of the schedule, including repeat and exception rows, with no
        // composition filter.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    /**
     * 캘린더아이디에 해당하는 일정들 조회
     */
    public ArrayList<Event> findEventsByCalendarId(long calendarId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    /**
     * 캘린더아이디에 해당하고 반복종료일이 queryDate 이후인 일정들 조회
     */
    public ArrayList<Event> findEventsByCalendarIdAfterRepeatEnd(long calendarId, String queryDate) {
        // repeatEndYmd is compared to queryDate as text with >=, so queryDate must be in the same
        // format as the stored column.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .addWhere(EventSchema.Column.REPEAT_END_YMD, Operator.GREATER_THAN_OR_EQUAL, queryDate)
                .build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    /**
     * 캘린더아이디와 경로에 해당하는 일정들 조회
     */
    public ArrayList<Event> findEventsByCalendarIdAndPath(long calendarId, String path) {
        // Both conditions must hold: the calendar and the exact schedulePath.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, path)
                .build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    /**
     * subjectId에 해당하는 일정들 조회
     */
    public ArrayList<Event> findEventsBySubjectId(long subjectId) {
        // subjectId is bound as its decimal string; the list is empty when nothing matches.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SUBJECT_ID, Long.toString(subjectId))
                .build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    /**
     * 담아둔 일정(Pending) 목록 조회
     *
     * @param availableCalendars 이용가능한 캘린더 ID 목록
     * @return 담아둔 일정(Pending) 목록
     */
    public ArrayList<Event> findPendingEventsByCalendarIds(final ArrayList<Long> availableCalendars) {
        // Today's date as text is the lower bound; only events whose repeat end is strictly after
        // it qualify, so one ending today is excluded.
        String todayDate = Datetime.today().toString();

        // Pending means waitScheduleYN 1, appointmentType code 2 and viewScheduleYN 0 within the
        // given calendars; results are ordered with the highest eventId first.
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.WAIT_SCHEDULE_YN, "1")
                .whereEqual(EventSchema.Column.APPOINTMENT_TYPE, "2")
                .whereIn(EventSchema.Column.CALENDAR_ID, availableCalendars)
                .whereEqual(EventSchema.Column.VIEW_SCHEDULE_YN, "0")
                .addWhere(EventSchema.Column.REPEAT_END_YMD, Operator.GREATER_THAN, todayDate)
                .orderBy(EventSchema.Column.EVENT_ID, SortOrder.DESC);

        return queryForList(new EventConverter(), null, builder.build());
    }

    /**
     * 일정 갱신 (이벤트의 전체 내용을 업데이트)
     *
     * @param event 업데이트할 이벤트 객체
     * @return 업데이트한 일정 갯수
     */
    public int updateEvent(Event event) {
        // The whole Event model is written back to the row matched by its own eventId field, so
        // that field must be set before calling.
        return updateRows(
                event,
                eventIdCondition(event.eventId)
        );
    }

    /**
     * 이벤트의 완료상태 갱신
     *
     * @param eventId    이벤트 키
     * @param completeYn 완료상태 여부
     * @return 업데이트한 일정 갯수
     */
    public int updateCompleteYn(long eventId, boolean completeYn) {
        // The values come from a lambda, so the lastUpdateDatetime stamp is taken when the values
        // are built for this update.
        return updateRows(
                () -> buildCompleteValues(completeYn),
                eventIdCondition(eventId)
        );
    }

    /**
     * 이벤트의 상태코드 값 갱신
     *
     * @param eventId    이벤트아이디
     * @param statusCode 상태코드
     */
    public void updateStatusCode(long eventId, int statusCode) {
        // Writes only statusCode, through a plain where string and argument array rather than a
        // ConditionVariables, and does not touch lastUpdateDatetime.
        ContentValues values = new ContentValues();
        values.put(EventSchema.Column.STATUS_CODE.getColumnName(), statusCode);

        updateRows(values, EventSchema.Column.EVENT_ID.getColumnName() + "=?", new String[]{String.valueOf(eventId)});
    }

    /**
     * 이벤트의 뷰스케줄 갱신
     * <p>viewScheduleYN 값을 1로 변경합니다.</p>
     *
     * @param eventId 변환할 이벤트 아이디
     * @return 변화된 일정 개수
     */
    public int updateViewSchedule(long eventId) {
        // Sets viewScheduleYN to 1 regardless of its current value; calling it twice leaves the
        // same state.
        return updateRows(
                () -> buildViewScheduleValues(),
                eventIdCondition(eventId)
        );
    }

    /**
     * 이벤트의 waitScheduleYN 갱신
     *
     * @param eventId 이벤트 아이디
     * @param accept  waitScheduleYN 값
     */
    public void updateWaitSchedule(long eventId, boolean accept) {
        // The row count returned by updateRows is discarded here, unlike updateCompleteYn.
        updateRows(
                () -> buildWaitScheduleValues(accept),
                eventIdCondition(eventId)
        );
    }

    /**
     * eventId 해당 행사 삭제
     *
     * @param eventIds 삭제할 일정의 key 값
     * @return 삭제된 일정 갯수
     */
    public int deleteByEventIds(ArrayList<Long> eventIds) {
        // All listed ids are removed in one statement through an IN condition.
        return deleteRows(eventIdsCondition(eventIds));
    }

    /**
     * schedulePath 해당 행사 삭제
     *
     * @param schedulePath 삭제할 일정의 schedulePath
     * @return 삭제된 일정 갯수
     */
    public int deleteBySchedulePath(String schedulePath) {
        // Deletes every row sharing this schedulePath, which can be more than one event.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .build();
        return deleteRows(conditionVariables);
    }

    /**
     * insert 된 일정값 중 가장 큰 키값을 가진 Event 조회
     *
     * @return 가장 큰 키를 가진 Event
     */
    public Event findLatestEvent() {
        // Picks the row with the largest eventId, not the most recently modified one; returns null
        // when the table is empty.
        EventConverter converter = new EventConverter();

        Event event = null;
        String sql = "select * from event order by eventId DESC LIMIT 1";
        try (Cursor cursor = rawQueryByString(sql)) {
            if (cursor.moveToFirst()) {
                event = converter.convert(cursor);
            }
        }
        return event;
    }

    /**
     * 파라미터에 해당하는 view 일정 Cursor 조회
     */
    public Cursor queryViewEvents(
            final Datetime fromDateTime,
            final Datetime toDateTime,
            final ArrayList<Long> excludeCalendars,
            boolean hasAnniversaryOnly,
            final boolean viewCompleteYn
    ) {
        // The time bounds use each Datetime's toString form, so they are compared as text against
        // the stored columns.
        Pair<String, ConditionVariables> query = buildEventQuery(
                fromDateTime.toString(),
                toDateTime.toString(),
                excludeCalendars,
                hasAnniversaryOnly,
                viewCompleteYn
        );
        // The caller owns the returned cursor and must close it; getViewEvents does this through
        // collectListClosing.
        return rawQueryWithCondition(query.first, query.second);
    }

    /**
     * 파라미터에 해당하는 simple 일정 Cursor 조회
     *
     * @param fromDateTime     범위 시작 datetime
     * @param toDateTime       범위 종료 datetime
     * @param excludeCalendars 조회할 캘린더 아이디 목록
     * @return 조회된 simple 일정 Cursor
     */
    public Cursor querySimpleEvents(
            final LocalDate fromDateTime,
            final LocalDate toDateTime,
            final ArrayList<Long> excludeCalendars,
            boolean hasAnniversaryOnly,
            final boolean viewCompleteYn
    ) {
        // Unlike queryViewEvents, the bounds are whole days that buildSimpleEventQuery converts to
        // UTC instants; the caller must close the cursor, as findSimpleEvents does with
        // try-with-resources.
        Pair<String, String[]> query = buildSimpleEventQuery(
                fromDateTime,
                toDateTime,
                excludeCalendars,
                hasAnniversaryOnly,
                viewCompleteYn
        );
        return rawQueryWithArgs(query.first, query.second);
    }

    public ArrayList<Event> findAllEvents() {
        // An empty condition applies no filter, so every event row is loaded.
        ConditionVariables conditionVariables = new ConditionVariables.Builder().build();
        return queryForList(new EventConverter(), null, conditionVariables);
    }

    @Override
    public long insert(DataModel entity) {
        // Delegates to BaseDAO and returns the id it produced.
        final long eventId = super.insert(entity);
        return eventId;
    }

    public ArrayList<Event> findAllEventsWithinRange(boolean viewCompleteYn) {
        // The bounds extend one day past the supported minimum and maximum, null applies no
        // calendar filter, and hasAnniversaryOnly is true, so only anniversary-type events are
        // returned.
        return this.getViewEvents(
                SupportDateTime.getMinDateTime().plusDays(-1),
                SupportDateTime.getMaxDateTime().plusDays(1),
                null,
                true,
                viewCompleteYn
        );
    }

    /**
     * 반복, 예외를 포함해 일정 조회 시, 필요한 정보들을 Join하는 쿼리와 조건을 생성
     */
    @VisibleForTesting
    public Pair<String, ConditionVariables> buildEventQuery(
            String fromDateTime,
            String toDateTime,
            ArrayList<Long> excludeCalendars,
            boolean hasAnniversaryOnly,
            boolean viewCompleteYn
    ) {
        // Overlap test: an event qualifies when its repeat end is on or after the start and its
        // start is on or before the end, so a repeating event that began before the range still
        // appears.
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .addWhere(EventSchema.Column.REPEAT_END_YMD, Operator.GREATER_THAN_OR_EQUAL, fromDateTime)
                .addWhere(EventSchema.Column.START_DATETIME, Operator.LESS_THAN_OR_EQUAL, toDateTime);

        // Same calendar filter rule as findWearEvents, applied through whereIn instead of inlined
        // ids.
        if (excludeCalendars != null && (excludeCalendars.isEmpty() || !excludeCalendars.contains(-10L))) {
            builder.whereIn(EventSchema.Column.CALENDAR_ID, excludeCalendars);
        }

        // Anniversary-only mode narrows scheduleType to the anniversary code.
        if (hasAnniversaryOnly) {
            builder.whereEqual(EventSchema.Column.SCHEDULE_TYPE, String.valueOf(ScheduleType.ANNIVERSARY.getCode()));
        }

        // Completed events are dropped unless viewCompleteYn is true.
        if (!viewCompleteYn) {
            builder.whereEqual(EventSchema.Column.COMPLETE_YN, "0");
        }

        String eventQuery;
        // Anniversary-only queries use the memo join without repeatException and no ordering;
        // other queries join exceptions and order by event.eventId ascending so the rows of one
        // event sit next to each other in the cursor.
        if (hasAnniversaryOnly) {
            eventQuery = SELECT_EVENT_WITH_MEMO;
        } else {
            // The alias qualifies eventId because event, repetition and repeatException all carry
            // an eventId column.
            builder.orderByAliased("event", EventSchema.Column.EVENT_ID, SortOrder.ASC);
            eventQuery = SELECT_EVENT_WITH_EXCEPTION;
        }

        return new Pair<>(eventQuery, builder.build());
    }

    @VisibleForTesting
    public Pair<String, String[]> buildSimpleEventQuery(
            final LocalDate fromDateTime,
            final LocalDate toDateTime,
            final ArrayList<Long> excludeCalendars,
            boolean hasAnniversaryOnly,
            final boolean viewCompleteYn
    ) {
        List<String> args = new ArrayList<>();
        // fromDateTime becomes the start of that day and toDateTime the end of its day, each
        // shifted to UTC; in a +09:00 zone, local midnight becomes 15:00 of the previous day in
        // UTC.
        String from = LocalDateExtKt.toZonedDateTime(fromDateTime, LocalTime.MIN)
                .withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatters.isoDateTime);
        String to = LocalDateExtKt.toZonedDateTime(toDateTime, LocalTimeSupport.END_OF_DAY)
                .withZoneSameInstant(ZoneOffset.UTC)
                .format(DateTimeFormatters.isoDateTime);

        // The two bounds fill the first two placeholders; optional arguments are appended below in
        // the same order as their placeholders.
        args.add(from);
        args.add(to);

        // Joins calendar for gradeCode and calendarColor, repetition for the rule, and
        // repeatException on re.eventId for exceptionDate, so an event with several exceptions
        // yields one row per exception.
        String queryTemplate
                = "SELECT \n"
                + "\tevent.waitScheduleYN, calendar.gradeCode, event.repeatEndYmd, event.createDate, event.eventId, startTimezone, "
                + "dateType, event.calendarId, scheduleType, "
                + "startDatetime, endDatetime, content, completeYN, "
                + "stickerId, rrule, repeatComposition, place, "
                + "colorGroupId, calendarColor, subjectId, event.schedulePath, re.exceptionDate\n"
                + "\tFROM event \n"
                + "\t\tLEFT JOIN calendar ON event.calendarId = calendar.calendarId\n"
                + "\t\tLEFT JOIN repetition ON event.eventId = repetition.eventId \n"
                + "\t\tLEFT JOIN repeatException re ON event.eventId = re.eventId \n"
                + "\tWHERE  \n"
                + "\t\tevent.repeatEndYmd >= ?  AND  \n"
                + "\t\tevent.startDatetime <= ?  ";

        // Each optional clause appends its placeholder and its argument together, keeping the
        // argument array aligned with the SQL.
        if (!viewCompleteYn) {
            queryTemplate += " AND event.completeYN = ?";
            args.add("0");
        }

        if (hasAnniversaryOnly) {
            queryTemplate += " AND scheduleType = ?";
            args.add(String.valueOf(ScheduleType.ANNIVERSARY.getCode()));
        }

        // Calendar ids are inlined after all placeholders, so they add nothing to the argument
        // array.
        if (excludeCalendars != null && (excludeCalendars.isEmpty() || !excludeCalendars.contains(-10L))) {
            queryTemplate += " AND event.calendarId IN (" + SqlQueryUtils.makeCalendarIds(excludeCalendars) + ")";
        }
        // The array is sized to the argument count, for example 2 bounds plus "0" for completion
        // plus the anniversary code gives 4.
        String[] arguments = new String[args.size()];
        return new Pair<>(queryTemplate, args.toArray(arguments));
    }

    /**
     * 파라미터에 대한 반복일정 조회
     */
    public Event findRepeatEventByScheduleId(String scheduleId) {
        // Returns only the REPEAT row of the schedule, not its exception rows.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.REPEAT.getDbCode()))
                .build();
        return queryForObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * 파라미터에 대한 반복일정 조회
     */
    public Event findRepeatEventBySchedulePath(String schedulePath) {
        // Like findRepeatEventByScheduleId but keyed by schedulePath.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.REPEAT.getDbCode()))
                .build();
        return queryForObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * schedulePath에 해당하는 일정 조회
     */
    @Nullable
    public Event findEventBySchedulePath(final String schedulePath) {
        // No composition filter, so any row with this path can be returned; nullable when none
        // matches.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_PATH, schedulePath)
                .build();
        return queryForObject(new EventConverter(), null, conditionVariables);
    }

    /**
     * 파라미터에 대한 예외일정 반환
     */
    public Event findExceptionEvent(String scheduleId, String exceptionDate) {
        // The exceptionDate condition belongs to repeatException, so it relies on the resource SQL
        // select_event_with_exception joining that table.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(RepeatExceptionSchema.Column.EXCEPTION_DATE, exceptionDate)
                .build();
        return queryForObjectBySqlResourceId(
                new EventConverter(),
                R.string.select_event_with_exception,
                conditionVariables
        );
    }

    /**
     * 색상 아이디 기준 일정 목록 반환
     */
    public List<Event> findEventsByColorId() {
        // No conditions are added; the filtering and ordering come entirely from the resource SQL
        // select_by_color_id.
        ConditionVariables conditionVariables = new ConditionVariables.Builder().build();
        return queryForListByStringResId(new EventConverter(), R.string.select_by_color_id, conditionVariables);
    }

    /**
     * scheduleId와 uid에 해당하는 일정 조회
     */
    public Event findEventByUid(String scheduleId, String uid) {
        // Both scheduleId and uid must match; the SQL text comes from the resource
        // select_event_by_uid.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, scheduleId)
                .whereEqual(EventSchema.Column.UID, uid)
                .whereEqual(EventSchema.Column.UID, uid)
                .build();
        return queryForObjectBySqlResourceId(new EventConverter(), R.string.select_event_by_uid, conditionVariables);
    }

    /**
     * 중복된 SchedulePath 리스트 조회
     */
    public List<String> findDuplicateSchedulePaths() {
        // Looks only at NONE rows and returns each schedulePath that occurs more than once; three
        // such rows with path "a" and one with "b" give ["a"].
        String query = "SELECT " + EventSchema.Column.SCHEDULE_PATH.getColumnName()
                + " FROM event"
                + " WHERE " + EventSchema.Column.REPEAT_COMPOSITION_TYPE.getColumnName() + " = ?"
                + " GROUP BY " + EventSchema.Column.SCHEDULE_PATH.getColumnName()
                + " HAVING COUNT(*) > 1";

        List<String> duplicatePaths = new ArrayList<>();
        try (Cursor c = rawQueryWithArgs(query, new String[]{String.valueOf(RepeatCompositionType.NONE.getDbCode())})) {
            if (c.moveToFirst()) {
                // The column index is looked up once before the loop instead of per row.
                int index = c.getColumnIndex(EventSchema.Column.SCHEDULE_PATH.getColumnName());
                do {
                    duplicatePaths.add(c.getString(index));
                } while (c.moveToNext());
            }
        }
        return duplicatePaths;
    }

    /**
     * eventId에 해당하는 EventData 반환
     */
    public EventData findEventData(long eventId) {
        // The eventId condition is applied to the resource query sql_event_eventData_join, and
        // EventDataConverter maps the joined row.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();

        return queryForObjectBySqlResourceId(
                new EventDataConverter(),
                R.string.sql_event_eventData_join,
                conditionVariables
        );
    }

    /**
     * calendar와 연결되지 않은 event 리스트 조회
     */
    public List<Long> findOrphanEventIds() {
        // event.calendarId and calendar.calendarId are qualified because the join exposes both.
        String eventIdColumn = "event." + EventSchema.Column.EVENT_ID.getColumnName();
        String calendarIdColumn = "event." + EventSchema.Column.CALENDAR_ID.getColumnName();
        String calendarPkColumn = "calendar." + CalendarSchema.Column.CALENDAR_ID.getColumnName();

        // Anti-join: events whose calendarId matches no calendar row keep NULL calendar columns
        // and pass the IS NULL filter.
        String query = "SELECT " + eventIdColumn
                + " FROM event"
                + " LEFT JOIN calendar"
                + " ON " + calendarIdColumn + " = " + calendarPkColumn
                + " WHERE " + calendarPkColumn + " IS NULL";

        return selectEventIds(query);
    }

    /**
     * 주어진 쿼리로 ViewEvent 조회
     */
    public List<Event> findViewEventsByQuery(final String query, final String[] selectionArgs) {
        // The caller supplies both SQL and arguments; ViewEventConverter expects the same column
        // set the view queries select.
        return queryForListByRawSql(new ViewEventConverter(), query, selectionArgs);
    }

    /**
     * 주어진 범위 내의 예외 일정 반환
     */
    public Event findExceptEventInRange(String groupId, DatetimeRange range) {
        // Matches an EXCEPT row of the schedule that lies fully inside the range: its start on or
        // after the range start and its end on or before the range end, compared as toString text.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventSchema.Column.SCHEDULE_ID, groupId)
                .whereEqual(EventSchema.Column.REPEAT_COMPOSITION_TYPE, String.valueOf(RepeatCompositionType.EXCEPT.getDbCode()))
                .addWhere(EventSchema.Column.START_DATETIME, Operator.GREATER_THAN_OR_EQUAL, range.getStart().toString())
                .addWhere(EventSchema.Column.END_DATETIME, Operator.LESS_THAN_OR_EQUAL, range.getEnd().toString())
                .build();

        return queryForObject(new EventConverter(), null, conditionVariables);
    }
}
