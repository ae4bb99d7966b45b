/*
 * Keeps rows in the localUploadFileDelete table, one per uploaded local file keyed by its URI,
 * with a deleted flag that separates files marked for removal from the rest. LocalUploadFile
 * supplies the column values on insert and update, and LocalUploadFileDeleteConverter reads rows
 * back.
 */
package com.nhn.android.calendar.core.mobile.database.file.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.common.support.util.DataUtils
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.mobile.database.file.model.conveter.LocalUploadFileDeleteConverter
import com.nhn.android.calendar.core.mobile.database.file.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class LocalUploadFileDeleteDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "localUploadFileDelete"

    private fun buildFileUriConditions(fileUri: String): ConditionVariables {
        return ConditionVariables.Builder()
            .addWhere(LocalUploadFileDeleteSchema.Column.FILE_URI, Operator.EQUAL, fileUri)
            .build()
    }

    override fun updateRows(
        contentValues: ContentValues,
        selection: String,
        selectionArgs: Array<String>?,
    ): Int {
        return super.updateRows(contentValues, selection, selectionArgs)
    }

    fun deleteByFileUri(fileUri: String) {
        // Removes rows of that URI whatever their deleted flag.
        deleteRows(buildFileUriConditions(fileUri))
    }

    /**
     * deleted가 false 인 row만 삭제
     */
    fun deleteNonDeletedByFileUri(fileUri: String) {
        // Rows already flagged deleted for the same URI are kept, so a pending removal survives
        // this call.
        deleteRows(
            ConditionVariables.Builder()
                .addWhere(LocalUploadFileDeleteSchema.Column.FILE_URI, Operator.EQUAL, fileUri)
                .whereEqual(LocalUploadFileDeleteSchema.Column.DELETED, DataUtils.getArgumentInt(false).toString())
                .build(),
        )
    }

    fun insertUploadFile(uploadFile: LocalUploadFile) {
        insert(uploadFile)
    }

    /**
     * Returns rows marked for removal, with the deleted flag stored as true; all others are
     * skipped.
     */
    fun getDeletedFiles(): List<LocalUploadFile> {
        return queryForList(
            LocalUploadFileDeleteConverter(),
            emptyArray(),
            ConditionVariables.Builder()
                .whereEqual(LocalUploadFileDeleteSchema.Column.DELETED, DataUtils.getArgumentInt(true).toString())
                .build(),
        )
    }

    /**
     * Matches by URI only, so every row with that URI is overwritten with all six values,
     * including the deleted flag.
     */
    fun updateUploadFile(localUploadFile: LocalUploadFile) {
        updateRows(localUploadFile, buildFileUriConditions(localUploadFile.uri))
    }
}
