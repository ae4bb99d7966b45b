/*
 * Names the two positions a modal bottom sheet can settle in; getEntries returns a list built once
 * from values(), and isHidden is true for HIDDEN alone.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AIModalBottomSheetAnchor {

    /**
     * Bottom Sheet가 확장된 상태
     */
    EXPANDED,

    /**
     * Bottom Sheet가 숨겨진 상태
     */
    HIDDEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AIModalBottomSheetAnchor> getEntries() {
        return $ENTRIES;
    }

    public final boolean isHidden() {
        return this == HIDDEN;
    }
}
