/*
 * Turns a per-item content-type function into an index-based one by reading items[p1] before
 * calling it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

class WidgetThemeItemContentType(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentTypeOf(items[p1])
    }
}
