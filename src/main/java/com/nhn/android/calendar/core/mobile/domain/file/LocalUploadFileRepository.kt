/*
 * Suspend contract over locally uploaded files and their delete flag, applied to a single file or
 * to a whole list.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import android.annotation.SuppressLint
import com.nhn.android.calendar.core.mobile.model.file.FileResource

interface LocalUploadFileRepository {
    @SuppressLint("CheckResult")
    suspend fun removeDeleteIfNotTrash()

    suspend fun updateDeleteFlag(fileResource: FileResource, flag: Boolean)

    suspend fun updateAllDeleteAsDeleted(list: List<FileResource>)
}
