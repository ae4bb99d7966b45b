/*
 * Extension functions that add separator rows to a paged to-do list: one marks where completed
 * items start, the other puts a divider before that marker.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.logic

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel

/**
 * Inserts CompleteSection between a header and a completed item, or between an open item and a
 * completed one; for example [Header, A open, B done, C done] becomes [Header, A, CompleteSection,
 * B, C].
 */
fun PagingData<TodoUiModel>.insertCompleteSection() = insertSeparators { before, after ->
    when {
        before is TodoUiModel.Header && (after is TodoUiModel.Item && after.isCompleted) -> {
            TodoUiModel.CompleteSection
        }

        before is TodoUiModel.Item && after is TodoUiModel.Item -> {
            if (!before.isCompleted && after.isCompleted) {
                TodoUiModel.CompleteSection
            } else {
                null
            }
        }

        else -> null
    }
}

/**
 * Only has an effect after insertCompleteSection has run, since it matches an Item directly before
 * CompleteSection: the example becomes [Header, A, Divider, CompleteSection, B, C], and a section
 * right after a header gets no divider.
 */
fun PagingData<TodoUiModel>.insertDivider() = insertSeparators { before, after ->
    when {
        before is TodoUiModel.Item && after is TodoUiModel.CompleteSection -> {
            TodoUiModel.Divider
        }

        else -> null
    }
}
