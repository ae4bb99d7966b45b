/*
 * Chooses between the DEV and REAL notice servers; getEntries returns a list of both, built once
 * when the class loads.
 */
package com.naver.common.sdk.mobile.uns;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UNSNoticeServerType {
    DEV,
    REAL;

    @NotNull
    public static EnumEntries<UNSNoticeServerType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
