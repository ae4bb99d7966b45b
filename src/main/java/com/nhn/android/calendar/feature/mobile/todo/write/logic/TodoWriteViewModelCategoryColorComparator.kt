/*
 * Orders category color screen states by ascending colorId.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.logic

import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorScreenState

private class TodoWriteViewModelCategoryColorComparator : Comparator<CategoryColorScreenState> {
    /**
     * For example, colorId 3 sorts before 7, and equal ids compare as 0, so a stable sort keeps
     * their order.
     */
    override fun compare(o1: CategoryColorScreenState, o2: CategoryColorScreenState) =
        compareValues(o1.colorId, o2.colorId)
}
