/*
 * Immutable value describing one file: event and schedule identifiers, URL, name, size, content
 * URI and kind. Every field has a default, so callers set only what they know.
 */
package com.nhn.android.calendar.core.mobile.model.file

data class FileResource(
    val eventId: Long = DEFAULT_EVENT_ID,
    val calendarPath: String = "",
    val scheduleId: String = "",
    val fileUrl: String = "",
    val fileName: String = "",
    val fileSize: Int = 0,
    val isLocalUploadFile: Boolean = false,
    val contentUri: String = "",
    val fileType: FileType = FileType.IMAGE
) {
    companion object {
        /**
         * Default eventId, marking a resource built without an event.
         */
        private const val DEFAULT_EVENT_ID = -1L
    }
}
