/*
 * Callbacks that send one Nds event per file-attachment action: add, add photo or document,
 * cancel, delete and view.
 */
package com.nhn.android.calendar.ui.write

interface FileAttachmentNdsSender {
    fun sendNdsEventFileAdd()

    fun sendNdsEventFileAddPhoto()

    fun sendNdsEventFileAddDocument()

    fun sendNdsEventFileAddCancel()

    fun sendNdsEventFileDeletePhoto()

    fun sendNdsEventFileDeleteDocument()

    fun sendNdsEventFileViewPhoto()

    fun sendNdsEventFileViewDocument()
}
