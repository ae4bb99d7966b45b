/*
 * Renders the input text with a loading state that stays on while items is null; an empty list
 * counts as loaded and stops the loading.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component.InputTextWithLoading

internal class ListAreaInputTextItem(
    private val text: String,
    private val items: List<AIEventData>?
) {
    @Composable
    fun InputTextItem(item: LazyItemScope) {
        InputTextWithLoading(
            text = text,
            isLoading = items == null
        )
    }
}
