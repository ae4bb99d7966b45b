/*
 * Turns a per-item key function into an index lookup over items; an index out of range throws.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

class WidgetThemeItemKey(
    private val keyOf: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any {
        return keyOf(items[p1])
    }
}
