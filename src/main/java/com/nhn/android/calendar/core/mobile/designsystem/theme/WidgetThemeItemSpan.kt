/*
 * Turns a per-item span function into a function of scope and index for the lazy grid. It reads
 * the item at that index and runs the span function with that item.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class WidgetThemeItemSpan(
    private val spanOf: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        p1: Int,
    ): GridItemSpan {
        // Passing scope as the first argument supplies the receiver of the LazyGridItemSpanScope
        // extension lambda.
        return spanOf(scope, items[p1])
    }
}
