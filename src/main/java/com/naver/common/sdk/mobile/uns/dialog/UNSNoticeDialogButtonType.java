/*
 * Names the four buttons a notice dialog can show, including a separate forced-update choice, with
 * a cached list of all constants.
 */
package com.naver.common.sdk.mobile.uns.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UNSNoticeDialogButtonType {
    UPDATE,
    FORCE_UPDATE,
    LATER,
    CONFIRM;

    @NotNull
    public static EnumEntries<UNSNoticeDialogButtonType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
