/*
 * Sets or clears the delete flag of one local upload file by forwarding the resource and boolean
 * to the repository's updateDeleteFlag.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import com.nhn.android.calendar.core.mobile.model.file.FileResource
import javax.inject.Inject

class UpdateLocalUploadFileDeleteUseCase @Inject constructor(
    private val localUploadFileRepository: LocalUploadFileRepository,
) {
    suspend fun updateDelete(resource: FileResource, delete: Boolean) {
        localUploadFileRepository.updateDeleteFlag(resource, delete)
    }
}
