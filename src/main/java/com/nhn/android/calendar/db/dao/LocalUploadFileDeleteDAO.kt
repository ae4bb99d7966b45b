/*
 * Tracks local upload files in the localUploadFileDelete table. Each row is keyed by file URI and
 * carries a DELETED flag stored as the integer that DataUtils.booleanToInt gives. Rows enter
 * through insert and change through updateByFileUri or updateRaw. findDeleted lists the flagged
 * rows, and rows are removed by file URI, either all of them or only those not yet flagged.
 */
package com.nhn.android.calendar.db.dao

import android.content.ContentValues
import com.nhn.android.calendar.db.model.LocalUploadFile
import com.nhn.android.calendar.db.model.converter.LocalUploadFileDeleteConverter
import com.nhn.android.calendar.db.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.support.util.DataUtils

class LocalUploadFileDeleteDAO : BaseDAO() {
    override fun getTableName(): String {
        return "localUploadFileDelete"
    }

    private fun fileUriCondition(fileUri: String): ConditionVariables {
        return ConditionVariables.Builder()
            .addWhere(LocalUploadFileDeleteSchema.Column.FILE_URI, Operator.EQUAL, fileUri)
            .build()
    }

    /**
     * Removes every row for the URI, whatever its DELETED flag.
     */
    fun deleteByFileUri(fileUri: String) {
        delete(fileUriCondition(fileUri))
    }

    /**
     * Removes only the rows for the URI whose DELETED flag is false, leaving flagged rows for
     * findDeleted.
     */
    fun deleteUndeletedByFileUri(fileUri: String) {
        delete(
            ConditionVariables.Builder()
                .addWhere(LocalUploadFileDeleteSchema.Column.FILE_URI, Operator.EQUAL, fileUri)
                .whereEqual(LocalUploadFileDeleteSchema.Column.DELETED, DataUtils.booleanToInt(false).toString())
                .build()
        )
    }

    fun insert(uploadFile: LocalUploadFile) {
        insertModel(uploadFile)
    }

    /**
     * Keeps only rows whose DELETED column equals booleanToInt(true).
     */
    fun findDeleted(): List<LocalUploadFile> {
        return selectList(
            LocalUploadFileDeleteConverter(),
            emptyArray(),
            ConditionVariables.Builder()
                .whereEqual(LocalUploadFileDeleteSchema.Column.DELETED, DataUtils.booleanToInt(true).toString())
                .build()
        )
    }

    /**
     * Hands the selection and its arguments straight to update, so the caller writes the SQL
     * condition and must match its placeholders to selectionArgs.
     */
    fun updateRaw(contentValues: ContentValues, selection: String, selectionArgs: Array<String>) {
        update(contentValues, selection, selectionArgs)
    }

    fun updateByFileUri(localUploadFile: LocalUploadFile) {
        updateModel(localUploadFile, fileUriCondition(localUploadFile.fileUri))
    }
}
