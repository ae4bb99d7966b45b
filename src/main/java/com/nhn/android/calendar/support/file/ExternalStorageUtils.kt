/*
 * Reports whether shared external storage is short on space, and creates timestamped temporary
 * JPEG files. isStorageLow relies on getAvailableBytes, which counts free space only while storage
 * is mounted and otherwise reports zero. As a result, an unmounted volume always counts as low.
 */
package com.nhn.android.calendar.support.file

import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Threshold in whole megabytes; free space at or below it counts as low.
 */
private const val MIN_FREE_SPACE_MB = 100
const val APP_DIRECTORY_NAME = "Sample Planner"

object ExternalStorageUtils {
    private fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Free bytes are available blocks times block size, or 0 when the volume is not mounted.
     */
    private fun getAvailableBytes(): Long {
        return if (isExternalStorageMounted()) {
            val storageDirectory = Environment.getExternalStorageDirectory()
            val stat = StatFs(storageDirectory.path)
            Timber.d("test storage : " + Environment.getExternalStorageDirectory().path)
            stat.availableBlocksLong * stat.blockSizeLong
        } else {
            0L
        }
    }

    @JvmStatic
    fun isStorageLow(): Boolean {
        // Integer division truncates, so 100.9 MB free becomes 100, which meets the threshold and
        // reads as low.
        return MIN_FREE_SPACE_MB >= getAvailableBytes() / FileSizeUnit.MB.inBytes
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The stamp has one-second resolution, but createTempFile adds its own unique part, so two
        // calls in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        return File.createTempFile(
            "CALENDAR_" + timeStamp + "_",
            ".jpg"
        )
    }
}
