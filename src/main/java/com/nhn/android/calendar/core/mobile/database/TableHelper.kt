/*
 * Creates the SQLite tables and indexes for each database kind. createTables picks a fixed list of
 * schemas for the USER, SHARE or CACHE database and hands each one to createTable. createTable
 * builds a CREATE TABLE IF NOT EXISTS statement from the schema's columns, data types, extras and
 * optional composite primary key, and runs it. It then builds and runs one CREATE INDEX statement
 * per declared index, reusing a single StringBuilder for the table and its indexes. Every failure,
 * including a null database, is caught and logged per table, so later tables are still attempted.
 */
package com.nhn.android.calendar.core.mobile.database

import android.database.sqlite.SQLiteDatabase
import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema
import com.nhn.android.calendar.core.mobile.database.anniversiry.CacheAnniversarySchema
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.mobile.database.banner.AppBannerBlockSchema
import com.nhn.android.calendar.core.mobile.database.calendar.schema.CalendarChangeSchema
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorChangeSchema
import com.nhn.android.calendar.core.mobile.database.color.schema.CategoryColorSchema
import com.nhn.android.calendar.core.mobile.database.configuration.schema.ConfigurationSchema
import com.nhn.android.calendar.core.mobile.database.event.schema.EventChangeSchema
import com.nhn.android.calendar.core.mobile.database.event.schema.EventNotificationSchema
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountSchema
import com.nhn.android.calendar.core.mobile.database.file.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.core.mobile.database.habit.HabitDetailSchema
import com.nhn.android.calendar.core.mobile.database.notification.schema.LocalNotificationSchema
import com.nhn.android.calendar.core.mobile.database.place.schema.PlaceHistorySchema
import com.nhn.android.calendar.core.mobile.database.reject.schema.RejectReasonSchema
import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase.DbType
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerBookmarkSchema
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerCategorySchema
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerHistorySchema
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema
import com.nhn.android.calendar.core.mobile.database.template.ReservationEventTemplateSchema
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeAssetSchema
import com.nhn.android.calendar.core.mobile.database.theme.schema.ThemeSchema
import com.nhn.android.calendar.core.mobile.database.timetable.TimetableSchema
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneCitySchema
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneCountrySchema
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneFixSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarChangeSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoCalendarSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoChangeSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupChangeSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoGroupSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoNotificationSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoRepetitionSchema
import com.nhn.android.calendar.core.mobile.database.todo.schema.TodoSchema
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetSchema
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeAssetSchema
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSchema
import com.nhn.android.calendar.core.mobile.database.widget.schema.WidgetThemeSelectionSchema
import com.nhn.android.calendar.legacy.model.db.DatabaseSchema
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarMemberSchema
import com.nhn.android.calendar.legacy.model.db.calendar.CalendarSchema
import com.nhn.android.calendar.legacy.model.db.dday.DdaySchema
import com.nhn.android.calendar.legacy.model.db.event.EventDetailSchema
import com.nhn.android.calendar.legacy.model.db.event.EventSchema
import com.nhn.android.calendar.legacy.model.db.file.FileSchema
import com.nhn.android.calendar.legacy.model.db.invitee.InviteeSchema
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarmSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepeatExceptionSchema
import com.nhn.android.calendar.legacy.model.db.repetition.RepetitionSchema
import com.nhn.android.calendar.legacy.model.db.subject.SubjectSchema
import timber.log.Timber

object TableHelper {

    /**
     * Each fragment carries its own spaces, so the built SQL has double spaces and a space before
     * each closing parenthesis, which SQLite accepts.
     */
    private const val CREATE_TABLE_PREFIX = "CREATE TABLE IF NOT EXISTS "
    private const val OPEN_PAREN = " ("
    private const val CLOSE_PAREN = " )"
    private const val SPACE = " "
    private const val COMMA = ","
    private const val PRIMARY_KEY = " PRIMARY KEY "
    private const val ON_KEYWORD = " ON "

