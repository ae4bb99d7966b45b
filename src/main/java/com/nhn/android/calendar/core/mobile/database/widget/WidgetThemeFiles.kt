/*
 * Manages the image files for widget themes in a private download directory under the app's files
 * dir. Each file name is built from the theme id and an extension taken from the image URL.
 * Deleting, checking and saving all resolve the path through the same functions, so the same id
 * and URL always map to one file. Saving writes to a temp file first and then moves it into place.
 */
package com.nhn.android.calendar.core.mobile.database.widget

import android.net.Uri
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import java.io.File
import java.io.IOException
import java.io.InputStream

object WidgetThemeFiles {

    private const val DOWNLOAD_DIR_NAME = "_widget_theme_down_"
    private const val FILENAME_PREFIX = "widget_theme_"
    private const val DEFAULT_EXTENSION = "png"
    private val ALLOWED_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp")

    /**
     * For example, "…/img/photo.JPG?v=1" gives the last segment "photo.JPG" and the extension
     * "jpg". A segment with no dot, an unlisted extension or a URL that fails to parse falls back
     * to "png".
     */
    private fun extractExtension(imageUrl: String): String {
        val lastSegment = runCatching {
            Uri.parse(imageUrl).lastPathSegment
        }.getOrNull().orEmpty()
        val ext = lastSegment.substringAfterLast('.', "").lowercase()
        return if (ext in ALLOWED_EXTENSIONS) ext else DEFAULT_EXTENSION
    }

    @JvmStatic
    @WorkerThread
    fun delete(themeId: String, imageUrl: String): Boolean {
        return getWidgetThemeFile(themeId, imageUrl).delete()
    }

    @JvmStatic
    @WorkerThread
    fun exists(themeId: String, imageUrl: String): Boolean {
        return getWidgetThemeFile(themeId, imageUrl).exists()
    }

    @JvmStatic
    @WorkerThread
    fun getDownloadDir(): File {
        val context = ContextLocator.getApplicationContext()
        return File(context.filesDir, DOWNLOAD_DIR_NAME).also { file ->
            if (!file.exists()) {
                file.mkdirs()
            }
        }
    }

    @JvmStatic
    @WorkerThread
    fun getWidgetThemeFile(themeId: String, imageUrl: String): File {
        return File(getDownloadDir(), getWidgetThemeFilename(themeId, imageUrl))
    }

    @JvmStatic
    fun getWidgetThemeFilename(themeId: String, imageUrl: String): String {
        val ext = extractExtension(imageUrl)
        // For example, theme "abc" with a webp URL gives "widget_theme_abc.webp".
        return "$FILENAME_PREFIX$themeId.$ext"
    }

    @JvmStatic
    @WorkerThread
    @Throws(IOException::class)
    fun saveImage(themeId: String, imageUrl: String, inputStream: InputStream): File {
        val targetFile = getWidgetThemeFile(themeId, imageUrl)
        // The temp file sits in the same directory as the target, so the rename stays within one
        // file system.
        val tempFile = File(targetFile.parentFile, "${targetFile.name}.tmp")
        // use closes both the caller's input stream and the temp output stream, even if the copy
        // throws.
        inputStream.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        // An existing target is removed first because File.renameTo may fail when the destination
        // already exists.
        if (targetFile.exists()) {
            targetFile.delete()
        }
        // If the rename fails, the temp file is copied over the target and then removed even if
        // the copy throws.
        if (!tempFile.renameTo(targetFile)) {
            try {
                tempFile.copyTo(targetFile, overwrite = true)
            } finally {
                tempFile.delete()
            }
        }
        return targetFile
    }
}
