/*
 * Kinds of sync error message, NO_AUTH, NETWORK, FAIL and NONE, exposed through a Kotlin entries
 * list built once from values().
 */
package com.nhn.android.calendar.core.model.sync;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 동기화 관련 오류 메시지 종류
 */
public enum SyncErrorMessage {
    NO_AUTH, NETWORK, FAIL, NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SyncErrorMessage> getEntries() {
        return $ENTRIES;
    }
}
