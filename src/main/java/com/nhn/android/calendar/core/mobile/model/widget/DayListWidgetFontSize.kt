/*
 * Holds day list widget text sizes for two font levels, each tagged with an integer code. fromCode
 * maps a stored code back to its level and falls back to NORMAL for an unknown code. Header sizes
 * come from CommonHeaderFontSize.
 */
package com.nhn.android.calendar.core.mobile.model.widget

enum class DayListWidgetFontSize(
    val code: Int,
    val headerTextSize: Float,
    val contentTextSize: Float,
    val fileTextSize: Float,
    val descriptionTextSize: Float,
    val annualEventTextSize: Float,
) {
    NORMAL(
        code = 0,
        headerTextSize = CommonHeaderFontSize.NORMAL.size,
        contentTextSize = 14f,
        fileTextSize = 14f,
        descriptionTextSize = 12f,
        annualEventTextSize = 11f,
    ),
    /**
     * Each non-header size is 2 larger than its NORMAL counterpart, for example 14 to 16 for
     * content.
     */
    LARGE(
        code = 1,
        headerTextSize = CommonHeaderFontSize.LARGE.size,
        contentTextSize = 16f,
        fileTextSize = 16f,
        descriptionTextSize = 14f,
        annualEventTextSize = 13f,
    );

    companion object {
        fun fromCode(code: Int): DayListWidgetFontSize {
            return entries.find { it.code == code } ?: NORMAL
        }
    }
}
