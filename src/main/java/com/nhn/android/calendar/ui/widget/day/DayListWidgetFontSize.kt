/*
 * Defines two font-size presets for the day-list widget, each pairing a stored integer code with
 * sizes for header, date, day-of-week, content, file, description and annual-event text. LARGE is
 * exactly 2 larger than NORMAL in every size.
 */
package com.nhn.android.calendar.ui.widget.day

enum class DayListWidgetFontSize(
    val code: Int,
    val headerTextSize: Float,
    val headerDayOfWeekTextSize: Float,
    val dateTextSize: Float,
    val dayOfWeekTextSize: Float,
    val contentTextSize: Float,
    val fileTextSize: Float,
    val descriptionTextSize: Float,
    val annualEventTextSize: Float
) {
    NORMAL(
        code = 0,
        headerTextSize = 17f,
        headerDayOfWeekTextSize = 16f,
        dateTextSize = 14f,
        dayOfWeekTextSize = 13f,
        contentTextSize = 14f,
        fileTextSize = 14f,
        descriptionTextSize = 12f,
        annualEventTextSize = 11f
    ),
    LARGE(
        code = 1,
        headerTextSize = 19f,
        headerDayOfWeekTextSize = 18f,
        dateTextSize = 16f,
        dayOfWeekTextSize = 15f,
        contentTextSize = 16f,
        fileTextSize = 16f,
        descriptionTextSize = 14f,
        annualEventTextSize = 13f
    );

    companion object {
        /**
         * Maps a stored code back to a preset. Any unmatched code, such as 5 or -1, falls back to
         * NORMAL.
         */
        fun fromCode(code: Int): DayListWidgetFontSize {
            return values().find { it.code == code } ?: DayListWidgetFontSize.NORMAL
        }
    }
}
