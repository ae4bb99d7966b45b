/*
 * Enumerates upload failure types, each pairing an optional dialog title with a message resource,
 * and turns a type into display text.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import android.content.Context
import androidx.annotation.StringRes
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import com.nhn.android.calendar.feature.mobile.file.R
import com.nhn.android.calendar.legacy.database.bo.Settings

/**
 * A dialogTitleResId of -1 means no title; only NETWORK_UNAVAILABLE and STORAGE_CAPACITY_OVER
 * carry one.
 */
enum class FileUploadFailType(
    val dialogTitleResId: Int,
    @StringRes val dialogMessageResId: Int,
) {
    NETWORK_UNAVAILABLE(
        R.string.disconnect_network_title,
        R.string.disconnect_network_message,
    ),
    FILE_NOT_EXIST(
        -1,
        R.string.file_not_exist,
    ),
    FILE_LIMIT_OVER(
        -1,
        R.string.upload_file_limit_over,
    ),
    FILE_SIZE_OVER(
        -1,
        R.string.upload_file_size_over,
    ),
    UPLOAD_FAIL(
        -1,
        R.string.file_upload_failed,
    ),
    STORAGE_CAPACITY_OVER(
        R.string.file_upload_failed,
        R.string.storage_capacity_over_desc,
    ),
    NOT_SUPPORT_TYPE(
        -1,
        R.string.file_not_supported,
    ),
    ;

    /**
     * FILE_SIZE_OVER is formatted with the configured maximum file size via FileSizeUnit, and
     * FILE_LIMIT_OVER with the maximum file count. All other types give their plain string.
     */
    fun getMessage(context: Context): String {
        return when (this) {
            FILE_SIZE_OVER -> context.getString(
                dialogMessageResId,
                FileSizeUnit.formatSize(Settings.getInstance().caldavFileMaxSize),
            )

            FILE_LIMIT_OVER -> context.getString(
                dialogMessageResId,
                Settings.getInstance().caldavFileMaxCount,
            )

            else -> context.getString(dialogMessageResId)
        }
    }

    /**
     * True only for NETWORK_UNAVAILABLE and STORAGE_CAPACITY_OVER.
     */
    fun shouldAbort(): Boolean {
        return this == NETWORK_UNAVAILABLE || this == STORAGE_CAPACITY_OVER
    }
}
