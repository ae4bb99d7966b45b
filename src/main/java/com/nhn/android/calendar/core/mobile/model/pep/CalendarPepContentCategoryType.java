/*
 * Maps two content categories to string values, read through getServerValue, and getEntries lists
 * the constants in declaration order.
 */
package com.nhn.android.calendar.core.mobile.model.pep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CalendarPepContentCategoryType {

    PLACE_SUGGESTION("place-suggestion"),
    RESERVATION_SUGGESTION("reservation-suggestion"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Hyphenated lowercase form of the constant name, for example PLACE_SUGGESTION holds
     * "place-suggestion", and getServerValue returns it unchanged.
     */
    @NotNull
    private final String serverValue;

    CalendarPepContentCategoryType(@NotNull String serverValue) {
        this.serverValue = serverValue;
    }

    @NotNull
    public static EnumEntries<CalendarPepContentCategoryType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getServerValue() {
        return serverValue;
    }
}
