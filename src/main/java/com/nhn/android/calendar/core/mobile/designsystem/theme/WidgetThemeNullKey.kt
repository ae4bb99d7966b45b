/*
 * Function object that ignores its argument and always returns null; its Nothing? type fits any
 * nullable result.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

object WidgetThemeNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
