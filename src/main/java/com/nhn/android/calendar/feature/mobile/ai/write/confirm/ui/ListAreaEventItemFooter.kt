/*
 * Holds a fixed enabled flag and text, and renders them through showConfirmText as a lazy list
 * footer item.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ListAreaEventItemFooter(
    private val isEnabled: Boolean,
    private val text: String,
) {
    @Composable
    fun EventItemFooter(item: LazyItemScope) {
        showConfirmText(
            isEnabled = isEnabled,
            text = text
        )
    }
}
