/*
 * Holds the fixed to-do limit MAX_GROUP_COUNT in a singleton whose constructor is private.
 */
package com.nhn.android.calendar.core.mobile.domain.todo;

import org.jetbrains.annotations.NotNull;

public final class TodoSpec {
    @NotNull
    public static final TodoSpec INSTANCE = new TodoSpec();

    public static final int MAX_GROUP_COUNT = 13;

    private TodoSpec() {
    }
}
