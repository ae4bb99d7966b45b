package com.nhn.android.calendar.ui.widget.config

/**
 * Dialog callbacks of the widget configure screen.
 */
interface WidgetConfigDialogActions {

    fun onDialogConfirmed()
}
