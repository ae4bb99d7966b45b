/*
 * Binds skin-theme values to views. A SkinThemeStateReader supplies a file path or a color for a
 * position id, and each extension either loads that skin asset through Glide or falls back to a
 * default color, a resource or a hidden view. Loaders clear any pending Glide request for the view
 * before setting a fallback, so a late load cannot overwrite it. Tiled backgrounds share one path:
 * decode or load a bitmap, scale it to the requested height with scaleBitmapToHeight, then wrap it
 * in a BitmapDrawable that repeats across the width.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import java.io.File

/**
 * Clearing first cancels any Glide load still aimed at this view, so the resource is not replaced
 * when that load finishes.
 */
fun ImageView.setDrawableResource(@DrawableRes drawableResId: Int) {
    Glide.with(this).clear(this)
    setImageResource(drawableResId)
    visibility = View.VISIBLE
}

fun View.setBackgroundColorFromSkin(
    skinThemeStateReader: SkinThemeStateReader,
    positionId: String,
    @ColorInt defaultColor: Int,
) {
    // The reader returns null when the skin has no color for this position, which selects
    // defaultColor.
    setBackgroundColor(skinThemeStateReader.getSkinThemeIntValue(positionId) ?: defaultColor)
}

fun ImageView.loadSkinImage(
    skinThemeStateReader: SkinThemeStateReader,
    positionId: String,
) {
    val imagePath = skinThemeStateReader.getSkinThemeValue(positionId)

    if (imagePath != null) {
        Glide.with(this)
            .load(File(imagePath))
            .into(this)
        visibility = View.VISIBLE
    } else {
        // Clear before nulling the drawable so an earlier skin load cannot fill the hidden view
        // again.
        Glide.with(this).clear(this)
        setImageDrawable(null)
        visibility = View.GONE
    }
}

/**
 * Unlike loadSkinImage, visibility is left as it is; only the image source switches between the
 * skin file and fallbackResId.
 */
fun ImageView.loadSkinImageOrResource(
    skinThemeStateReader: SkinThemeStateReader,
    positionId: String,
    @DrawableRes fallbackResId: Int,
) {
    val imagePath = skinThemeStateReader.getSkinThemeValue(positionId)

    if (imagePath != null) {
        Glide.with(this)
            .load(File(imagePath))
            .into(this)
    } else {
        Glide.with(this).clear(this)
        setImageResource(fallbackResId)
    }
}

fun View.applySkinBackground(
    skinThemeStateReader: SkinThemeStateReader,
    positionId: String,
    height: Int,
) {
    val imagePath = skinThemeStateReader.getSkinThemeValue(positionId)

    // A zero or negative height hides the view even when a skin image exists, since the bitmap
    // could not be scaled to it.
    if (imagePath != null && height > 0) {
        visibility = View.VISIBLE
        // The bitmap is requested at its original size and scaled in onResourceReady to exactly
        // height, keeping its aspect ratio.
        Glide.with(this)
            .asBitmap()
            .override(Target.SIZE_ORIGINAL)
            .load(File(imagePath))
            .into(object : CustomViewTarget<View, Bitmap>(this) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val resizedBitmap = scaleBitmapToHeight(resource, height)
                    this@applySkinBackground.background =
                        BitmapDrawable(this@applySkinBackground.resources, resizedBitmap).apply {
                            // REPEAT tiles the height-fitted bitmap across the view's width; CLAMP
                            // stretches the edge rows if the view is taller than the bitmap.
                            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                        }
                }

                // Clearing and failure both remove the background rather than leave a stale skin
                // image, while visibility stays VISIBLE.
                override fun onResourceCleared(placeholder: Drawable?) {
                    this@applySkinBackground.background = null
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@applySkinBackground.background = null
                }
            })
    } else {
        Glide.with(this).clear(this)
        background = null
        visibility = View.GONE
    }
}

fun View.setTiledBackgroundResource(
    @DrawableRes drawableResId: Int,
    height: Int,
) {
    Glide.with(this).clear(this)

    // The resource is decoded on the calling thread; a null decode or a non-positive height hides
    // the view.
    val source = if (height > 0) {
        decodeSampledResource(this, drawableResId, height)
    } else {
        null
    }

    if (source == null) {
        background = null
        visibility = View.GONE
        return
    }

    visibility = View.VISIBLE
    val resizedBitmap = scaleBitmapToHeight(source, height)
    background = BitmapDrawable(resources, resizedBitmap).apply {
        setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
    }
}

/**
 * Only chooses which dimension resource to read; no skin state is consulted here.
 */
fun Context.getSkinDimensionPixelSize(
    isSkinPresent: Boolean,
    @DimenRes skinDimensionResId: Int,
    @DimenRes originDimensionResId: Int,
): Int = resources.getDimensionPixelSize(
    if (isSkinPresent) skinDimensionResId else originDimensionResId,
)

/**
 * Reads only the bounds first, then decodes with a power-of-two sample size, so the decoded height
 * stays at or above height while memory drops.
 */
private fun decodeSampledResource(view: View, @DrawableRes resId: Int, height: Int): Bitmap? {
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    BitmapFactory.decodeResource(view.resources, resId, options)

    var sampleSize = 1
    var halfHeight = options.outHeight / 2
    // Example: outHeight 800 and height 100 give halfHeight 400; 400, 200 and 100 all pass and
    // double the size to 8, 50 fails, and the result is 100 pixels tall.
    while (halfHeight / sampleSize >= height) {
        sampleSize *= 2
    }

    return BitmapFactory.decodeResource(
        view.resources,
        resId,
        BitmapFactory.Options().apply {
            inSampleSize = sampleSize
        },
    )
}

private fun scaleBitmapToHeight(bitmap: Bitmap, height: Int): Bitmap {
    // A bitmap already at the target height is returned as is, with no copy.
    if (bitmap.height == height || bitmap.height <= 0) {
        return bitmap
    }

    // Width keeps the aspect ratio, e.g. 300x150 scaled to height 100 gives width 200;
    // coerceAtLeast(1) keeps createScaledBitmap from getting a zero width.
    val scaledWidth = (bitmap.width.toFloat() * height / bitmap.height).toInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(bitmap, scaledWidth, height, true)
}
