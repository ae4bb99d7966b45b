/*
 * No-argument callback that calls the receiver's onAlphaChangeFinished each time it runs.
 */
package com.nhn.android.calendar.ui.widget.config

internal class AlphaChangeFinishedAction(
    private val receiver: WidgetConfigActions,
) : () -> Unit {

    override fun invoke() {
        receiver.onAlphaChangeFinished()
    }
}
