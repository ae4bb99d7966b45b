/*
 * Lists four package-private render modes in a fixed order, TEXT to SWATCH with ordinals 0 to 3.
 * getEntries returns the list built once from values() when the class loads.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum RenderMode {
    TEXT,
    INVERTED,
    ON_CLASS,
    SWATCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RenderMode() {
    }

    @NotNull
    public static EnumEntries<RenderMode> getEntries() {
        return $ENTRIES;
    }
}
