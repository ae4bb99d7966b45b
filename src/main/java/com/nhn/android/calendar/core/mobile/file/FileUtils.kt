/*
 * Stateless helpers for attachment files. Type checks, the JPEG rename and the media folder choice
 * all come from the file name through MimeUtils. Rotation helpers turn an image's EXIF orientation
 * into degrees, read from a content URI or from a path. Other helpers copy files, format byte
 * counts, report free space on the data partition and read an image's pixel size.
 */
package com.nhn.android.calendar.core.mobile.file

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import com.nhn.android.calendar.core.common.support.util.FilenameUtils
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    private const val JPEG_EXTENSION = "jpeg"

    /**
     * Turns the EXIF orientation tag into clockwise degrees. A missing tag defaults to normal, and
     * every value other than the three plain rotations (mirrored ones included) gives 0.
     */
    private fun exifOrientationToDegrees(ei: ExifInterface): Int {
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90

            ExifInterface.ORIENTATION_ROTATE_180 -> 180

            ExifInterface.ORIENTATION_ROTATE_270 -> 270

            else -> 0
        }
    }

    @JvmStatic
    fun isDocumentFile(filePath: String): Boolean {
        return MimeUtils.isDocumentMimeType(filePath)
    }

    @JvmStatic
    fun isImageFile(filePath: String): Boolean {
        return MimeUtils.isImageMimeType(filePath)
    }

    @JvmStatic
    fun renameIfImageFile(fileName: String): String {
        return if (isImageFile(fileName)) {
            "${FilenameUtils.getBaseName(fileName)}.$JPEG_EXTENSION"
        } else {
            fileName
        }
    }

    @Throws(IOException::class)
    fun copyFile(source: File?, destination: File?) {
        // Copies the whole source through one channel transfer, from position 0 to the source
        // size. `use` closes both streams even when the transfer throws.
        FileInputStream(source).use { sourceFileInputStream ->
            FileOutputStream(destination).use { destinationFileOutputStream ->
                val sourceChannel = sourceFileInputStream.channel
                val destinationChannel = destinationFileOutputStream.channel
                sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel)
            }
        }
    }

    fun getUriRotation(context: Context, uri: Uri): Int {
        val inputStream = context.contentResolver.openInputStream(uri)
        // Returns 0 when the resolver opens no stream for the URI.
        inputStream ?: return 0
        return inputStream.use {
            val ei = ExifInterface(it)
            exifOrientationToDegrees(ei)
        }
    }

    // TODO: getUriRotation이랑 통합
    fun getFileRotation(filePath: String): Int {
        // Same mapping as exifOrientationToDegrees, but the EXIF is read from a file path.
        val ei = ExifInterface(filePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90

            ExifInterface.ORIENTATION_ROTATE_180 -> 180

            ExifInterface.ORIENTATION_ROTATE_270 -> 270

            else -> 0
        }
    }

    /**
     * Picks the first unit whose next larger unit exceeds the size and prints the unrounded Double
     * quotient. Only the TB branch puts a space before the unit.
     */
    fun formatFileSize(fileSizeInBytes: Double): String = when {
        FileSizeUnit.KB.inBytes > fileSizeInBytes -> {
            "${fileSizeInBytes / FileSizeUnit.B.inBytes}B"
        }

        FileSizeUnit.MB.inBytes > fileSizeInBytes -> {
            "${fileSizeInBytes / FileSizeUnit.KB.inBytes}KB"
        }

        FileSizeUnit.GB.inBytes > fileSizeInBytes -> {
            "${fileSizeInBytes / FileSizeUnit.MB.inBytes}MB"
        }

        FileSizeUnit.TB.inBytes > fileSizeInBytes -> {
            "${fileSizeInBytes / FileSizeUnit.GB.inBytes}GB"
        }

        else -> {
            "${fileSizeInBytes / FileSizeUnit.TB.inBytes} TB"
        }
    }

    fun getFormattedFileSize(filePath: String): String {
        // A missing file has length 0, so it is formatted in the bytes branch.
        val fileSizeInBytes = File(filePath).length().toDouble()
        return formatFileSize(fileSizeInBytes)
    }

    fun getAvailableStorageSize(): Long {
        val path = Environment.getDataDirectory().path
        // An empty data path gives 0 instead of building a StatFs.
        if (path.isNullOrEmpty()) return 0

        val stat = StatFs(path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong

        // Free bytes equal block size times available blocks, for example 4096 × 1000 = 4,096,000.
        return blockSize * availableBlocks
    }

    fun getMediaDirectoryName(fileName: String): String {
        // The file name itself is passed to the MIME check, so the folder follows the name's
        // extension.
        val mimeType = fileName

        return when {
            MimeUtils.isImageMimeType(mimeType) -> {
                Environment.DIRECTORY_PICTURES
            }

            else -> {
                Environment.DIRECTORY_DOCUMENTS
            }
        }
    }

    fun getImageSize(file: File): Pair<Int, Int> {
        val bitmapOptions = BitmapFactory.Options()
        // With bounds-only decoding off, the full bitmap is decoded. Its result is discarded, and
        // only outWidth and outHeight are returned.
        bitmapOptions.inJustDecodeBounds = false

        BitmapFactory.decodeFile(file.absolutePath, bitmapOptions)

        val imageWidth = bitmapOptions.outWidth
        val imageHeight = bitmapOptions.outHeight

        return Pair(imageWidth, imageHeight)
    }
}
