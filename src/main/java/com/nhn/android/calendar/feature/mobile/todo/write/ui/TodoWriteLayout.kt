package com.nhn.android.calendar.feature.mobile.todo.write.ui

/**
 * Fixed set of layout modes. Each is a singleton, so == and `is` are enough to tell modes apart.
 */
sealed interface TodoWriteLayout {
    data object FullWrite : TodoWriteLayout

    data object FullEdit : TodoWriteLayout

    data object Write : TodoWriteLayout
}
