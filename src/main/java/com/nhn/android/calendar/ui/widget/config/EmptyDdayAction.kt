/*
 * No-argument callback that calls the receiver's onDialogConfirmed whenever it runs.
 */
package com.nhn.android.calendar.ui.widget.config

internal class EmptyDdayAction(
    private val receiver: WidgetConfigDialogActions,
) : () -> Unit {

    override fun invoke() {
        receiver.onDialogConfirmed()
    }
}
