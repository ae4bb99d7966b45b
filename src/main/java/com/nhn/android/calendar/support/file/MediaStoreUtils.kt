/*
 * Looks up, removes and rescans entries that match a file by display name and exact size, always
 * against the URI FileUtils.getDownloadContentUri builds for that name. existsInMediaStore is the
 * check FileUtils.makeUniqueFileName repeats for each candidate, and it may delete a matching
 * zero-size row as a side effect. Query failures are logged and read as no entry, and scanning
 * goes through MediaScannerConnection or a scan broadcast.
 */
package com.nhn.android.calendar.support.file

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.app.getContext
import java.io.File
import timber.log.Timber

class MediaStoreUtils private constructor() {
    companion object {
        @JvmStatic
        fun deleteMediaEntry(context: Context, fileName: String, fileSize: Long) {
            instance.deleteFromMediaStore(
                context,
                FileUtils.getDownloadContentUri(fileName),
                "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.SIZE} = ? ",
                arrayOf(fileName, fileSize.toString())
            )
        }

        @JvmStatic
        fun existsInMediaStore(context: Context, fileName: String, fileSize: Long): Boolean {
            var isExist = false
            // A null cursor from a failed query leaves the answer false.
            instance.queryFileEntry(context, fileName, fileSize)?.run {
                // count is read before use closes the cursor, and getLong(1) is SIZE because of
                // the projection order in queryFileEntry.
                val entryCount = count
                val fileSizeInStorage: Long? = use {
                    if (moveToFirst()) {
                        getLong(1)
                    } else {
                        null
                    }
                }
                // An entry of zero size is stale, so it is removed and treated as absent
                if (fileSizeInStorage != null && fileSizeInStorage == 0L) {
                    deleteMediaEntry(context, fileName, fileSize)
                } else {
                    if (entryCount > 0) {
                        isExist = true
                    }
                }
            }
            return isExist
        }

        @JvmStatic
        fun scanMediaFile(contentUri: Uri, mimeType: String?) {
            // Without a mime type nothing is scanned.
            if (mimeType == null) return
            val applicationContext = AppComponents.getContext()
            // Passes the URI's path component as the path to scan, with no completion callback, so
            // the call returns before the scan ends.
            MediaScannerConnection.scanFile(
                applicationContext,
                arrayOf(contentUri.path),
                arrayOf<String>(mimeType),
                null
            )
        }

        @JvmField
        val instance = MediaStoreUtils()
    }

    /**
     * Returns the number of rows deleted.
     */
    @Suppress("SameParameterValue")
    private fun deleteFromMediaStore(
        context: Context,
        contentUri: Uri,
        where: String?,
        selectionArgs: Array<String?>?
    ): Int = context.contentResolver.delete(contentUri, where, selectionArgs)

    /**
     * The caller owns the returned cursor and must close it.
     */
    private fun queryFileEntry(context: Context, fileName: String, fileSize: Long): Cursor? {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.SIZE} = ?"
        val selectionArgs = arrayOf(fileName, fileSize.toString())
        val contentUri = FileUtils.getDownloadContentUri(fileName)
        return queryMediaStore(context, contentUri, projection, selection, selectionArgs)
    }

    @Suppress("SameParameterValue")
    private fun queryMediaStore(
        context: Context,
        contentUri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Cursor? {
        // Any exception from the provider is logged and turned into null.
        return try {
            context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
        } catch (t: Exception) {
            Timber.e(t, "Querying a file to media store is failed.")
            null
        }
    }

    /**
     * Sends a scan broadcast with a file URI; a null path or a null context does nothing.
     */
    fun broadcastScanFile(path: String?) {
        if (path != null) {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(path))
            getContext()?.sendBroadcast(intent)
        }
    }
}
