/*
 * Holds five constants, each with a fixed slash-prefixed path, and implements WearPath like
 * MobileToWearPath so both sets share one getPath contract. No path string appears twice across
 * the two enums, so a path maps to at most one constant. getEntries returns all five from a list
 * built once at class load.
 */
package com.nhn.android.calendar.core.transfer.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WearToMobilePath implements WearPath {

    LOGIN_REQUEST("/request/login"),
    SYNC_REQUEST("/request/sync"),
    EVENT_CHANGE_SYNC_REQUEST("/request/eventchange"),
    TODO_CHANGE_SYNC_REQUEST("/request/todochange"),
    DEV_WEAR_FCM_TOKEN("/dev/wearfcmtoken");

    private static final EnumEntries<WearToMobilePath> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String path;

    WearToMobilePath(String path) {
        this.path = path;
    }

    @NotNull
    public static EnumEntries<WearToMobilePath> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getPath() {
        return path;
    }
}
