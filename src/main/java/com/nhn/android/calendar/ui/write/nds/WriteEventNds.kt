/*
 * Records analytics for file attachments while editing an event: adding, viewing, swiping and
 * deleting photos and documents, plus alert cases. Each public method picks a category and an
 * action and passes them to sendEvent, which forwards their eventName strings along with the
 * screen's to Nds. Events go out only when the screen is EVENT_ADD, and an instance built with any
 * other screen drops every call.
 */
package com.nhn.android.calendar.ui.write.nds

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents

/**
 * screen defaults to EVENT_ADD, the only value for which events are sent.
 */
class WriteEventNds(val screen: NdsEvents.Screen = NdsEvents.Screen.EVENT_ADD) {

    private fun sendEvent(category: NdsEvents.Category, action: NdsEvents.Action) {
        // Any other screen returns without sending, so its events are discarded silently.
        if (screen == NdsEvents.Screen.EVENT_ADD) {
            return Nds.sendEvent(screen.eventName, category.eventName, action.eventName)
        }
    }

    fun sendEditFileAdd() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD)
    }

    fun sendEditFileAddCancel() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_CANCEL)
    }

    fun sendEditFileAddDocument() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_DOCUMENT)
    }

    fun sendEditFileAddPhoto() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_ADD_PHOTO)
    }

    /**
     * Error cases are reported under the ALERT category, apart from the EDIT category used for
     * user actions.
     */
    fun sendAlertFileCapacityError() {
        sendEvent(NdsEvents.Category.ALERT, NdsEvents.Action.FILE_CAPACITY_ERROR)
    }

    fun sendEditFileDeleteDocument() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_DELETE_DOCUMENT)
    }

    fun sendEditFileDeletePhoto() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_DELETE_PHOTO)
    }

    fun sendAlertFileNotFound() {
        sendEvent(NdsEvents.Category.ALERT, NdsEvents.Action.FILE_NOT_FOUND)
    }

    fun sendAlertFileSizeError() {
        sendEvent(NdsEvents.Category.ALERT, NdsEvents.Action.FILE_SIZE_ERROR)
    }

    fun sendEditFileSwipePhoto() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_SWIPE_PHOTO)
    }

    fun sendAlertFileUploadError() {
        sendEvent(NdsEvents.Category.ALERT, NdsEvents.Action.FILE_UPLOAD_ERROR)
    }

    fun sendEditFileViewDocument() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_VIEW_DOCUMENT)
    }

    fun sendEditFileViewPhoto() {
        sendEvent(NdsEvents.Category.EDIT, NdsEvents.Action.FILE_VIEW_PHOTO)
    }
}
