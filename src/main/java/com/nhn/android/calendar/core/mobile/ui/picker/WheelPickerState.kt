/*
 * Holds a wheel picker's selected value in Compose state and scrolls its list, turning a page into
 * a list index through the picker type before animating.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class WheelPickerState(
    val initialPage: Int,
    val pickerType: PickerType,
    val listState: SnapLazyListState,
) {
    /**
     * Seeded with initialPage, so the selection matches the starting page before any update
     * arrives.
     */
    private val selectedValueState = mutableStateOf(initialPage)

    var selectedValue: Int
        get() {
            return selectedValueState.value
        }
        private set(value) {
            selectedValueState.value = value
        }

    fun updateSelectedValue(value: Int) {
        selectedValue = value
    }

    suspend fun animateToPage(page: Int) {
        val index = pickerType.toIndex(page)
        listState.lazyListState.animateScrollToItem(index)
    }
}
