/*
 * Reads a schedule's image attachments from the local SQLite database with raw SQL and turns them
 * into album photos, either alone or with a summary of their schedule. Each photo is keyed by a
 * date taken from its schedule's start: all-day types use the stored date, and the others use the
 * start shifted by a caller-given offset in seconds. The list, paging, observing and per-date
 * count methods all build their SQL from the same where and order helpers, so they agree on which
 * photos exist and in what order. The observe methods re-run their query on the IO dispatcher
 * whenever any dependent table emits a change.
 */
package com.nhn.android.calendar.core.mobile.database.album

import android.database.Cursor
import androidx.paging.PagingSource
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.extension.toLocalDateOption
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.range.LocalDateRange
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.datetime.support.ZoneIdSupport
import com.nhn.android.calendar.core.datetime.support.ZonedDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.DbQuery
import com.nhn.android.calendar.core.mobile.database.paging.LimitOffsetPagingSource
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount
import com.nhn.android.calendar.core.mobile.model.album.PhotoWithSchedule
import com.nhn.android.calendar.core.model.appointment.AppointmentType
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.schedule.SimpleScheduleResource
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

/**
 * loginEmail is called each time a where clause is built, so a change of account affects the next
 * query without recreating the DAO.
 */
internal class AlbumPhotoDAOImpl(
    repository: AppDatabase,
    private val loginEmail: () -> String,
) : BaseDAO(repository),
    AlbumPhotoDAO {

    /**
     * Throws on every call, so BaseDAO helpers that need a single table name cannot be used with
     * this DAO.
     */
    override fun getTableName(): String = throw IllegalAccessException(UNSUPPORTED_ACCESS_MESSAGE)

    /**
     * Both range ends are bound as ISO yyyy-MM-dd strings and compared as text against the first
     * ten characters of the computed start, so BETWEEN includes both the first and last day.
     */
    override fun findPhotos(dates: LocalDateRange, calendarIds: List<Long>, startDateOffsetSeconds: Int): List<Photo> {
        val startDateTime = startDateTimeExpression(startDateOffsetSeconds)
        val photoDate = startDateTime.toDateSubstring()
        val cursor = rawQuery(
            """
			SELECT e.eventId, f.fileUrl, $photoDate
			$FROM_PHOTO_JOIN
			WHERE ${buildWhereClause(calendarIds)}
			AND $photoDate BETWEEN ? AND ?
			ORDER BY ${buildOrderBy(startDateTime, startDateOffsetSeconds)}
			""".trimIndent(),
            arrayOf(
                dates.start.format(DateTimeFormatters.isoLocalDate),
                dates.end.format(DateTimeFormatters.isoLocalDate),
            ),
        )
        // use closes the cursor even if mapping a row throws; a null cursor or no rows gives an
        // empty list.
        return cursor.use {
            val photos = mutableListOf<Photo>()
            if (it != null && it.moveToFirst()) {
                do {
                    photos.add(toPhoto(it))
                } while (it.moveToNext())
            }
            photos
        }
    }

    override fun findPhotosWithSchedule(
        dates: LocalDateRange,
        calendarIds: List<Long>,
        startDateOffsetSeconds: Int,
    ): List<PhotoWithSchedule> {
        val startDateTime = startDateTimeExpression(startDateOffsetSeconds)
        val photoDate = startDateTime.toDateSubstring()
        // The projection's column order must match the *_COLUMN constants read by
        // toPhotoWithSchedule.
        val cursor = rawQuery(
            """
			SELECT ${photoWithScheduleProjection(photoDate)}
			FROM $FULL_JOIN_TABLES
			WHERE ${buildWhereClause(calendarIds)}
			AND $photoDate BETWEEN ? AND ?
			ORDER BY ${buildOrderBy(startDateTime, startDateOffsetSeconds)}
			""".trimIndent(),
            arrayOf(
                dates.start.format(DateTimeFormatters.isoLocalDate),
                dates.end.format(DateTimeFormatters.isoLocalDate),
            ),
        )
        return cursor.use {
            val photos = mutableListOf<PhotoWithSchedule>()
            if (it != null && it.moveToFirst()) {
                do {
                    photos.add(toPhotoWithSchedule(it))
                } while (it.moveToNext())
            }
            photos
        }
    }

    /**
     * The where clause, including the excluded repeating events and the login email, is built once
     * here, so the PagingSource keeps those values for its whole life.
     */
    override fun pagePhotos(calendarIds: List<Long>, startDateOffsetSeconds: Int): PagingSource<Int, Photo> {
        val startDateTime = startDateTimeExpression(startDateOffsetSeconds)
        val photoDate = startDateTime.toDateSubstring()
        // The deterministic ORDER BY keeps the row order stable between LIMIT/OFFSET pages.
        return LimitOffsetPagingSource(
            dao = this,
            query = DbQuery(
                "e.eventId, f.fileUrl, $photoDate",
                PHOTO_JOIN_TABLES,
                "WHERE ${buildWhereClause(calendarIds)}",
                "ORDER BY ${buildOrderBy(startDateTime, startDateOffsetSeconds)}",
            ),
            map = ::toPhoto,
        )
    }

    /**
     * onStart emits one Unit so the first list is queried at once, before any table change; each
     * later change runs the full query again.
     */
    override fun observePhotos(
        dates: LocalDateRange,
        calendarIds: List<Long>,
        startDateOffsetSeconds: Int,
    ): Flow<List<Photo>> = observeChanges()
        .onStart { emit(Unit) }
        .map { findPhotos(dates, calendarIds, startDateOffsetSeconds) }
        .flowOn(Dispatchers.IO)

    override fun observePhotosWithSchedule(
        dates: LocalDateRange,
        calendarIds: List<Long>,
        startDateOffsetSeconds: Int,
    ): Flow<List<PhotoWithSchedule>> = observeChanges()
        .onStart { emit(Unit) }
        .map { findPhotosWithSchedule(dates, calendarIds, startDateOffsetSeconds) }
        .flowOn(Dispatchers.IO)

    override fun pagePhotosWithSchedule(
        calendarIds: List<Long>,
        startDateOffsetSeconds: Int,
    ): PagingSource<Int, PhotoWithSchedule> {
        val startDateTime = startDateTimeExpression(startDateOffsetSeconds)
        val photoDate = startDateTime.toDateSubstring()
        return LimitOffsetPagingSource(
            dao = this,
            query = DbQuery(
                photoWithScheduleProjection(photoDate),
                FULL_JOIN_TABLES,
                "WHERE ${buildWhereClause(calendarIds)}",
                "ORDER BY ${buildOrderBy(startDateTime, startDateOffsetSeconds)}",
            ),
            map = ::toPhotoWithSchedule,
        )
    }

    /**
     * Same trigger pattern as observePhotos, so counts refresh on any write to a dependent table.
     */
    override fun observePhotoDateCounts(calendarIds: List<Long>, startDateOffsetSeconds: Int): Flow<List<PhotoDateCount>> =
        observeChanges()
            .onStart { emit(Unit) }
            .map { findPhotoDateCounts(calendarIds, startDateOffsetSeconds) }
            .flowOn(Dispatchers.IO)

    /**
     * Groups on the same date expression used by the other queries, so each count matches the
     * photos listed for that day; days come newest first.
     */
    override fun findPhotoDateCounts(calendarIds: List<Long>, startDateOffsetSeconds: Int): List<PhotoDateCount> {
        val cursor = rawQuery(
            """
			SELECT ${startDateTimeExpression(startDateOffsetSeconds).toDateSubstring()} AS $PHOTO_DATE_ALIAS, COUNT(*)
			$FROM_PHOTO_JOIN
			WHERE ${buildWhereClause(calendarIds)}
			GROUP BY $PHOTO_DATE_ALIAS
			ORDER BY $PHOTO_DATE_ALIAS DESC
			""".trimIndent(),
            null,
        )
        return cursor.use {
            val counts = mutableListOf<PhotoDateCount>()
            if (it != null && it.moveToFirst()) {
                do {
                    counts.add(
                        PhotoDateCount(
                            date = LocalDate.parse(it.getString(INDEX_FIRST), DateTimeFormatters.isoLocalDate),
                            count = it.getInt(INDEX_SECOND),
                        ),
                    )
                } while (it.moveToNext())
            }
            counts
        }
    }

    /**
     * One shared flow per table in DEPENDENT_TABLES, merged so a write to any of them triggers
     * every observer.
     */
    override fun observeChanges(): Flow<Unit> {
        val flows = DEPENDENT_TABLES.map { table -> BaseDAO.sharedFlowFor(table) }
        return merge(*flows.toTypedArray())
    }

    // All-day schedules keep their stored start; others are shifted by the given offset.
    private fun startDateTimeExpression(startDateOffsetSeconds: Int): String {
        return "CASE WHEN e.scheduleType IN ($ALL_DAY_TYPE_CODES) THEN e.startDatetime " +
            "ELSE datetime(e.startDatetime, '${startDateOffsetSeconds.toSecondsOffset()}') END"
    }

    /**
     * Rows must be a photo schedule type, have an image file name and a non-null URL, and pass the
     * invitee check. An empty calendarIds is replaced by DEFAULT_CALENDAR_ID so the IN list is
     * never empty and matches only rows with that id.
     */
    private fun buildWhereClause(calendarIds: List<Long>): String {
        return """
			e.scheduleType IN ($SCHEDULE_TYPE_CODES)
			AND ($IMAGE_FILE_FILTER)
			AND f.fileUrl IS NOT NULL
			AND ${ownInviteeCondition()}
			""".trimIndent() +
            " AND e.calendarId IN (${calendarIds.ifEmpty { listOf(DEFAULT_CALENDAR_ID) }.joinToString()})" +
            excludedEventIdsClause()
    }

    /**
     * Runs its own query each time a where clause is built; with no matches it adds nothing to the
     * SQL.
     */
    private fun excludedEventIdsClause(): String {
        val eventIds = findExcludedEventIds()
        return if (eventIds.isEmpty()) "" else " AND e.eventId NOT IN (${eventIds.joinToString()})"
    }

    // Repeating events that have an exception on their own start date.
    private fun findExcludedEventIds(): List<Long> {
        // A null repeatComposition is read as 0.
        val cursor = rawQuery(
            """
			SELECT e.eventId, e.startDatetime, e.startTimezone, e.scheduleType, re.exceptionDate
			FROM $REPEAT_EXCEPTION_TABLE re
			INNER JOIN event e ON e.eventId = re.parentEventId
			WHERE IFNULL(e.repeatComposition, 0) = $REPEAT_COMPOSITION_CODE
			AND e.scheduleType IN ($SCHEDULE_TYPE_CODES)
			""".trimIndent(),
            null,
        )
        // Rows whose start cannot be parsed are skipped. distinct removes an event matched by more
        // than one exception row.
        return cursor.use {
            val eventIds = mutableListOf<Long>()
            if (it != null && it.moveToFirst()) {
                do {
                    it.toExcludedEventId()?.let { eventId -> eventIds.add(eventId) }
                } while (it.moveToNext())
            }
            eventIds
        }.distinct()
    }

    /**
     * Orders by day newest first, then schedule type priority, then sortOrderCase, then start
     * time, create date and event id. The file rowid comes last so photos of one event keep a
     * fixed order.
     */
    private fun buildOrderBy(startDateTime: String, startDateOffsetSeconds: Int): String {
        return "${startDateTime.toDateSubstring()} DESC, " +
            "$SCHEDULE_PRIORITY_CASE ASC, " +
            "${sortOrderCase(startDateOffsetSeconds)} ASC, " +
            "$startDateTime ASC, " +
            "e.createDate ASC, " +
            "e.eventId ASC, " +
            "f.rowid ASC"
    }

    /**
     * Anniversaries and multi-day schedules sort as 0, all-day as 1, others as 2, inside the same
     * day and type priority.
     */
    private fun sortOrderCase(startDateOffsetSeconds: Int): String {
        return "CASE WHEN e.scheduleType = $ANNIVERSARY_CODE THEN $SORT_PRIORITY_FIRST " +
            "WHEN ${buildInRangeCondition(startDateOffsetSeconds)} THEN $SORT_PRIORITY_FIRST " +
            "WHEN e.scheduleType = $ALL_DAY_CODE THEN $SORT_PRIORITY_SECOND " +
            "ELSE $SORT_PRIORITY_THIRD END"
    }

    /**
     * Events that are not of the invitee appointment type always pass. Invitee events pass only if
     * an invitee row with the login email has the accepted reply status.
     */
    private fun ownInviteeCondition(): String {
        // Single quotes are doubled so the email stays one SQL string literal.
        val escapedEmail = loginEmail().replace("'", "''")
        return "(e.appointmentType <> $INVITEE_APPOINTMENT_CODE" +
            " OR EXISTS (SELECT 1 FROM invitee i WHERE i.eventId = e.eventId AND i.email = '$escapedEmail'" +
            " AND i.replyStatus = $ACCEPT_REPLY_VALUE))"
    }

    // True when the schedule spans more than one day; an end exactly at midnight counts as the previous day.
    private fun buildInRangeCondition(startDateOffsetSeconds: Int): String {
        // For example an offset of 32400 gives "+32400 seconds", so a stored 23:30 start becomes
        // 08:30 of the next day.
        val offset = startDateOffsetSeconds.toSecondsOffset()
        val startDateTime = "datetime(e.startDatetime, '$offset')"
        val endDateTime = "datetime(e.endDatetime, '$offset')"
        // substr(…, 12, 8) takes HH:MM:SS from datetime()'s "yyyy-MM-dd HH:MM:SS" output. A 22:00
        // start with a 00:00 end on the next day becomes 23:59:59 on the first day, so it is not
        // multi-day. The start < end guard leaves a zero-length event at midnight unchanged.
        val adjustedEndDateTime = "CASE WHEN substr($endDateTime, 12, 8) = '$MIDNIGHT_TIME' AND $startDateTime < $endDateTime" +
            " THEN datetime(e.endDatetime, '$offset', '-1 second') ELSE $endDateTime END"
        // All-day types compare their stored dates without any offset.
        return "CASE WHEN e.scheduleType IN ($ALL_DAY_TYPE_CODES) THEN date(e.startDatetime) < date(e.endDatetime)" +
            " ELSE date($startDateTime) < date($adjustedEndDateTime) END"
    }

    /**
     * Keeps the first ten characters, the yyyy-MM-dd part of a stored or datetime() value.
     */
    private fun String.toDateSubstring(): String {
        return "substr($this, 1, 10)"
    }

    private fun Int.toSecondsOffset(): String {
        // A negative number already prints its minus sign; -3600 gives "-3600 seconds" and 0 gives
        // "+0 seconds".
        val sign = if (this < 0) "" else "+"
        return "$sign$this seconds"
    }

    /**
     * Reads columns 0 to 2, which every photo projection in this class puts first.
     */
    private fun toPhoto(cursor: Cursor): Photo {
        return Photo(
            eventId = cursor.getLong(EVENT_ID_COLUMN),
            fileUrl = cursor.getString(FILE_URL_COLUMN),
            date = LocalDate.parse(cursor.getString(PHOTO_DATE_COLUMN), DateTimeFormatters.isoLocalDate),
        )
    }

    /**
     * The file count covers every file of the event, not only images, and the diary body is at
     * most MEMO_PREVIEW_LENGTH characters.
     */
    private fun toPhotoWithSchedule(cursor: Cursor): PhotoWithSchedule {
        return PhotoWithSchedule(
            photo = toPhoto(cursor),
            schedule = cursor.toSimpleScheduleResource(),
            attachedFileCount = cursor.getInt(FILE_COUNT_COLUMN),
            diaryBody = cursor.getStringOrEmpty(MEMO_COLUMN),
        )
    }

    private fun Cursor.toSimpleScheduleResource(): SimpleScheduleResource {
        val scheduleType = ScheduleType.get(getInt(SCHEDULE_TYPE_COLUMN))
        // An empty stored time zone falls back to the app clock's zone; a null result from
        // ZoneIdSupport.of makes the !! below throw.
        val timeZoneId =
            ZoneIdSupport.of(getStringOrEmpty(START_TIMEZONE_COLUMN).ifEmpty { AppClock.clock.zone.id })
        val startDateTime = parseTemporal(
            value = getStringOrEmpty(START_DATE_TIME_COLUMN),
            scheduleType = scheduleType,
            zoneId = timeZoneId!!,
        )
        val endDateTime = parseTemporal(
            value = getStringOrEmpty(END_DATE_TIME_COLUMN),
            scheduleType = scheduleType,
            zoneId = timeZoneId,
        )

        // Original and display start and end are set to the same values, because rows here are not
        // expanded repeat instances.
        return SimpleScheduleResource(
            eventId = getLong(EVENT_ID_COLUMN),
            content = getStringOrEmpty(CONTENT_COLUMN),
            place = getStringOrEmpty(PLACE_COLUMN),
            originStart = startDateTime,
            originEnd = endDateTime,
            start = startDateTime,
            end = endDateTime,
            type = scheduleType,
            zoneId = timeZoneId,
            isCompleted = getInt(COMPLETE_YN_COLUMN) != 0,
            colorId = readCalendarColor(),
            stickerId = 0,
            createDate = null,
            isDays = startDateTime.toLocalDateOption().isBefore(endDateTime.toLocalDateOption()),
        )
    }

    // Falls back to the calendar color when the schedule's own color group is invalid.
    private fun Cursor.readCalendarColor(): Int {
        val colorGroupId = getInt(COLOR_GROUP_COLUMN)
        return if (CategoryColorType.isInvalid(colorGroupId)) {
            getInt(CALENDAR_COLOR_COLUMN)
        } else {
            colorGroupId
        }
    }

    /**
     * All-day types give a date-only value; the rest give a ZonedDateTime in the schedule's zone.
     */
    private fun parseTemporal(value: String, scheduleType: ScheduleType, zoneId: ZoneId): Temporal {
        return if (scheduleType.isAllDaySchedule()) {
            LocalDateTimeSupport.parseDate(value)
        } else {
            ZonedDateTimeSupport.parse(value, zone = zoneId)
        }
    }

    // Local start date of a repeating event row; non all-day times are stored in UTC.
    private fun Cursor.toRepeatStartDate(): LocalDate {
        val scheduleType = ScheduleType.get(getInt(EXCEPTION_SCHEDULE_TYPE_COLUMN))
        val startDateTime = getStringOrEmpty(EXCEPTION_START_DATETIME_COLUMN)
        if (scheduleType.isAllDaySchedule()) {
            // All-day starts are read as their first ten characters, with no zone conversion.
            return LocalDate.parse(startDateTime.take(DATE_LENGTH), DateTimeFormatters.isoLocalDate)
        }
        val zoneId = ZoneIdSupport.of(getStringOrEmpty(EXCEPTION_START_TIMEZONE_COLUMN).ifEmpty { AppClock.clock.zone.id })
        // For example a UTC 15:00 start with zone Asia/Seoul (+9) becomes 00:00 on the following
        // day, so that later date is the one compared.
        return ZonedDateTime.of(LocalDateTime.parse(startDateTime, DateTimeFormatters.isoDateTime), ZoneOffset.UTC)
            .withZoneSameInstant(zoneId)
            .toLocalDate()
    }

    /**
     * Parse failures give null, so a bad row is skipped rather than failing the query. The
     * exception date's first ten characters must equal the start date for the event id to be
     * returned.
     */
    private fun Cursor.toExcludedEventId(): Long? {
        val startDate = runCatching { toRepeatStartDate() }.getOrNull() ?: return null
        return if (getStringOrEmpty(EXCEPTION_DATE_COLUMN).take(DATE_LENGTH) == startDate.format(DateTimeFormatters.isoLocalDate)) {
            getLong(EXCEPTION_EVENT_ID_COLUMN)
        } else {
            null
        }
    }

    /**
     * The column order here defines indexes 0 to 13 read by toPhoto and toSimpleScheduleResource.
     */
    private fun photoWithScheduleProjection(photoDate: String): String {
        return "e.eventId, f.fileUrl, $photoDate, e.content, e.place, e.startDatetime, e.endDatetime, " +
            "e.startTimezone, e.scheduleType, e.completeYN, e.colorGroupId, c.calendarColor, " +
            "substr(ed.memoContent, 1, $MEMO_PREVIEW_LENGTH), $FILE_COUNT_QUERY"
    }

    /**
     * Null columns read as "", which the callers treat as missing, for example an empty time zone.
     */
    private fun Cursor.getStringOrEmpty(index: Int): String {
        return if (isNull(index)) "" else getString(index)
    }

    private companion object {
        const val UNSUPPORTED_ACCESS_MESSAGE = "Only methods which are defined in AlbumPhotoDAO is callable"
        const val DEFAULT_CALENDAR_ID = -100L
        const val PHOTO_JOIN_TABLES = "event e INNER JOIN file f ON f.eventId = e.eventId"
        const val FROM_PHOTO_JOIN = "FROM $PHOTO_JOIN_TABLES"
        /**
         * LEFT JOINs keep a photo even when its calendar or event detail row is missing; the color
         * and memo then read as null or empty.
         */
        const val FULL_JOIN_TABLES = "$PHOTO_JOIN_TABLES LEFT JOIN calendar c ON c.calendarId = e.calendarId LEFT JOIN eventDetail ed ON ed.eventId = e.eventId"

        /**
         * Indexes into photoWithScheduleProjection's columns; the first three also serve the plain
         * photo projection.
         */
        const val EVENT_ID_COLUMN = 0
        const val FILE_URL_COLUMN = 1
        const val PHOTO_DATE_COLUMN = 2
        const val CONTENT_COLUMN = 3
        const val PLACE_COLUMN = 4
        const val START_DATE_TIME_COLUMN = 5
        const val END_DATE_TIME_COLUMN = 6
        const val START_TIMEZONE_COLUMN = 7
        const val SCHEDULE_TYPE_COLUMN = 8
        const val COMPLETE_YN_COLUMN = 9
        const val COLOR_GROUP_COLUMN = 10
        const val CALENDAR_COLOR_COLUMN = 11
        const val MEMO_COLUMN = 12
        const val FILE_COUNT_COLUMN = 13

        const val MEMO_PREVIEW_LENGTH = 400
        const val FILE_COUNT_QUERY = "(SELECT COUNT(*) FROM file af WHERE af.eventId = e.eventId)"

        /**
         * Column indexes of the date-count query: the date, then COUNT(*).
         */
        const val INDEX_FIRST = 0
        const val INDEX_SECOND = 1

        const val PHOTO_DATE_ALIAS = "photoDate"
        /**
         * Any write to one of these tables re-runs every observed query.
         */
        val DEPENDENT_TABLES = listOf(
            "event",
            "file",
            "invitee",
            "calendar",
            "eventDetail",
            REPEAT_EXCEPTION_TABLE,
        )
        /**
         * '_%.ext' needs at least one character before the dot, so a bare ".jpg" name is not
         * matched; names are lowered before matching.
         */
        val IMAGE_FILE_FILTER = MimeUtils.getImageExtensions().joinToString(" OR ") {
            "lower(f.fileName) LIKE '_%.$it'"
        }

        /**
         * Indexes into findExcludedEventIds' select list.
         */
        const val EXCEPTION_EVENT_ID_COLUMN = 0
        const val EXCEPTION_START_DATETIME_COLUMN = 1
        const val EXCEPTION_START_TIMEZONE_COLUMN = 2
        const val EXCEPTION_SCHEDULE_TYPE_COLUMN = 3
        const val EXCEPTION_DATE_COLUMN = 4
        const val DATE_LENGTH = 10
        const val REPEAT_EXCEPTION_TABLE = "repeatException"

        val REPEAT_COMPOSITION_CODE = RepeatCompositionType.REPEAT.dbCode
        val INVITEE_APPOINTMENT_CODE = AppointmentType.INVITEE.code
        val ACCEPT_REPLY_VALUE = ReplyStatus.ACCEPT.dbValue
        /**
         * Only these types can contribute photos; their order does not affect sorting, which uses
         * each type's priority.
         */
        val PHOTO_SCHEDULE_TYPES = listOf(
            ScheduleType.ANNIVERSARY,
            ScheduleType.ALLDAY,
            ScheduleType.GENERAL,
            ScheduleType.DIARY,
        )
        val SCHEDULE_TYPE_CODES = PHOTO_SCHEDULE_TYPES.joinToString { it.code.toString() }
        /**
         * Maps each photo type code to its priority, for example "CASE e.scheduleType WHEN code
         * THEN priority … END", sorted ascending.
         */
        val SCHEDULE_PRIORITY_CASE = PHOTO_SCHEDULE_TYPES
            .joinToString(
                prefix = "CASE e.scheduleType ",
                separator = " ",
                postfix = " END",
            ) {
                "WHEN ${it.code} THEN ${it.priority}"
            }
        /**
         * The subset of photo types whose start is used without the offset shift.
         */
        val ALL_DAY_TYPE_CODES = PHOTO_SCHEDULE_TYPES
            .filter { it.isAllDaySchedule() }
            .joinToString { it.code.toString() }
        val ANNIVERSARY_CODE = ScheduleType.ANNIVERSARY.code
        val ALL_DAY_CODE = ScheduleType.ALLDAY.code

        /**
         * Lower values sort first in sortOrderCase.
         */
        const val SORT_PRIORITY_FIRST = 0
        const val SORT_PRIORITY_SECOND = 1
        const val SORT_PRIORITY_THIRD = 2

        /**
         * Compared with the HH:MM:SS part of the shifted end time.
         */
        const val MIDNIGHT_TIME = "00:00:00"
    }
}
