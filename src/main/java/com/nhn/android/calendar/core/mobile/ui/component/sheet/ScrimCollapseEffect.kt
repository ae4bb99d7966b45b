/*
 * Invoking the effect suspends while it collapses the shared sheet state.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sheet

import kotlinx.coroutines.CoroutineScope

internal class ScrimCollapseEffect(
    private val state: TopBarIntegrationBottomSheetState,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.collapse()
    }
}
