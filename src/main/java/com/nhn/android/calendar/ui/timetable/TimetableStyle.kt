/*
 * Holds the sizes used to draw a timetable, with two factories: getDefault with fixed values and
 * fromWidgetFontSize, which copies sizes from a TimetableWidgetFontSize. Spacing, stroke, padding
 * and line-limit values are fixed in the class body, so they are the same for every instance
 * whichever factory made it. The two colors are read from resources when accessed.
 */
package com.nhn.android.calendar.ui.timetable

import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.widget.timetable.TimetableWidgetFontSize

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
    companion object {
        @JvmStatic
        fun getDefault(): TimetableStyle {
            return TimetableStyle(
                lessonTitleTextSize = 13.0f,
                lessonSubTextSize = 10f,
                subjectTextSize = 13.0f,
                placeTextSize = 11.0f,
                teacherTextSize = 11.0f,
                lunchTimeTextSize = 12.0f,
                stickerWidth = 33.0f,
                stickerHeight = 33.0f,
                lunchTimeRowHeight = 29.7f,
                cleanTimeRowHeight = 29.7f,
            )
        }

        /**
         * Width and height both take stickerSize, so stickers made here are square. Lunch and
         * clean-time rows get a fixed 21f here, against 29.7f in getDefault.
         */
        @JvmStatic
        fun fromWidgetFontSize(widgetFontSize: TimetableWidgetFontSize): TimetableStyle {
            return TimetableStyle(
                lessonTitleTextSize = widgetFontSize.lessonTitleTextSize,
                lessonSubTextSize = widgetFontSize.lessonSubTextSize,
                subjectTextSize = widgetFontSize.subjectTextSize,
                placeTextSize = widgetFontSize.placeTextSize,
                teacherTextSize = widgetFontSize.teacherTextSize,
                lunchTimeTextSize = widgetFontSize.lunchTimeTextSize,
                stickerWidth = widgetFontSize.stickerSize,
                stickerHeight = widgetFontSize.stickerSize,
                lunchTimeRowHeight = 21.0f,
                cleanTimeRowHeight = 21.0f,
            )
        }
    }

    /**
     * These properties sit outside the primary constructor, so the data-class equals, hashCode,
     * copy and toString ignore them.
     */
    val titleLineSpacing: Float = 4.9f
    val subLineSpacing: Float = 5f

    val gapSize: Float = 4f
    val strokeWidth: Float = 1f

    val paddingSize: Float = 4f

    val dividerWidth: Float = 1f
    val borderWidth: Float = 1f

    val maxLines: Int = 2

    /**
     * These getters have no backing field, so each read calls ResourceUtils.getColor again rather
     * than reusing a stored value.
     */
    val dimColor: Int
        get() = ResourceUtils.getColor(R.color.gray_7f_opacity_90)
    val textColor: Int
        get() = ResourceUtils.getColor(R.color.gray_55)
}
