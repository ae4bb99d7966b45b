/*
 * Describes a database table generically over an enum of its columns: subclasses supply the table
 * name and column array, and may override the unique column set and the index list, which default
 * to null and empty.
 */
package com.nhn.android.calendar.legacy.model.db

import java.util.EnumSet

abstract class DatabaseSchema<T : Enum<T>> {

    /**
     * Extras hold column clause strings such as the companion constants below.
     */
    interface ColumnDefinition {
        val columnName: String
        val dataType: Type
        val extras: Array<String>
    }

    enum class Type {
        TEXT, INTEGER, NUMERIC, REAL
    }

    abstract val tableName: String

    abstract val columns: Array<T>

    open val uniqueColumns: EnumSet<T>?
        get() = null

    open val indexes: List<Index<T>>
        get() = emptyList()

    companion object {
        const val primaryKeyClause = "PRIMARY KEY"
        const val autoIncrementClause = "AUTOINCREMENT"
        const val notNullClause = "NOT NULL"
        const val uniqueClause = "UNIQUE"
        const val defaultCurrentTimestampClause = "DEFAULT CURRENT_TIMESTAMP"
        const val defaultZeroClause = "DEFAULT 0"
        const val defaultOneClause = "DEFAULT 1"
        const val defaultMinusOneClause = "DEFAULT -1"
    }
}
