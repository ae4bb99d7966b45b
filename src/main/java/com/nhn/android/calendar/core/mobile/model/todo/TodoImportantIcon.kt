package com.nhn.android.calendar.core.mobile.model.todo

import com.nhn.android.calendar.core.mobile.model.R
import com.nhn.android.calendar.core.model.todo.TodoImportantType

data class TodoImportantIcon(
    val iconResId: Int,
    val alpha: Float,
) {
    companion object {
        fun createIcon(
            importantType: Int,
            isDimmed: Boolean,
            importantIconRes: TodoImportantIconResource = defaultIcon(),
        ): TodoImportantIcon {
            // Only the NORMAL and IMPORTANT codes are matched; any other code, including unknown
            // ones, gets the very important star.
            val iconId = when (importantType) {
                TodoImportantType.NORMAL.code -> importantIconRes.normalStarId
                TodoImportantType.IMPORTANT.code -> importantIconRes.importantStarId
                else -> importantIconRes.veryImportantStarId
            }
            val alpha = if (!isDimmed) {
                1f
            } else {
                if (importantType == TodoImportantType.NORMAL.code) 0.5f else 0.2f
            }
            return TodoImportantIcon(iconId, alpha)
        }

        /**
         * The todo home stars, used when no skin gives its own set.
         */
        private fun defaultIcon() = TodoImportantIconResource(
            R.drawable.btn_todo_home_star1,
            R.drawable.btn_todo_home_star2,
            R.drawable.btn_todo_home_star3,
        )
    }
}
