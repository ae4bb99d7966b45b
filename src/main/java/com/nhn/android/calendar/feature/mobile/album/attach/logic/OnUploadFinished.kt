/*
 * Finishes an upload by building a command for either a new schedule or an existing event, then
 * sends that command to the view model's command channel.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic

import com.nhn.android.calendar.feature.mobile.file.upload.ui.FileUploadResult
import java.time.LocalDate

internal suspend fun AlbumAttachViewModel.onUploadFinished(
    target: AttachingTarget,
    date: LocalDate,
    uploads: List<FileUploadResult>,
    sortOrder: Int,
) {
    val cmd = when (target) {
        is AttachingTarget.NewSchedule -> uploadNewSchedule(target, date, uploads, sortOrder)
        is AttachingTarget.Existing -> uploadExisting(target, uploads, sortOrder)
    }
    // A null command sends nothing.
    cmd?.let { commandChannel.send(it) }
}
