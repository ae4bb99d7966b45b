/*
 * Two size presets for the timetable widget, each holding one size per widget element and an
 * integer code for storing the choice; fromCode maps a stored code back to a preset.
 */
package com.nhn.android.calendar.ui.widget.timetable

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
        stickerSize = 16f,
        headerTextSize = 20f,
        dayOfWeekTextSize = 10f,
        lessonTitleTextSize = 11f,
        lessonSubTextSize = 9f,
        subjectTextSize = 10f,
        placeTextSize = 8f,
        teacherTextSize = 8f,
        lunchTimeTextSize = 11f,
    ),
    /**
     * Every LARGE value is the NORMAL value plus 2, e.g. header 20 becomes 22 and place 8 becomes
     * 10.
     */
    LARGE(
        code = 1,
        stickerSize = 18f,
        headerTextSize = 22f,
        dayOfWeekTextSize = 12f,
        lessonTitleTextSize = 13f,
        lessonSubTextSize = 11f,
        subjectTextSize = 12f,
        placeTextSize = 10f,
        teacherTextSize = 10f,
        lunchTimeTextSize = 13f,
    ),
    ;

    companion object {
        fun fromCode(code: Int): TimetableWidgetFontSize {
            // Unknown codes fall back to NORMAL: fromCode(1) gives LARGE, while fromCode(5) gives
            // NORMAL.
            return entries.firstOrNull { it.code == code } ?: NORMAL
        }
    }
}
