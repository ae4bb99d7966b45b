/*
 * Calls the repository's removeDeleteIfNotTrash over local upload file records; it takes no
 * arguments and returns nothing.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import javax.inject.Inject

class UpdateAllLocalUploadFileDeleteAsDeletedUseCase @Inject constructor(
    private val localUploadFileRepository: LocalUploadFileRepository,
) {
    suspend fun updateAll() {
        localUploadFileRepository.removeDeleteIfNotTrash()
    }
}
