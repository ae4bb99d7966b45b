/*
 * Keeps in Compose state whether the quick menu is visible and which data it shows. show stores
 * the data before making the menu visible, while hide clears only visibility and leaves the last
 * data in place.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.composable

import android.graphics.Rect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import java.time.LocalDate

@Stable
class QuickMenuState {
    private val visibleState = mutableStateOf(false)
    /**
     * Starts with placeholder data of today, an empty rect and a zero offset, so menuData always
     * has a value.
     */
    private val menuDataState = mutableStateOf(
        QuickMenuData(
            date = LocalDate.now(),
            rect = Rect(),
            position = Offset.Zero
        )
    )

    var isVisible: Boolean
        get() {
            return visibleState.value
        }
        set(value) {
            visibleState.value = value
        }

    var menuData: QuickMenuData
        get() {
            return menuDataState.value
        }
        set(value) {
            menuDataState.value = value
        }

    fun hide() {
        isVisible = false
    }

    fun show(quickMenuData: QuickMenuData) {
        menuData = quickMenuData
        isVisible = true
    }
}
