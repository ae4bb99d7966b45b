package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import com.nhn.android.calendar.core.common.support.EventWrapper
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class TodoWriteEventCollector(
    private val onStartLogin: () -> Unit,
    private val finishDirectly: Boolean,
    private val onFinish: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: TopBarIntegrationBottomSheetState,
    private val onBottomSheetAction: () -> Unit,
    private val onShowKeyboard: () -> Unit,
) : FlowCollector<EventWrapper<TodoWriteViewModel.UiEvent>> {

    override suspend fun emit(value: EventWrapper<TodoWriteViewModel.UiEvent>) {
        handleUiEvent(value)
    }

    private suspend fun handleUiEvent(wrapper: EventWrapper<TodoWriteViewModel.UiEvent>) {
        // When contentIfNotHandled is null, the method returns before the when, so no callback
        // runs.
        when (val event = wrapper.contentIfNotHandled ?: return) {
            TodoWriteViewModel.UiEvent.StartLoginActivity -> {
                onStartLogin()
            }
            TodoWriteViewModel.UiEvent.HideSheetAndFinish -> {
                // finishDirectly is fixed at construction, so every closing event seen by this
                // collector takes the same branch.
                if (finishDirectly) {
                    onFinish()
                } else {
                    hideSheet(scope, sheetState, onBottomSheetAction)
                }
            }
            TodoWriteViewModel.UiEvent.ShowKeyboardAndScrollToLast -> {
                onShowKeyboard()
            }
        }
    }
}
