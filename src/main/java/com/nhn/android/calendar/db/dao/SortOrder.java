/*
 * Orderings used in ORDER BY clauses. ASC and DESC carry no prefix. Each other constant holds a
 * format string whose %s slots take a column name and put marked rows before or after the rest.
 * isCollateOrder and isNullSpecialOrder tell callers which kind of template a constant carries.
 */
package com.nhn.android.calendar.db.dao;

import java.util.EnumSet;

public enum SortOrder {
    ASC,
    DESC,
    /**
     * Example: for column c, rows where c = -1 get 1 and sort after all others, and the rest
     * follow by c ascending.
     */
    INVALID_ASC("CASE %s WHEN -1 THEN 1 ELSE 0 END, %s ASC"),
    EMPTY_LAST_ASC("CASE WHEN %s IS \"\" THEN 1 ELSE 0 END, %s ASC"),
    NULL_LAST_ASC("CASE WHEN %s IS NULL THEN 1 ELSE 0 END, %s ASC"),
    NULL_FIRST_DESC("CASE WHEN %s IS NULL THEN 0 ELSE 1 END, %s DESC"),
    /**
     * Has a single %s and no secondary key: rows with value 3 sort last and ties keep no defined
     * order.
     */
    COMPLETED_STATE("CASE %s WHEN 3 THEN 1 ELSE 0 END"),
    COLLATE_LOCALIZED_ASC("%s COLLATE LOCALIZED ASC");

    /**
     * Null for ASC and DESC, which use the no-argument constructor; filled only through the
     * one-argument constructor.
     */
    public String prefix;

    public boolean isCollateOrder() {
        return EnumSet.of(SortOrder.COLLATE_LOCALIZED_ASC).contains(this);
    }

    public boolean isNullSpecialOrder() {
        return EnumSet.of(INVALID_ASC, EMPTY_LAST_ASC, NULL_LAST_ASC, NULL_FIRST_DESC,
                COMPLETED_STATE).contains(this);
    }

    SortOrder() {
    }

    SortOrder(String prefix) {
        this.prefix = prefix;
    }

}
