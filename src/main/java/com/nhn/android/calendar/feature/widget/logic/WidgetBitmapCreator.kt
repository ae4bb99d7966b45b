/*
 * Builds widget images. createBitmapAndArea sizes an ARGB_8888 bitmap. drawBackground or
 * drawOnCanvas then paints a rounded background in the theme colour with the style's alpha, with
 * the layout view drawn over it. downsampleIfNeeded can shrink the result.
 */
package com.nhn.android.calendar.feature.widget.logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ColorUtils
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.theme.toWidgetColor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * 비트맵을 생성하기 위해 필요한 간단한 기능들이 모여있는 클래스
 */
open class WidgetBitmapCreator {
    private fun createPaint(context: Context, widget: Widget): Paint {
        return Paint().also {
            it.color = getWidgetColor(context, widget)
            it.isAntiAlias = true
        }
    }

    /**
     * Returns the bitmap together with the area that was actually used, which callers should pass
     * to the drawing methods.
     */
    fun createBitmapAndArea(
        context: Context,
        widget: Widget,
        area: Point? = null,
    ): Pair<Bitmap, Point> {
        // With no area given, the widget's measured size plus its default padding is used.
        val widgetArea = area ?: WidgetDrawUtils.getPaddedSize(context, widget.appWidgetId, widget.widgetType)
        val realBitmapArea = Bitmap.createBitmap(widgetArea.x, widgetArea.y, Bitmap.Config.ARGB_8888)
        // The full-size bitmap is allocated before this check. For example, on a 1080x2400 screen
        // the budget is 1080*2400*4*1.5 = 15,552,000 bytes. A 2000x2000 widget needs 16,000,000
        // bytes, so a screen-sized bitmap and the screen size are returned instead.
        if (WidgetDrawUtils.isBitmapTooLarge(context, realBitmapArea)) {
            WidgetDrawUtils.getScreenSize(context).also { screenSize ->
                return Pair(Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888), screenSize)
            }
        }
        return Pair(realBitmapArea, widgetArea)
    }

    fun drawBackground(
        context: Context,
        bitmap: Bitmap,
        widget: Widget,
        widgetArea: Point,
        widgetRadius: Float = getWidgetRadius().toFloat(),
    ) {
        val canvas = Canvas(bitmap)
        val paint = createPaint(context, widget)
        // The rectangle spans from the origin to the area, so an area smaller than the bitmap
        // leaves the rest unpainted.
        canvas.drawRoundRect(
            RectF(0f, 0f, widgetArea.x.toFloat(), widgetArea.y.toFloat()),
            widgetRadius,
            widgetRadius,
            paint,
        )
    }

    fun drawBackground(
        context: Context,
        canvas: Canvas,
        widget: Widget,
        widgetArea: Point,
        widgetRadius: Float = getWidgetRadius().toFloat(),
    ) {
        val paint = createPaint(context, widget)
        canvas.drawRoundRect(
            RectF(0f, 0f, widgetArea.x.toFloat(), widgetArea.y.toFloat()),
            widgetRadius,
            widgetRadius,
            paint,
        )
    }

    fun drawOnCanvas(
        context: Context,
        widget: Widget,
        layout: View,
        widgetArea: Point,
        bitmap: Bitmap,
        widgetRadius: Float = getWidgetRadius().toFloat(),
    ) {
        // The background must be drawn first so that the layout lands on top of it; both canvases
        // wrap the same bitmap.
        drawBackground(context, Canvas(bitmap), widget, widgetArea, widgetRadius)
        layout.draw(Canvas(bitmap))
    }

    /**
     * Combines the theme background colour with the widget style's alpha.
     */
    fun getWidgetColor(context: Context, widget: Widget): Int {
        val widgetColor = widget.toWidgetColor(context).backgroundColor
        // alpha runs 0 to 100, so 80 becomes alpha 0.8.
        val opacity = widget.style.alpha.toFloat() / 100
        return ColorUtils.getColorWithAlpha(widgetColor, opacity)
    }

    private fun getWidgetRadius(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.widget_radius)
    }

    fun decodeSampled(bitmap: Bitmap, sampleSize: Int): Bitmap? {
        val stream = ByteArrayOutputStream()
        // The bitmap is round-tripped through lossless PNG bytes so that BitmapFactory can decode
        // it with a sample size. PNG ignores the quality value.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()

        val opts = BitmapFactory.Options()
        // With a sample size of 2, an 800x400 bitmap decodes to 400x200, a quarter of the pixels.
        opts.inSampleSize = sampleSize

        // Returns null if decoding fails.
        return BitmapFactory.decodeStream(ByteArrayInputStream(byteArray), null, opts)
    }

    fun downsampleIfNeeded(bitmap: Bitmap, sampleSize: Int): Bitmap {
        return when {
            // A sample size of 1 or below, or a failed decode, returns the original bitmap.
            sampleSize > 1 -> decodeSampled(bitmap, sampleSize) ?: bitmap
            else -> bitmap
        }
    }
}
