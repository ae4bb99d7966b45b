/*
 * Remembers one WheelPickerState per pickerType and listState pair, with the default list state
 * starting at the index mapped from initialPage.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberWheelPickerState(
    initialPage: Int,
    pickerType: PickerType,
    listState: SnapLazyListState = rememberSnapLazyListState(
        pickerType.toIndex(initialPage)
    ),
): WheelPickerState {
    // initialPage is not a key, so changing only it keeps the existing state.
    return remember(
        pickerType,
        listState,
    ) {
        WheelPickerState(
            initialPage = initialPage,
            pickerType = pickerType,
            listState = listState,
        )
    }
}
