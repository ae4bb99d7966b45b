/*
 * Names four kinds of modal view; getEntries returns the constants in declaration order, as a list
 * built once when the enum loads.
 */
package com.navercorp.nid.login.domain.vo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NidModalViewType {
    LOGIN, SIMPLE, OTN, FIND_ID;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NidModalViewType> getEntries() {
        return $ENTRIES;
    }
}
