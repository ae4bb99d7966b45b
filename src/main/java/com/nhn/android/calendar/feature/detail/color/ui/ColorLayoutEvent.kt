/*
 * User actions the color layout reports to ColorFragment.onEvent; only ColorSelect also changes
 * the fragment's viewModel, while every event reaches ColorViewModel.
 */
package com.nhn.android.calendar.feature.detail.color.ui

import com.nhn.android.calendar.core.mobile.model.color.CategoryColor

sealed class ColorLayoutEvent {

    object UpButtonClick : ColorLayoutEvent()

    object SettingClick : ColorLayoutEvent()

    data class SwitchTapType(val tapType: ColorSwitchTapType) : ColorLayoutEvent()

    data class ListScrolled(val tapType: ColorSwitchTapType) : ColorLayoutEvent()

    data class ColorSelect(
        val categoryColor: CategoryColor,
    ) : ColorLayoutEvent()
}
