/*
 * Turns DatabaseSchema objects into SQLite DDL and runs it. createTables picks the schemas for a
 * database kind and calls createTable for each one. createTable builds one CREATE TABLE IF NOT
 * EXISTS statement from the table name, each column's name, type and extras, and an optional
 * composite key. It runs that with execSQL, then builds and runs one CREATE INDEX per entry from
 * getIndexes. The constants are the SQL fragments these builders concatenate.
 */
package com.nhn.android.calendar.db.schema;

import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.calendar.db.ContentRepository;

import java.util.List;

public class TableHelper {
    private static final String CREATE_TABLE_PREFIX = "CREATE TABLE IF NOT EXISTS ";
    private static final String OPEN_PAREN = " (";
    private static final String CLOSE_PAREN = " )";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    private static final String PRIMARY_KEY = " PRIMARY KEY ";
    private static final String ON = " ON ";

    /**
     * The method is generic over enums that carry their own column definitions, so one builder
     * serves every schema. Columns appear in getColumns order, which for these enums is
     * declaration order.
     */
    private static <T extends Enum<T> & DatabaseSchema.ColumnDefinition> void createTable(SQLiteDatabase db, DatabaseSchema<T> schema) {
        StringBuilder sb = new StringBuilder();
        sb.append(CREATE_TABLE_PREFIX + schema.getTableName() + OPEN_PAREN);

        T[] columns = schema.getColumns();

        for (int i = 0; i < columns.length; i++) {
            T column = columns[i];
            sb.append(column.getColumnName() + SPACE + column.getDataType().name());

            // An empty extras array adds nothing. Otherwise each word gets a leading space, as in
            // eventId INTEGER NOT NULL.
            for (String s : column.getExtras()) {
                sb.append(SPACE + s);
            }

            sb.append(COMMA);
        }

        // composite primary key; the trailing comma is removed in both branches
        if (schema.getKeyColumns() != null) {
            // The comma after the last column stays and separates it from this table constraint.
            // For FileSchema this gives fileType INTEGER, PRIMARY KEY  (eventId,fileUrl ), with
            // EnumSet order, not argument order, fixing the key column order.
            sb.append(PRIMARY_KEY + " (");
            for (T keyColumn : schema.getKeyColumns()) {
                sb.append(keyColumn.getColumnName() + COMMA);
            }
            // Drops the comma after the last key name, which assumes the key set holds at least
            // one column.
            sb.deleteCharAt(sb.length() - 1);
            sb.append(CLOSE_PAREN);
        } else {
            // With no key columns, this removes the comma after the last column, so a list such as
            // a INTEGER,b TEXT, becomes a INTEGER,b TEXT.
            sb.deleteCharAt(sb.length() - 1);
        }

        // Closes the column list. For FileSchema the whole statement is CREATE TABLE IF NOT EXISTS
        // file (eventId INTEGER NOT NULL,fileUrl TEXT,fileName TEXT,fileSize INTEGER,fileType
        // INTEGER, PRIMARY KEY  (eventId,fileUrl ) ).
        sb.append(CLOSE_PAREN);

        // Runs before any index statement, since each index names this table. execSQL throws
        // SQLException if the statement fails, which skips this table's indexes and all later
        // createTable calls.
        db.execSQL(sb.toString());

        // The list is iterated without a null check, so every schema must return a list, which is
        // empty when it has no indexes.
        List<Index<T>> indexes = schema.getIndexes();

        for (Index<T> index : indexes) {
            // Reuses the builder: setLength(0) clears the table statement that has already run.
            sb.setLength(0);
            sb.append("CREATE");
            // Unlike the table statement, this one has no IF NOT EXISTS, so running it where an
            // index of that name already exists makes execSQL throw.
            sb.append(index.unique ? " UNIQUE INDEX " : " INDEX ");
            sb.append(index.name);
            sb.append(ON);
            sb.append(schema.getTableName());
            sb.append(" (");

            for (int i = 0, len = index.columns.size(); i < len; i++) {
                // Reads columns and sortOrders at the same position, relying on Index.addColumn
                // keeping both lists the same length. Each entry is the column name, a space and
                // the sort order's name(), as in accountName ASC, followed by a comma that the
                // next step drops for the last entry.
                sb.append(index.columns.get(i).getColumnName() + SPACE + index.sortOrders.get(i).name() + COMMA);
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append(CLOSE_PAREN);

            db.execSQL(sb.toString());
        }
    }

    /**
     * Only the SHARE, USER and CACHE cases create anything; any other value leaves the database
     * untouched. Tables are created one statement at a time, in the order listed for each case.
     */
    public static void createTables(SQLiteDatabase db, ContentRepository.DbType dbType) {
        switch (dbType) {
            case SHARE:
                createTable(db, new TimezoneCountrySchema());
                createTable(db, new TimezoneCitySchema());
                createTable(db, new TimezoneFixSchema());
                createTable(db, new AnnualEventSchema());
                createTable(db, new StickerCategorySchema());
                createTable(db, new StickerSchema());
                createTable(db, new WidgetSchema());
                break;
            case USER:
                createTable(db, new ExternalAccountSchema());
                createTable(db, new CalendarSchema());
                createTable(db, new CalendarChangeSchema());
                createTable(db, new ConfigurationSchema());
                createTable(db, new DdaySchema());
                createTable(db, new EventSchema());
                createTable(db, new EventDetailSchema());
                createTable(db, new RepetitionSchema());
                createTable(db, new EventChangeSchema());
                createTable(db, new FileSchema());
                createTable(db, new LocalUploadFileDeleteSchema());
                createTable(db, new InviteeSchema());
                createTable(db, new LocalAlarmSchema());
                createTable(db, new LocalAlarmHistorySchema());
                createTable(db, new LocalNotificationSchema());
                createTable(db, new RejectReasonSchema());
                createTable(db, new RepeatExceptionSchema());
                createTable(db, new EventNotificationSchema());
                createTable(db, new TimetableSchema());
                createTable(db, new TodoCalendarSchema());
                createTable(db, new TodoCalendarChangeSchema());
                createTable(db, new TodoGroupSchema());
                createTable(db, new TodoGroupChangeSchema());
                createTable(db, new TodoSchema());
                createTable(db, new TodoRepetitionSchema());
                createTable(db, new TodoNotificationSchema());
                createTable(db, new TodoChangeSchema());
                createTable(db, new TodoMemoSchema());
                createTable(db, new TodoMemoChangeSchema());
                createTable(db, new StickerHistorySchema());
                createTable(db, new StickerBookmarkSchema());
                createTable(db, new PlaceHistorySchema());
                createTable(db, new AppBannerBlockSchema());
                createTable(db, new CategoryColorSchema());
                createTable(db, new CategoryColorChangeSchema());
                createTable(db, new SubjectSchema());
                break;
            case CACHE:
                createTable(db, new CacheAnniversarySchema());
                break;
        }
    }
}
