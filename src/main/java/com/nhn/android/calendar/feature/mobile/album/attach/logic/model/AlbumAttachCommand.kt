/*
 * Lists, as a sealed interface, every command the album-attach logic can hand to its UI:
 * snackbars, dialogs, alerts, opening the image picker or diary editor, and starting an upload; a
 * `when` over it needs no else branch.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import com.nhn.android.calendar.feature.mobile.file.FilePickerItem
import java.time.LocalDate
import java.util.ArrayList

sealed interface AlbumAttachCommand {
    /**
     * Both counts travel together so a partial result can be told apart, e.g. totalCount 5 with
     * successCount 3.
     */
    data class ShowUploadResultSnackbar(
        val totalCount: Int,
        val successCount: Int,
        val eventId: Long,
        val selectedDate: LocalDate,
    ) : AlbumAttachCommand

    data class ShowRepeatEditDialog(val isRepeatFirstDate: Boolean) : AlbumAttachCommand
    data class OpenImagePicker(
        val maxCount: Int,
        val focusAtMillis: Long? = null,
    ) : AlbumAttachCommand
    data class OpenDiaryWrite(val date: LocalDate) : AlbumAttachCommand

    data object ShowRemoveRecurringExceptionAlert : AlbumAttachCommand
    data object ShowFileLimitAlert : AlbumAttachCommand
    data object ShowNewScheduleFailedSnackbar : AlbumAttachCommand
    data class ShowNewScheduleAddedSnackbar(val eventId: Long) : AlbumAttachCommand
    data class StartUpload(
        val calendarId: String,
        val ownerId: String,
        val items: ArrayList<FilePickerItem>,
    ) : AlbumAttachCommand
}
