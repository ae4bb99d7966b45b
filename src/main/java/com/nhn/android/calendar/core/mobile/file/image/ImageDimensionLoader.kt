/*
 * Finds an image's width and height, either from a local content URI with its rotation taken into
 * account or by fetching a remote image through Glide with retries. loadDimension is the entry
 * point and picks the path with Images.isContentUri. Both paths run on the IO dispatcher and
 * return null instead of throwing when the size can't be read.
 */
package com.nhn.android.calendar.core.mobile.file.image

import android.content.Context
import android.net.Uri
import android.util.Size
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.nhn.android.calendar.core.mobile.file.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

object ImageDimensionLoader {

    /**
     * The remote load is attempted maxRetryCount + 1 times, so three tries in total.
     */
    private const val maxRetryCount = 2

    /**
     * Built once on first use and then shared by every remote request.
     */
    private val requestOptions: RequestOptions by lazy { createRequestOptions() }

    @JvmName("requestOptionsOf")
    private fun getRequestOptions(): RequestOptions {
        return requestOptions
    }

    private fun createRequestOptions(): RequestOptions {
        // Skips the memory cache and keeps only the original source data on disk.
        return RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
    }

    private suspend fun loadLocalImageFileDimension(context: Context, imageUri: String): Size? {
        return withContext(Dispatchers.IO) {
            try {
                val uri = Uri.parse(imageUri)
                val (width, height) = ImageCompress.getImageDimensions(context, uri)
                // For example, a 4000x3000 photo with rotation 90 is returned as Size(3000, 4000).
                val rotation = FileUtils.getUriRotation(context.applicationContext, Uri.parse(imageUri))
                // Width and height are swapped for images rotated sideways
                if (rotation == 90 || rotation == 270) {
                    Size(height, width)
                } else {
                    Size(width, height)
                }
            } catch (e: Exception) {
                // Any failure while parsing, reading dimensions or reading rotation is logged, and
                // the result is null.
                Timber.d(e, "Fail to load local diary image file dimension - file : $imageUri")
                null
            }
        }
    }

    private suspend fun loadRemoteImageFileDimension(context: Context, imageUri: String): Size? {
        return withContext(Dispatchers.IO) {
            // Each try waits up to 15 seconds, and a null result or an exception moves on to the
            // next try, so the worst case is about 45 seconds.
            repeat(maxRetryCount + 1) {
                try {
                    val size = Glide.with(context)
                        .`as`(Size::class.java)
                        .apply(getRequestOptions())
                        .load(imageUri)
                        .submit()
                        .get(15_000, TimeUnit.MILLISECONDS)
                    if (size != null) {
                        return@withContext size
                    }
                } catch (e: Exception) {
                    Timber.d(e, "Fail to load remote diary image file dimension - file : $imageUri")
                }
            }
            // Reached only after every try failed or returned null.
            return@withContext null
        }
    }

    suspend fun loadDimension(context: Context, imageUri: String): Size? {
        // Only the content scheme goes local; any other string, including plain paths, is handed
        // to Glide.
        return if (Images.isContentUri(imageUri)) loadLocalImageFileDimension(context, imageUri)
        else loadRemoteImageFileDimension(context, imageUri)
    }
}
