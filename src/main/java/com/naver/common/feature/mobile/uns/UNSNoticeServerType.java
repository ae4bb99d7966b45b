/*
 * Two server environments, DEV and REAL; getEntries() returns one entries list, built from
 * values() when the class loads.
 */
package com.naver.common.feature.mobile.uns;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UNSNoticeServerType {
    DEV,
    REAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UNSNoticeServerType() {
    }

    @NotNull
    public static EnumEntries<UNSNoticeServerType> getEntries() {
        return $ENTRIES;
    }
}
