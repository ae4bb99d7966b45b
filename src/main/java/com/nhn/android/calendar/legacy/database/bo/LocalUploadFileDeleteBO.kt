/*
 * Tracks local upload files waiting for deletion in a DAO-backed table keyed by file URI. Every
 * write path returns early on an empty URI, so such files are never stored, removed or updated.
 * The flag-guarded helpers act only when their Boolean argument is true, and
 * markUploadFilesDeleted sets the DELETED column on every row where it is still false.
 */
package com.nhn.android.calendar.legacy.database.bo

import android.content.ContentValues
import com.nhn.android.calendar.core.common.support.util.DataUtils
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.mobile.database.file.schema.LocalUploadFileDeleteSchema
import javax.inject.Inject

class LocalUploadFileDeleteBO @Inject constructor() {

    private val localUploadFileDeleteDAO = DatabaseFactory.localUploadFileDeleteDAO()

    fun saveUploadFile(localUploadFile: LocalUploadFile) {
        if (localUploadFile.uri.isEmpty()) {
            return
        }

        localUploadFileDeleteDAO.insertUploadFile(localUploadFile)
    }

    fun removeUploadFile(localUploadFile: LocalUploadFile) {
        if (localUploadFile.uri.isEmpty()) {
            return
        }
        localUploadFileDeleteDAO.deleteByFileUri(localUploadFile.uri)
    }

    fun getAllUploadFiles(): List<LocalUploadFile> {
        return localUploadFileDeleteDAO.getDeletedFiles()
    }

    fun markUploadFilesDeleted() {
        // Builds an update that sets DELETED to true, limited by "DELETED=?" with the string form
        // of DataUtils.getArgumentInt(false), so only rows not yet marked are changed.
        val values = ContentValues()
        values.put(LocalUploadFileDeleteSchema.Column.DELETED.columnName, true)
        val selection = LocalUploadFileDeleteSchema.Column.DELETED.columnName + "=?"
        val selectionArgs = arrayOf("" + DataUtils.getArgumentInt(false))

        localUploadFileDeleteDAO.updateRows(values, selection, selectionArgs)
    }

    /**
     * Acts only when duplicated is true and the URI is set; it then deletes the row for this URI
     * only if that row is not yet marked deleted, so marked rows are kept.
     */
    fun deleteUploadFileIfFlagged(uploadFile: LocalUploadFile, duplicated: Boolean) {
        if (!duplicated) {
            return
        }

        if (uploadFile.uri.isEmpty()) {
            return
        }

        removeUploadFileByPath(uploadFile)
    }

    private fun removeUploadFileByPath(uploadFile: LocalUploadFile) {
        if (uploadFile.uri.isEmpty()) {
            return
        }

        localUploadFileDeleteDAO.deleteNonDeletedByFileUri(uploadFile.uri)
    }

    /**
     * When deletable is true and the URI is set, the row is updated through the DAO; otherwise
     * nothing is written.
     */
    fun saveUploadFileIfFlagged(uploadFile: LocalUploadFile, deletable: Boolean) {
        if (!deletable) {
            return
        }

        if (uploadFile.uri.isEmpty()) {
            return
        }

        localUploadFileDeleteDAO.updateUploadFile(uploadFile)
    }
}
