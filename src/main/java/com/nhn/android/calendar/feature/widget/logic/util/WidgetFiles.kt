/*
 * Keeps each widget's rendered bitmaps as PNG files under files/images/<widgetId>/, named
 * widget_<widgetId>_<millis>.png, with _thumb before the extension for thumbnails. saveBitmap
 * builds a name from the current time, writes the PNG, and then deletes older files of the same
 * kind by comparing timestamps parsed back out of the names. Because of this, the name format and
 * both parsers must stay in step. deleteWidgetFiles clears a widget's folder when the widget is
 * removed.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.model.file.FileSizeUnit
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object WidgetFiles {

    private const val FILE_PREFIX = "widget"
    private const val THUMB_MARKER = "thumb"
    private const val PNG_EXTENSION = ".png"
    private const val COMPRESS_QUALITY = 100
    private const val IMAGES_DIR = "/images"

    @JvmStatic
    fun getFile(context: Context, widgetId: Int, name: String): File {
        return File(getFilesDir(context, widgetId), name)
    }

    @JvmStatic
    fun getAppWidgetIdForFileName(fileName: String): Int {
        // "widget_101_2" 포맷을 기준으로 widgetId를 가져온다.
        return fileName.split("_").let {
            // Needs at least three underscore-separated parts: "widget_101_2" gives 101, while
            // "widget_101" or a non-numeric second part gives 0.
            if (it.size > 2) {
                try {
                    it[1].toInt()
                } catch (e: Exception) {
                    0
                }
            } else 0
        }
    }

    @JvmStatic
    fun getFilesDir(context: Context, widgetId: Int): File {
        // The folder is created on every call, so even callers that only read or delete leave it
        // behind until they remove it.
        return File(context.filesDir.absolutePath + IMAGES_DIR, widgetId.toString()).apply {
            mkdirs()
        }
    }

    private fun getFileNameFor(widget: Widget, forThumb: Boolean): String {
        return makeFileName(widget.appWidgetId, forThumb)
    }

    @JvmStatic
    fun isValidName(fileName: String): Boolean {
        return fileName.startsWith(FILE_PREFIX)
    }

    @VisibleForTesting
    fun makeFileName(widgetId: Int, forThumb: Boolean): String {
        // With widgetId 7, millis 500 and forThumb true, this yields widget_7_500_thumb.png; two
        // calls in the same millisecond give the same name.
        var name = FILE_PREFIX + "_" + widgetId + "_" + System.currentTimeMillis()

        if (forThumb) {
            name += "_" + THUMB_MARKER
        }
        name += PNG_EXTENSION

        return name
    }

    /**
     * Does file I/O, so it must run off the main thread. The bitmap is recycled once compressed,
     * so the caller cannot draw it again. The returned File is the target path even when the write
     * threw, so it may not exist.
     */
    @WorkerThread
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        widget: Widget,
        forThumb: Boolean = false,
    ): File {
        val fileName = getFileNameFor(widget, forThumb)
        val dir = getFilesDir(context, widget.appWidgetId)
        val imageFile = File(dir, fileName)

        try {
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESS_QUALITY, fos)
                bitmap.recycle()
                fos.flush()
            }

            // 오래된 파일 정리
            deleteOutdatedFiles(dir, imageFile)
        } catch (e: Exception) {
            // Logs free storage and the image folders' file count and total size to help explain
            // write failures; the exception is not rethrown.
            val freeMemory = FileSizeUnit.formatSize(FileUtils.getAvailableStorageSize())
            val (imageFileSize, totalImageMemory) = getImageStorageUsage(context)
            Timber.tag("WidgetFiles").e(
                e,
                "Failed to save, freeMemory: $freeMemory, imageFileSize: $imageFileSize, totalImageMemory $totalImageMemory",
            )
        }

        return imageFile
    }

    private fun getImageStorageUsage(context: Context): Pair<Int, String> {
        // Looks only one level down: each entry under images is treated as a widget folder, and
        // plain files directly under images have null listFiles and are skipped.
        val files = File(context.filesDir.absolutePath + IMAGES_DIR).listFiles()

        var totalBytes = 0L
        var totalFiles = 0

        files?.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                totalFiles++
                totalBytes += file.length()
            }
        }

        return totalFiles to FileSizeUnit.formatSize(totalBytes)
    }

    private fun deleteOutdatedFiles(dir: File, newFile: File) {
        val files = dir.listFiles() ?: return
        // Thumbnails and full images are pruned separately, so saving one kind never removes the
        // latest file of the other.
        if (isThumbnail(newFile)) {
            val thumbnails = files.filter { isThumbnail(it) }
            deleteFilesOlderThan(thumbnails, newFile)
        } else {
            val imageFiles = files.filterNot { isThumbnail(it) }
            deleteFilesOlderThan(imageFiles, newFile)
        }
    }

    private fun deleteFilesOlderThan(files: List<File>, newFile: File) {
        // Only strictly older files are deleted, so the new file survives. A name with no parsable
        // timestamp counts as 0 and is removed on the next save.
        val newTimestamp = getTimestampFromFileName(newFile.name)

        // newFile 보다 오래된 파일을 찾는다.
        files.filter { getTimestampFromFileName(it.name) < newTimestamp }
            // 파일을 삭제한다.
            .forEach { it.delete() }
    }

    @VisibleForTesting
    fun getTimestampFromFileName(fileName: String): Long {
        // widget_7_500_thumb.png splits into [widget, 7, 500, thumb] and yields 500; fewer than
        // three parts or a non-numeric third part yields 0.
        return fileName.removeSuffix(PNG_EXTENSION)
            .split("_")
            .let {
                if (it.size >= 3) {
                    try {
                        it[2].toLong()
                    } catch (e: Exception) {
                        0L
                    }
                } else 0L
            }
    }

    fun deleteWidgetFiles(context: Context, appWidgetId: Int) {
        val dir = getFilesDir(context, appWidgetId)
        // Deletes only the files directly inside; dir.delete then returns false and leaves the
        // folder if anything remains.
        dir.listFiles()?.forEach { it.delete() }
        dir.delete()
    }

    /**
     * Matches the marker anywhere in the name, not just in the last segment.
     */
    fun isThumbnail(file: File): Boolean = file.name.contains(THUMB_MARKER)
}
