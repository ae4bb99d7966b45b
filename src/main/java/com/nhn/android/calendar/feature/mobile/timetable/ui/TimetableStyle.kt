/*
 * Gathers the text sizes, sticker dimensions, row heights, stroke widths and colors used to lay
 * out a timetable. Instances come from two companion factories: create copies the sizes from a
 * widget font-size setting, while getDefault uses fixed numbers. Only the constructor values
 * differ between instances. The spacings, strokes, colors and line count declared in the body are
 * the same for every instance.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import com.nhn.android.calendar.core.mobile.model.widget.TimetableWidgetFontSize
import com.nhn.android.calendar.feature.mobile.timetable.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

data class TimetableStyle(
    val lessonTitleTextSize: Float,
    val lessonSubTextSize: Float,
    val subjectTextSize: Float,
    val placeTextSize: Float,
    val teacherTextSize: Float,
    val lunchTimeTextSize: Float,

    val stickerWidth: Float,
    val stickerHeight: Float,
    val lunchTimeRowHeight: Float,
    val cleanTimeRowHeight: Float,
) {
    /**
     * These body properties are outside the primary constructor, so the data-class equals,
     * hashCode, copy and componentN functions ignore them.
     */
    val lessonTitleLineSpacing: Float = 4.9f
    val lessonSubTextLineSpacing: Float = 5.0f
    val subjectLineSpacing: Float = 5.0f

    val lunchTimeStrokeWidth = 4f

    val lessonStrokeWidth: Float = 1f

    val stickerCornerRadius = 4f

    val lessonTitleStrokeWidth: Float = 1.0f
    val placeStrokeWidth: Float = 1.0f
    /**
     * The color is looked up through ResourceUtils on every read instead of being stored, so it
     * follows the current resources.
     */
    val gray7fOpacity90Color: Int
        get() = ResourceUtils.getColor(R.color.gray_7f_opacity_90)
    val gray55Color: Int
        get() = ResourceUtils.getColor(R.color.gray_55)

    val maxLessonLines: Int = 2

    /**
     * The drawer's names for the spacings above, by the same values.
     */
    val memoHorizontalPadding: Float get() = lunchTimeStrokeWidth
    /**
     * Each alias reads its source property, so editing lessonStrokeWidth also changes memoSpacing.
     * Likewise memoHorizontalPadding follows lunchTimeStrokeWidth and is 4f.
     */
    val memoSpacing: Float get() = lessonStrokeWidth
    val locationHorizontalPadding: Float get() = stickerCornerRadius
    val locationSpacing: Float get() = lessonTitleStrokeWidth
    val stickerMargin: Float get() = placeStrokeWidth

    companion object {
        @JvmStatic
        fun create(widgetFontSize: TimetableWidgetFontSize): TimetableStyle {
            // Width and height both take stickerSize, so stickers come out square. Both row
            // heights stay at 21f whatever the font size.
            return TimetableStyle(
                lessonTitleTextSize = widgetFontSize.lessonTitleTextSize,
                lessonSubTextSize = widgetFontSize.lessonSubTextSize,
                subjectTextSize = widgetFontSize.subjectTextSize,
                placeTextSize = widgetFontSize.placeTextSize,
                teacherTextSize = widgetFontSize.teacherTextSize,
                lunchTimeTextSize = widgetFontSize.lunchTimeTextSize,
                stickerWidth = widgetFontSize.stickerSize,
                stickerHeight = widgetFontSize.stickerSize,
                lunchTimeRowHeight = 21f,
                cleanTimeRowHeight = 21f,
            )
        }

        @JvmStatic
        fun getDefault(): TimetableStyle {
            // The row heights here are 29.7f, against 21f in create, so the default style gives
            // taller lunchTime and cleanTime rows.
            return TimetableStyle(
                lessonTitleTextSize = 13f,
                lessonSubTextSize = 10f,
                subjectTextSize = 13f,
                placeTextSize = 11f,
                teacherTextSize = 11f,
                lunchTimeTextSize = 12f,
                stickerWidth = 33f,
                stickerHeight = 33f,
                lunchTimeRowHeight = 29.7f,
                cleanTimeRowHeight = 29.7f,
            )
        }
    }
}
