/*
 * Enumerates two capability constants, MOBILE and WEAR, each bound to a fixed id string that getId
 * returns. getEntries returns a list of both, built once from values() when the class loads.
 */
package com.nhn.android.calendar.core.transfer.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Capability {

    MOBILE("calendar_mobile_app"),
    WEAR("calendar_wear_app");

    private static final EnumEntries<Capability> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String id;

    Capability(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<Capability> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getId() {
        return id;
    }
}
