package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import kotlinx.coroutines.delay

/**
 * flag must persist between calls. If it started false on every call, onHidden would never run.
 */
private suspend fun trackHiddenState(
    sheetValue: TopBarIntegrationBottomSheetValue,
    flag: MutableState<Boolean>,
    onHidden: State<() -> Unit>,
) {
    if (!sheetValue.isHidden) return
    // The first hidden value only sets the flag; later ones run the callback after a short delay.
    if (!flag.value) {
        flag.value = true
        return
    }
    delay(300L)
    onHidden.value()
}
