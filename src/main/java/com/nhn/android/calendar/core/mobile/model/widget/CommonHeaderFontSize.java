/*
 * Offers two header font sizes, each carrying a float size, plus a cached list of the constants in
 * declaration order.
 */
package com.nhn.android.calendar.core.mobile.model.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CommonHeaderFontSize {
    NORMAL(17.0f),
    LARGE(19.0f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * 17.0 for NORMAL and 19.0 for LARGE; no unit is attached here, so the caller decides how to
     * apply it.
     */
    private final float size;

    CommonHeaderFontSize(float size) {
        this.size = size;
    }

    @NotNull
    public static EnumEntries<CommonHeaderFontSize> getEntries() {
        return $ENTRIES;
    }

    public final float getSize() {
        return this.size;
    }
}
