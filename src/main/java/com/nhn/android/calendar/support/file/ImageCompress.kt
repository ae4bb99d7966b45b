/*
 * Shrinks a picture behind a content URI into JPEG bytes held in memory: readUriImageSize reads
 * its pixel size, calculateScaledSize fits the shorter side to the screen's shorter side, EXIF
 * rotation swaps the target when the image is stored sideways, and Glide decodes and resizes
 * before Bitmap.compress writes the bytes. saveBitmapAsJpeg writes a bitmap to a file instead. The
 * shared instance holds no state, so calls need no order.
 */
package com.nhn.android.calendar.support.file

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.app.getContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException
import kotlin.math.max
import kotlin.math.min

private const val JPEG_QUALITY = 90

class ImageCompress private constructor() {
    companion object {
        @JvmField
        val instance = ImageCompress()
    }

    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun compressImageToStream(uri: Uri): ByteArrayOutputStream? {
        // Null is returned when the size could not be read, because readUriImageSize then yields
        // zeros and the guard fails. submit().get() blocks until Glide finishes, hence worker
        // thread only, and Glide failures surface as ExecutionException. The final JPEG uses
        // quality 100; JPEG_QUALITY goes only into Glide's request options.
        var stream: ByteArrayOutputStream? = null
        val imageSize = readUriImageSize(CalendarApplication.context, uri)
        val scaledSize = calculateScaledSize(imageSize.first, imageSize.second)
        var width = scaledSize.first
        var height = scaledSize.second
        if (width > 0 && height > 0) {
            val rotation =
                FileUtils.instance.getExifRotationFromUri(CalendarApplication.context, uri)
            // Swap the target size for images stored sideways
            if (rotation == 90 || rotation == 270) {
                // A stored 4000x3000 image scaled to 1440x1080 on a 1080-pixel screen becomes a
                // 1080x1440 target when rotated 90 degrees.
                width = height.also { height = width }
            }
            val bitmap = Glide.with(getContext()!!)
                .asBitmap().override(width, height)
                .encodeQuality(JPEG_QUALITY).format(DecodeFormat.PREFER_ARGB_8888)
                .load(uri).submit().get()
            stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
        return stream
    }

    /**
     * Creates or truncates the file first; a null bitmap leaves it empty but it is still returned,
     * and the stream is closed by use.
     */
    @Throws(FileNotFoundException::class)
    fun saveBitmapAsJpeg(bitmap: Bitmap?, newImageFile: File): File =
        FileOutputStream(newImageFile, false).use { fos ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos)
            newImageFile
        }

    /**
     * Options fields start at 0, so a missing file or a null descriptor returns 0 to 0.
     */
    fun readUriImageSize(context: Context, imageUri: Uri): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = false }
        try {
            context.contentResolver.openFileDescriptor(imageUri, "r")
                ?.use {
                    // The empty Rect only receives the image padding.
                    BitmapFactory.decodeFileDescriptor(
                        it.fileDescriptor, Rect(0, 0, 0, 0), options
                    )
                }
        } catch (e: FileNotFoundException) {
            // A missing file leaves the sizes unset
        }
        return options.outWidth to options.outHeight
    }

    // Scales the shorter side down to the screen's shorter side, keeping the aspect ratio
    fun calculateScaledSize(width: Int, height: Int): Pair<Int, Int> {
        // On a 1080x2340 screen a 3000x4000 image has min 3000 and rate 1.333, giving 1080 to
        // 1440; an 800x600 image is returned unchanged, as is any size with a zero or negative
        // side.
        val screenLen = getScreenSize()
        val min = min(width, height)
        return if (min < screenLen) {
            width to height
        } else {
            val resizedLen = screenLen.toFloat()
            // Float division keeps the ratio, and toInt truncates the longer side.
            val rate = (max(width, height) / min.toFloat())
            if (width < height) {
                (resizedLen).toInt() to (resizedLen * rate).toInt()
            } else {
                (resizedLen * rate).toInt() to (resizedLen).toInt()
            }
        }
    }

    /**
     * Uses the system display metrics and takes the smaller side, so the result does not depend on
     * orientation.
     */
    private fun getScreenSize() =
        Resources.getSystem().displayMetrics.run { widthPixels.coerceAtMost(heightPixels) }

    /**
     * Same bounds read as readUriImageSize, but for a file path.
     */
    private fun readImageSize(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = false }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return options.outWidth to options.outHeight
    }
}
