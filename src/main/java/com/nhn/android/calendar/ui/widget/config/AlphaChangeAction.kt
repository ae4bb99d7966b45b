/*
 * Forwards each integer value it receives to the receiver's onOpacityChanged handler.
 */
package com.nhn.android.calendar.ui.widget.config

internal class AlphaChangeAction(
    private val receiver: WidgetConfigActions,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        receiver.onOpacityChanged(value)
    }
}
