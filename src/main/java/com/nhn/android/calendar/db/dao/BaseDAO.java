/*
 * Base class for table DAOs that routes queries, inserts, updates and deletes to a
 * ContentRepository, using the table name each subclass gives through getTableName(). Conditions
 * come as ConditionVariables, whose where clause, arguments, group by, order by and limit are
 * either passed to repository.query or appended as text to raw SQL. Methods that return a Cursor
 * leave closing it to the caller. The select helpers close it themselves and turn rows into models
 * through a Converter. Raw queries can also come from string resource ids resolved by the
 * repository.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.ContentRepositoryFactory;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.converter.Converter;
import com.nhn.android.calendar.db.schema.DatabaseSchema;

import java.util.ArrayList;
import java.util.HashMap;

import timber.log.Timber;

public abstract class BaseDAO {

    /**
     * Set once by a constructor and shared by every operation of this DAO.
     */
    protected ContentRepository repository;

    /**
     * Without an explicit type, the no-argument and Context constructors use the USER database.
     */
    public BaseDAO() {
        this(CalendarApplication.getContext(), ContentRepository.DbType.USER);
    }

    public BaseDAO(Context context) {
        this(context, ContentRepository.DbType.USER);
    }

    public BaseDAO(ContentRepository.DbType dbType) {
        this(CalendarApplication.getContext(), dbType);
    }

    /**
     * The repository comes only from ContentRepositoryFactory for dbType; context is not used
     * here.
     */
    public BaseDAO(Context context, ContentRepository.DbType dbType) {
        repository = ContentRepositoryFactory.getRepository(dbType);
    }

    /**
     * Takes a ready-made repository, for example one built outside the factory.
     */
    public BaseDAO(ContentRepository repository) {
        this.repository = repository;
    }

    /**
     * Used as the target of every table-level query, insert, update and delete below.
     */
    protected abstract String getTableName();

    public Cursor queryCursor(String[] columns, ConditionVariables conditionVariables) {
        return queryWithConditions(columns, conditionVariables);
    }

    public Cursor rawQueryWithWhere(String baseSql, ConditionVariables conditionVariables) {
        // Clauses are joined in the order WHERE, ORDER BY, LIMIT, each only if non-null. For
        // example, base "SELECT * FROM t" with where "a=?", order "b" and limit "10" becomes
        // "SELECT * FROM t WHERE a=? ORDER BY b LIMIT 10". groupBy is not added here.
        String sql = baseSql + (conditionVariables.whereClause == null ? "" : " WHERE " + conditionVariables.whereClause);
        if (conditionVariables.orderBy != null) {
            sql += " ORDER BY " + conditionVariables.orderBy;
        }
        if (conditionVariables.limit != null) {
            sql += " LIMIT " + conditionVariables.limit;
        }

        return repository.rawQuery(sql, conditionVariables.whereArgs);
    }

    protected Cursor rawQueryByResId(int resId) {
        return repository.rawQuery(resId, null);
    }

    protected Cursor rawQueryByResIdWithArgs(int resId, String[] args) {
        return repository.rawQuery(resId, args);
    }

    /**
     * Only whereArgs is used, so the resource SQL must already hold a placeholder for each
     * argument, and any whereClause in the conditions is ignored.
     */
    private Cursor rawQueryByResIdWithConditions(int resId, ConditionVariables conditionVariables) {
        return repository.rawQuery(resId, conditionVariables.whereArgs);
    }

    protected Cursor rawQueryBySql(String sql) {
        return repository.rawQuery(sql, null);
    }

    protected Cursor rawQueryWithClauses(String baseSql, ConditionVariables conditionVariables) {
        // Appends WHERE, GROUP BY and ORDER BY but never LIMIT, unlike rawQueryWithWhere.
        String sql = baseSql + (conditionVariables.whereClause == null ? "" : " WHERE " + conditionVariables.whereClause)
                + (conditionVariables.groupBy == null ? "" : " GROUP BY " + conditionVariables.groupBy)
                + (conditionVariables.orderBy == null ? "" : " ORDER BY " + conditionVariables.orderBy);

        return repository.rawQuery(sql, conditionVariables.whereArgs);
    }

    protected Cursor rawQueryWithArgs(String baseSql, String[] args) {
        return repository.rawQuery(baseSql, args);
    }

    protected SQLiteDatabase getDatabase() {
        return repository.getDatabase();
    }

    /**
     * Returns the number of rows the repository reports as deleted.
     */
    public int delete(ConditionVariables conditionVariables) {
        return repository.delete(getTableName(), conditionVariables.whereClause, conditionVariables.whereArgs);
    }

    public int deleteWhere(String where, String[] whereArgs) {
        return repository.delete(getTableName(), where, whereArgs);
    }

    /**
     * Uses the conditions from ConditionVariables.create(), so the rows removed are those its
     * where clause matches, every row when it carries none.
     */
    public int deleteAll() {
        return delete(ConditionVariables.create());
    }

    public long insert(ContentValues values) {
        return repository.insert(getTableName(), values);
    }

    public long insertModel(DataModel dataModel) {
        return repository.insert(getTableName(), dataModel.toContentValues());
    }

    /**
     * What happens on a conflicting row is left to repository.insertWithOnConflict.
     */
    public long insertModelOrReplace(DataModel dataModel) {
        return repository.insertWithOnConflict(getTableName(), dataModel.toContentValues());
    }

    public int update(ContentValues values, String where, String[] params) {
        return repository.update(getTableName(), values, where, params);
    }

    /**
     * Writes every value of model.toContentValues() into each matching row and returns the count
     * the repository reports.
     */
    public int updateModel(DataModel model, ConditionVariables conditionVariables) {
        return repository.update(getTableName(), model.toContentValues(), conditionVariables.whereClause, conditionVariables.whereArgs);
    }

    /**
     * Passes all five condition parts to repository.query, so limit and groupBy apply here, unlike
     * query(), which passes null for both.
     */
    protected Cursor queryWithConditions(String[] columns, ConditionVariables conditionVariables) {
        return repository.query(getTableName(), columns, conditionVariables.whereClause, conditionVariables.whereArgs,
                conditionVariables.groupBy, conditionVariables.orderBy, conditionVariables.limit);
    }

    public Cursor query(String[] columns, String where, String[] args, String orderBy) {
        return repository.query(getTableName(), columns, where, args, null, orderBy, null);
    }

    public Cursor queryByResId(int resId) {
        return rawQueryByResId(resId);
    }

    public Cursor queryByResIdArgs(int resId, String[] args) {
        return rawQueryByResIdWithArgs(resId, args);
    }

    public Cursor queryByResIdConditioned(int resId, ConditionVariables conditionVariables) {
        return rawQueryByResIdWithConditions(resId, conditionVariables);
    }

    public Cursor rawQueryArgs(String sql, String[] conditions) {
        return repository.rawQuery(sql, conditions);
    }

    /**
     * Opens a transaction directly on the SQLiteDatabase, and the caller must then end it on the
     * same database as SQLiteDatabase requires.
     */
    public void beginTransaction2() {
        repository.getDatabase().beginTransaction();
    }

    /**
     * Any exception while querying or converting is logged and turned into null, so null means
     * either no row or an error. When several rows match, only the first is converted.
     */
    public <T> T queryObject(Converter<T> converter, String[] columns, ConditionVariables conditionVariables) {
        try (Cursor cursor = queryWithConditions(columns, conditionVariables)) {
            return populateFirst(converter, cursor);
        } catch (Exception e) {
            Timber.e(e, "queryForObject error");
            return null;
        }
    }

    /**
     * Unlike queryObject, exceptions are not caught here and reach the caller. The cursor is still
     * closed by try-with-resources.
     */
    public <T> T selectOneByResId(Converter<T> converter, int resId, ConditionVariables conditionVariables) {

        try (Cursor cursor = rawQueryByResIdWithConditions(resId, conditionVariables)) {
            return populateFirst(converter, cursor);
        }
    }

    public <T> ArrayList<T> selectListByResId(Converter<T> converter, int resId, ConditionVariables conditionVariables) {
        try (Cursor cursor = rawQueryByResIdWithConditions(resId, conditionVariables)) {
            return populateList(converter, cursor);
        }
    }

    public <T> ArrayList<T> selectList(Converter<T> converter, String selectSql, ConditionVariables conditionVariables) {
        try (Cursor cursor = rawQueryWithWhere(selectSql, conditionVariables)) {
            return populateList(converter, cursor);
        }
    }

    public <T> ArrayList<T> selectListRaw(Converter<T> converter, String sql, String[] conditions) {
        try (Cursor cursor = rawQueryArgs(sql, conditions)) {
            return populateList(converter, cursor);
        }
    }

    /**
     * Errors are logged and yield an empty list, so callers cannot tell a failure from no matches.
     */
    public <T> ArrayList<T> selectListWithColumns(Converter<T> converter, String[] columns, ConditionVariables conditionVariables) {
        try (Cursor cursor = queryWithConditions(columns, conditionVariables)) {
            return populateList(converter, cursor);
        } catch (Exception e) {
            Timber.e(e, "queryForList error");
            return new ArrayList<>();
        }
    }

    public ArrayList<HashMap<String, String>> queryAsMaps(DatabaseSchema.ColumnDefinition[] columns,
                                                          ConditionVariables conditionVariables) {

        // Values are read by position, so the projection order must match columns. Each value is
        // read with getString and keyed by its column name.
        String[] columnNames = columnNames(columns);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try (Cursor cursor = queryWithConditions(columnNames, conditionVariables)) {
            // An empty result skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> map = new HashMap<>();
                    for (int index = 0; index < columns.length; index++) {
                        map.put(columns[index].getColumnName(), cursor.getString(index));
                    }
                    list.add(map);
                } while (cursor.moveToNext());
            }
        }

        return list;
    }

    protected String buildSql(String baseSql, ConditionVariables conditionVariables) {
        return baseSql +
                (conditionVariables.whereClause == null ? "" : " WHERE " + conditionVariables.whereClause) +
                (conditionVariables.groupBy == null ? "" : " GROUP BY " + conditionVariables.groupBy) +
                (conditionVariables.orderBy == null ? "" : " ORDER BY " + conditionVariables.orderBy);
    }

    /**
     * Closes the cursor in finally even if populate throws, so the caller hands over the cursor
     * and must not use it afterwards.
     */
    protected <T> ArrayList<T> populateListAndClose(Converter<T> converter, Cursor cursor) {
        ArrayList<T> results = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    T model = converter.populate(cursor);
                    results.add(model);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }

        return results;
    }

    /**
     * Does not close the cursor, and every caller shown here opens it with try-with-resources.
     */
    private <T> ArrayList<T> populateList(Converter<T> converter, Cursor cursor) {
        ArrayList<T> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                list.add(converter.populate(cursor));
            } while (cursor.moveToNext());
        }

        return list;
    }

    private <T> T populateFirst(Converter<T> converter, Cursor cursor) {
        // More than one row is only logged, and the first row is still returned.
        if (cursor.getCount() > 1) {
            Timber.d("Multiple record!");
        }

        // No rows yield null rather than an exception.
        if (!cursor.moveToFirst()) {
            return null;
        }

        return converter.populate(cursor);
    }

    protected String[] columnNames(DatabaseSchema.ColumnDefinition[] columns) {
        String[] columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            columnNames[i] = columns[i].getColumnName();
        }
        return columnNames;
    }

    /**
     * Projection for subclasses that count rows with a table query instead of reading columns.
     */
    protected static final String[] countProjection = { " COUNT(*) " };
}
