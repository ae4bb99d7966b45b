/*
 * The four button kinds a notice dialog can show; getEntries() returns the same list on every
 * call, built once from values() when the class loads.
 */
package com.naver.common.feature.mobile.uns.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UNSNoticeDialogButtonType {

    UPDATE,

    FORCE_UPDATE,

    LATER,

    CONFIRM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    UNSNoticeDialogButtonType() {
    }

    @NotNull
    public static EnumEntries<UNSNoticeDialogButtonType> getEntries() {
        return $ENTRIES;
    }
}
