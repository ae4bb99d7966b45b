/*
 * Supplies the container colors, selected text color and border for filter chips in two styles.
 * Both styles take an optional UiColor and fall back to CalendarTheme app colors when it is null.
 * Fill shows selection by filling the container with the category color. Stroke keeps the
 * component background and shows selection with a border in that color. All methods are
 * composable, so they can only be called during composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Callers ask for container colors, text color and border separately, so a chip can mix them from
 * one style value.
 */
sealed interface ChipGroupStyle {
    @Composable
    fun selectableChipColors(): SelectableChipColors

    @Composable
    fun selectedTextColor(): Color

    @Composable
    fun selectableChipBorder(
        selected: Boolean,
    ): BorderStroke

    data class Fill(private val uiColor: UiColor? = null) : ChipGroupStyle {
        @Composable
        override fun selectableChipColors(): SelectableChipColors {
            // A non-null uiColor overrides the theme; with null, chipSelectedBorderColor becomes
            // the selected container color.
            val selectedColor = uiColor?.let { Color(it.plainCategoryColor) }
                ?: CalendarTheme.appColors.chipSelectedBorderColor
            return FilterChipDefaults.filterChipColors(
                selectedContainerColor = selectedColor,
            )
        }

        @Composable
        override fun selectedTextColor(): Color =
            uiColor?.let { Color(it.whiteOrTextColor) } ?: CalendarTheme.appColors.chipSelectedTextColor

        @Composable
        override fun selectableChipBorder(selected: Boolean): BorderStroke {
            // No selected border color or width is passed here, so those keep the
            // FilterChipDefaults values.
            return FilterChipDefaults.filterChipBorder(
                borderColor = CalendarTheme.appColors.chipBoardColor,
                enabled = true,
                selected = selected,
                borderWidth = Dimens.chipBorderWidth(),
            )
        }
    }

    data class Stroke(private val uiColor: UiColor? = null) : ChipGroupStyle {
        @Composable
        override fun selectableChipColors(): SelectableChipColors {
            return FilterChipDefaults.filterChipColors(
                selectedContainerColor = CalendarTheme.appColors.componentBackgroundColor,
            )
        }

        /**
         * Uses borderTextColor rather than Fill's whiteOrTextColor, because the text sits on the
         * unfilled background.
         */
        @Composable
        override fun selectedTextColor(): Color =
            uiColor?.let { Color(it.borderTextColor) } ?: CalendarTheme.appColors.chipSelectedBorderColor

        @Composable
        override fun selectableChipBorder(selected: Boolean): BorderStroke {
            val selectedColor =
                (uiColor?.let { Color(it.plainCategoryColor) } ?: CalendarTheme.appColors.chipSelectedBorderColor)
            // Selected and unselected widths are equal, so selection changes only the border
            // color.
            return FilterChipDefaults.filterChipBorder(
                borderColor = CalendarTheme.appColors.chipBoardColor,
                enabled = true,
                selected = selected,
                selectedBorderColor = selectedColor,
                borderWidth = Dimens.chipBorderWidth(),
                selectedBorderWidth = Dimens.chipBorderWidth(),
            )
        }
    }
}
