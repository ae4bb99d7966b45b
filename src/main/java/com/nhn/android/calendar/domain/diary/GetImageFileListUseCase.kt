/*
 * Loads a diary's image attachments from the file repository and returns them as the legacy File
 * model.
 */
package com.nhn.android.calendar.domain.diary

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFileList
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.legacy.model.db.file.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetImageFileListUseCase @Inject constructor(
    private val fileRepository: FileRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * @param eventId diary id
     */
    suspend fun loadImageFiles(eventId: Long): List<File> =
        withContext(ioDispatcher) {
            // Both the repository read and the mapping run on the IO dispatcher, so callers on the
            // main thread are not blocked.
            fileRepository.loadFiles(eventId).toLegacyFileList()
        }
}
