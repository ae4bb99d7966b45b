/*
 * Saves incoming streams as public media files under a name that does not clash with an existing
 * MediaStore row of the same display name and size. saveFile drives the flow: getFilePath picks
 * the name, and prepareFile opens a destination. On Android Q and later that destination is a
 * MediaStore insert; before Q it is a file in the public external directory plus a FileProvider
 * URI. The stream is then copied through a writable descriptor, and isWriteComplete judges the
 * result. Existence checks and deletions both match rows by display name and size, through a
 * content URI built from the FileProvider authority.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.nhn.android.calendar.core.common.AppInfo
import com.nhn.android.calendar.core.common.support.util.FilenameUtils
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.mobile.domain.mediastore.MediaStoreRepository
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.file.FileType
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject

class DefaultMediaStoreRepository @Inject constructor(
    private val context: Context,
    private val appInfo: AppInfo,
) : MediaStoreRepository {

    private val contentResolver = context.contentResolver

    /**
     * The extension starts at the first dot, so "a.tar.gz" splits into "a" and ".tar.gz". If
     * "report.pdf" is taken, the next names tried are "report (1).pdf", then "report (2).pdf", and
     * so on. A name counts as taken only when a row with the same size exists. The counter stops
     * at 9999, and that name is returned whether or not it is free. Only the last path segment is
     * returned.
     */
    override fun getFilePath(name: String, size: Long): String {
        val fileName = FilenameUtils.getName(name)!!
        val idx = fileName.indexOf(".")
        val extension = if (idx != -1) fileName.substring(idx) else ""
        val fileNameWithoutExtension = if (idx != -1) fileName.substring(0, idx) else fileName

        var file = File(name)

        var i = 0
        while (isFileExists(file.name, size) && i < 9999) {
            file = File(file.parent, "$fileNameWithoutExtension (${++i})$extension")
        }

        return file.name
    }

    override fun saveFile(
        fileName: String,
        fileSize: Int,
        fileType: FileType,
        inputStream: InputStream,
    ): Boolean {
        val filePath = getFilePath(fileName, fileSize.toLong())
        var originByteSize: Int = 0
        // runCatching is inline here, so the `return false` statements inside it return false from
        // saveFile itself when no URI or descriptor is obtained.
        runCatching {
            val byteArray = ByteArray(1024)
            val (file, uri) = prepareFile(filePath)
            if (uri == null) {
                return false
            }

            val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "w", null) ?: return false

            val fileOutputStream = FileOutputStream(parcelFileDescriptor.fileDescriptor)

            // The descriptor and the output stream are both closed when the block ends, also on
            // exceptions. The input stream is not closed here.
            parcelFileDescriptor.use { fileOutputStream.use {
                val mimeType = MimeUtils.getMimeTypeFromFileName(filePath)
                var byteReadLen: Int
                var byteSize = 0
                // Copies in 1024-byte chunks until read reports end of stream with -1, summing the
                // bytes written so the total can be checked against the declared size.
                while (inputStream.read(byteArray).also { byteReadLen = it } != -1) {
                    fileOutputStream.write(byteArray, 0, byteReadLen)
                    byteSize += byteReadLen
                }
                originByteSize = byteSize
                fileOutputStream.flush()
                // Only the pre-Q path yields a File, so a media scan is requested only there. On Q
                // and later the entry comes from the MediaStore insert.
                if (file != null) {
                    registerFile(file, mimeType)
                }
            } }
        }.onFailure {
            // 파일을 열지 못한 경우가 아니면 기록 중이던 항목을 지운다
            if (it !is FileNotFoundException) {
                // The delete matches the chosen name and the declared size, not the bytes actually
                // written. The original exception is then rethrown to the caller.
                deleteFile(filePath, fileSize.toLong())
            }
            throw it
        }

        return isWriteComplete(fileSize, fileType, originByteSize)
    }

    /**
     * A null cursor, from a failed query, counts as not existing. Column index 1 is SIZE, per the
     * projection in queryFileCursor. Because the selection pins SIZE to the size argument, the
     * zero branch is reached when size is 0 and a matching row exists. In that case the row is
     * deleted and the name is reported as free.
     */
    override fun isFileExists(fileName: String, size: Long): Boolean {
        val cursor = queryFileCursor(fileName, size) ?: return false

        // The count is read before cursor.use closes the cursor.
        val count = cursor.count
        val fileSize = cursor.use {
            if (it.moveToFirst()) {
                it.getLong(1)
            } else {
                null
            }
        }

        return if (fileSize == 0L) {
            deleteFile(fileName, size)
            false
        } else {
            count > 0
        }
    }

    override fun deleteFile(fileName: String, size: Long) {
        // Uses the same name-and-size filter as queryFileCursor, so only rows matching both are
        // removed.
        val whereCause = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.SIZE} = ? "
        val whereArgs = arrayOf(fileName, size.toString())
        deleteRows(buildFileUri(fileName), whereCause, whereArgs)
    }

    override fun registerFile(file: File, mimeType: String?) {
        // When there is no MIME type, no scan is requested.
        if (mimeType != null) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf(mimeType),
                null,
            )
        }
    }

    override fun prepareFile(fileName: String): Pair<File?, Uri?> {
        // On Q and later the returned File is null and only the URI is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertMediaStoreEntry(getMediaStoreUri(fileName), createMediaStoreValues(fileName))
        } else {
            createLegacyOutput(fileName)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun createMediaStoreValues(fileName: String): ContentValues {
        val mimeType = MimeUtils.getMimeTypeFromFileName(fileName)
        // The relative path is the media directory name plus the app's subfolder. The timestamps
        // below are seconds since the epoch, not milliseconds.
        val folderPath = FileUtils.getMediaDirectoryName(fileName) + "/Sample Planner"
        return ContentValues().apply {
            put(
                MediaStore.MediaColumns.DATE_ADDED,
                System.currentTimeMillis() / 1000,
            )
            put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
        }
    }

    private fun createLegacyOutput(fileName: String): Pair<File?, Uri?> {
        // The directory tree is created on demand before the File is built inside it.
        val folderPath = getDirectoryPath(fileName).removeSuffix("/")
        val dir = File(folderPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        val uri = getFileProviderUri(file)
        return file to uri
    }

    private fun insertMediaStoreEntry(
        uri: Uri,
        contentValues: ContentValues,
    ): Pair<File?, Uri?> {
        // A null URI from insert makes saveFile return false.
        return null to context.contentResolver.insert(uri, contentValues)
    }

    private fun deleteRows(
        uri: Uri,
        whereCause: String,
        whereArgs: Array<String>,
    ): Int {
        return contentResolver.delete(uri, whereCause, whereArgs)
    }

    private fun queryCursor(
        uri: Uri,
        projection: Array<String>,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Cursor? {
        // Any query exception is logged and turned into null, which isFileExists reads as not
        // found.
        return try {
            contentResolver.query(uri, projection, selection, selectionArgs, null)
        } catch (e: Exception) {
            Timber.e(e, "Querying a file to media store is failed.")
            null
        }
    }

    private fun queryFileCursor(
        fileName: String,
        size: Long,
    ): Cursor? {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        val selection = "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.SIZE} = ?"
        val selectionArgs = arrayOf(fileName, size.toString())
        return queryCursor(buildFileUri(fileName), projection, selection, selectionArgs)
    }

    private fun getFileProviderUri(file: File): Uri = FileProvider.getUriForFile(context, getAuthority(), file)

    /**
     * For images only a positive declared size is needed, so fileSize 500 with 0 bytes copied
     * still returns true. For other types, fileSize 500 needs exactly 500 bytes copied, and 499
     * returns false.
     */
    private fun isWriteComplete(
        fileSize: Int,
        fileType: FileType,
        byteSize: Int,
    ): Boolean {
        return if (fileType == FileType.IMAGE) {
            fileSize > 0
        } else {
            fileSize == byteSize
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getMediaStoreUri(fileName: String): Uri {
        // The collection is chosen from the file name: image types go to Images, and everything
        // else goes to the generic Files collection.
        return if (MimeUtils.isImageMimeType(fileName)) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL) // 그 외 모든 포맷
        }
    }

    private fun getDirectoryPath(fileName: String): String {
        val directoryName = FileUtils.getMediaDirectoryName(fileName)
        return getPublicDirectoryPath(directoryName)
    }

    @Suppress("DEPRECATION")
    private fun getPublicDirectoryPath(directoryName: String): String {
        return Environment.getExternalStoragePublicDirectory(directoryName).toString() + "/Sample Planner"
    }

    private fun buildFileUri(fileName: String): Uri {
        val directoryName = FileUtils.getMediaDirectoryName(fileName)
        return Uri.Builder()
            .encodedAuthority(getAuthority())
            .scheme(ContentResolver.SCHEME_CONTENT)
            .encodedPath(downloadPath)
            .appendEncodedPath("$directoryName/Sample Planner/$fileName")
            .build()
    }

    /**
     * Package name plus ".fileprovider"; the same authority is used for FileProvider URIs and for
     * the URIs built for queries and deletes.
     */
    private fun getAuthority(): String {
        return appInfo.getPackageName() + ".fileprovider"
    }

    companion object {
        private const val downloadPath = "download"
    }
}
