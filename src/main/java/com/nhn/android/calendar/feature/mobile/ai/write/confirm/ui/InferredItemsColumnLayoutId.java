/*
 * Two constants, LIST then BUTTONS; getEntries returns one list built from values() when the enum
 * loads, not a fresh array per call.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum InferredItemsColumnLayoutId {

    LIST,

    BUTTONS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InferredItemsColumnLayoutId> getEntries() {
        return $ENTRIES;
    }
}
