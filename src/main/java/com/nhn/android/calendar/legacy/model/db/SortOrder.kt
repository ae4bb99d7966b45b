/*
 * Lists sort orders: ASC and DESC carry no prefix, while every other entry holds a format string
 * whose %s slots take a column expression.
 */
package com.nhn.android.calendar.legacy.model.db

import java.util.EnumSet

enum class SortOrder(@JvmField val prefix: String? = null) {
    ASC,
    DESC,
    INVALID_ASC("CASE %s WHEN -1 THEN 1 ELSE 0 END, %s ASC"),
    EMPTY_LAST_ASC("CASE WHEN %s IS \"\" THEN 1 ELSE 0 END, %s ASC"),
    NULL_LAST_ASC("CASE WHEN %s IS NULL THEN 1 ELSE 0 END, %s ASC"),
    NULL_FIRST_DESC("CASE WHEN %s IS NULL THEN 0 ELSE 1 END, %s DESC"),
    COMPLETED_STATE("CASE %s WHEN 3 THEN 1 ELSE 0 END"),
    COLLATE_LOCALIZED_ASC("%s COLLATE LOCALIZED ASC");

    val isCollateOrder: Boolean
        get() = EnumSet.of(COLLATE_LOCALIZED_ASC).contains(this)

    /**
     * True for entries that sort first by a CASE flag, moving rows that match the condition to one
     * end.
     */
    val isNullSpecialOrder: Boolean
        get() = EnumSet.of(
            INVALID_ASC,
            EMPTY_LAST_ASC,
            NULL_LAST_ASC,
            NULL_FIRST_DESC,
            COMPLETED_STATE
        ).contains(this)
}
