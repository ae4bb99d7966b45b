/*
 * Decides where the app's exported files live and hands out URIs for writing them: names MimeUtils
 * treats as images go under the public Pictures directory and all others under Documents, each in
 * an "Example Planner" folder. On Android 10 and later an output target is a new MediaStore row;
 * earlier it is a plain file whose URI comes from toFileUri. getMediaDirectory is the one switch
 * behind the MediaStore relative path, the legacy directory and the download content URI, so the
 * three stay in step. It also picks free names through MediaStoreUtils, reads EXIF rotation,
 * formats byte counts and reports free space.
 */
package com.nhn.android.calendar.support.file

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.support.util.FilenameUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileUtils private constructor() {
    companion object {
        /**
         * First path segment of download content URIs, placed before the Pictures or Documents
         * folder.
         */
        private const val downloadPath = "download"

        /**
         * Single shared instance; the companion's static helpers go through it to reach the
         * private members.
         */
        @JvmField
        val instance = FileUtils()

        @JvmStatic
        fun getDownloadContentUri(fileName: String): Uri {
            val prefixPath = instance.getMediaDirectory(fileName)
            return Uri.Builder().encodedAuthority(getFileProviderAuthority())
                .scheme(ContentResolver.SCHEME_CONTENT)
                .encodedPath(downloadPath)
                .appendEncodedPath("$prefixPath/Example Planner/$fileName")
                .build()
        }

        @JvmStatic
        fun createOutputUri(context: Context, fileName: String): Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentUri = instance.getMediaContentUri(fileName)
            val mediaValues = instance.buildMediaValues(fileName)
            instance.insertMedia(context, contentUri, mediaValues)
        } else {
            instance.createLegacyFileUri(fileName)
        }

        @JvmStatic
        fun isMediaFile(filePath: String): Boolean {
            return MimeUtils.isDocumentFileName(filePath)
        }

        @JvmStatic
        fun isImageFile(filePath: String): Boolean {
            return MimeUtils.isImageFileName(filePath)
        }

        // Appends " (n)" before the extension while an entry with the same name and size exists.
        @JvmStatic
        fun makeUniqueFileName(fileName: String, fileSize: Long): String {
            var name = FilenameUtils.getName(fileName)
            // The first dot starts the extension, so "notes.tar.gz" splits into "notes" and
            // ".tar.gz" and candidates read "notes (1).tar.gz"; a name without a dot gets an empty
            // extension.
            val extIndex = name.indexOf(".")
            val ext: String
            if (extIndex != -1) {
                ext = name.substring(extIndex)
                name = name.substring(0, extIndex)
            } else {
                ext = ""
            }
            var count = 0
            // After 9999 numbered tries the loop stops and returns the last candidate whether or
            // not it is taken.
            val limit = 9999
            var file = File(fileName)
            // Each check matches display name and this same size, so an entry with the same name
            // but another size is no clash; the check may also delete a zero-size entry.
            while (instance.existsInMediaStore(file.name, fileSize) && count < limit) {
                count++
                file = File(file.parent, "$name ($count)$ext")
            }
            // Only the name is returned; any directory part of the input is dropped.
            return file.name
        }

        @JvmStatic
        fun toJpegFileName(fileName: String): String {
            var name = fileName
            if (isImageFile(fileName)) {
                // For an image name "cat.png" becomes "cat.jpeg"; other names pass through
                // unchanged.
                name = FilenameUtils.getBaseName(fileName) + ".$jpegExtension"
            }
            return name
        }

        private const val jpegExtension = "jpeg"
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun buildMediaValues(fileName: String): ContentValues {
        val mimeType = MimeUtils.getMimeTypeFromFileName(fileName)
        val documentDirectory = getMediaDirectory(fileName)
        val path = "$documentDirectory/Example Planner"
        return ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, path)
        }
    }

    @Throws(IOException::class)
    fun copyFile(src: File?, dst: File?) {
        FileInputStream(src).channel.use { inChannel ->
            FileOutputStream(dst).channel.use { outChannel ->
                inChannel.transferTo(0, inChannel.size(), outChannel)
            }
        }
    }

    /**
     * A null stream from the resolver yields 0, while a missing URI throws from openInputStream;
     * the stream is closed once EXIF is parsed.
     */
    fun getExifRotationFromUri(context: Context, uri: Uri): Int {
        val rotationAngle: Int
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream != null) {
            val exif = inputStream.use { ExifInterface(it) }
            rotationAngle = getRotationDegrees(exif)
        } else {
            rotationAngle = 0
        }
        return rotationAngle
    }

    fun getExifRotationFromPath(filePath: String): Int {
        val exif = ExifInterface(filePath)
        return getRotationDegrees(exif)
    }

    private fun getRotationDegrees(exifInterface: ExifInterface): Int {
        // Only the three plain rotations map to degrees; a missing tag, normal orientation and
        // mirrored or transposed values all give 0.
        return when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Picks the first unit whose next larger unit exceeds the size and divides by that unit's byte
     * count, printing the Double with the enum name as suffix, so with a 1024-byte KB 1536.0 gives
     * "1.5KB" and 2048.0 gives "2.0KB"; only TB and above put a space before the unit.
     */
    fun formatFileSize(fileSize: Double): String = when {
        FileSizeUnit.KB.inBytes > fileSize -> {
            val fileSizeByte = fileSize / FileSizeUnit.B.inBytes
            "$fileSizeByte${FileSizeUnit.B.name}"
        }
        FileSizeUnit.MB.inBytes > fileSize -> {
            val fileSizeKB = fileSize / FileSizeUnit.KB.inBytes
            "$fileSizeKB${FileSizeUnit.KB.name}"
        }
        FileSizeUnit.GB.inBytes > fileSize -> {
            val fileSizeMb = fileSize / FileSizeUnit.MB.inBytes
            "$fileSizeMb${FileSizeUnit.MB.name}"
        }
        FileSizeUnit.TB.inBytes > fileSize -> {
            val fileSizeGb = fileSize / FileSizeUnit.GB.inBytes
            "$fileSizeGb${FileSizeUnit.GB.name}"
        }
        else -> {
            val fileSizeGb = fileSize / FileSizeUnit.TB.inBytes
            "$fileSizeGb ${FileSizeUnit.TB.name}"
        }
    }

    /**
     * A path that does not exist has length 0 and formats in the byte case.
     */
    fun formatFilePathSize(filePath: String): String = formatFileSize(File(filePath).length().toDouble())

    private fun getPublicDirectoryPath(type: String): String {
        val path = Environment.getExternalStoragePublicDirectory(type)
        return "$path/Example Planner"
    }

    private fun createLegacyFileUri(fileName: String): Uri {
        val dir = getMediaDirectoryPath(fileName).removeSuffix("/")
        val file = File(dir)
        if (file.exists().not()) {
            // mkdirs also creates missing parent folders; the file itself is left for the caller
            // to create.
            file.mkdirs()
        }
        return File(file, fileName).toFileUri()
    }

    private fun getMediaDirectoryPath(fileName: String): String {
        val type = getMediaDirectory(fileName)
        return getPublicDirectoryPath(type)
    }

    private fun getMediaDirectory(fileName: String): String {
        return if (MimeUtils.isImageFileName(fileName)) {
            Environment.DIRECTORY_PICTURES
        } else {
            Environment.DIRECTORY_DOCUMENTS
        }
    }

    /**
     * Free space on the data partition as available blocks times block size; an empty path yields
     * 0.
     */
    fun getAvailableStorageBytes(): Long {
        val path = Environment.getDataDirectory().path
        return if (path.isNullOrEmpty()) {
            0
        } else {
            val stat = StatFs(path)
            val block = stat.blockSizeLong
            val availableStorage = stat.availableBlocksLong
            block * availableStorage
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun getMediaContentUri(fileName: String): Uri {
        return if (MimeUtils.isImageFileName(fileName)) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
    }

    private fun insertMedia(context: Context, contentUri: Uri, contentValues: ContentValues): Uri? {
        return context.contentResolver.insert(contentUri, contentValues)
    }

    fun getImageSize(file: File): Pair<Int, Int> {
        // Decodes the full bitmap only to read its dimensions, returned as width to height.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = false }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth to options.outHeight
    }

    /**
     * Takes the application context from AppComponents because the static caller has no Context.
     */
    private fun existsInMediaStore(fileName: String, fileSize: Long): Boolean {
        val context = AppComponents.getContext()
        return MediaStoreUtils.existsInMediaStore(context, fileName, fileSize)
    }
}
