/*
 * Names the two kinds of notice the use cases handle, normal and update, and exposes them as a
 * cached entry list.
 */
package com.naver.common.multiplatform.uns.usecase.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UNSNoticeType {
    NORMAL,
    UPDATE;

    @NotNull
    public static EnumEntries<UNSNoticeType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
