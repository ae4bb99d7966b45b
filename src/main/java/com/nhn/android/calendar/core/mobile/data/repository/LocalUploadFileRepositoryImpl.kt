/*
 * Adapts the legacy upload-file delete business object to the domain repository interface, running
 * every call on the injected IO dispatcher. File resources are mapped to upload-file records
 * through toUploadFile, and each resource's isLocalUploadFile value is passed as a separate
 * argument beside the record.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.data.mapper.toUploadFile
import com.nhn.android.calendar.core.mobile.domain.file.LocalUploadFileRepository
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocalUploadFileRepositoryImpl @Inject constructor(
    private val localUploadFileDeleteBO: LocalUploadFileDeleteBO,
    @IoDispatcher private val ioDisPatcher: CoroutineDispatcher
) : LocalUploadFileRepository {

    /**
     * Takes no arguments and delegates entirely to markUploadFilesDeleted, so the business object
     * decides which records are affected.
     */
    override suspend fun removeDeleteIfNotTrash() {
        withContext(ioDisPatcher) {
            localUploadFileDeleteBO.markUploadFilesDeleted()
        }
    }

    override suspend fun updateDeleteFlag(fileResource: FileResource, flag: Boolean) {
        withContext(ioDisPatcher) {
            // The flag is carried inside the mapped record, while isLocalUploadFile travels as its
            // own argument.
            localUploadFileDeleteBO.saveUploadFileIfFlagged(fileResource.toUploadFile(flag), fileResource.isLocalUploadFile)
        }
    }

    override suspend fun updateAllDeleteAsDeleted(list: List<FileResource>) {
        withContext(ioDisPatcher) {
            // Makes one call per element on the same dispatcher; an empty list makes no calls, and
            // an exception from one element ends the loop, leaving later elements untouched.
            list.forEach {
                localUploadFileDeleteBO.deleteUploadFileIfFlagged(it.toUploadFile(), it.isLocalUploadFile)
            }
        }
    }
}
