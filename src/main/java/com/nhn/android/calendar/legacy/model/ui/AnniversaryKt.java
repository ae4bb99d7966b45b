/*
 * Shared sentence endings: a period followed by either a newline or one space.
 */
package com.nhn.android.calendar.legacy.model.ui;

import org.jetbrains.annotations.NotNull;

public final class AnniversaryKt {
    @NotNull
    public static final String SENTENCE_END_NEWLINE = ".\n";

    @NotNull
    public static final String SENTENCE_END_SPACE = ". ";
}
