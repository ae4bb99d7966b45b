/*
 * Holds a widget together with a flag that marks an update as background-only; the flag defaults
 * to false.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget

@StabilityInferred(parameters = 0)
internal data class WidgetConfigUpdateModel(
    val widget: Widget,
    val onlyBackground: Boolean = false,
)
