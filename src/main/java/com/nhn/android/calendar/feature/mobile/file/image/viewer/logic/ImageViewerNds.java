/*
 * Logs user actions in the image viewer as Nds events, all tagged with one fixed screen. Each
 * public log method picks a category and an action and hands them to sendEvent. Header buttons
 * (album, cancel, delete, download, more) use the HEADER category, while swipes and zoom use VIEW.
 * Only the shared INSTANCE exists, since the constructor is private.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.calendar.core.mobile.nds.Nds;
import com.nhn.android.calendar.core.mobile.nds.NdsEvents;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ImageViewerNds {
    public static final int STABLE_FLAG = 0;

    @NotNull
    public static final ImageViewerNds INSTANCE = new ImageViewerNds();

    @NotNull
    private static final NdsEvents.Screen SCREEN = NdsEvents.Screen.EVENT_ADD_IMAGE_VIEWER;

    private ImageViewerNds() {

    }

    private final void sendEvent(NdsEvents.Category category, NdsEvents.Action action) {
        // Every event passes through here, so changing SCREEN retags all of them at once; the
        // trailing arguments are the same for each call.
        Nds.sendEvent(SCREEN, category, action, null, 8, null);
    }

    @NotNull
    public final NdsEvents.Screen getScreen() {
        return SCREEN;
    }

    public final void logAlbumClick() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.ALBUM);
    }

    public final void logCancelClick() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL);
    }

    public final void logDeleteClick() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.DELETE);
    }

    public final void logDownloadClick() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.DOWNLOAD);
    }

    public final void logMoreClick() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.MORE);
    }

    /**
     * Left and right swipes are logged as separate actions, so the caller must choose the method
     * that matches the swipe direction.
     */
    public final void logSwipeLeft() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_LEFT);
    }

    public final void logSwipeRight() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_RIGHT);
    }

    public final void logZoomIn() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.ZOOM_IN);
    }
}
