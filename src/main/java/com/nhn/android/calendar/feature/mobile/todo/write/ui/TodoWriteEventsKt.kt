@file:JvmName("TodoWriteEventsKt")

package com.nhn.android.calendar.feature.mobile.todo.write.ui

/**
 * Every handler ignores its arguments and does nothing, so no UI action has any effect.
 */
fun createNoOpEvents(): TodoWriteEvents = TodoWriteEvents(
    saveContent = {},
    saveImportantType = {},
    saveEndDate = {},
    saveDescription = {},
    saveNotification = { _, _ -> },
    saveTodoRepeatInfo = {},
    saveTodoGroup = {},
    saveCategoryColorId = {},
    saveTodo = {},
    deleteTodo = {},
    cancelEdit = {},
    resetEndDate = {},
)
