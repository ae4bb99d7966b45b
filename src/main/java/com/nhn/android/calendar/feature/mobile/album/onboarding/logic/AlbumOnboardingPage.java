/*
 * Lists the two pages, INTRO and LINK, that resolvePage chooses between.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AlbumOnboardingPage {
    INTRO,
    LINK;

    /**
     * Built once from values(), so getEntries returns the same list instead of copying an array
     * each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AlbumOnboardingPage> getEntries() {
        return $ENTRIES;
    }
}
