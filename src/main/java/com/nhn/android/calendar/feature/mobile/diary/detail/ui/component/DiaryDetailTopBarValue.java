/*
 * Lists the two actions a diary detail top bar can represent, SAVE and MORE, together with a
 * cached list of its entries.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DiaryDetailTopBarValue {
    SAVE,
    MORE;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries<DiaryDetailTopBarValue> getEntries() {
        return $ENTRIES;
    }
}
