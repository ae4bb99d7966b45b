/*
 * Lists the loading states a page load can be in, from Unknown and Initial through start, progress
 * and finish to Error and Destroyed.
 */
package com.navercorp.nid.webkit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebLoadingState {
    Unknown,
    Initial,
    LoadRequest,
    PageStarted,
    Progressing,
    PageFinished,
    Error,
    Destroyed;

    /**
     * Built once from values() and returned by getEntries as a Kotlin list of every constant, in
     * declaration order.
     */
    @NotNull
    private static final EnumEntries<WebLoadingState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WebLoadingState> getEntries() {
        return entries;
    }
}
