/*
 * Reports image-viewer user actions as analytics events under one fixed screen. Each public method
 * fixes a category and an action and forwards them through sendEvent to Nds.
 */
package com.nhn.android.calendar.ui.write.file.image.nds

import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents

internal object ImageViewerNds {

    val screen = NdsEvents.Screen.EVENT_ADD_IMAGE_VIEWER

    private fun sendEvent(category: NdsEvents.Category, action: NdsEvents.Action) {
        return Nds.sendEvent(screen, category, action)
    }

    fun sendHeaderCancel() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
    }

    fun sendHeaderFileAdd() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.FILE_ADD)
    }

    /**
     * Sends the same HEADER/FILE_ADD pair as sendHeaderFileAdd, so the two calls record identical
     * events.
     */
    fun sendHeaderFileAddRepeat() {
        sendEvent(NdsEvents.Category.HEADER, NdsEvents.Action.FILE_ADD)
    }

    fun sendViewSwipeLeft() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_LEFT)
    }

    fun sendViewSwipeRight() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.SWIPE_RIGHT)
    }

    fun sendViewZoomIn() {
        sendEvent(NdsEvents.Category.VIEW, NdsEvents.Action.ZOOM_IN)
    }
}
