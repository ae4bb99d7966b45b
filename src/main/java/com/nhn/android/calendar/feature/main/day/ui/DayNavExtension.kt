/*
 * Holds the nav extension height in pixels in a process-wide StateFlow, so code outside
 * composition can read or set it. It also merges that height with the decoration flag into
 * DayBottomSpace values.
 */
package com.nhn.android.calendar.feature.main.day.ui

import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * NavExtension 높이(px)를 Composable 외부에서 접근하기 위한 스토어.
 */
internal object DayNavExtension {
    private val mutableNavExtension = MutableStateFlow(0)
    val navExtension: StateFlow<Int> = mutableNavExtension.asStateFlow()

    @JvmStatic
    fun current(): Int = navExtension.value

    internal fun setMutableNavExtension(value: Int) {
        mutableNavExtension.value = value
    }

    /**
     * Emits once both sources have emitted, then on each change of either; equal consecutive
     * DayBottomSpace values are dropped by data class equality.
     */
    fun bottomSpace(mainDecorationState: MainDecorationState): Flow<DayBottomSpace> = combine(
        mainDecorationState.state.map { it.isDecorated },
        navExtension,
    ) { decorated, navExtensionPx -> DayBottomSpace(decorated, navExtensionPx) }.distinctUntilChanged()
}
