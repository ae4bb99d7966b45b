/*
 * Names a section by id and header string; done uses id 6.
 */
package com.nhn.android.calendar.ui.widget.todo

import com.nhn.android.calendar.R

data class TodoWidgetSection(
    val id: Int,
    val stringResId: Int
) {
    companion object {
        val doneSection = TodoWidgetSection(6, R.string.done)
    }
}
