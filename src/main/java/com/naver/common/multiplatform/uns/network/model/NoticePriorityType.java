/*
 * Lists the four priority levels a notice can have, from ALL to EMERGENCY, with a cached read-only
 * list of the constants in declaration order.
 */
package com.naver.common.multiplatform.uns.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NoticePriorityType {
    ALL,
    NORMAL,
    PINNED,
    EMERGENCY;

    @NotNull
    public static EnumEntries<NoticePriorityType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
