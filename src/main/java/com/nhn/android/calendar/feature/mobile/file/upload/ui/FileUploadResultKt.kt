/*
 * Maps an upload result to a legacy calendar File flagged as a local upload.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import com.nhn.android.calendar.legacy.model.db.file.File

internal fun FileUploadResult.toCalendarFile(calendarPath: String): File {
    return File().apply {
        eventId = 0L
        fileName = pickerItem.fileName
        fileType = pickerItem.fileType
        // The qualifiers tell the result's fileSize and the calendarPath parameter apart from
        // File's same-named properties inside apply.
        fileSize = this@toCalendarFile.fileSize
        fileUrl = downloadUrl
        this.calendarPath = calendarPath
        uriString = pickerItem.contentUri.toString()
        isLocalUpload = true
    }
}
