package com.nhn.android.calendar.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat

import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.util.WidgetSizeLoader

object WidgetDrawUtils {
    /**
     * 제한된 영역(`size`) bitmap이 원도우에서 설정한 위치만큼 보일 수 있도록 하는 window padding값을 적용한다.
     *
     * @param context message 참조할 context
     * @param size bitmap size
     */
    fun applyWindowPadding(context: Context, size: Point) {
        val res = context.resources
        // Mutates the given Point in place. Left and right use getDimensionPixelSize, which
        // rounds. Top and bottom use getDimensionPixelOffset, which truncates.
        size.x += res.getDimensionPixelSize(R.dimen.default_app_widget_padding_left) +
                res.getDimensionPixelSize(R.dimen.default_app_widget_padding_right)
        size.y += res.getDimensionPixelOffset(R.dimen.default_app_widget_padding_top) +
                res.getDimensionPixelOffset(R.dimen.default_app_widget_padding_bottom)
    }

    /**
     * widget size를 가져온다.
     *
     * @param context message widget size를 가져 오기 위한 context
     * @param appWidgetId message widget appWidgetId
     * @param widgetType
     * @return widget size
     */
    fun getWidgetSize(context: Context, appWidgetId: Int, widgetType: WidgetType): Point {
        val size = WidgetSizeLoader.getWidgetSize(context, appWidgetId, widgetType)
        // The returned size already includes the window padding.
        applyWindowPadding(context, size)
        return size
    }

    /**
     * 디스플레이 사이즈 기준 bitmap MAX 허용 사이즈를 반환한다.
     */
    fun getMaxBitmapBytes(displayMetrics: DisplayMetrics): Int {
        val width = displayMetrics.widthPixels // 디스플레이 가로 픽셀
        val height = displayMetrics.heightPixels // 디스플레이 세로 픽셀
        val bytesPerPixel = 4 // ARGB(32)

        // Total Size = Width * Height * Bytes_Per_Pixel
        val totalSize = width * height * bytesPerPixel
        // For example, 1080 × 2340 × 4 = 10,108,800 bytes, and × 1.5 = 15,163,200. A zeroed
        // metrics object yields 0, so every bitmap then counts as too large.
        return (totalSize * 1.5).toInt()
    }

    /**
     * 해당 context를 기준으로 DisplayMetrics값을 반환한다.
     */
    fun getDisplayMetrics(
        context: Context
    ): DisplayMetrics = DisplayMetrics().also { displayMetrics ->
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay
            ?.getRealMetrics(displayMetrics)
    }

    /**
     * 해당 context를 기준으로 디스플레이 사이즈를 반환한다.
     */
    fun getScreenSize(context: Context): Point {
        val displayMetrics = getDisplayMetrics(context)

        return Point().apply {
            x = displayMetrics.widthPixels
            y = displayMetrics.heightPixels
        }
    }

    fun isBitmapTooLarge(context: Context, bitmap: Bitmap): Boolean {
        val maxBitmapBytes = getMaxBitmapBytes(getDisplayMetrics(context))
        // Uses the allocation size, which can exceed width × height × 4 for a reused bitmap.
        return BitmapCompat.getAllocationByteCount(bitmap) > maxBitmapBytes
    }

    @VisibleForTesting
    fun isBitmapTooLargeFor(bitmap: Bitmap, displayMetrics: DisplayMetrics): Boolean {
        val maxBitmapBytes = getMaxBitmapBytes(displayMetrics)
        return BitmapCompat.getAllocationByteCount(bitmap) > maxBitmapBytes
    }
}
