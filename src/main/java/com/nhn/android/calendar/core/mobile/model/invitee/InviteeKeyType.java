/*
 * Enumerates twelve invitee attribute keys, and getEntries returns them as a Kotlin EnumEntries
 * list in declaration order.
 */
package com.nhn.android.calendar.core.mobile.model.invitee;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum InviteeKeyType {
    NAME,
    EMAIL,
    EXTRA,
    STATUS,
    PHONE,
    ETC_NUM,
    SUBDIARY_EMAIL,
    REPRESENT_EMAIL,
    COMPANY,
    DEPARTMENT,
    JOB,
    PHOTO_URL;

    /**
     * Built once when the class initializes, so every getEntries call returns the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<InviteeKeyType> getEntries() {
        return $ENTRIES;
    }
}
