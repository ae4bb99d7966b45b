/*
 * Moves the given sheet state to Collapsed through its suspending animateTo, so the calling
 * coroutine waits on that call.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.openSheetInitially(state: TopBarIntegrationBottomSheetState) {
    state.animateTo(TopBarIntegrationBottomSheetValue.Collapsed)
}
