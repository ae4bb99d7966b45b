/*
 * Pairs a widget id with its skin id and alpha, resolving the skin from the id on each read.
 */
package com.nhn.android.calendar.core.mobile.model.widget

class WidgetSkinInfo(
    val skinId: Int,
    val skinAlpha: Int,
    val widgetId: Int,
) {
    val skin get() = WidgetSkin.getSkin(skinId)

    companion object {
        @JvmStatic
        fun create(widgetId: Int): WidgetSkinInfo {
            // Skin id 0 matches no entry, so this default resolves to WHITE with alpha 100.
            return WidgetSkinInfo(
                skinId = 0,
                skinAlpha = 100,
                widgetId = widgetId,
            )
        }
    }
}
