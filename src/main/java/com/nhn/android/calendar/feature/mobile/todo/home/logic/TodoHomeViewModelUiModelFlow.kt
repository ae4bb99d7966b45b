/*
 * Turns a flow of domain to-do pages into a flow of UI model pages by mapping every item through
 * the shared mapper.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import androidx.paging.map
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The mapped flow is built once at construction, and every collector is delegated to it.
 */
internal class TodoHomeViewModelUiModelFlow(
    private val flow: Flow<PagingData<TodoDomainModel>>,
) : Flow<PagingData<TodoUiModel>> by flow.map({ pagingData -> pagingData.map(TodoHomeViewModelUiModelMapper) })
