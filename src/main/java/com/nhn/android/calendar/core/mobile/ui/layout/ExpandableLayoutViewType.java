/*
 * Two-constant enum for choosing between a first and a second view; getEntries returns a list of
 * both, built once when the class loads.
 */
package com.nhn.android.calendar.core.mobile.ui.layout;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExpandableLayoutViewType {

    FIRST_VIEW,
    SECOND_VIEW,
    ;

    private static final EnumEntries<ExpandableLayoutViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ExpandableLayoutViewType> getEntries() {
        return $ENTRIES;
    }
}
