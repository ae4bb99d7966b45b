package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoHomeUiState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.update

internal class PagingDataStateUpdater(
    private val model: TodoHomeViewModel,
) {
    fun update(data: PagingData<TodoUiModel>) {
        // The shared flow is written first; a Success state then references that same flow, other
        // states stay unchanged.
        model.todoPagingData.value = data
        model.uiState.update {
            when (it) {
                is TodoHomeUiState.Success -> it.copy(todoPagingData = model.todoPagingData)
                else -> it
            }
        }
    }
}
