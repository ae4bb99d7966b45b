/*
 * Turns the set of failure reasons from one upload batch into what the UI shows: a message
 * resource and its formatted text, an NDS action for logging, and an optional extra
 * partial-failure string. Every property uses only the first reason in the set and whether the
 * whole batch failed. The set's iteration order therefore decides which reason wins.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.legacy.database.bo.Settings

data class FileUploadFailSummary(
    val reasons: Set<FileUploadFailReason>,
    val isTotalFailure: Boolean,
) {
    val messageResId: Int
        @StringRes
        get() {
            return if (isTotalFailure) {
                // An empty reasons set gives a null first reason, which falls through to the
                // generic failure message.
                when (firstReason) {
                    FileUploadFailReason.SIZE_OVER -> R.string.upload_file_size_over
                    FileUploadFailReason.NOT_FOUND -> R.string.file_not_exist
                    else -> R.string.file_upload_failed
                }
            } else {
                when (firstReason) {
                    // The size message is the same for total and partial failure, so
                    // partialFailResId supplies the partial note separately.
                    FileUploadFailReason.SIZE_OVER -> R.string.upload_file_size_over
                    FileUploadFailReason.NOT_FOUND -> R.string.file_not_exist_partial
                    else -> R.string.file_upload_failed_partial
                }
            }
        }

    fun getMessage(context: Context): String {
        // Only the size-over string takes an argument: the maximum file size from Settings,
        // formatted by FileSizeUnit.
        return if (messageResId == R.string.upload_file_size_over) {
            context.getString(messageResId, FileSizeUnit.formatSize(Settings.getInstance().caldavFileMaxSize))
        } else {
            context.getString(messageResId)
        }
    }

    val ndsAction: Action
        get() {
            return when (firstReason) {
                FileUploadFailReason.SIZE_OVER -> {
                    if (isTotalFailure) Action.FILE_SIZE_ERROR_ALL else Action.FILE_SIZE_ERROR_PARTIAL
                }

                FileUploadFailReason.NOT_FOUND -> {
                    if (isTotalFailure) Action.FILE_NOT_FOUND_ALL else Action.FILE_NOT_FOUND_PARTIAL
                }

                else -> {
                    if (isTotalFailure) Action.FILE_UPLOAD_ERROR_ALL else Action.FILE_UPLOAD_ERROR_PARTIAL
                }
            }
        }

    // -1 when no additional partial-failure message applies
    val partialFailResId: Int
        @StringRes
        get() = if (!isTotalFailure && firstReason == FileUploadFailReason.SIZE_OVER) {
            R.string.file_upload_failed_partial
        } else {
            -1
        }

    private val firstReason: FileUploadFailReason?
        get() = reasons.firstOrNull()
}
