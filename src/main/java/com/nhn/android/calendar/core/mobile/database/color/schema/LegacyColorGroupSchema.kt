/*
 * Defines the colorGroup table with a local autoincrement id, the matching server id as text, a
 * name and a color.
 */
package com.nhn.android.calendar.core.mobile.database.color.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class LegacyColorGroupSchema : DatabaseSchema<LegacyColorGroupSchema.Column>() {

  companion object {
    const val TABLE_NAME = "colorGroup"
  }

  override val tableName: String get() {
    return TABLE_NAME
  }

  override val columns: Array<Column> get() {
    return Column.values()
  }

  enum class Column(
    val column: String,
    val type: Type,
    vararg val extra: String
  ) : ColumnDefinition {
    /**
     * AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a local id names one
     * group for the table's life.
     */
    LOCAL_COLOR_GROUP_ID("localColorGroupId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
    SERVER_COLOR_GROUP_ID("serverColorGroupId", Type.TEXT),
    COLOR_GROUP_NAME("colorGroupName", Type.TEXT),
    COLOR_GROUP_COLOR("colorGroupColor", Type.INTEGER);

    override val columnName: String get() {
      return column
    }

    override val dataType: Type get() {
      return type
    }

    override val extras: Array<String> get() {
      return arrayOf(*extra)
    }
  }
}
