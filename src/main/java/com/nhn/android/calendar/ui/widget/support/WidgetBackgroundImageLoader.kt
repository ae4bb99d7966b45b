/*
 * Configures Glide bitmap requests for widget backgrounds and fetches them synchronously. Callers
 * build a request, pass it through applyTransformations or applyCenterInside to fix its output
 * size and shape, then call loadBitmapOrNull from a worker thread.
 */
package com.nhn.android.calendar.ui.widget.support

import android.graphics.Bitmap
import android.graphics.Point

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils

@StabilityInferred(parameters = 0)
object WidgetBackgroundImageLoader {
    /**
     * Computed once on first use from 28 dp through DisplayUtils, then shared by every request.
     */
    private val cornerRadius = lazy { defaultRadiusPx() }

    private fun defaultRadiusPx(): Int {
        return (DisplayUtils.dpToPx(28f)).toInt()
    }

    fun applyTransformations(
        request: RequestBuilder<Bitmap>,
        size: Point,
        vararg extraTransformations: Transformation<Bitmap>
    ): RequestBuilder<Bitmap> {
        // Transformations run in the listed order: cropping to exactly size.x by size.y first puts
        // the rounded corners on the final bounds, and caller extras act on the already rounded
        // bitmap.
        return request.override(size.x, size.y)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(getCornerRadius()),
                    *extraTransformations
                )
            )
    }

    /**
     * Fits the whole image inside the size without cropping or rounding, downsampling during
     * decode.
     */
    fun applyCenterInside(request: RequestBuilder<Bitmap>, size: Point): RequestBuilder<Bitmap> {
        return request.override(size.x, size.y)
            .apply(
                RequestOptions()
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .transform(CenterInside())
            )
    }

    @WorkerThread
    fun loadBitmapOrNull(request: RequestBuilder<Bitmap>): Bitmap? {
        // Blocks until Glide finishes; any throwable, interruption included, yields null.
        return runCatching { request.submit().get() }.getOrNull()
    }

    fun getCornerRadius(): Int {
        return cornerRadius.value
    }
}
