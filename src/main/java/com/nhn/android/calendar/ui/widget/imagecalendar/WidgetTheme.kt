/*
 * Holds a widget theme as an optional image plus three optional color ints. Both factories turn a
 * resource or UI model into a theme by looking up fixed keys in its color map.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import androidx.annotation.ColorInt
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.model.widget.WidgetThemeResource
import com.nhn.android.calendar.ui.widget.config.WidgetThemeUiModel

data class WidgetTheme(
    val image: WidgetImage?,
    @param:ColorInt val point: Int?,
    @param:ColorInt val background: Int?,
    @param:ColorInt val listBackground: Int?,
) {
    companion object {
        /**
         * A null resource yields a null theme, which the widget renders with style defaults.
         */
        fun fromResource(resource: WidgetThemeResource?): WidgetTheme? {
            return resource?.let { value -> create(value.image, value.colors) }
        }

        fun fromUiModel(uiModel: WidgetThemeUiModel?): WidgetTheme? {
            return uiModel?.let { model -> create(model.image, model.colors) }
        }

        /**
         * Any key missing from the map leaves that color null, and each caller then falls back on
         * its own default.
         */
        private fun create(image: WidgetImage?, colors: Map<String, Int>): WidgetTheme {
            return WidgetTheme(
                image = image,
                point = colors["point"],
                background = colors["widgetBackgroundColor"],
                listBackground = colors["widgetListBackgroundColor"],
            )
        }
    }
}
