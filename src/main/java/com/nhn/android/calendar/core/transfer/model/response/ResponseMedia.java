/*
 * Two plain constants, MESSAGE and CHANNEL, carrying no data of their own. getEntries returns both
 * from a list built once at class load.
 */
package com.nhn.android.calendar.core.transfer.model.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResponseMedia {

    MESSAGE, CHANNEL;

    private static final EnumEntries<ResponseMedia> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ResponseMedia> getEntries() {
        return $ENTRIES;
    }
}
