/*
 * A Glide bitmap transformation that lays a skin-dependent overlay over the loaded image. It
 * scales one of two drawables to the image's own size and rounds its corners by 28 dp. It then
 * paints the image and the overlay in that order into a pooled ARGB_8888 bitmap. The disk cache
 * key includes the darkSkin flag, so dark and light results are cached separately.
 */
package com.nhn.android.calendar.ui.widget.dday

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.nhn.android.calendar.R
import com.nhn.android.calendar.app.getContext
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import java.security.MessageDigest

@StabilityInferred(parameters = 1)
class Overlays(private val darkSkin: Boolean) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change whenever the output changes; darkSkin is the only input that changes
        // the output here.
        messageDigest.update("dday.Overlays;darkSkin=$darkSkin".toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        // Uses the source's own dimensions rather than outWidth and outHeight, so the overlay
        // matches whatever size Glide decoded.
        val targetWidth = toTransform.width
        val targetHeight = toTransform.height

        val source = BitmapFactory.decodeResource(getContext().resources, getBackgroundResId())
        val background = Bitmap.createScaledBitmap(
            source,
            targetWidth,
            targetHeight,
            true,
        )

        // 28 dp is converted to pixels for the current display density before the corners are
        // rounded.
        val roundCornerRadius = DisplayUtils.dpToPx(28f).toInt()
        val roundBackground = TransformationUtils.roundedCorners(
            pool,
            background,
            roundCornerRadius,
        )

        val result = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)

        // The image is drawn first and the rounded overlay second, so the overlay sits on top.
        Canvas(result).apply {
            drawBitmap(toTransform, 0f, 0f, null)
            drawBitmap(roundBackground, 0f, 0f, null)
        }

        return result
    }

    private fun getBackgroundResId(): Int {
        return if (darkSkin) {
            R.drawable.dday_image_background
        } else {
            R.drawable.dday_image_background_white
        }
    }
}
