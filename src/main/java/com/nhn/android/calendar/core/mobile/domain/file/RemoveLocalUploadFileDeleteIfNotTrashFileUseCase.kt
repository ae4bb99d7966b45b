/*
 * Passes a list of file resources to the local upload file repository's updateAllDeleteAsDeleted
 * in one call. No filtering is done here, so an empty list is forwarded as is.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import com.nhn.android.calendar.core.mobile.model.file.FileResource
import javax.inject.Inject

class RemoveLocalUploadFileDeleteIfNotTrashFileUseCase @Inject constructor(
    private val localUploadFileRepository: LocalUploadFileRepository,
) {
    suspend fun removeFiles(files: List<FileResource>) {
        localUploadFileRepository.updateAllDeleteAsDeleted(files)
    }
}