    private fun <T> createTable(database: SQLiteDatabase?, schema: DatabaseSchema<T>) where T : Enum<T>, T : DatabaseSchema.ColumnDefinition {
        // The try covers both table and index creation. Any exception ends work on this schema
        // only, leaves the indexes after the failing point unbuilt, and is logged rather than
        // rethrown.
        try {
            val sb = StringBuilder()
            sb.append(CREATE_TABLE_PREFIX)
                .append(schema.tableName)
                .append(OPEN_PAREN)

            // Each column becomes its name, a space, its type name, any extras and a comma. For
            // example, a INTEGER plus b TEXT with the extra NOT NULL gives "a INTEGER,b TEXT NOT
            // NULL,".
            schema.columns.forEach {
                sb.append(it.columnName)
                    .append(SPACE)
                    .append(it.dataType.name)

                it.extras.forEach { extra ->
                    sb.append(SPACE)
                        .append(extra)
                }

                // The comma after the last column is either followed by the PRIMARY KEY clause or
                // removed below.
                sb.append(COMMA)
            }

            // With unique columns a and b this appends " PRIMARY KEY  (a,b )", after the loop's
            // final comma is deleted before the parenthesis closes.
            schema.uniqueColumns?.let {
                sb.append(PRIMARY_KEY)
                    .append(" (")

                it.forEach { column ->
                    sb.append(column.columnName)
                        .append(COMMA)
                }

                sb.deleteCharAt(sb.length - 1)
                    .append(CLOSE_PAREN)
            } ?: sb.deleteCharAt(sb.length - 1)

            // Closes the column list; the full example reads "CREATE TABLE IF NOT EXISTS t (a
            // INTEGER,b TEXT NOT NULL, PRIMARY KEY  (a,b ) )".
            sb.append(CLOSE_PAREN)

            // A null database skips execSQL and throws a NullPointerException naming the table.
            // The surrounding catch logs it, so callers never see it and no indexes are attempted.
            database?.execSQL(sb.toString())
                ?: throw NullPointerException("테이블을 만들 DB가 없습니다. 테이블 이름 : ${schema.tableName}")

            schema.indexes.forEach { index ->
                sb.setLength(0)
                // Index statements have no IF NOT EXISTS, so an index that already exists makes
                // execSQL throw, and the catch then skips this table's remaining indexes.
                sb.append("CREATE")
                    .append(if (index.isUnique) " UNIQUE INDEX " else " INDEX ")
                    .append(index.indexName)
                    .append(ON_KEYWORD)
                    .append(schema.tableName)
                    .append(" (")

                // columns and sortOrders are read at the same position, so sortOrders needs at
                // least as many entries as columns. A shorter list throws inside the try and is
                // logged.
                val columnSize = index.columns.size
                for (i in 0 until columnSize) {
                    sb.append(index.columns[i].columnName)
                        .append(SPACE)
                        .append(index.sortOrders[i].name)
                        .append(COMMA)
                }

                // Replaces the last entry's trailing comma with " )". For example, an index over a
                // and b ends as "(a <order name>,b <order name> )".
                sb.deleteCharAt(sb.length - 1)
                    .append(CLOSE_PAREN)

                // Here a null database only skips the call. That case cannot reach this line,
                // because the earlier null check has already thrown.
                database?.execSQL(sb.toString())
            }
        } catch (e: Exception) {
            Timber.e(e, "db 테이블 생성 실패, 테이블 이름 : ${schema.tableName}")
        }
    }

    @JvmStatic
    fun createTables(database: SQLiteDatabase?, type: DbType) {
        when (type) {
            DbType.USER -> {
                createTable(database, ExternalAccountSchema())
                createTable(database, CalendarSchema())
                createTable(database, CalendarChangeSchema())
                createTable(database, ConfigurationSchema())
                createTable(database, DdaySchema())
                createTable(database, EventSchema())
                createTable(database, EventDetailSchema())
                createTable(database, RepetitionSchema())
                createTable(database, EventChangeSchema())
                createTable(database, FileSchema())
                createTable(database, LocalUploadFileDeleteSchema())
                createTable(database, InviteeSchema())
                createTable(database, LocalAlarmSchema())
                createTable(database, LocalAlarmHistorySchema())
                createTable(database, LocalNotificationSchema())
                createTable(database, RejectReasonSchema())
                createTable(database, RepeatExceptionSchema())
                createTable(database, EventNotificationSchema())
                createTable(database, TimetableSchema())
                createTable(database, TodoCalendarSchema())
                createTable(database, TodoCalendarChangeSchema())
                createTable(database, TodoGroupSchema())
                createTable(database, TodoGroupChangeSchema())
                createTable(database, TodoSchema())
                createTable(database, TodoRepetitionSchema())
                createTable(database, TodoNotificationSchema())
                createTable(database, TodoChangeSchema())
                createTable(database, StickerHistorySchema())
                createTable(database, StickerBookmarkSchema())
                createTable(database, PlaceHistorySchema())
                createTable(database, AppBannerBlockSchema())
                createTable(database, CategoryColorSchema())
                createTable(database, CategoryColorChangeSchema())
                createTable(database, SubjectSchema())
                createTable(database, HabitDetailSchema())
                createTable(database, CalendarMemberSchema())
                createTable(database, WidgetThemeSelectionSchema())
                createTable(database, ReservationEventTemplateSchema())
                createTable(database, SportsEventTemplateSchema())
            }
            DbType.SHARE -> {
                createTable(database, TimezoneCountrySchema())
                createTable(database, TimezoneCitySchema())
                createTable(database, TimezoneFixSchema())
                createTable(database, AnnualEventSchema())
                createTable(database, StickerCategorySchema())
                createTable(database, StickerSchema())
                createTable(database, WidgetSchema())
                createTable(database, WidgetThemeSchema())
                createTable(database, WidgetThemeAssetSchema())
                createTable(database, ThemeSchema())
                createTable(database, ThemeAssetSchema())
            }
            DbType.CACHE -> {
                createTable(database, CacheAnniversarySchema())
            }
        }
    }
}
