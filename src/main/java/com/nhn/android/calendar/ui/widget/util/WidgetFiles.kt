/*
 * Stores rendered widget bitmaps as PNG files under the app's files directory, in
 * images/<appWidgetId>, and prunes older copies. Names follow widget_<id>_<millis>.png, with
 * _thumb before the extension for thumbnails. The id and millis parts are parsed back to find a
 * file's widget and age. saveBitmap writes the new file, then deletes older files of the same kind
 * in that folder, and on failure logs storage usage instead of throwing.
 */
package com.nhn.android.calendar.ui.widget.util

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.support.file.FileSizeUnit
import com.nhn.android.calendar.support.file.FileUtils
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

object WidgetFiles {

    private const val WIDGET_FILE_PREFIX = "widget"
    private const val THUMB_SUFFIX = "thumb"
    private const val PNG_EXTENSION = ".png"
    private const val PNG_QUALITY = 100
    private const val IMAGES_DIR = "/images"

    private fun deletePreviousFiles(prevFiles: List<File>, currentFile: File) {
        // Only files whose name timestamp is strictly lower are deleted, so a file with the same
        // millis survives. Unparsable names read as 0 and are removed whenever the current
        // timestamp is positive.
        val currTime = getTimestampFromFileName(currentFile.name)
        prevFiles
            .filter { getTimestampFromFileName(it.name) < currTime }
            .forEach { it.delete() }
    }

    private fun deleteOtherFiles(dir: File, currentFile: File) {
        // listFiles returns null when the folder can't be read, and then nothing is deleted.
        val widgetFiles = dir.listFiles() ?: return

        val otherWidgetFiles = if (isThumbnailFile(currentFile)) {
            // 현재 파일이 썸네일이면 이전 썸네일 파일이 삭제 대상
            widgetFiles.filter(::isThumbnailFile)
        } else {
            // 현재 파일이 썸네일이 아니면 이전 이미지 파일이 삭제 대상
            widgetFiles.filterNot(::isThumbnailFile)
        }

        deletePreviousFiles(otherWidgetFiles, currentFile)
    }

    /**
     * Counts the files one level below each per-widget folder and sums their byte lengths. Only
     * the failure log in saveBitmap uses it.
     */
    private fun getImageStorageStats(context: Context): Pair<Int, String> {
        val imageDir = File(context.filesDir.absolutePath + IMAGES_DIR)
        var fileCount = 0
        var totalSize = 0L

        imageDir.listFiles()?.forEach { widgetDir ->
            widgetDir.listFiles()?.forEach { file ->
                fileCount++
                totalSize += file.length()
            }
        }

        return fileCount to FileSizeUnit.formatSize(totalSize)
    }

    @JvmStatic
    fun parseWidgetIdFromFileName(fileName: String): Int {
        // For widget_12_123.png the split gives [widget, 12, 123.png], so index 1 yields 12. Fewer
        // than three parts or a non-numeric id yields 0.
        val split = fileName.split("_")
        return if (split.size > 2) {
            try {
                split[1].toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
    }

    @JvmStatic
    fun getWidgetFile(context: Context, appWidgetId: Int, name: String): File {
        return File(getWidgetDirectory(context, appWidgetId), name)
    }

    @JvmStatic
    fun getWidgetDirectory(context: Context, appWidgetId: Int): File {
        val dir = File(context.filesDir.absolutePath + IMAGES_DIR, appWidgetId.toString())
        // Each lookup creates the folder if it is missing, so deleteWidgetFiles also creates it
        // before removing it.
        dir.mkdirs()
        return dir
    }

    private fun isThumbnailFile(file: File): Boolean {
        // Matches thumb anywhere in the name, not only at the end.
        return file.name.contains(THUMB_SUFFIX)
    }

    @JvmStatic
    fun isWidgetFileName(fileName: String): Boolean {
        return fileName.startsWith(WIDGET_FILE_PREFIX)
    }

    private fun createFileNameForWidget(widget: Widget, thumbnail: Boolean): String {
        return createFileName(widget.appWidgetId, thumbnail)
    }

    fun deleteWidgetFiles(context: Context, appWidgetId: Int) {
        val dir = getWidgetDirectory(context, appWidgetId)
        dir.listFiles()?.forEach { file -> file.delete() }
        dir.delete()
    }

    @VisibleForTesting
    fun getTimestampFromFileName(fileName: String): Long {
        // widget_12_123_thumb.png becomes [widget, 12, 123, thumb] and widget_12_123.png becomes
        // [widget, 12, 123]. Both give 123, while short or non-numeric names give 0.
        val components = fileName.removeSuffix(PNG_EXTENSION).split("_")
        return if (components.size >= 3) {
            try {
                components[2].toLong()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
    }

    @VisibleForTesting
    fun createFileName(appWidgetId: Int, thumbnail: Boolean): String {
        // The millis taken here are the timestamp that deletePreviousFiles later compares.
        return if (thumbnail) {
            "${WIDGET_FILE_PREFIX}_${appWidgetId}_${System.currentTimeMillis()}_$THUMB_SUFFIX${PNG_EXTENSION}"
        } else {
            "${WIDGET_FILE_PREFIX}_${appWidgetId}_${System.currentTimeMillis()}$PNG_EXTENSION"
        }
    }

    /**
     * @param widget [Widget]
     * @param thumbnail 미리보기용 썸네일
     */
    @WorkerThread
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap,
        widget: Widget,
        thumbnail: Boolean = false,
    ): File {
        val fileName = createFileNameForWidget(widget, thumbnail)
        val widgetDir = getWidgetDirectory(context, widget.appWidgetId)
        val widgetFile = File(widgetDir, fileName)
        try {
            FileOutputStream(widgetFile).use { out ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    PNG_QUALITY,
                    out,
                )
                // The bitmap is recycled right after compressing, so the caller must not draw it
                // again.
                bitmap.recycle()
                out.flush()
            }
            // Pruning runs only after a successful write, so older images remain when saving
            // fails.
            deleteOtherFiles(widgetDir, widgetFile)
        } catch (e: Exception) {
            // Any exception, including one from pruning, ends here and is logged with free storage
            // and the image count and size, never rethrown.
            val freeMemoryStorage = FileSizeUnit.formatSize(FileUtils.getAvailableStorageBytes())
            val imageStorageStats = getImageStorageStats(context)
            Timber.tag("WidgetFiles").e(
                e,
                "Failed to save, freeMemory: $freeMemoryStorage, " +
                    "imageFileSize: ${imageStorageStats.first}, totalImageMemory ${imageStorageStats.second}",
            )
        }
        // The file is returned even after a failure, when it may be missing or only partly
        // written.
        return widgetFile
    }
}
