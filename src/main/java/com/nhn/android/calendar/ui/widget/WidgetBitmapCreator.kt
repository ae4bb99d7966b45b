/*
 * Renders a widget into a bitmap in a set order. createWidgetBitmap sizes the bitmap to the widget
 * plus window padding, and falls back to the screen size when that allocation exceeds the
 * display-based limit. drawWidget paints a rounded background in the skin colour with the style's
 * opacity, then draws the layout on top. downsampleBitmap can shrink the result with a sample
 * factor.
 */
package com.nhn.android.calendar.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.view.View

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.model.Widget
import com.nhn.android.calendar.support.util.ColorUtils
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.ui.widget.style.WidgetStyle

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

open class WidgetBitmapCreator {

    /* ktlint-disable no-multi-spaces */
    private val cornerRadius get() = ResourceUtils.getDimensionPixelSize(R.dimen.widget_radius)

    private fun createPaint(context: Context, style: WidgetStyle): Paint = Paint().apply {
        color = getBackgroundColor(context, style)
        isAntiAlias = true
    }

    /**
     * 배경 투명도, skin 색상을 조합하여 현재 적용되어야 하는 색상 값을 반환한다.
     */
    private fun getBackgroundColor(context: Context, style: WidgetStyle): Int {
        // The style's alpha is a percentage, so 60 becomes 0.6.
        val opacity = style.alpha.toFloat() / 100
        val color = ThemeResourceUtils.getColor(context, style.skin.backgroundColorResId)

        return ColorUtils.withAlpha(color, opacity)
    }

    /**
     * Encodes the bitmap as PNG at quality 100 and decodes it again with inSampleSize. For
     * example, 1080x720 with a factor of 2 gives 540x360. The result is null if decoding fails.
     */
    fun decodeScaledBitmap(bitmap: Bitmap, inSampleSize: Int): Bitmap? {

        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        val isBm = ByteArrayInputStream(os.toByteArray())

        val options = BitmapFactory.Options()
        options.inSampleSize = inSampleSize
        return BitmapFactory.decodeStream(isBm, null, options)
    }

    /**
     * Returns the bitmap together with the area it was sized for, so later drawing uses the same
     * bounds after a fallback.
     */
    fun createWidgetBitmap(context: Context, widget: Widget): Pair<Bitmap, Point> {
        var widgetArea =
            WidgetDrawUtils.getWidgetSize(context, widget.appWidgetId, widget.widgetType)

        var bitmap = Bitmap.createBitmap(
            widgetArea.x, widgetArea.y, Bitmap.Config.ARGB_8888
        )
        // When the widget-sized bitmap is over the limit, it is replaced by a screen-sized one,
        // and widgetArea changes to match.
        if (WidgetDrawUtils.isBitmapTooLarge(context, bitmap)) {

            widgetArea = WidgetDrawUtils.getScreenSize(context)
            bitmap = Bitmap.createBitmap(widgetArea.x, widgetArea.y, Bitmap.Config.ARGB_8888)
        }

        return Pair(bitmap, widgetArea)
    }

    fun drawBackground(
        context: Context,
        canvas: Canvas,
        widget: Widget,
        widgetArea: Point
    ) {
        val cornerRadius = cornerRadius.toFloat()
        // A new Paint is built on each call, so skin or opacity changes take effect on the next
        // draw.
        val paint = createPaint(context, widget.toWidgetStyle())

        val rect = RectF(0f, 0f, widgetArea.x.toFloat(), widgetArea.y.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    fun drawWidget(
        context: Context,
        widget: Widget,
        layout: View,
        widgetArea: Point,
        bitmap: Bitmap
    ) {
        val canvas = Canvas(bitmap)
        // The background must come first so the layout is drawn over it.
        drawBackground(context, canvas, widget, widgetArea)
        layout.draw(Canvas(bitmap))
    }

    /**
     * A factor of 1 or less returns the input unchanged. A failed decode also falls back to the
     * original bitmap.
     */
    fun downsampleBitmap(bitmap: Bitmap, inSampleSize: Int): Bitmap {
        if (inSampleSize > 1) {
            val scaledBm = decodeScaledBitmap(bitmap, inSampleSize)
            if (scaledBm != null) {
                return scaledBm
            }
        }
        return bitmap
    }
}
