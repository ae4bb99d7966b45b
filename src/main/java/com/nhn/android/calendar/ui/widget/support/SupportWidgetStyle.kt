/*
 * Turns a semicolon-separated skin string into WidgetSkinInfo, filling in defaults for a null,
 * empty or short string.
 */
package com.nhn.android.calendar.ui.widget.support

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkinInfo

@StabilityInferred(parameters = 1)
object SupportWidgetStyle {

    fun parseSkinInfo(skinValue: String?): WidgetSkinInfo {
        if (skinValue.isNullOrEmpty()) {
            return WidgetSkinInfo(
                skinId = 0,
                skinAlpha = 100,
                widgetId = 0,
            )
        }

        // Fields are read by position: "3;80" gives skin 3, alpha 80 and widgetId 0, and a fourth
        // field becomes widgetId; a first, second or fourth field that is not an integer throws
        // NumberFormatException.
        val splitSkinValue = skinValue.split(";")
        val backgroundId = if (splitSkinValue.isNotEmpty()) splitSkinValue[0].toInt() else 0
        val backgroundAlpha = if (splitSkinValue.size > 1) splitSkinValue[1].toInt() else 100
        val stickerBackgroundAlpha = if (splitSkinValue.size > 2) {
            splitSkinValue[2].toBoolean()
        } else false
        val backgroundMode = if (splitSkinValue.size > 3) {
            splitSkinValue[3].toInt()
        } else 0

        return WidgetSkinInfo(
            skinId = backgroundId,
            skinAlpha = backgroundAlpha,
            widgetId = backgroundMode,
        )
    }
}
