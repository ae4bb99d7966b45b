package com.nhn.android.calendar.core.mobile.file.image

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.file.FileUtils
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.min

object ImageCompress {
    @Throws(FileNotFoundException::class)
    fun saveBitmapToFile(bitmap: Bitmap?, newImageFile: File): File {
        // Overwrites the file; a null bitmap leaves it empty and it is still returned.
        FileOutputStream(newImageFile, false).use { fos ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        }
        return newImageFile
    }

    @WorkerThread
    fun compressImageToStream(uri: Uri): ByteArrayOutputStream? {
        val (originWidth, originHeight) = getImageDimensions(
            ContextLocator.getApplicationContext(),
            uri,
        )
        val (expectedWidth, expectedHeight) = calculateScaledSize(originWidth, originHeight)
        // Bounds stay at 0 or -1 when the descriptor can't be opened or decoded, so such input
        // returns null before Glide is asked.
        if (expectedWidth <= 0 || expectedHeight <= 0) return null

        val rotation = FileUtils.getUriRotation(ContextLocator.getApplicationContext(), uri)
        // Bounds come from the stored pixels, but Glide applies the EXIF rotation, so width and
        // height swap for 90 and 270 degrees.
        val (width, height) = when (rotation) {
            90, 270 -> expectedHeight to expectedWidth
            else -> expectedWidth to expectedHeight
        }

        val requestBuilder: RequestBuilder<Bitmap> = Glide.with(ContextLocator.getApplicationContext())
            .asBitmap()
            .override(width, height)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .load(uri)

        val image = ImageLoader(ContextLocator.getApplicationContext()).getImage(uri)
        image?.let {
            // Keys Glide's cache on mime type, modification date and orientation so an edited
            // image at the same uri isn't served stale.
            val signature = MediaStoreSignature(image.mimeType, image.dateModified, image.orientation)
            requestBuilder.signature(signature)
        }

        // get() rethrows a failed load as an exception rather than returning null, which is why
        // this must run off the main thread.
        val bitmap = requestBuilder.submit().get() // long blocking

        val byteArrayOutputStream = ByteArrayOutputStream().apply {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, this)
        }
        return byteArrayOutputStream
    }

    /**
     * 이미지의 짧은 변을 화면의 짧은 변에 맞추고 비율을 유지하면서 크기를 조절합니다.
     *
     * 이미지의 짧은 변이 화면의 짧은 변보다 작으면 원본 크기를 그대로 사용합니다.
     *
     * @param width Bitmap 의 너비
     * @param height Bitmap 의 높이
     * @param screenShortSide 화면의 짧은 변 (right-left 또는 bottom-top)
     * @return 변경된 Bitmap 너비와 높이
     */
    fun calculateScaledSize(
        width: Int,
        height: Int,
        screenShortSide: Int = getScreenShortSide(),
    ): Pair<Int, Int> {
        // 이미지의 짧은(가장 작은) 변
        val imageShortSide = minOf(width, height)

        // 이미지의 짧은 변이 화면 짧은 변보다 작을 경우엔 원본 크기를 그대로 이용한다.
        // 예: 500, 1000, 1920, 1080 - 원본 사용
        // 예: 500, 1080, 1920, 1080 - 원본 사용
        if (imageShortSide < screenShortSide) {
            return Pair(width, height)
        }

        // 이미지의 긴 변
        val imageLongSide = maxOf(width, height)

        // 이미지의 긴 변을 짧은 변으로 나눕니다.
        // 소수가 나올 수 있다.
        val ratio = imageLongSide / imageShortSide.toFloat()

        // 짧은 변은 화면의 짧은 변에 맞춘다.
        var newWidth = screenShortSide
        var newHeight = screenShortSide

        // 이미지의 가로가 세로보다 짧다면 세로를 비율에 맞게 늘린다.
        if (width < height) {
            // Example: 3000x4000 on a 1080 screen gives ratio 1.333 and a result of 1080x1440.
            newHeight = (newHeight * ratio).toInt()
        }
        // 이미지의 세로가 가로보다 짧거나 같다면 가로를 비율에 맞게 늘린다.
        else {
            // Square images take this branch with ratio 1, giving screenShortSide on both sides.
            newWidth = (newWidth * ratio).toInt()
        }

        return Pair(newWidth, newHeight)
    }

    private fun getScreenShortSide(): Int {
        // System resources report the full display, and taking the shorter side makes the result
        // independent of current orientation.
        val displayMetrics = Resources.getSystem().displayMetrics
        val windowWidth = displayMetrics.widthPixels
        val windowHeight = displayMetrics.heightPixels
        return min(windowWidth, windowHeight)
    }

    fun getImageDimensions(context: Context, uri: Uri): Pair<Int, Int> {
        val bitmapOptions = BitmapFactory.Options().apply {
            // Only the header is read, so no pixel memory is allocated for large images.
            inJustDecodeBounds = true
        }
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")

        // A null descriptor skips decoding and leaves the default bounds, which callers treat as
        // invalid.
        parcelFileDescriptor?.use {
            BitmapFactory.decodeFileDescriptor(
                it.fileDescriptor,
                Rect(),
                bitmapOptions,
            )
        }

        val imageWidth = bitmapOptions.outWidth
        val imageHeight = bitmapOptions.outHeight

        return Pair(imageWidth, imageHeight)
    }
}
