/*
 * Lists the four server kinds a request can target: a CalDAV calendar server, a cloud server, an
 * API server and an account server, with an entries list.
 */
package com.nhn.android.calendar.core.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ServerType {
    NAVER_CALENDAR_CALDAV, NAVER_CLOUD, GOOGLE_API, GOOGLE_ACCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ServerType> getEntries() {
        return $ENTRIES;
    }
}
