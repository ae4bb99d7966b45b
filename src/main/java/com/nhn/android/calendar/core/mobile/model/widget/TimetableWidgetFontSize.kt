/*
 * Holds timetable widget text and sticker sizes for two font levels keyed by integer code.
 * fromCode maps a stored code back to its level, and NORMAL covers any code that matches no entry.
 * Header sizes come from CommonHeaderFontSize.
 */
package com.nhn.android.calendar.core.mobile.model.widget

enum class TimetableWidgetFontSize(
    val code: Int,
    val headerTextSize: Float,
    val dayOfWeekTextSize: Float,
    val lessonTitleTextSize: Float,
    val lessonSubTextSize: Float,
    val subjectTextSize: Float,
    val placeTextSize: Float,
    val teacherTextSize: Float,
    val lunchTimeTextSize: Float,
    val stickerSize: Float,
) {
    NORMAL(
        code = 0,
        headerTextSize = CommonHeaderFontSize.NORMAL.size,
        dayOfWeekTextSize = 10f,
        lessonTitleTextSize = 11f,
        lessonSubTextSize = 9f,
        subjectTextSize = 10f,
        placeTextSize = 8f,
        teacherTextSize = 8f,
        lunchTimeTextSize = 11f,
        stickerSize = 20f,
    ),
    /**
     * Every size except the header is 2 larger than in NORMAL, including stickerSize, which goes
     * from 20 to 22.
     */
    LARGE(
        code = 1,
        headerTextSize = CommonHeaderFontSize.LARGE.size,
        dayOfWeekTextSize = 12f,
        lessonTitleTextSize = 13f,
        lessonSubTextSize = 11f,
        subjectTextSize = 12f,
        placeTextSize = 10f,
        teacherTextSize = 10f,
        lunchTimeTextSize = 13f,
        stickerSize = 22f,
    );

    companion object {
        fun fromCode(code: Int): TimetableWidgetFontSize {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}
