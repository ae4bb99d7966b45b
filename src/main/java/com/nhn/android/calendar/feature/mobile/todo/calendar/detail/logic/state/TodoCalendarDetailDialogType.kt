/*
 * Names the dialog states of the detail screen and converts each to and from its position, for
 * saving.
 */
package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state

enum class TodoCalendarDetailDialogType {
    None,
    Create,
    Modify,
    Remove, ;

    companion object {

        fun indexOfType(dialogType: TodoCalendarDetailDialogType) = entries.indexOf(dialogType)

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to 3.
         */
        fun typeAt(index: Int) = TodoCalendarDetailDialogType.entries[index]
    }
}
