package com.nhn.android.calendar.ui.widget.config.todo

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.widget.core.config.WidgetTodoFilterMultiChoice

@Stable
class WidgetTodoFilterChoiceState {

    private val multiChoice = WidgetTodoFilterMultiChoice()
    /**
     * Starts empty, so getModels returns no rows until updateCheckedFilters or setFilterChecked
     * has run once.
     */
    private val modelsState = mutableStateOf(listOf<WidgetTodoFilterChoiceModel>())

    private fun setModels(models: List<WidgetTodoFilterChoiceModel>) {
        modelsState.value = models
    }

    private fun updateModels() {
        val items = WidgetTodoCompleteFilter.getSelectableFilters().map { item ->
            WidgetTodoFilterChoiceModel(
                filter = item,
                checked = multiChoice.isChecked(item.id),
            )
        }
        setModels(items)
    }

    fun getCheckedIds(): List<Int> = multiChoice.getCheckedIds()

    fun getModels(): List<WidgetTodoFilterChoiceModel> = modelsState.value

    fun updateCheckedFilters(checkedItems: List<WidgetTodoCompleteFilter>) {
        multiChoice.setCheckedFilters(checkedItems)
        updateModels()
    }

    fun setFilterChecked(filter: WidgetTodoCompleteFilter, checked: Boolean) {
        multiChoice.setChecked(filter.id, checked)
        updateModels()
    }
}
