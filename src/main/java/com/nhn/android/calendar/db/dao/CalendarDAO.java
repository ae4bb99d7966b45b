/*
 * Reads and writes rows of the calendar table through the BaseDAO helpers, building each filter
 * with ConditionVariables. Each write method shown (insert, insert-or-replace, update, delete,
 * delete-all) is overridden to clear the shared CalendarUIContainer singleton before the base
 * class runs the write. Deleting one calendar also drops that id from the container first. Most
 * list queries leave out goal calendars through one shared raw filter, and a few take a flag to
 * keep them. Methods that return a Cursor leave it open, so closing it is up to the caller.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.ACLRole;
import com.nhn.android.calendar.db.model.Calendar;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.converter.CalendarConverter;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.LongConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.CalendarSchema;
import com.nhn.android.calendar.model.type.CalendarType;
import com.nhn.android.calendar.support.container.CalendarUIContainer;

import java.util.ArrayList;

import javax.annotation.Nullable;

import timber.log.Timber;

public class CalendarDAO extends BaseDAO {
    /**
     * Raw SQL fragment that excludes goal calendars. The goal type's database code is joined into
     * the text as a literal rather than bound as an argument. Through setRawCondition it always
     * lands at the front of the WHERE clause, ahead of any bound conditions.
     */
    private static final String nonGoalFilter =
            CalendarSchema.Column.CALENDAR_TYPE.getColumnName() + Operator.NOT_EQUAL.getOp() + CalendarType.GOAL.getDbCode();

    /**
     * Drops only this calendar's entry from the UI container. Both callers then call delete, whose
     * override also clears the whole container.
     */
    private void invalidateCalendar(long calendarId) {
        CalendarUIContainer.getInstance().removeCalendar(calendarId);
    }

    /**
     * A single equality on CALENDAR_ID, with the id bound as its decimal string (for example 42
     * becomes "42"). The by-id lookup, cursor, update and delete methods all share it.
     */
    private ConditionVariables calendarIdCondition(long calendarId) {
        return new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_ID, String.valueOf(calendarId))
                .build();
    }

    private void invalidateUi() {
        invalidateUiIfNotGoal(null);
    }

    /**
     * Clears the whole UI container unless the given calendar is a goal calendar. A null argument
     * counts as non-goal, which is how invalidateUi forces an unconditional clear.
     */
    private void invalidateUiIfNotGoal(Calendar calendar) {
        if ((calendar == null) || (calendar.type != CalendarType.GOAL)) {
            CalendarUIContainer.getInstance().clear();
        }
    }

    /**
     * Updates only the VISIBLE_YN column of the matching row, using an anonymous DataModel whose
     * ContentValues hold that one column. It returns the row count from updateModel, and that
     * override clears the container again.
     */
    public int updateVisible(final long calendarId, final boolean visible) {
        invalidateUi();
        return updateModel(
                new DataModel() {
                    @Override
                    public ContentValues toContentValues() {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(CalendarSchema.Column.VISIBLE_YN.getColumnName(), visible);
                        return contentValues;
                    }
                },
                calendarIdCondition(calendarId)
        );
    }

    /**
     * Clears the UI container before delegating, so every update in this class goes through here:
     * updateVisible, updateOpenUrl, updateSyncToken and updateCalendar.
     */
    @Override
    public int updateModel(DataModel dataModel, ConditionVariables conditionVariables) {
        invalidateUi();
        return super.updateModel(dataModel, conditionVariables);
    }

    /**
     * First removes the id from the container, then deletes by id through the delete override,
     * which clears the container as well. Returns the number of rows deleted.
     */
    public int deleteCalendar(long calendarId) {
        invalidateCalendar(calendarId);
        return delete(calendarIdCondition(calendarId));
    }

    /**
     * Runs the same two steps as deleteCalendar, with the same id condition.
     */
    public int deleteCalendarWithFlag(long calendarId, boolean withFlag) {
        invalidateCalendar(calendarId);
        return delete(calendarIdCondition(calendarId));
    }


    /**
     * Returns ids of calendars whose CALENDAR_TYPE equals the string "2", passed with a null
     * projection.
     */
    public ArrayList<Long> getCalendarIdsByType() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, "2");
        return selectListWithColumns(new LongConverter(), null, builder.build());
    }

    /**
     * Returns the timetable calendar with the lowest SORT_ORDER, or null when no timetable row
     * exists. It goes through the raw query path with a "=?" selection instead of
     * ConditionVariables.
     */
    @Nullable
    public Calendar getTimetableCalendar() {
        String selection = CalendarSchema.Column.CALENDAR_TYPE.getColumnName() + "=?";
        String[] selectionArgs = new String[]{CalendarType.TIMETABLE.getCodeStr()};
        String orderBy = CalendarSchema.Column.SORT_ORDER.getColumnName() + " ASC";
        CalendarConverter calendarConverter = new CalendarConverter();
        final Calendar calendar;
        // Try-with-resources closes the cursor both on the early null return and on the normal
        // path. populate has to read the row before that close happens.
        try (Cursor cursor = query(null, selection, selectionArgs, orderBy)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            calendar = calendarConverter.populate(cursor);
        }
        return calendar;
    }

    /**
     * 첫번째 시간표 캘린더를 찾는다.
     *
     * @return 시간표 아이디, 시간표가 없으면 -1
     */
    public long getTimetableFirstId() {
        // Only the id column is fetched and no order is given. "First" is therefore whichever
        // timetable row the query yields first, which is not tied to SORT_ORDER as it is in
        // getTimetableCalendar.
        String[] projection = new String[]{CalendarSchema.Column.CALENDAR_ID.getColumnName()};
        String selection = CalendarSchema.Column.CALENDAR_TYPE.getColumnName() + "=?";
        String[] selectionArgs = new String[]{CalendarType.TIMETABLE.getCodeStr()};
        try (Cursor cursor = query(projection, selection, selectionArgs, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to find timetable first id");
        }

        return -1;
    }

    /**
     * Loads one Calendar by id through queryObject with a null projection.
     */
    public Calendar getCalendar(long calendarId) {
        return queryObject(new CalendarConverter(), null, calendarIdCondition(calendarId));
    }

    /**
     * Passes false, so goal calendars are left out. getCalendarsWithGoal is the variant that keeps
     * them.
     */
    public ArrayList<Calendar> getAllCalendars() {
        return getCalendars(false);
    }

    /**
     * With withGoal true the builder stays empty: the WHERE clause is null, the args array is
     * empty and every row is returned. With false, only the non-goal filter applies. No sort order
     * is requested in either case.
     */
    public ArrayList<Calendar> getCalendars(boolean withGoal) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        if (!withGoal) {
            builder.setRawCondition(nonGoalFilter);
        }
        return selectListWithColumns(new CalendarConverter(), null, builder.build())
                ;
    }

    /**
     * Returns names of non-goal calendars only, sorted by SORT_ORDER. CALENDAR_ID breaks ties, so
     * rows with equal sort orders still come back in a fixed order.
     */
    public ArrayList<String> getCalendarNames() {
        ConditionVariables variables =
                new ConditionVariables.Builder()
                        .setRawCondition(nonGoalFilter)
                        .addOrderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                        .addOrderBy(CalendarSchema.Column.CALENDAR_ID, SortOrder.ASC)
                        .build();

        return selectListWithColumns(new StringConverter(), new String[] {CalendarSchema.Column.CALENDAR_NAME.getColumnName()}, variables);
    }

    /**
     * Counts non-goal calendars using the inherited countProjection, read back as an Integer.
     */
    public int countCalendars() {
        ConditionVariables variables =
                new ConditionVariables.Builder()
                        .setRawCondition(nonGoalFilter)
                        .build();

        return queryObject(new IntegerConverter(), countProjection, variables);
    }

    public ArrayList<Calendar> getCalendarsWithGoal() {
        return getCalendars(true);
    }

    /**
     * Applies the same filter as getCalendars but returns the open cursor, which the caller must
     * close.
     */
    public Cursor getCalendarsCursor(boolean withGoal) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        if (!withGoal) {
            builder.setRawCondition(nonGoalFilter);
        }
        return queryCursor(null, builder.build());
    }

    /**
     * Matches CALENDAR_NAME exactly, with the name bound as an argument rather than joined into
     * the SQL.
     */
    public Calendar getCalendarByName(String name) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_NAME, name);
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Clears the container before every conditional delete. deleteCalendar and
     * deleteCalendarWithFlag both end up here.
     */
    @Override
    public int delete(ConditionVariables conditionVariables) {
        invalidateUi();
        return super.delete(conditionVariables);
    }

    public Calendar getCalendarByPath(String calendarPath) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath);
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Joins the two equalities with AND and binds the path first, then the account id, matching
     * the order of their placeholders.
     */
    public Calendar getCalendarByPathAndAccount(String calendarPath, long accountId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
                .whereEqual(CalendarSchema.Column.ACCOUNT_ID, String.valueOf(accountId));
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Clears the container before the whole table is emptied.
     */
    @Override
    public int deleteAll() {
        invalidateUi();
        return super.deleteAll();
    }

    public ArrayList<Calendar> getCalendarsByAccount(long accountId) {
        ConditionVariables conditionVariables =
                new ConditionVariables.Builder()
                        .whereEqual(CalendarSchema.Column.ACCOUNT_ID, String.valueOf(accountId))
                        .build();
        return selectListWithColumns(new CalendarConverter(), null, conditionVariables);
    }

    /**
     * Lists non-goal calendars with IS_DOMAIN_CALENDAR = "0". whereEqual is called after
     * addOrderBy, but the order of builder calls does not matter here: ConditionVariables always
     * renders the raw filter first, then the equality, then the ORDER BY.
     */
    public ArrayList<Calendar> getLocalCalendars() {
        ConditionVariables builder = new ConditionVariables.Builder()
                .setRawCondition(nonGoalFilter)
                // 정렬 순서, 같으면 생성 순으로 정렬한다.
                .addOrderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                .addOrderBy(CalendarSchema.Column.CREATE_DATE, SortOrder.ASC)
                .whereEqual(CalendarSchema.Column.IS_DOMAIN_CALENDAR, "0")
                .build();
        return selectListWithColumns(new CalendarConverter(), null, builder);
    }

    /**
     * When includeGoal is false, the raw filter comes before the account equality. When it is
     * true, only the account id restricts the rows.
     */
    public ArrayList<Calendar> getAccountCalendars(boolean includeGoal, long accountId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        if (!includeGoal)
            builder.setRawCondition(nonGoalFilter);

        ConditionVariables conditionVariables =
                builder.whereEqual(CalendarSchema.Column.ACCOUNT_ID, String.valueOf(accountId))
                        .build();

        return selectListWithColumns(new CalendarConverter(), null, conditionVariables);
    }

    /**
     * Projects only CALENDAR_NAME for the given id and converts it to a String.
     */
    public String getCalendarNameById(long id) {
        return queryObject(new StringConverter(), new String[] {CalendarSchema.Column.CALENDAR_NAME.getColumnName()}, calendarIdCondition(id));
    }

    /**
     * Finds the calendar flagged DEFAULT_CALENDAR_YN = "1".
     */
    public Calendar getDefaultCalendar() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.DEFAULT_CALENDAR_YN, "1");
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Calls addWhere with EQUAL directly, which builds the same condition as whereEqual.
     */
    public Calendar getFacebookCalendar() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .addWhere(CalendarSchema.Column.CALENDAR_TYPE, Operator.EQUAL, CalendarType.FACEBOOK.getCodeStr());
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Most list queries here exclude goal calendars. This lookup and getGoalCalendarsCursor filter
     * on the goal type directly instead.
     */
    public Calendar getGoalCalendar() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.GOAL.getCodeStr());
        return queryObject(new CalendarConverter(), null, builder.build());
    }

    /**
     * Clears the container before inserting and returns the base class result unchanged.
     */
    @Override
    public long insertModel(DataModel calendar) {
        invalidateUi();
        return super.insertModel(calendar);
    }

    public Cursor getGoalCalendarsCursor() {
        ConditionVariables builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.GOAL.getCodeStr())
                .build();
        return queryCursor(null, builder);
    }

    /**
     * Clears the container before the insert-or-replace and returns the base class result
     * unchanged.
     */
    @Override
    public long insertModelOrReplace(DataModel dataModel) {
        invalidateUi();
        return super.insertModelOrReplace(dataModel);
    }

    /**
     * Projects the aggregate MAX over SORT_ORDER across all rows. ConditionVariables.create()
     * carries no filter, grouping or order, so nothing narrows the scan.
     */
    public Integer getMaxSortOrder() {
        String maxSortOrderColumn = "MAX( " + CalendarSchema.Column.SORT_ORDER.getColumnName() + ")";

        ConditionVariables builder = ConditionVariables.create();
        return queryObject(new IntegerConverter(), new String[] {maxSortOrderColumn}, builder);
    }

    /**
     * Sorted ascending by SORT_ORDER, the same order getTimetableCalendar uses.
     */
    public ArrayList<Calendar> getTimetableCalendars() {
        ConditionVariables.Builder builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.TIMETABLE.getCodeStr());

        builder.addOrderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC);
        
        return selectListWithColumns(new CalendarConverter(), null, builder.build());
    }

    /**
     * Returns the timetable rows as an open cursor with no sort order.
     */
    public Cursor getTimetableCalendarsCursor() {
        ConditionVariables builder = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.CALENDAR_TYPE, CalendarType.TIMETABLE.getCodeStr())
                .build();
        return queryCursor(null, builder);
    }

    public Cursor getCalendarCursor(long calendarId) {
        return queryCursor(null, calendarIdCondition(calendarId));
    }

    /**
     * Takes its SQL from the sql_used_color_of_calendar_select string resource instead of building
     * it, with an empty ConditionVariables.
     */
    public ArrayList<Integer> getUsedColors() {
        return selectListByResId(new IntegerConverter(), R.string.sql_used_color_of_calendar_select, ConditionVariables.create());
    }

    /**
     * Selects non-goal calendars with VISIBLE_YN = "1". getVisibleCalendarsCursor and
     * getVisibleCalendars use the identical condition.
     */
    public ArrayList<Long> getVisibleCalendarIds() {
        ConditionVariables variables = new ConditionVariables.Builder()
                .setRawCondition(nonGoalFilter)
                .whereEqual(CalendarSchema.Column.VISIBLE_YN, "1")
                .build();
        return selectListWithColumns(new LongConverter(), null, variables);
    }

    public Cursor getVisibleCalendarsCursor() {
        ConditionVariables variables = new ConditionVariables.Builder()
                .setRawCondition(nonGoalFilter)
                .whereEqual(CalendarSchema.Column.VISIBLE_YN, "1")
                .build();
        return queryCursor(null, variables);
    }

    public ArrayList<Calendar> getVisibleCalendars() {
        ConditionVariables variables = new ConditionVariables.Builder()
                .setRawCondition(nonGoalFilter)
                .whereEqual(CalendarSchema.Column.VISIBLE_YN, "1")
                .build();
        return selectListWithColumns(new CalendarConverter(), null, variables);
    }

    public ArrayList<Calendar> getDomainCalendars() {
        ConditionVariables variables = new ConditionVariables.Builder()
                .whereEqual(CalendarSchema.Column.IS_DOMAIN_CALENDAR, "1")
                .build();
        return selectListWithColumns(new CalendarConverter(), null, variables);
    }

    public ArrayList<Calendar> getEditableCalendars(boolean includeExternalAccounts) {
        // Role ids of four ACLRole values, passed to whereIn on GRADE_CODE.
        ArrayList<Integer> inList = new ArrayList<>();
        inList.add(ACLRole.MASTER.getRoleId());
        inList.add(ACLRole.MANAGER.getRoleId());
        inList.add(ACLRole.MEMBER.getRoleId());
        inList.add(ACLRole.DELEGATER.getRoleId());

        // Takes the account ids the external account DAO reports as writable and appends 0, so
        // rows with account id 0 match too. For example, [7] becomes [7, 0] and is bound as "7",
        // "0".
        ExternalAccountDAO accountDAO = new ExternalAccountDAO();
        ArrayList<Integer> accountIds = accountDAO.getWriteAccountIds();
        accountIds.add(0);

        ConditionVariables variables;
        // Both branches exclude goal and timetable calendars and sort by SORT_ORDER. This branch
        // matches ACCOUNT_ID against the writable-account list built above.
        if (includeExternalAccounts) {
            variables = new ConditionVariables.Builder()
                    .setRawCondition(nonGoalFilter)
                    .addWhere(CalendarSchema.Column.CALENDAR_TYPE, Operator.NOT_EQUAL, CalendarType.TIMETABLE.getCodeStr())
                    .whereIn(CalendarSchema.Column.GRADE_CODE, inList)
                    .whereIn(CalendarSchema.Column.ACCOUNT_ID, accountIds)
                    .addOrderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                    .build();
        } else {
            // Restricts rows to account id 0, with an IN on GRADE_CODE over the role ids.
            variables = new ConditionVariables.Builder()
                    .setRawCondition(nonGoalFilter)
                    .addWhere(CalendarSchema.Column.CALENDAR_TYPE, Operator.NOT_EQUAL, CalendarType.TIMETABLE.getCodeStr())
                    .addWhere(CalendarSchema.Column.ACCOUNT_ID, Operator.EQUAL, "0")
                    .whereIn(CalendarSchema.Column.GRADE_CODE, inList)
                    .addOrderBy(CalendarSchema.Column.SORT_ORDER, SortOrder.ASC)
                    .build();
        }

        return selectListWithColumns(new CalendarConverter(), null, variables);
    }

    /**
     * Updates the whole model, matched by its calendarId. calendar must not be null, because its
     * id is read for the condition.
     */
    public int updateCalendar(Calendar calendar) {
        invalidateUiIfNotGoal(calendar);
        return updateModel(calendar, calendarIdCondition(calendar.calendarId));
    }

    /**
     * Matches on CALENDAR_PATH, so every row sharing that path gets the new OPEN_URL. Returns how
     * many rows changed.
     */
    public int updateOpenUrl(String calendarPath, final String openUrl) {
        return updateModel(
                new DataModel() {
                    @Override
                    public ContentValues toContentValues() {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(CalendarSchema.Column.OPEN_URL.getColumnName(), openUrl);
                        return contentValues;
                    }
                },
                new ConditionVariables.Builder()
                        .whereEqual(CalendarSchema.Column.CALENDAR_PATH, calendarPath)
                        .build()
        );
    }

    /**
     * Uses the same single-column update as updateVisible, written as a lambda. That works because
     * DataModel is an interface with a single abstract method.
     */
    public int updateSyncToken(long calendarId, final String syncToken) {
        return updateModel(() -> {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CalendarSchema.Column.SYNC_TOKEN.getColumnName(), syncToken);

            return contentValues;
        }, calendarIdCondition(calendarId));
    }

    /**
     * String으로 등록된 table name을 반환한다.
     */
    @Override
    protected String getTableName() {
        return "calendar";
    }
}
