/*
 * Holds the two fixed tag strings for the album attach nudge and its delete button, reachable as
 * static constants or through the single INSTANCE, whose constructor is private.
 */
package com.nhn.android.calendar.core.mobile.ui.component.album;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AlbumNudgeTestTags {
    public static final int $stable = 0;

    @NotNull
    public static final AlbumNudgeTestTags INSTANCE = new AlbumNudgeTestTags();

    @NotNull
    public static final String nudgeTag = "album_attach_nudge";

    @NotNull
    public static final String deleteButtonTag = "album_attach_nudge_delete";

    private AlbumNudgeTestTags() {
    }
}
