/*
 * Holds the suspend function that converts one to-do domain model into its UI model through
 * asUiModel.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.asUiModel

/**
 * Declared as a suspend lambda so it can be passed directly to PagingData.map.
 */
internal val TodoHomeViewModelUiModelMapper: suspend (TodoDomainModel) -> TodoUiModel = { model: TodoDomainModel ->
    model.asUiModel()
}
