/*
 * Two block states, Block and Skip; getEntries returns an entries list built once from values() at
 * class load.
 */
package com.nhn.android.promotionbanner.core.database.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BlockType {
    Block,
    Skip;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BlockType> getEntries() {
        return entries;
    }
}
