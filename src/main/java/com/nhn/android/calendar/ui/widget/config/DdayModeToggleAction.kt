/*
 * Boolean callback that passes each checked state straight to the receiver's onDdayModeChanged
 * handler.
 */
package com.nhn.android.calendar.ui.widget.config

internal class DdayModeToggleAction(
    private val receiver: WidgetConfigActions,
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        receiver.onDdayModeChanged(isChecked)
    }
}
