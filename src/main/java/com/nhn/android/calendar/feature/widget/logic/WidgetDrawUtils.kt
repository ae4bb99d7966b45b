package com.nhn.android.calendar.feature.widget.logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.graphics.BitmapCompat
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetSizeLoader

internal object WidgetDrawUtils {

    /**
     * 현재 위젯 영역의 사이즈에 패딩 정보를 추가로 포함시킨 사이즈를 가져온다.
     *
     * @param appWidgetId 패딩을 추가할 widgetId
     * @param widgetType 패딩을 추가할 widgetType
     * @return 패딩 정보가 추가된 현재 위젯의 사이즈
     */
    fun getPaddedSize(context: Context, appWidgetId: Int, widgetType: WidgetType): Point {
        // The Point from the loader is changed in place. getSize returns it without padding.
        val widgetSize = WidgetSizeLoader.getSize(context, appWidgetId, widgetType)
        addWidgetPadding(context, widgetSize)
        return widgetSize
    }

    /**
     * 위젯 아이디와 위젯타입에 맞는 사이즈를 구함.
     *
     * @param widgetId 위젯 아이디
     * @return 현재 위젯이 그려진 사이즈
     */
    fun getSize(context: Context, widgetId: Int, widgetType: WidgetType): Point {
        return WidgetSizeLoader.getSize(context, widgetId, widgetType)
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        // getRealMetrics includes the system bars. If no WindowManager is found the metrics stay
        // zero, so the screen area is 0 and the screen size is 0x0.
        ContextCompat.getSystemService(context, WindowManager::class.java)?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics
    }

    /**
     * 현재 디바이스의 가로 * 세로 픽셀 * ARGB_8888 (타입별 사이즈(byte)) * 1.5(여유분)
     *
     * @param displayMetrics 현재 디바이스의 DisplayMetrics
     * @return 현재 디바이스 픽셀의 1.5배 사이즈
     */
    fun getScreenArea(displayMetrics: DisplayMetrics): Int {
        // A 1080x2400 screen gives 1080 * 2400 * 4 * 1.5 = 15,552,000 bytes.
        return (displayMetrics.widthPixels * displayMetrics.heightPixels * 4 * 1.5).toInt()
    }

    /**
     * 현재 생성된 Bitmap이 비트맵을 생성할 수 있는 최대 사이즈보다 클 경우 .
     *
     * @param context 위젯을 생성하기 위한 Context 객체
     * @param bitmap 생성할 비트맵 객체
     * @return 현재 생성할 수 있는 최대 비트맵 사이즈보다 큰지 여부
     */
    fun isBitmapTooLarge(context: Context, bitmap: Bitmap): Boolean {
        val maximumBitmapSizeOnScreen = getScreenArea(getDisplayMetrics(context))
        // The check uses allocated bytes, so a 1000x1000 ARGB_8888 bitmap counts as 4,000,000.
        return BitmapCompat.getAllocationByteCount(bitmap) > maximumBitmapSizeOnScreen
    }

    /**
     * This is the same check with the metrics passed in, so it runs without a Context.
     */
    @VisibleForTesting
    fun isBitmapTooLargeFor(bitmap: Bitmap, displayMetrics: DisplayMetrics): Boolean {
        val maximumBitmapSizeOnScreen = getScreenArea(displayMetrics)
        return BitmapCompat.getAllocationByteCount(bitmap) > maximumBitmapSizeOnScreen
    }

    /**
     * 현재 디바이스의 비트맵 생성 가능 크기 조회.
     *
     * @param context 위젯을 생성하기 위한 Context 객체
     * @return 현재 생성할 수 있는 최대 비트맵의 사이즈
     */
    fun getScreenSize(context: Context): Point {
        val displayMetrics = getDisplayMetrics(context)
        return Point().apply {
            x = displayMetrics.widthPixels
            y = displayMetrics.heightPixels
        }
    }

    fun addWidgetPadding(context: Context, widgetSize: Point) {
        val resources = context.resources
        // Width uses getDimensionPixelSize, which rounds. Height uses getDimensionPixelOffset,
        // which truncates, so the two can differ by a pixel.
        widgetSize.x = widgetSize.x + resources.getDimensionPixelSize(R.dimen.default_app_widget_padding_left) +
            resources.getDimensionPixelSize(R.dimen.default_app_widget_padding_right)
        widgetSize.y = widgetSize.y + resources.getDimensionPixelOffset(R.dimen.default_app_widget_padding_top) +
            resources.getDimensionPixelOffset(R.dimen.default_app_widget_padding_bottom)
    }
}
