/*
 * Maps an index to content(index, items[index]); out-of-range indexes throw.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

internal class ListAreaItemContent(
    private val content: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any by { index: Int -> content(index, items[index]) }
