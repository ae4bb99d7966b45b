/*
 * Tracks local upload files' delete state for a schedule detail screen through three use cases.
 * attachDelegate must run first: it stores the delegate and launches updateAll in the delegate's
 * scope. deleteAllUploadFiles then reads the current event's local-upload files through that
 * delegate and hands them, as file resources, to removeFiles, while updateFileDeleteFlag sets one
 * file's delete flag directly.
 */
package com.nhn.android.calendar.feature.detail.base.logic

import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.domain.file.RemoveLocalUploadFileDeleteIfNotTrashFileUseCase
import com.nhn.android.calendar.core.mobile.domain.file.UpdateAllLocalUploadFileDeleteAsDeletedUseCase
import com.nhn.android.calendar.core.mobile.domain.file.UpdateLocalUploadFileDeleteUseCase
import com.nhn.android.calendar.legacy.model.db.file.File
import kotlinx.coroutines.launch
import javax.inject.Inject

class ScheduleLocalUploadFileManagerImpl @Inject constructor(
    private val removeLocalUploadFileDeleteIfNotTrashFile: RemoveLocalUploadFileDeleteIfNotTrashFileUseCase,
    private val updateAllLocalUploadFileDeleteAsDeleted: UpdateAllLocalUploadFileDeleteAsDeletedUseCase,
    private val updateLocalUploadFileDelete: UpdateLocalUploadFileDeleteUseCase,
) : ScheduleLocalUploadFileManager {

    /**
     * Must be set through attachDelegate before any other member is used;
     * otherwise the lateinit read throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: ScheduleDetailViewModelDelegate

    /**
     * Recomputed on every read from the delegate's current value; a null value, event or file list
     * gives an empty list, so removeFiles then gets an empty list.
     */
    private val localUploadFiles: List<File> get() = delegate.value()?.eventDataRef?.files?.filter { it.isLocalUpload } ?: emptyList()

    override suspend fun deleteAllUploadFiles() {
        val localUploadFile = localUploadFiles
        removeLocalUploadFileDeleteIfNotTrashFile.removeFiles(localUploadFile.map { it.toFileResource() })
    }

    override fun attachDelegate(delegate: ScheduleDetailViewModelDelegate) {
        this.delegate = delegate
        // Runs asynchronously, so attachDelegate returns before updateAll finishes.
        delegate.scope.launch {
            updateAllLocalUploadFileDeleteAsDeleted.updateAll()
        }
    }

    override suspend fun updateFileDeleteFlag(file: File, isDelete: Boolean) {
        updateLocalUploadFileDelete.updateDelete(file.toFileResource(), isDelete)
    }
}
