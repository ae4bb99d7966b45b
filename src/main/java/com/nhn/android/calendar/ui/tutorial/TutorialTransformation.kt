/*
 * Glide transformation that scales a tutorial image to imageMaxHeight, keeping its aspect ratio
 * and ignoring outWidth and outHeight. To Glide's caches its identity depends only on pageName.
 * equals compares pageName, and hashCode and the disk cache key both come from a string built from
 * it.
 */
package com.nhn.android.calendar.ui.tutorial

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class TutorialTransformation(
    private val imageMaxHeight: Int,
    private val pageName: String,
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Width scales by the same factor as height. For example, a 400x800 source with
        // imageMaxHeight 1200 gives factor 1.5 and width 600. toInt drops any fraction.
        val factor = imageMaxHeight / source.height.toDouble()
        val width = (source.width * factor).toInt()
        // The target bitmap comes from Glide's pool rather than a new allocation. A null source
        // rect draws the whole source stretched into dstRect.
        val bitmap = pool.get(width, imageMaxHeight, Bitmap.Config.ARGB_8888)
        val dstRect = RectF(0f, 0f, width.toFloat(), imageMaxHeight.toFloat())
        Canvas(bitmap).drawBitmap(source, null, dstRect, null)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(getCacheKey().toByteArray())
    }

    override fun equals(other: Any?): Boolean {
        return if (other is TutorialTransformation) {
            other.pageName == pageName
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getCacheKey().hashCode()
    }

    private fun getCacheKey(): String {
        return "com.nhn.android.calendar.ui.tutorial.TutorialTransformation:$pageName"
    }
}
