/*
 * Navigation commands the fragment runs once: go back, or open color settings.
 */
package com.nhn.android.calendar.feature.detail.color.ui

sealed class ColorLayoutControlEvent {

    object NavigateUp : ColorLayoutControlEvent()

    object ShowCategorySetting : ColorLayoutControlEvent()
}
