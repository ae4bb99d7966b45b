/*
 * Exposes a fixed set of four NdsEvents screens, namely event add, diary add and two album views,
 * through getWriteEventScreens.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui;

import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class WriteEventNdsKt {

    /**
     * setOf keeps insertion order and drops duplicates, so iteration yields EVENT_ADD first and
     * ALBUM_FEED_VIEW last.
     */
    @NotNull
    private static final Set<NdsEvents.Screen> writeEventScreens = SetsKt.setOf(NdsEvents.Screen.EVENT_ADD, NdsEvents.Screen.DIARY_ADD, NdsEvents.Screen.ALBUM_DUAL_VIEW, NdsEvents.Screen.ALBUM_FEED_VIEW);

    @NotNull
    public static final Set<NdsEvents.Screen> getWriteEventScreens() {
        return writeEventScreens;
    }
}
