/*
 * Names three horizontal positions: left, center and right. getEntries returns the Kotlin
 * EnumEntries list, built once from values().
 */
package com.navercorp.android.pep.ui.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NudgeDirection {
    LEFT,
    CENTER,
    RIGHT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NudgeDirection> getEntries() {
        return $ENTRIES;
    }
}
