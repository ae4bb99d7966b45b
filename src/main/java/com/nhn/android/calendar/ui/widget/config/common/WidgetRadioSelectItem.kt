/*
 * One choice for a widget radio list: an id and its displayed label.
 */
package com.nhn.android.calendar.ui.widget.config.common

data class WidgetRadioSelectItem(
    val id: Long,
    val label: String,
)
