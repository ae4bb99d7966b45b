/*
 * Describes the colorGroup table, which has a locally auto-incremented id, a server id, a name and
 * a color value.
 */
package com.nhn.android.calendar.db.schema

internal class LegacyColorGroupSchema : DatabaseSchema<LegacyColorGroupSchema.Column>() {

  companion object {
    const val TABLE_NAME = "colorGroup"
  }

  override fun getTableName(): String {
    return TABLE_NAME
  }

  override fun getColumns(): Array<Column> {
    return Column.values()
  }

  enum class Column(
    val column: String,
    val type: Type,
    vararg val extra: String
  ) : ColumnDefinition {
    /**
     * AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are deleted.
     */
    LOCAL_COLOR_GROUP_ID("localColorGroupId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT"),
    /**
     * The server id is TEXT while the local id is INTEGER, so the two id spaces are kept in
     * separate columns.
     */
    SERVER_COLOR_GROUP_ID("serverColorGroupId", Type.TEXT),
    COLOR_GROUP_NAME("colorGroupName", Type.TEXT),
    COLOR_GROUP_COLOR("colorGroupColor", Type.INTEGER);

    override fun getColumnName(): String {
      return column
    }

    override fun getDataType(): Type {
      return type
    }

    override fun getExtras(): Array<out String> {
      return extra
    }
  }
}
