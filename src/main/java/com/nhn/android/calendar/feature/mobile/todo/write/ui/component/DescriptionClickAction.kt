/*
 * Wraps sendDescriptionClickNds as a no-argument function object.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

private object DescriptionClickAction : () -> Unit {
    override fun invoke() = sendDescriptionClickNds()
}
