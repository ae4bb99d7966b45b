/*
 * Lists the ways a file upload can fail, each paired with an optional dialog title resource and a
 * message resource, and builds the message text the user sees. Only NETWORK_UNAVAILABLE has a
 * title; every other value uses NO_RES_ID.
 */
package com.nhn.android.calendar.ui.write.file

import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import com.nhn.android.calendar.app.getContext
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.file.FileSizeUnit

/**
 * 파일 업로드 실패시 사용자에게 보여지는 메시지 타입
 */
enum class FileUploadFailType(val dialogTitleResId: Int, @StringRes val dialogMessageResId: Int) {
    NETWORK_UNAVAILABLE(R.string.disconnect_network_title, R.string.disconnect_netwokr_message),
    FILE_NOT_EXIST(NO_RES_ID, R.string.file_not_exist),
    FILE_LIMIT_OVER(NO_RES_ID, R.string.upload_file_limit_over),
    FILE_SIZE_OVER(NO_RES_ID, R.string.upload_file_size_over),
    UPLOAD_FAIL(NO_RES_ID, R.string.file_upload_failed),
    STORAGE_CAPACITY_OVER(NO_RES_ID, R.string.storage_capacity_over),
    NOT_SUPPORT_TYPE(NO_RES_ID, R.string.file_not_supported);

    /**
     * The size and count messages read the current limits from Settings on each call.
     */
    fun getMessage(): String? {
        return if (this == FILE_SIZE_OVER) {
            // Puts the max size from Settings, as text from FileSizeUnit.formatSize, into the
            // message's placeholder.
            getContext().getString(dialogMessageResId, FileSizeUnit.formatSize(Settings.getInstance().fileMaxSize))
        } else if (this == FILE_LIMIT_OVER) {
            // The count goes into the message as a plain number.
            getContext().getString(
                dialogMessageResId,
                Settings.getInstance().fileMaxCount
            )
        } else {
            // All other messages take no format arguments.
            getContext().getString(dialogMessageResId)
        }
    }
}
