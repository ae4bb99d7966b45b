/*
 * Holds D-day widget text sizes for two levels keyed by integer code, and fromCode returns NORMAL
 * when no code matches.
 */
package com.nhn.android.calendar.core.mobile.model.widget

enum class DdayWidgetFontSize(
    val code: Int,
    val ddayTextSize: Float,
    val ddayContentTextSize: Float,
    val emptyTextSize: Float,
) {
    NORMAL(
        code = 0,
        ddayTextSize = 24f,
        ddayContentTextSize = 12f,
        emptyTextSize = 16f,
    ),
    /**
     * Each size is 2 larger than in NORMAL.
     */
    LARGE(
        code = 1,
        ddayTextSize = 26f,
        ddayContentTextSize = 14f,
        emptyTextSize = 18f,
    );

    companion object {
        fun fromCode(code: Int): DdayWidgetFontSize {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}
