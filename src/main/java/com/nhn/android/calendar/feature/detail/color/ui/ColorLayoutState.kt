/*
 * Holds the immutable snapshot that ColorLayoutImpl.setState renders. By default it shows the list
 * tab with color id 0, neither tab has been scrolled, and the adapter options are built with
 * false. ColorLayoutImpl never reads uiColor.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.legacy.ui.color.ColorPaletteAdapter.ColorPaletteAdapterOptions

data class ColorLayoutState(
    val uiColor: UiColor,
    val categoryColors: List<CategoryColor>,
    val selectedCategoryColorId: Int = 0,
    val colorSwitchTapType: ColorSwitchTapType = ColorSwitchTapType.LIST,
    val listTypeScrolled: Boolean = false,
    val paletteTypeScrolled: Boolean = false,
    val colorAdapterOptions: ColorPaletteAdapterOptions =
        ColorPaletteAdapterOptions(
            false,
        ),
)
