/*
 * Sends analytics events for the image viewer screen. Header button taps go under one category and
 * swipe and zoom gestures under another, all through Nds.sendEvent with the same fixed screen.
 */
package com.nhn.android.calendar.feature.mobile.file.image.viewer.logic

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents

object ImageViewerNds {
    val screen: NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD_IMAGE_VIEWER

    // Only category and action vary between events.
    private fun sendEvent(category: NdsEvents.Category, action: NdsEvents.Action) {
        // screen is read on each call, so the events sent here all carry the same screen.
        Nds.sendEvent(screen, category, action)
    }

    fun logAlbumClick() = sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.ALBUM)

    fun logCancelClick() = sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)

    fun logDeleteClick() = sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.DELETE)

    fun logDownloadClick() = sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.DOWNLOAD)

    fun logMoreClick() = sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.MORE)

    fun logSwipeLeft() = sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_LEFT)

    fun logSwipeRight() = sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_RIGHT)

    fun logZoomIn() = sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.ZOOM_IN)
}
