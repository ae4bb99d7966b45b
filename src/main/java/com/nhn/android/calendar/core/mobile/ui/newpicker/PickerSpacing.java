/*
 * Enum giving each picker kind a base spacing value: 40 for dates, 20 for lunar, 12 for 12-hour
 * and 16 for 24-hour time, read through getBaseDp.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PickerSpacing {

    DATE(40.0f),
    LUNAR(20.0f),
    TIME_12H(12.0f),
    TIME_24H(16.0f),
    ;

    private static final EnumEntries<PickerSpacing> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float baseDp;

    PickerSpacing(float baseDp) {
        this.baseDp = baseDp;
    }

    @NotNull
    public static EnumEntries<PickerSpacing> getEntries() {
        return $ENTRIES;
    }

    public final float getBaseDp() {
        return baseDp;
    }
}
