/*
 * Holds two SQL null-test suffixes. Each starts with a space so it can follow a column name.
 */
package com.nhn.android.calendar.core.mobile.database.todo.dao;

import org.jetbrains.annotations.NotNull;

final public class TodoDAOKt {

    @NotNull
    private static final String isNullCondition = " IS NULL";

    @NotNull
    private static final String isNotNullCondition = " IS NOT NULL";

}
