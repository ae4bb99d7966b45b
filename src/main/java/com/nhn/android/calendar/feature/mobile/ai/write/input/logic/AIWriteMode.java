/*
 * Two constants, VOICE then KEYBOARD; getEntries returns one list built from values() when the
 * enum loads, not a fresh array per call.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** 작성 모드 */
public enum AIWriteMode {

    VOICE,

    KEYBOARD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AIWriteMode> getEntries() {
        return $ENTRIES;
    }
}
