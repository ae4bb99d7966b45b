package com.nhn.android.calendar.ui.widget.todo

import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter

class TodoWidgetUiModelMap(
    filters: List<WidgetTodoCompleteFilter>,
    withDoneSection: Boolean,
) {
    /**
     * A hash map keeps no order, so mapToUiModels sorts the keys. Filters that map to equal
     * sections share one list.
     */
    private val sectionMap = hashMapOf<TodoWidgetSection, MutableList<TodoWidgetUiModel>>().apply {
        filters.forEach{ put(it.toSection(), ArrayList()) }
        if(withDoneSection) put(TodoWidgetSection.doneSection, ArrayList())
    }

    /**
     * An id with no matching section drops the item silently, and when two sections share an id,
     * only the first one found gets the item.
     */
    fun addItem(sectionId: Int, item: TodoWidgetUiModel) {
        sectionMap.keys.firstOrNull{ it.id == sectionId }?.let {
            sectionMap[it]?.add(item)
        }
    }

    /**
     * Empty sections are skipped; for example, sections 1 with [a, b] and 6 with [c] yield a
     * (header 1), b, and c (header 6).
     */
    fun mapToUiModels() : List<TodoWidgetUiModel> {
        val result = arrayListOf<TodoWidgetUiModel>()
        sectionMap.keys.filter {
            sectionMap[it]?.isNotEmpty() == true
        }.sortedBy { it.id }.forEach { section ->
            sectionMap[section]?.let {
                result.addAll(
                    it.mapIndexed { index, item ->
                        // The first item of each section carries the section header
                        if (index == 0) item.copy(sectionId = section.id, sectionResId = section.stringResId)
                        else item
                    }
                )
            }
        }
        return result
    }
}
