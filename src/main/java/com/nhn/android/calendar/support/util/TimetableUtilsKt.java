/*
 * Holds one private constant, a middle-dot separator string.
 */
package com.nhn.android.calendar.support.util;

import org.jetbrains.annotations.NotNull;

public final class TimetableUtilsKt {
    @NotNull
    private static final String MIDDLE_DOT = "・";
}
