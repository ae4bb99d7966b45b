/*
 * Defines NORMAL and LARGE font presets for the D-day widget, keyed by a stored integer code.
 * LARGE adds 2 to every size, and fromCode falls back to NORMAL for any unknown code.
 */
package com.nhn.android.calendar.ui.widget.dday

enum class DdayWidgetFontSize(
    val code: Int,
    val ddayTextSize: Float,
    val ddayContentTextSize: Float,
    val emptyTextSize: Float,
) {
    NORMAL(
        code = 0,
        ddayTextSize = 31f,
        ddayContentTextSize = 12f,
        emptyTextSize = 16f,
    ),
    LARGE(
        code = 1,
        ddayTextSize = 33f,
        ddayContentTextSize = 14f,
        emptyTextSize = 18f,
    );

    companion object {
        fun fromCode(code: Int): DdayWidgetFontSize {
            return values().find { it.code == code } ?: DdayWidgetFontSize.NORMAL
        }
    }
}
