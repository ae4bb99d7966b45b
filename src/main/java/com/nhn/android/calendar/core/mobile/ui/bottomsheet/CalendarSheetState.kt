/*
 * Holds the sheet's items and visibility as Compose state, writable only through its methods.
 * Filling items and calling show are separate steps. dismiss closes the wrapped SheetState first
 * when it is not already hidden, then clears both.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Stable
class CalendarSheetState(
    val scope: CoroutineScope,
    val sheetState: SheetState,
) {
    var isVisible by mutableStateOf(false)
        private set

    var items by mutableStateOf(emptyList<CalendarSheetItem>())
        private set

    fun show() {
        isVisible = true
    }

    fun hide() {
        isVisible = false
    }

    fun dismiss() {
        if (sheetState.currentValue != SheetValue.Hidden) {
            // invokeOnCompletion also runs if the hide coroutine is cancelled, so the state is
            // reset either way.
            scope.launch { sheetState.hide() }.invokeOnCompletion { reset() }
        } else {
            reset()
        }
    }

    fun showCustom(item: CalendarSheetItem.Custom) {
        showItems(listOf(item))
    }

    fun showLazySingleChoice(item: CalendarSheetItem.LazySingleChoice) {
        showItems(listOf(item))
    }

    /**
     * Replaces the whole list and leaves isVisible unchanged.
     */
    fun showItems(items: List<CalendarSheetItem>) {
        this.items = items
    }

    private fun reset() {
        hide()
        items = emptyList()
    }
}
