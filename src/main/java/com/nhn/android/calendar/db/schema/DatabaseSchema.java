/*
 * Base contract for the table descriptions. Each subclass supplies a table name and a Column enum
 * that implements ColumnDefinition. It may also override the index list and the key column set,
 * whose defaults are empty and null.
 */
package com.nhn.android.calendar.db.schema;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public abstract class DatabaseSchema<T extends Enum<T>> {
    /**
     * These names match SQLite's type affinities.
     */
    public enum Type {
        TEXT,
        INTEGER,
        NUMERIC,
        REAL
    }

    /**
     * Raw constraint text that a Column constant passes as extras. Columns use it as written, for
     * example PRIMARY_KEY plus AUTOINCREMENT on an id.
     */
    protected static final String PRIMARY_KEY = "PRIMARY KEY";
    protected static final String AUTOINCREMENT = "AUTOINCREMENT";
    protected static final String NOT_NULL = "NOT NULL";
    protected static final String UNIQUE = "UNIQUE";
    protected static final String DEFAULT_CURRENT_TIMESTAMP = "DEFAULT CURRENT_TIMESTAMP";
    protected static final String DEFAULT_0 = "DEFAULT 0";
    protected static final String DEFAULT_1 = "DEFAULT 1";
    protected static final String DEFAULT_MINUS_1 = "DEFAULT -1";

    public interface ColumnDefinition {
        String getColumnName();
        Type getDataType();
        String[] getExtras();
    }

    abstract String getTableName();

    abstract T[] getColumns();

    List<Index<T>> getIndexes() {
        // Collections.emptyList() is immutable, so adding to it throws. Subclasses that need
        // indexes return their own ArrayList instead.
        return Collections.emptyList();
    }

    EnumSet<T> getKeyColumns() {
        // The default is null, not an empty set, so callers must test for null before they iterate
        // the key columns.
        return null;
    }
}
