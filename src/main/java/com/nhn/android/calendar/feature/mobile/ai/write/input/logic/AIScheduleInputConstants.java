/*
 * MIN_TEXT_LENGTH 0 and MAX_TEXT_LENGTH 200 are static final int constants that Java inlines into
 * callers, so changing them needs those callers recompiled.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AIScheduleInputConstants {

    @NotNull
    public static final AIScheduleInputConstants INSTANCE = new AIScheduleInputConstants();

    public static final int MAX_TEXT_LENGTH = 200;
    public static final int MIN_TEXT_LENGTH = 0;

    private AIScheduleInputConstants() {}
}
