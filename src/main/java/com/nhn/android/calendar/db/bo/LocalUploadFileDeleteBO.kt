/*
 * Keeps local upload file records keyed by file URI through LocalUploadFileDeleteDAO. File models
 * are converted into LocalUploadFile records before they are passed to the DAO. Records with an
 * empty URI, and files that are invalid or have a null or empty fileUrl, are ignored without
 * touching the DAO. setDeletedFlagForAll updates the DELETED column for every stored row in a
 * single raw update.
 */
package com.nhn.android.calendar.db.bo

import android.content.ContentValues
import com.nhn.android.calendar.db.dao.LocalUploadFileDeleteDAO
import com.nhn.android.calendar.db.model.File
import com.nhn.android.calendar.db.model.LocalUploadFile
import com.nhn.android.calendar.db.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.support.util.DataUtils
import javax.inject.Inject

class LocalUploadFileDeleteBO @Inject constructor() {
    private val localUploadFileDeleteDao = LocalUploadFileDeleteDAO()

    /**
     * Removes only the rows for this URI that are not yet flagged deleted, through
     * deleteUndeletedByFileUri.
     */
    private fun deleteLocalUploadFile(localUploadFile: LocalUploadFile) {
        if (localUploadFile.fileUri.isEmpty()) {
            return
        }

        localUploadFileDeleteDao.deleteUndeletedByFileUri(localUploadFile.fileUri)
    }

    fun addLocalUploadFile(localUploadFile: LocalUploadFile) {
        if (localUploadFile.fileUri.isEmpty()) {
            return
        }

        // Removes every row with this URI through deleteByFileUri, whatever its deleted flag.
        localUploadFileDeleteDao.deleteByFileUri(localUploadFile.fileUri)
    }

    /**
     * Copies URI, UUID, name, calendar id and owner id from the File into a record, then clears
     * its undeleted rows.
     */
    fun addFromFile(file: File) {
        if (false == file.isValid) return
        if (file.fileUrl.isNullOrEmpty()) return

        val fileUri = file.fileUrl
        val fileUUID = file.fileUUID
        val fileName = file.fileName
        val calendarId = file.calendarId
        val dataUid = file.ownerId

        val updateFile = LocalUploadFile(fileUri, fileUUID, fileName, calendarId, dataUid)

        deleteLocalUploadFile(updateFile)
    }

    /**
     * Lists the records that the DAO's findDeleted query returns.
     */
    val localUploadFiles: List<LocalUploadFile>
        get() = localUploadFileDeleteDao.findDeleted()

    fun removeLocalUploadFile(localUploadFile: LocalUploadFile) {
        if (localUploadFile.fileUri.isEmpty()) {
            return
        }

        // Inserts the record through the DAO's insert.
        localUploadFileDeleteDao.insert(localUploadFile)
    }

    /**
     * Unlike addFromFile, the built record carries the isDeleted flag and is passed to
     * saveLocalUploadFile.
     */
    fun saveDeleteState(file: File, isDeleted: Boolean) {
        if (file.isValid.not()) {
            return
        }

        if (file.fileUrl.isNullOrEmpty()) {
            return
        }

        val fileUri = file.fileUrl
        val fileUUID = file.fileUUID
        val fileName = file.fileName
        val calendarId = file.calendarId
        val dataUid = file.ownerId

        val localUploadFile = LocalUploadFile(
            fileUri,
            fileUUID,
            fileName,
            calendarId,
            dataUid,
            isDeleted
        )

        localUploadFileDeleteDao.saveLocalUploadFile(localUploadFile)
    }

    fun setDeletedFlagForAll() {
        val values = ContentValues()
        values.put(LocalUploadFileDeleteSchema.Column.DELETED.columnName, true)

        val whereClause = LocalUploadFileDeleteSchema.Column.DELETED.columnName + "=?"
        // The matched value is booleanToInt(false) as a string, so only rows currently stored as
        // not deleted are set to true.
        val whereArgs = arrayOf(DataUtils.booleanToInt(false).toString())

        localUploadFileDeleteDao.updateRaw(values, whereClause, whereArgs)
    }
}
